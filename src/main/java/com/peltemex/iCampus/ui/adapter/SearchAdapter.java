/*
 * Binds SearchBean rows for service search: title, client type name and an icon loaded with Glide.
 * SearchServiceAdapter reuses this binding unchanged.
 */
package com.peltemex.iCampus.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.SearchBean;
import com.peltemex.iCampus.utils.PathUtils;

import java.util.List;

/**
 * Service search results: icon, name and client type.
 */
public class SearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    public SearchAdapter(List<SearchBean> data) {
        super(R.layout.item_search_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        helper.setText(R.id.tv_search_title, item.getTitle());
        helper.setText(R.id.tv_search_sub, item.getClientTypeName());
        // An empty image value becomes a null model, for which Glide shows the error drawable, so
        // rows without an image get service_default; other values are turned into a URL by
        // PathUtils.getImageIdSplicingUrl.
        String url = TextUtils.isEmpty(item.getImageUrl()) ? null : PathUtils.getImageIdSplicingUrl(item.getImageUrl());
        Glide.with(mContext).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.service_default).error(R.mipmap.service_default))
                .into((ImageView) helper.getView(R.id.iv_search_icon));
    }
}
