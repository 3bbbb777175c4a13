package com.peltemex.iCampus.bean.request;

/**
 * Body of the apps-by-type request; sent as "{}".
 */
public class AppsRequestBean {
}
