/*
 * Feeds the home-page banner carousel: onCreateHolder builds a full-size, center-cropped ImageView
 * for each page, and onBindView fills it from either a bundled drawable or a server image.
 * updateData swaps the whole list in place and redraws. Bundled drawables load as they are, while
 * server images also get rounded corners of 5 through GlideRoundTransform.
 */
package com.peltemex.iCampus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.BannerBean;
import com.peltemex.iCampus.utils.DensityUtils;
import com.peltemex.iCampus.utils.PathUtils;
import com.peltemex.iCampus.utils.glidezb.GlideRoundTransform;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerHomeAdapter extends BannerAdapter<BannerBean , BannerHomeImageHolder> {
    /**
     * Context used for every Glide request and for the dp conversions in this adapter.
     */
    private Context mContext;
    public BannerHomeAdapter(List<BannerBean> datas, Context context) {
        super(datas);
        mContext=context;
    }

    //更新所有项
    public void updateData(List<BannerBean> datas) {
        // Clears and refills the list the base adapter already holds instead of replacing it, so
        // the banner keeps reading from the same list object.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public BannerHomeImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView  imageView = new ImageView (parent.getContext());
        // MATCH_PARENT in both directions lets each page fill the banner viewport.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //设置scaleType模式
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(DensityUtils.dip2px(mContext,0),0,DensityUtils.dip2px(mContext,0),0);
        return new BannerHomeImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerHomeImageHolder holder, BannerBean data, int position, int size) {
        // A positive drawable resource id takes priority over the image url; zero or a negative
        // value means the banner comes from the server.
        if(data.getImageUrlRes()>0){
            Glide.with(mContext)
                    .load(data.getImageUrlRes())
                    .apply(RequestOptions.centerCropTransform()
                            .placeholder(R.color.col_primary_line) //加载过程中显示的Image
                            .error(R.color.col_primary_line)  //加载失败显示的Image
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                    )
                    .into(holder.imageView);
        }else {
            String url="";
            // Only a non-empty image id is expanded through PathUtils; a null or empty one reaches
            // Glide unchanged.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                url=PathUtils.getImageIdSplicingUrl(data.getImageUrl());
            }else {
                url=data.getImageUrl();
            }
            Glide.with(mContext)
                    .load(url)
                    .apply(RequestOptions.centerCropTransform()
                            .placeholder(R.color.col_primary_line) //加载过程中显示的Image
                            .error(R.color.col_primary_line)  //加载失败显示的Image
                            .priority(Priority.HIGH)
                            .transform(new GlideRoundTransform(mContext,5))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                    )
                    .into(holder.imageView);
        }

    }
}
