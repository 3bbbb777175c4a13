/*
 * Binds each HotServiceBean to one row of the item_hot_service2 layout for a RecyclerView run by
 * BaseQuickAdapter. For every bound row, convert fills in the name, type and heat texts and shows
 * a filled or empty favorite icon. It shows a rank badge only for positive sort numbers, with its
 * own color for ranks 1 to 3, and loads the service icon with Glide. Taps on the favorite icon go
 * to the adapter's child-click listener, so the host screen handles the favorite toggle.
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
public class HotServiceAdapter2 extends BaseQuickAdapter<HotServiceBean, BaseViewHolder> {
    /**
     * The list may be null. The base adapter keeps it and calls convert once for each bound row.
     */
    public HotServiceAdapter2(@Nullable List<HotServiceBean> data) {
        super(R.layout.item_hot_service2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotServiceBean item) {
        helper.setText(R.id.tv_service_name, item.getClientName());//热门名称
        helper.setText(R.id.tv_service_type, item.getClientTypeName());//热门类型
        helper.setText(R.id.tv_service_hot, String.valueOf(item.getHeatValue()));//热门热度

        helper.setImageResource(R.id.iv_add, item.isFavorite() ? R.mipmap.service_added : R.mipmap.service_add);//服务收藏状态

        // Visibility is set in both branches because rows are recycled. Otherwise a badge left
        // visible by an earlier ranked item would still show on an unranked row.
        TextView textView = helper.getView(R.id.text_sort_num);
        if (item.getCellSort() > 0) {
            helper.setText(R.id.text_sort_num, String.valueOf(item.getCellSort()));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // Ranks 1, 2 and 3 each get their own color. Every other value, including hidden ranks of
        // 0 or below, gets the default dark text color.
        if (item.getCellSort() == 1) {
            textView.setTextColor(Color.parseColor("#ED4F4F"));
        } else if (item.getCellSort() == 2) {
            textView.setTextColor(Color.parseColor("#F99149"));
        } else if (item.getCellSort() == 3) {
            textView.setTextColor(Color.parseColor("#FABD4F"));
        } else {
            textView.setTextColor(Color.parseColor("#101010"));
        }

        // An empty or null image id is passed on unchanged instead of being turned into a URL.
        // Glide then ends on service_default, which is set as the error image.
        Object imageUrl = item.getImageUrl();
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            imageUrl = PathUtils.getImageIdSplicingUrl(item.getImageUrl());
        }

        // In visitor mode the bundled local image is loaded instead of the server one.
        Glide.with(mContext).load(ZBConstants.isVisitor ? item.getLocalImgUrl() : imageUrl)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.service_default)
                        .error(R.mipmap.service_default)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false))
                .into((ImageView) helper.getView(R.id.iv_service_icon));

        // Registers the favorite icon so taps on it reach the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_add);
    }
}
