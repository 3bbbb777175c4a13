package com.peltemex.iCampus.bean;

/**
 * Data of the add/remove favourite service reply; the app reads nothing from it.
 */
public class AddServiceBean {
}
