/*
 * Binds one recommendation card for a staggered list: title, record count and a rounded cover
 * whose height is picked at random on each bind to give the uneven staggered look.
 */
package com.peltemex.iCampus.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class HomeRecomListAdapter extends BaseQuickAdapter<HomeRecommendsBean, BaseViewHolder> {
    private int mLayout;
    public HomeRecomListAdapter(List<HomeRecommendsBean> datas, int layout) {
        super(layout, datas);
        mLayout=layout;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendsBean item) {
        String url="";
        // Only a non-empty cover id is expanded through PathUtils; a null or empty one reaches
        // Glide unchanged.
        if (!TextUtils.isEmpty(item.getCover())) {
            url=PathUtils.getImageIdSplicingUrl(item.getCover());
        }else {
            url=item.getCover();
        }
        helper.setText(R.id.tvName,item.getTitle());
        ImageView imageView=helper.getView(R.id.recome_list_image);

        // axisRatio lies in [1, 10), so the height is 230 up to just under 500 pixels; e.g.
        // axisRatio 5.5 gives 200 + 165 = 365. A new value is drawn on every bind, so a rebound
        // card can change height.
        double axisRatio = Math.random()*9+1;//随机高度系数，用于瀑布流错落效果
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 + axisRatio * 30)));

        Glide.with(mContext)
                .load(url)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.service_default) //加载过程中显示的Image
                        .error(R.mipmap.service_default)  //加载失败显示的Image
                        .priority(Priority.HIGH)
                        .transform(new GlideRoundTransform(mContext,5))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                )
                .into((ImageView) helper.getView(R.id.recome_list_image));
        // String.valueOf is needed because setText with an int would be read as a string resource
        // id.
        helper.setText(R.id.hot_text_num,String.valueOf(item.getRecordCount()));

    }
}
