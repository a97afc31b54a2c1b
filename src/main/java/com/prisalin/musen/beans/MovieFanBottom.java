/*
 * Groups three lists so they can be returned together: FansActDetail entries, VideoDetaBean
 * entries and FansActTag entries. Each setter keeps the given list itself, each getter returns
 * that same reference, and a list stays null until it is set.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 *@category 电影粉丝 底部 视频列表
 *
 */
public class MovieFanBottom {

	private List<FansActDetail> fansActiList;
	private List<VideoDetaBean> videoList;
	private List<FansActTag> fanActiTypeList;
	public List<FansActTag> getFanActiTypeList() {
		return fanActiTypeList;
	}
	public void setFanActiTypeList(List<FansActTag> fanActiTypeList) {
		this.fanActiTypeList = fanActiTypeList;
	}
	public List<FansActDetail> getFansActiList() {
		return fansActiList;
	}
	public void setFansActiList(List<FansActDetail> fansActiList) {
		this.fansActiList = fansActiList;
	}
	public List<VideoDetaBean> getVideoList() {
		return videoList;
	}
	public void setVideoList(List<VideoDetaBean> videoList) {
		this.videoList = videoList;
	}
	
}
