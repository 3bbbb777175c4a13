/*
 * Binds each HotServiceBean to one row of the item_hot_service3 layout. It fills the name, type
 * and heat texts and sets the favorite icon from isFavorite. It shows a rank badge only for
 * positive sort numbers, with its own color for ranks 1 to 3, and loads the icon with Glide. Taps
 * on the favorite icon go to the adapter's child-click listener, where the host screen changes the
 * favorite state.
 */
package com.peltemex.iCampus.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.HotServiceBean;
import com.peltemex.iCampus.utils.PathUtils;

import java.util.List;

/**
 * Des:首页热门服务列表适配器
 */
public class HotServiceAdapter3 extends BaseQuickAdapter<HotServiceBean, BaseViewHolder> {
    /**
     * The data may be null. BaseQuickAdapter keeps the list and calls convert for each row it
     * binds.
     */
    public HotServiceAdapter3(@Nullable List<HotServiceBean> data) {
        super(R.layout.item_hot_service3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotServiceBean item) {
        helper.setText(R.id.tv_service_name, item.getClientName());//热门名称
        helper.setText(R.id.tv_service_type, item.getClientTypeName());//热门类型
        helper.setText(R.id.tv_service_hot, String.valueOf(item.getHeatValue()));//热门热度

        helper.setImageResource(R.id.iv_add, item.isFavorite() ? R.mipmap.service_added : R.mipmap.service_add);//服务收藏状态

        // Both branches set visibility because a recycled row may still show the badge from a
        // ranked item it displayed before.
        TextView textView = helper.getView(R.id.text_sort_num);
        if (item.getCellSort() > 0) {
            helper.setText(R.id.text_sort_num, String.valueOf(item.getCellSort()));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // Ranks 1 to 3 get their own colors, and anything else gets the dark default. Rank 0 still
        // gets the default color even though its badge is hidden.
        if (item.getCellSort() == 1) {
            textView.setTextColor(Color.parseColor("#ED4F4F"));
        } else if (item.getCellSort() == 2) {
            textView.setTextColor(Color.parseColor("#F99149"));
        } else if (item.getCellSort() == 3) {
            textView.setTextColor(Color.parseColor("#FABD4F"));
        } else {
            textView.setTextColor(Color.parseColor("#101010"));
        }

        // A non-empty id is turned into a full URL by PathUtils. An empty or null one is passed
        // through, so the load ends on the service_default error image.
        Object imageUrl = item.getImageUrl();
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            imageUrl = PathUtils.getImageIdSplicingUrl(item.getImageUrl());
        }

        // Visitor mode uses the bundled local image in place of the server icon.
        Glide.with(mContext).load(ZBConstants.isVisitor ? item.getLocalImgUrl() : imageUrl)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.service_default)
                        .error(R.mipmap.service_default)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false))
                .into((ImageView) helper.getView(R.id.iv_service_icon));

        // Taps on the favorite icon are reported to the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_add);
    }
}
