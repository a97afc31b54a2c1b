/*
 * Groups five lists from one response: starList, filmList, videoList and companyList of RecUser,
 * and fangroupList of FansGroup. Any list that was never set is null, so check it before iterating
 * or handing it to an adapter.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * Lower part of the Discover tab: cooperation users and fan groups.
 */
public class DiscoverBottom {
    private List<RecUser> starList;
    /**
     * This is the only list of FansGroup; the other four all hold RecUser.
     */
    private List<FansGroup> fangroupList;
    private List<RecUser> filmList;
    private List<RecUser> videoList;
    private List<RecUser> companyList;

    public List<RecUser> getStarList() {
        return starList;
    }

    public void setStarList(List<RecUser> starList) {
        this.starList = starList;
    }

    public List<FansGroup> getFangroupList() {
        return fangroupList;
    }

    public void setFangroupList(List<FansGroup> fangroupList) {
        this.fangroupList = fangroupList;
    }

    public List<RecUser> getFilmList() {
        return filmList;
    }

    public void setFilmList(List<RecUser> filmList) {
        this.filmList = filmList;
    }

    public List<RecUser> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<RecUser> videoList) {
        this.videoList = videoList;
    }

    public List<RecUser> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(List<RecUser> companyList) {
        this.companyList = companyList;
    }
}
