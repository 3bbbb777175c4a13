/*
 * Binds one tile in the user's service list: name, icon and a delete badge. The item layout comes
 * from the caller, so the same adapter serves any layout that contains the expected view ids.
 * Tiles flagged isMoreService use the service_more image while loading or on failure instead of
 * service_default, and isSelectiveState decides whether the delete button shows.
 */
package com.peltemex.iCampus.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.MyServiceBean;
import com.peltemex.iCampus.utils.PathUtils;

import java.util.List;

public class HomeMyServiceAdapter extends BaseQuickAdapter<MyServiceBean, BaseViewHolder> {
    private int mLayout;

    private int padding=0;
    private int count=5;

    public HomeMyServiceAdapter(List<MyServiceBean> datas, int padding, int count, int layout) {
        // The layout id passed here becomes the item layout for every row.
        super(layout, datas);
        this.padding=padding;
        this.count=count;
        mLayout=layout;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServiceBean item) {
        String url="";
        // Only a non-empty image id is expanded through PathUtils; a null or empty one reaches
        // Glide unchanged.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            url=PathUtils.getImageIdSplicingUrl(item.getImageUrl());
        }else {
            url=item.getImageUrl();
        }
        // An empty name still sets "", so a recycled tile never shows the previous item's name.
        if (!TextUtils.isEmpty(item.getClientName()))
            helper.setText(R.id.home_my_service_text,item.getClientName());
        else
            helper.setText(R.id.home_my_service_text,"");

        ImageView imageView=helper.getView(R.id.delete_button);
        // The delete button shows only while the item is in selective state; otherwise GONE takes
        // it out of the layout.
        if (item.isSelectiveState()) {
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
        Glide.with(mContext)
                .load(url)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(item.isMoreService()?R.mipmap.service_more:R.mipmap.service_default) //加载过程中显示的Image
                        .error(item.isMoreService()?R.mipmap.service_more:R.mipmap.service_default)  //加载失败显示的Image
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                )
                .into((ImageView) helper.getView(R.id.home_my_service_image));
    }

}
