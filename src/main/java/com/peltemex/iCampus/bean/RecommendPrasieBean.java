package com.peltemex.iCampus.bean;

/**
 * Data of the discover praise/favourite replies; the app reads nothing from it.
 */
public class RecommendPrasieBean {
}
