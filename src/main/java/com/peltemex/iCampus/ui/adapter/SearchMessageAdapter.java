/*
 * Binds SearchBean rows with their title and release date, reusing the service search row layout.
 */
package com.peltemex.iCampus.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltemex.iCampus.R;
import com.peltemex.iCampus.bean.SearchBean;

import java.util.List;

/**
 * Global search: discover items and notices (data types 1 and 2), title and release date.
 */
public class SearchMessageAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    public SearchMessageAdapter(List<SearchBean> data) {
        super(R.layout.item_search_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        helper.setText(R.id.tv_search_title, item.getTitle());
        helper.setText(R.id.tv_search_sub, item.getReleaseDate());
        // setGone with false hides the icon, since these rows show no image; the layout is the
        // same one SearchAdapter fills with an icon.
        helper.setGone(R.id.iv_search_icon, false);
    }
}
