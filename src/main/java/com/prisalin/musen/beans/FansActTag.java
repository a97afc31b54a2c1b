/*
 * Holds a tag's uuid and title through plain getters and setters; both start null.
 */
package com.prisalin.musen.beans;

/**
 * A fan activity tag.
 */
public class FansActTag {
    private String fatUuid;
    private String fatTitle;

    public String getFatUuid() {
        return fatUuid;
    }

    public void setFatUuid(String fatUuid) {
        this.fatUuid = fatUuid;
    }

    public String getFatTitle() {
        return fatTitle;
    }

    public void setFatTitle(String fatTitle) {
        this.fatTitle = fatTitle;
    }
}
