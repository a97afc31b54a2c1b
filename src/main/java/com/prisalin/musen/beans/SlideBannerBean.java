/*
 * Plain holder for one carousel video record: five string fields with getters and setters, no
 * checks or conversions.
 */
package com.prisalin.musen.beans;

/**
 * A video of the topic screen's carousel.
 */
public class SlideBannerBean {
    private String cvid01Uuid;
    private String cvid01Labels;
    private String cvid01Title;
    private String cvid01SidesPicture;
    /**
     * Held as a String, not a number, so a count shown or compared by callers needs parsing first.
     */
    private String cvid01Shares;

    public String getCvid01Uuid() {
        return cvid01Uuid;
    }

    public void setCvid01Uuid(String cvid01Uuid) {
        this.cvid01Uuid = cvid01Uuid;
    }

    public String getCvid01Labels() {
        return cvid01Labels;
    }

    public void setCvid01Labels(String cvid01Labels) {
        this.cvid01Labels = cvid01Labels;
    }

    public String getCvid01Title() {
        return cvid01Title;
    }

    public void setCvid01Title(String cvid01Title) {
        this.cvid01Title = cvid01Title;
    }

    public String getCvid01SidesPicture() {
        return cvid01SidesPicture;
    }

    public void setCvid01SidesPicture(String cvid01SidesPicture) {
        this.cvid01SidesPicture = cvid01SidesPicture;
    }

    public String getCvid01Shares() {
        return cvid01Shares;
    }

    public void setCvid01Shares(String cvid01Shares) {
        this.cvid01Shares = cvid01Shares;
    }
}
