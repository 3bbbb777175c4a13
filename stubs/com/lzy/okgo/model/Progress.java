// Stands in for OkGo 3's download progress, written from the app's calls.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
}
