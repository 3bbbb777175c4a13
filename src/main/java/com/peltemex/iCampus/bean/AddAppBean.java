package com.peltemex.iCampus.bean;

/**
 * Data of the add-app-to-used reply; the app reads nothing from it.
 */
public class AddAppBean {
}
