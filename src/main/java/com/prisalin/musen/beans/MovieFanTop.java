/*
 * Bundles three lists into one response: RecUser entries, Banner entries and FansActDetail
 * entries. Setters keep the caller's list object itself, so later changes to that list show
 * through the getter.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 *@category 电影粉丝 轮播图 合作用户列表
 *
 */
public class MovieFanTop {

	private List<RecUser> cooperList;
	private List<Banner> carPicList;
	private List<FansActDetail> fansActiList;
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
	public List<FansActDetail> getFansActiList() {
		return fansActiList;
	}
	public void setFansActiList(List<FansActDetail> fansActiList) {
		this.fansActiList = fansActiList;
	}
	
	
	
	
}
