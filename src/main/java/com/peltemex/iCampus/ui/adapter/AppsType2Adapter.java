/*
 * Binds one app tile inside the four-column grid built by AppsAdapter: the client name plus an
 * icon loaded through Glide, with icon_default as both placeholder and error image.
 */
package com.peltemex.iCampus.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.AppsBean;
import com.peltemex.iCampus.utils.PathUtils;

import java.util.List;

public class AppsType2Adapter extends BaseQuickAdapter<AppsBean, BaseViewHolder> {

    public AppsType2Adapter(List<AppsBean> data) {
        super(R.layout.item_app_type2,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppsBean item) {
        String url="";
        // Only a non-empty image id is expanded through PathUtils; a null or empty one is passed
        // to Glide unchanged.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            url=PathUtils.getImageIdSplicingUrl(item.getImageUrl());
        }else {
            url=item.getImageUrl();
        }

        helper.setText(R.id.tv_app_name,item.getClientName());
        // In visitor mode the bean's local image url is loaded and the url computed above is
        // ignored.
        Glide.with(mContext)
                .load(ZBConstants.isVisitor?item.getLocalImgUrl():url)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.icon_default) //加载过程中显示的Image
                        .error(R.mipmap.icon_default)  //加载失败显示的Image
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                )
                .into((ImageView) helper.getView(R.id.iv_app));
    }

}
