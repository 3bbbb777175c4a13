/*
 * Binds HomeRecommendsBean recommendations on the favorites screen to the same
 * adapter_message_list row layout used for notices. It shows the selection check image in
 * multi-select mode, the title, the campus name, the update date and an optional cover loaded with
 * Glide. The pinned badge from the shared layout is always hidden here.
 */
package com.peltemex.iCampus.ui.adapter;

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
import com.peltemex.iCampus.bean.HomeRecommendsBean;
import com.peltemex.iCampus.utils.PathUtils;
import com.peltemex.iCampus.utils.glidezb.GlideRoundTransform;

import java.util.List;

/**
 * 我的收藏-推荐 适配器
 */
public class MyCollectRecomAdapter extends BaseQuickAdapter<HomeRecommendsBean, BaseViewHolder> {


    public MyCollectRecomAdapter(@Nullable List<HomeRecommendsBean> data) {
        super(R.layout.adapter_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendsBean item) {
        ImageView mesListSelectImage = helper.getView(R.id.mes_list_select_image);

        // The check image is shown only in selective state, and its drawable then reflects whether
        // the item is selected.
        if (item.isSelectiveState()) {
            mesListSelectImage.setVisibility(View.VISIBLE);
            if (item.isSelective()) {
                mesListSelectImage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collect_yes_select));
            } else {
                mesListSelectImage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_collect_no_select));
            }
        } else {
            mesListSelectImage.setVisibility(View.GONE);
        }

        helper.setText(R.id.mes_list_title, item.getTitle());

        TextView mesListIsTop = helper.getView(R.id.mes_list_is_top);
        // Recommendations never use the shared layout's pinned badge, so it is hidden on every
        // bind.
        mesListIsTop.setVisibility(View.GONE);

        helper.setText(R.id.mes_list_type, item.getCampusName());
        helper.setText(R.id.mes_list_data, item.getUpdateDate());

        ImageView imageView = helper.getView(R.id.mes_list_imageView);
        // An empty or null cover id hides the image. Otherwise PathUtils turns the id into a URL,
        // which is loaded with a colored placeholder and error image. The title height is left as
        // the layout sets it.
        if (TextUtils.isEmpty(item.getCover())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            String url = PathUtils.getImageIdSplicingUrl(item.getCover());
            Glide.with(mContext)
                    .load(url)
                    .apply(RequestOptions.centerCropTransform()
                            .placeholder(R.color.col_primary_line)
                            .error(R.color.col_primary_line)
                            .priority(Priority.HIGH)
                            .transform(new GlideRoundTransform(mContext, 5/*圆角半径*/))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false))
                    .into(imageView);
        }
    }
}
