/*
 * Packs four lists into one object so they can be returned together: VideoDetaBean, TopBottom,
 * TopCate and TopFir entries. Each setter stores the given list as it is, and each getter hands
 * back that same list, or null if it was never set.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 *@category 电影看点 底部 视频列表
 *
 */
public class MovieLookBottom {

	private List<VideoDetaBean> videoList;
	private List<TopBottom> topList;
	private List<TopCate> topCateList;
	private List<TopFir> topfirlist;
	

	public List<TopFir> getTopfirlist() {
		return topfirlist;
	}
	public void setTopfirlist(List<TopFir> topfirlist) {
		this.topfirlist = topfirlist;
	}
	public List<TopCate> getTopCateList() {
		return topCateList;
	}
	public void setTopCateList(List<TopCate> topCateList) {
		this.topCateList = topCateList;
	}
	public List<TopBottom> getTopList() {
		return topList;
	}
	public void setTopList(List<TopBottom> topList) {
		this.topList = topList;
	}
	public List<VideoDetaBean> getVideoList() {
		return videoList;
	}
	public void setVideoList(List<VideoDetaBean> videoList) {
		this.videoList = videoList;
	}
	
	
}
