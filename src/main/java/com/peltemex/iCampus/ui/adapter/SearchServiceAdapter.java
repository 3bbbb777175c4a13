package com.peltemex.iCampus.ui.adapter;

import com.peltemex.iCampus.bean.SearchBean;

import java.util.List;

/**
 * Global search: services and matters (data types 3 and 4), shown like the service search.
 */
public class SearchServiceAdapter extends SearchAdapter {

    public SearchServiceAdapter(List<SearchBean> data) {
        super(data);
    }
}
