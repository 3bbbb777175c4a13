/*
 * Binds one home-page notice row: title, notice type name, a pinned marker and the record count.
 */
package com.peltemex.iCampus.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.HomeInfoBean;

import java.util.List;

public class HomeInfoAdapter extends BaseQuickAdapter<HomeInfoBean, BaseViewHolder> {

    public HomeInfoAdapter(List<HomeInfoBean> data) {
        super(R.layout.item_home_info,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoBean item) {
        helper.setText(R.id.home_info_list_titile,item.getTitle());
        TextView isTopTextView=helper.getView(R.id.home_info_list_is_top);
        // Only an isTop of exactly 0 hides the pinned marker, with GONE so the row closes the gap;
        // any other value shows it.
        if (item.getIsTop()==0) {
            isTopTextView.setVisibility(View.GONE);
        }else {
            isTopTextView.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.home_info_list_type,item.getNoticeTypeName());
        // Concatenation turns the numeric count into text; the two leading spaces are part of the
        // displayed string.
        helper.setText(R.id.home_info_list_hot_num,"  "+item.getRecordCount());
    }
}
