/*
 * View holder whose root view is the banner ImageView itself; the constructor casts it, so callers
 * must pass an ImageView, as BannerHomeAdapter.onCreateHolder does.
 */
package com.peltemex.iCampus.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BannerHomeImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerHomeImageHolder(@NonNull View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
