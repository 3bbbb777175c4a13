/*
 * Binds UserInfoLiseBean rows to a two-text layout: the title as the label and subTitle as its
 * value.
 */
package com.peltemex.iCampus.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.UserInfoLiseBean;

/**
 * Rows of the profile screen: a label and its value.
 */
public class UserInfoAdapter extends BaseQuickAdapter<UserInfoLiseBean, BaseViewHolder> {

    public UserInfoAdapter() {
        // Starts without data; rows show only once data is handed to the base adapter.
        super(R.layout.item_user_info_row);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoLiseBean item) {
        helper.setText(R.id.tv_user_info_title, item.getTitle());
        helper.setText(R.id.tv_user_info_sub, item.getSubTitle());
    }
}
