/*
 * Holds one service of the user: its ids, name, image, two url fields, a style number, and flags
 * for favourite, enabled and single sign-on. It is Serializable and every field is a String or a
 * primitive, so it can be passed whole in an Intent or Bundle. The name and style can be
 * overwritten locally, as can the edit-mode and "more" flags.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;

/**
 * A service of the user. isSelectiveState (edit mode) and isMoreService (the "more" entry) are local.
 */
public class MyServiceBean implements Serializable {
    private String id;
    private String clientId;
    private String clientName;
    private String imageUrl;
    private String appUrl;
    private String url;
    private int style;
    private boolean isFavorite;
    private boolean isAppEnabled;
    private boolean ssoEnabled;
    private boolean isSelectiveState;
    private boolean isMoreService;

    public String getId() {
        return id;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getStyle() {
        return style;
    }

    /**
     * The class gives style no defined range; it is 0 when the data leaves it out.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isAppEnabled() {
        return isAppEnabled;
    }

    public boolean isSsoEnabled() {
        return ssoEnabled;
    }

    public boolean isSelectiveState() {
        return isSelectiveState;
    }

    public void setSelectiveState(boolean isSelectiveState) {
        // This flag is local only, so it must be reset by code; parsed data always starts with it
        // false.
        this.isSelectiveState = isSelectiveState;
    }

    public boolean isMoreService() {
        return isMoreService;
    }

    public void setMoreService(boolean isMoreService) {
        this.isMoreService = isMoreService;
    }
}
