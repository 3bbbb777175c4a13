/*
 * Wraps a list of HomeRecommendsBean in a Serializable holder. getList returns the very list
 * passed to setList, or null before setList is called.
 */
package com.peltemex.iCampus.bean;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendsBeanList implements Serializable {
	private List<HomeRecommendsBean> list;

	public List<HomeRecommendsBean> getList() {
		return list;
	}

	public void setList(List<HomeRecommendsBean> list) {
		this.list = list;
	}
}
