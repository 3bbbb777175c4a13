/*
 * Read-only holder of one appearance entry. configCode tells which setting it is, configValue
 * holds its text value, and imageId and imageUrlList hold its image references.
 */
package com.peltemex.iCampus.bean;

import java.util.List;

/**
 * Appearance config entry (logo, background, agreement text), chosen by configCode.
 */
public class AppearanceBean {
    private String configCode;
    private String configValue;
    private String imageId;
    private List<String> imageUrlList;

    public String getConfigCode() {
        return configCode;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getImageId() {
        return imageId;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }
}
