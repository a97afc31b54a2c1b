/*
 * Plain holder for one hot-topic record: four string fields plus two int fields, each with a
 * getter and setter and no checks or derived values.
 */
package com.prisalin.musen.beans;

/**
 * A hot topic.
 */
public class Hotpic {
    private String cvid08Uuid;
    private String cvid08Name;
    private String cvid08Cover;
    private String cvid08Icon;
    /**
     * An int, so an absent value reads as 0 rather than null; callers cannot tell "unset" from 0.
     */
    private int cvid08Isrecommend;
    /**
     * Same int default as above: 0 when never set.
     */
    private int cvid08Serialnumber;

    public String getCvid08Uuid() {
        return cvid08Uuid;
    }

    public void setCvid08Uuid(String cvid08Uuid) {
        this.cvid08Uuid = cvid08Uuid;
    }

    public String getCvid08Name() {
        return cvid08Name;
    }

    public void setCvid08Name(String cvid08Name) {
        this.cvid08Name = cvid08Name;
    }

    public String getCvid08Cover() {
        return cvid08Cover;
    }

    public void setCvid08Cover(String cvid08Cover) {
        this.cvid08Cover = cvid08Cover;
    }

    public String getCvid08Icon() {
        return cvid08Icon;
    }

    public void setCvid08Icon(String cvid08Icon) {
        this.cvid08Icon = cvid08Icon;
    }

    public int getCvid08Isrecommend() {
        return cvid08Isrecommend;
    }

    public void setCvid08Isrecommend(int cvid08Isrecommend) {
        this.cvid08Isrecommend = cvid08Isrecommend;
    }

    public int getCvid08Serialnumber() {
        return cvid08Serialnumber;
    }

    public void setCvid08Serialnumber(int cvid08Serialnumber) {
        this.cvid08Serialnumber = cvid08Serialnumber;
    }
}
