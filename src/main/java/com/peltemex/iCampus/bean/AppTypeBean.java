/*
 * Read-only holder of one tab's label and of whether that tab is selected; the class has no
 * setters.
 */
package com.peltemex.iCampus.bean;

/**
 * Top-level app type (a tab).
 */
public class AppTypeBean {
    private String label;
    private boolean isSelected;

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
