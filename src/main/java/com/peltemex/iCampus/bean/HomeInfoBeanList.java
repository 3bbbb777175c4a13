package com.peltemex.iCampus.bean;

import java.util.List;

/**
 * Page of notices, for deserialization.
 */
public class HomeInfoBeanList {
    private List<HomeInfoBean> list;

    public List<HomeInfoBean> getList() {
        return list;
    }
}
