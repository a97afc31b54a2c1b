/*
 * Bundles RecUser, Banner and MoviePianDan lists into one result. The accessors only store and
 * return the list references, with no copying, defaults or checks, so an unset list stays null.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * @category 电影看点 轮播图 合作用户列表 片单
 *
 */
public class MovieLookTop {

	private List<RecUser> cooperList;
	private List<Banner> carPicList;
	private List<MoviePianDan> singList;

	public List<RecUser> getCooperList() {
		return cooperList;
	}

	public void setCooperList(List<RecUser> cooperList) {
		this.cooperList = cooperList;
	}

	public List<Banner> getCarPicList() {
		return carPicList;
	}

	public void setCarPicList(List<Banner> carPicList) {
		this.carPicList = carPicList;
	}

	public List<MoviePianDan> getSingList() {
		return singList;
	}

	public void setSingList(List<MoviePianDan> singList) {
		this.singList = singList;
	}

}
