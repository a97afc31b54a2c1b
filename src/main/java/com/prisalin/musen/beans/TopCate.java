/*
 * Holds one category's three strings and a videoList of VideoDetaBean entries; nothing here is
 * validated, and videoList is null until setVideoList is called.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * A recommended topic category with its newest videos.
 */
public class TopCate {
    private String cvid04Uuid;
    private String cvid04Name;
    private String cvid04Cover;
    /**
     * Null until set, so callers must handle null as well as an empty list.
     */
    private List<VideoDetaBean> videoList;

    public String getCvid04Uuid() {
        return cvid04Uuid;
    }

    public void setCvid04Uuid(String cvid04Uuid) {
        this.cvid04Uuid = cvid04Uuid;
    }

    public String getCvid04Name() {
        return cvid04Name;
    }

    public void setCvid04Name(String cvid04Name) {
        this.cvid04Name = cvid04Name;
    }

    public String getCvid04Cover() {
        return cvid04Cover;
    }

    public void setCvid04Cover(String cvid04Cover) {
        this.cvid04Cover = cvid04Cover;
    }

    public List<VideoDetaBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoDetaBean> videoList) {
        this.videoList = videoList;
    }
}
