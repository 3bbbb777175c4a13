/*
 * Wraps a list of HotServiceBean. Unlike its elements, this holder does not implement
 * Serializable, and the list is null until set.
 */
package com.peltemex.iCampus.bean;

import java.util.List;

/**
 * 热门服务列表,用于反序列化
 */
public class HotServiceBeanList {
	private List<HotServiceBean> list;

	public List<HotServiceBean> getList() {
		return list;
	}

	public void setList(List<HotServiceBean> list) {
		this.list = list;
	}
}
