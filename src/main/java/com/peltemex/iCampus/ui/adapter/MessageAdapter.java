/*
 * Binds HomeInfoBean notices to adapter_message_list rows: an optional selection check image used
 * in multi-select mode, the title, a pinned badge, the type name, the creation date and an
 * optional cover image. The title's height follows the cover. With no image id the title wraps its
 * text and the image is hidden. Otherwise the title is fixed at 130 pixels and the image is loaded
 * with Glide through GlideRoundTransform with a value of 5. The title's layout params are read
 * early, changed in the image branch and written back at the end.
 */
package com.peltemex.iCampus.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.peltemex.iCampus.bean.HomeInfoBean;
import com.peltemex.iCampus.utils.PathUtils;
import com.peltemex.iCampus.utils.glidezb.GlideRoundTransform;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<HomeInfoBean, BaseViewHolder> {

    public MessageAdapter(@Nullable List<HomeInfoBean> data) {
        super(R.layout.adapter_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoBean item) {
        // The check image appears only while the item is in selective state. Its drawable then
        // shows whether the item is selected.
        ImageView mesListSelectImage = helper.getView(R.id.mes_list_select_image);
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

        TextView titleView = helper.getView(R.id.mes_list_title);
        titleView.setText(item.getTitle());

        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();

        TextView mesListIsTop = helper.getView(R.id.mes_list_is_top);
        mesListIsTop.setVisibility(View.GONE);
        // Any nonzero isTop value shows the pinned badge, and 0 hides it.
        if (item.getIsTop() == 0) {
            mesListIsTop.setVisibility(View.GONE);
        } else {
            mesListIsTop.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.mes_list_type, item.getNoticeTypeName());
        helper.setText(R.id.mes_list_data, item.getCreateDate());


        ImageView imageView = helper.getView(R.id.mes_list_imageView);
        // Both branches set height and visibility because rows are recycled between notices with
        // and without images.
        if (TextUtils.isEmpty(item.getImageId())) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setVisibility(View.GONE);
        } else {
            layoutParams.height = 130;
            imageView.setVisibility(View.VISIBLE);
            String url = PathUtils.getImageIdSplicingUrl(item.getImageId());
            Glide.with(mContext)
                    .load(url)
                    .apply(RequestOptions.centerCropTransform()
                            .placeholder(R.color.col_primary_line)
                            .error(R.color.col_primary_line)
                            .priority(Priority.HIGH)
                            .transform(new GlideRoundTransform(mContext, 5))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false))
                    .into(imageView);
        }
        // Writing the params back is what makes the title re-measure with the height chosen above.
        titleView.setLayoutParams(layoutParams);
    }
}
