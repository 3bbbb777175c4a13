package com.huantansheng.easyphotos.models.album.entity;

/** Stands in for EasyPhotos' Photo: the app reads the file path. */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
