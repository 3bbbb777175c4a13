/*
 * Binds MsgContentBean messages to item_message_content rows with a title, the content, a
 * formatted date and a check box. The host calls setEdit and then refreshes the list to show or
 * hide the check box column. Each check box mirrors the item's own isSelect flag, so the selection
 * is kept in the data rather than in the views.
 */
package com.peltemex.iCampus.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.MsgContentBean;
import com.peltemex.iCampus.utils.DateUtils;

import java.util.List;

public class MessageContentAdapter extends BaseQuickAdapter<MsgContentBean, BaseViewHolder> {

    private boolean mIsEdit;

    private boolean mCheckAll;

    public MessageContentAdapter(@Nullable List<MsgContentBean> data) {
        super(R.layout.item_message_content, data);
    }

    /**
     * Only rows bound after this call see the new value, so callers refresh the adapter
     * afterwards.
     */
    public void setEdit(boolean edit) {
        mIsEdit = edit;
    }

    public void setCheckAll(boolean checkAll) {
        mCheckAll = checkAll;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgContentBean item) {
        helper.setText(R.id.tv_message_title, item.getContentTitle());//标题
        helper.setText(R.id.tv_message_content, item.getContentName());//内容
        helper.setText(R.id.tv_message_date, DateUtils.getMessageDate(item.getCreateDate()));//时间

        helper.setChecked(R.id.item_msg_checked, item.isSelect());
        // setGone shows the check box layout when the edit flag is true and removes it from layout
        // otherwise.
        helper.setGone(R.id.item_msg_checked_layout, mIsEdit);
    }
}
