/*
 * Holds app version details as plain strings plus one flag, with no parsing or comparison of
 * versions.
 */
package com.peltemex.iCampus.bean;

/**
 * Not Serializable, unlike SearchBean and UserInfoSetModel.
 */
public class VersionBean {

    private String appVersion;//版本号
    private String download;//下载链接
    /**
     * Primitive, so false when never set; the accessor pair is isForceUpdate and setForceUpdate.
     */
    private boolean isForceUpdate;//是否强制更新
    private String releaseContent;//提示的信息

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public void setReleaseContent(String releaseContent) {
        this.releaseContent = releaseContent;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDownload() {
        return download;
    }

    public String getReleaseContent() {
        return releaseContent;
    }
}
