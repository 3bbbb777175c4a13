package com.peltemex.iCampus.bean;

/**
 * A banner page: server image id and link, or a local drawable (imageUrlRes > 0).
 */
public class BannerBean {
    private String imageUrl;
    private String url;
    private int imageUrlRes;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getImageUrlRes() {
        return imageUrlRes;
    }

    public void setImageUrlRes(int imageUrlRes) {
        this.imageUrlRes = imageUrlRes;
    }
}
