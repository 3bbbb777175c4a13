/*
 * Banner adapter for pages that are bundled drawables: each Integer item is treated as a resource
 * id and handed straight to Glide, with no placeholder or transform, into the image view of the
 * library's holder.
 */
package com.peltemex.iCampus.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class BannerImageOnlyAdapter extends BannerImageAdapter<Integer> {
    Context mContext;
    public BannerImageOnlyAdapter(List<Integer> list,Context context) {
        super(list);
        this.mContext=context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
        //图片加载自己实现
        Glide.with(mContext)
                .load(data)
                .into(holder.imageView);
    }
}
