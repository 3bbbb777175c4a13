/*
 * Read-only holder of one app: its ids (id, clientId, sourceClientId), display name, image, the
 * url to open, and flags for whether the app is enabled and whether it uses single sign-on.
 * localImgUrl is an int resource id, not a url string, and stays 0 when the data leaves it out.
 */
package com.peltemex.iCampus.bean;

/**
 * One app in a second-level type. localImgUrl is a drawable id for visitors.
 */
public class AppsBean {
    private String id;
    private String clientId;
    private String clientName;
    private String imageUrl;
    private String appUrl;
    private String sourceClientId;
    private int localImgUrl;
    private boolean isAppEnabled;
    private boolean ssoEnabled;

    public String getId() {
        return id;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getSourceClientId() {
        return sourceClientId;
    }

    public int getLocalImgUrl() {
        return localImgUrl;
    }

    public boolean isAppEnabled() {
        return isAppEnabled;
    }

    public boolean isSsoEnabled() {
        return ssoEnabled;
    }
}
