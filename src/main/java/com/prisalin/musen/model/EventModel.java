/*
 * Carries three plain values with no checks: a video id plus current and total counts. A receiver
 * that works out a percentage must handle a total of 0, which is the value when it is never set.
 */
package com.prisalin.musen.model;

/**
 * Download progress of one video, posted on EventBus by DownloadService.
 */
public class EventModel {
    private String videoID;
    private long current;
    private long total;

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
