/*
 * Shows notice type names from NoticeTypesBean in dialog_message_more_list cells. The label at
 * currentCellRow is highlighted with blue text and a blue background, and every other label gets
 * the plain style.
 */
package com.peltemex.iCampus.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.NoticeTypesBean;

import java.util.List;

/**
 * 公告、通知类型标签
 */
public class MessageTypeLabelAdapter extends BaseQuickAdapter<NoticeTypesBean, BaseViewHolder> {
    /**
     * Layout position of the highlighted label. It is 0 by default, so the first label starts
     * highlighted. Callers set it and refresh the adapter to move the highlight.
     */
    public int currentCellRow;

    public MessageTypeLabelAdapter(List<NoticeTypesBean> listData) {
        super(R.layout.dialog_message_more_list, listData);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeTypesBean data) {
        holder.setText(R.id.title_lalel, data.getName());
        TextView title_lalel = holder.getView(R.id.title_lalel);
        // Both branches set the color and background because a recycled cell may still carry the
        // highlight style.
        if (currentCellRow == holder.getLayoutPosition()) {
            title_lalel.setTextColor(mContext.getResources().getColor(R.color.blue));
            title_lalel.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_blue_five_new));
        } else {
            title_lalel.setTextColor(mContext.getResources().getColor(R.color.c_333));
            title_lalel.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edit_blue_five_no_new));
        }
    }
}
