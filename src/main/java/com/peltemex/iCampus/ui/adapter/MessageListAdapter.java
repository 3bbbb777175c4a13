/*
 * Binds MessageBean entries to item_message rows in the message list. Each row shows the client
 * name, a sentence built from the unread count, a formatted date, an unread badge and the client
 * icon. The last row gets extra bottom padding.
 */
package com.peltemex.iCampus.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.base.ZBConstants;
import com.peltemex.iCampus.bean.MessageBean;
import com.peltemex.iCampus.utils.DateUtils;
import com.peltemex.iCampus.utils.DensityUtils;
import com.peltemex.iCampus.utils.PathUtils;
import com.peltemex.iCampus.utils.glidezb.GlideRoundTransform;

import java.util.List;

/**
 * 消息-消息列表 适配器
 */
public class MessageListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageListAdapter(@Nullable List<MessageBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_message_title, item.getClientName());//标题
        // The sentence includes the raw unread count, while the badge below caps what it shows.
        helper.setText(R.id.tv_message_content, "您有" + item.getUnReadCounts() + "条消息需要阅读，点击查看详情");//内容
        helper.setText(R.id.tv_message_date, DateUtils.getMessageDate(item.getCreateDate()));//时间

        int unreadCounts = item.getUnReadCounts();//未读消息数目
        // Zero or negative counts hide the badge. Above 99 it reads "99+", so 150 unread shows
        // "99+" while 42 shows "42".
        if (unreadCounts <= 0) {
            helper.setGone(R.id.tv_message_unread, false);
        } else {
            helper.setGone(R.id.tv_message_unread, true);
            helper.setText(R.id.tv_message_unread, unreadCounts > 99 ? "99+" : String.valueOf(unreadCounts));
        }

        // A non-empty client URL id is expanded by PathUtils. An empty or null one is passed
        // through, so the load ends on the icon_default error image.
        Object imageUrl = item.getClientUrl();
        if (!TextUtils.isEmpty(item.getClientUrl())) {
            imageUrl = PathUtils.getImageIdSplicingUrl(item.getClientUrl());
        }
        // Visitor mode loads the bundled local image. GlideRoundTransform is given 0 here.
        Glide.with(mContext).load(ZBConstants.isVisitor ? item.getLocalImgUrl() : imageUrl)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.mipmap.icon_default)
                        .error(R.mipmap.icon_default)
                        .priority(Priority.HIGH)
                        .transform(new GlideRoundTransform(mContext, 0))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false))
                .into((ImageView) helper.getView(R.id.iv_message));
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        // With 5 items, only layout position 4 gets 20 dp of bottom padding, converted to pixels
        // by DensityUtils. Every other row has its padding reset to zero because rows are
        // recycled.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            rl_item.setPadding(0, 0, 0, DensityUtils.dip2px(mContext, 20));
        } else {
            rl_item.setPadding(0, 0, 0, 0);
        }

    }
}
