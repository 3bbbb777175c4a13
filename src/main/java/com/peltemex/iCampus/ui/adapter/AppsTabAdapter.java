/*
 * Renders the first-level app category tabs, styling each from its isSelected flag: a selected tab
 * shows the bottom indicator with 14sp text in c_2a99f4, any other tab hides it and uses 12sp text
 * in c_a9bac8.
 */
package com.peltemex.iCampus.ui.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.AppTypeBean;

import java.util.List;

public class AppsTabAdapter extends BaseQuickAdapter<AppTypeBean, BaseViewHolder> {

    public AppsTabAdapter(List<AppTypeBean> data) {
        super(R.layout.item_app_tab,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppTypeBean item) {
        ImageView iv_app_bottom=helper.getView(R.id.iv_app_bottom);
        TextView tv_type1_name=helper.getView(R.id.tv_type1_name);
        tv_type1_name.setText(item.getLabel());
        // Both branches set every property, so a recycled tab view never keeps the other state's
        // styling.
        if (item.isSelected()){
            iv_app_bottom.setVisibility(View.VISIBLE);
            tv_type1_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            tv_type1_name.setTextColor(mContext.getResources().getColor(R.color.c_2a99f4));
        }else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab height does not
            // change when selection moves.
            iv_app_bottom.setVisibility(View.INVISIBLE);
            tv_type1_name.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            tv_type1_name.setTextColor(mContext.getResources().getColor(R.color.c_a9bac8));
        }

    }
}
