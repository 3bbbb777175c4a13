/*
 * Binds one row of the hot-service ranking: name, category, heat value, a rank badge, a favorite
 * icon and the service icon. The badge comes from the icons array indexed by the row's layout
 * position. Taps on the add button are not handled here but delivered through the adapter's
 * child-click listener, which iv_add is registered with on each bind.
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
import com.peltemex.iCampus.bean.HotServiceBean;
import com.peltemex.iCampus.utils.PathUtils;

import java.util.List;

public class HotServiceAdapter1 extends BaseQuickAdapter<HotServiceBean, BaseViewHolder> {
    /**
     * Rank badges in order: position 0 uses the red icon, 1 the orange and 2 the yellow; the array
     * holds three entries.
     */
    private int[] icons={R.mipmap.service_hot_red,R.mipmap.service_hot_orange,R.mipmap.service_hot_yellow};

    public HotServiceAdapter1(List<HotServiceBean> data) {
        super(R.layout.item_hot_service1,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotServiceBean item) {
        helper.setText(R.id.tv_service_name,item.getClientName());
        helper.setImageResource(R.id.iv_hot_icon,icons[helper.getLayoutPosition()]);
        helper.setText(R.id.tv_service_type,item.getClientTypeName());
        helper.setText(R.id.tv_service_hot,String.valueOf(item.getHeatValue()));
        // Favorite state only picks the add button image; toggling it is left to whoever handles
        // the child click.
        helper.setImageResource(R.id.iv_add,item.isFavorite()?R.mipmap.service_added:R.mipmap.service_add);
        String url="";
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            url=PathUtils.getImageIdSplicingUrl(item.getImageUrl());
        }else {
            url=item.getImageUrl();
        }
        // Visitors see the bundled local image, everyone else the server image built above.
        Glide.with(mContext)
                .load(ZBConstants.isVisitor?item.getLocalImgUrl():url)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.service_default) //加载过程中显示的Image
                        .error(R.mipmap.service_default)  //加载失败显示的Image
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                )
                .into((ImageView) helper.getView(R.id.iv_service_icon));
        // Registering iv_add makes its taps reach the adapter's item-child click listener together
        // with this row's position.
        helper.addOnClickListener(R.id.iv_add);
    }

}
