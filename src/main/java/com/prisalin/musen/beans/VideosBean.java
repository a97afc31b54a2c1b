/*
 * Plain holder for one page of VideoDetaBean rows and an int total that reads as 0 until set.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * One page of videos.
 */
public class VideosBean {
    private List<VideoDetaBean> rows;
    private int total;

    public List<VideoDetaBean> getRows() {
        return rows;
    }

    public void setRows(List<VideoDetaBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
