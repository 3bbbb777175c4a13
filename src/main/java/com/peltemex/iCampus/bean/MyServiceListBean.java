/*
 * Wraps a list of MyServiceBean in a Serializable holder. getList returns the same list passed to
 * setList, or null before setList is called.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的服务列表，用于反序列化
 * 
 * 
 */
public class MyServiceListBean implements Serializable {
	private List<MyServiceBean> list;

	public void setList(List<MyServiceBean> list) {
		this.list = list;
	}

	public List<MyServiceBean> getList() {
		return list;
	}
}
