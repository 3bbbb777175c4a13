package com.peltemex.iCampus.bean;

import java.util.List;

/**
 * Page of search results, for deserialization.
 */
public class SearchBeanList {
    private List<SearchBean> list;

    public List<SearchBean> getList() {
        return list;
    }
}
