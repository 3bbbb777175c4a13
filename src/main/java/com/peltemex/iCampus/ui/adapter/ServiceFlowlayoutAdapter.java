/*
 * Builds one tag view per MyServiceBean for a FlowLayout, showing the client name and a
 * Glide-loaded icon; items with a nonzero style are stretched so they take a row of their own.
 */
package com.peltemex.iCampus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.MyServiceBean;
import com.peltemex.iCampus.utils.PathUtils;
import com.peltemex.iCampus.widget.flowlayout.FlowLayout;
import com.peltemex.iCampus.widget.flowlayout.TagAdapter;

import java.util.List;

/**
 * Recommended services as tags; a tag with style 1 or 2 fills its row.
 */
public class ServiceFlowlayoutAdapter extends TagAdapter<MyServiceBean> {
    /**
     * Used to inflate tag views and to scope Glide loads.
     */
    private final Context mContext;

    public ServiceFlowlayoutAdapter(List<MyServiceBean> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, MyServiceBean item) {
        // A new view is inflated on every call; no view is reused.
        View view = View.inflate(mContext, R.layout.item_service_flow_tag, null);
        ((TextView) view.findViewById(R.id.tv_service_tag)).setText(item.getClientName());
        // Empty image values load null, so Glide shows the service_default error drawable.
        String url = TextUtils.isEmpty(item.getImageUrl()) ? null : PathUtils.getImageIdSplicingUrl(item.getImageUrl());
        Glide.with(mContext).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.service_default).error(R.mipmap.service_default))
                .into((ImageView) view.findViewById(R.id.iv_service_tag));
        // Any nonzero style gets a minimum width equal to the screen width, so no other tag fits
        // beside it.
        if (item.getStyle() != 0) {
            view.setMinimumWidth(parent.getResources().getDisplayMetrics().widthPixels);
        }
        return view;
    }
}
