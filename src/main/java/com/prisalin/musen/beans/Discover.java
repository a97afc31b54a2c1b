/*
 * Holds a topic group's uuid, name and int type through plain getters and setters. The type reads
 * 0 when it was never set.
 */
package com.prisalin.musen.beans;

/**
 * A topic group.
 */
public class Discover {
    private String cvid06Uuid;
    private String cvid06Name;
    private int cvid06Type;

    public String getCvid06Uuid() {
        return cvid06Uuid;
    }

    public void setCvid06Uuid(String cvid06Uuid) {
        this.cvid06Uuid = cvid06Uuid;
    }

    public String getCvid06Name() {
        return cvid06Name;
    }

    public void setCvid06Name(String cvid06Name) {
        this.cvid06Name = cvid06Name;
    }

    public int getCvid06Type() {
        return cvid06Type;
    }

    public void setCvid06Type(int cvid06Type) {
        this.cvid06Type = cvid06Type;
    }
}
