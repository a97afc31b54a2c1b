/*
 * Groups three lists for the tab's top area: VideoRecommend items, Hotpic items and Banner items
 * in carPicList. A list that was never set stays null.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * Upper part of the Discover tab: marquee videos, hot topics, banners.
 */
public class DiscoverTop {
    private List<VideoRecommend> videoList;
    private List<Hotpic> hotpicList;
    private List<Banner> carPicList;

    public List<VideoRecommend> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoRecommend> videoList) {
        this.videoList = videoList;
    }

    public List<Hotpic> getHotpicList() {
        return hotpicList;
    }

    public void setHotpicList(List<Hotpic> hotpicList) {
        this.hotpicList = hotpicList;
    }

    public List<Banner> getCarPicList() {
        return carPicList;
    }

    public void setCarPicList(List<Banner> carPicList) {
        this.carPicList = carPicList;
    }
}
