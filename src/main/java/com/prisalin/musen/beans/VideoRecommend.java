/*
 * Carries a smaller set of video record values, all Strings and each also named as a field of
 * VideoDetaBean, through plain getters and setters that store and return values unchanged. Nothing
 * is validated or derived, so every field stays null until set, and setters can run in any order.
 */
package com.prisalin.musen.beans;

public class VideoRecommend {

    private String cvid01Uuid;
    private String cvid02Uuid;
    /**
     * One String with no List counterpart here, so splitting it into separate labels is left to
     * the caller.
     */
    private String cvid01Labels;
    private String cvid03Uuid;
    private String cvid04Uuid;
    private String cvid01Title;
    private String cvid01Cover;
    /**
     * Unlike VideoDetaBean.RecommendsBean, this class does keep cvid01Picture, so a picture value
     * copied from the outer bean has a place here.
     */
    private String cvid01Picture;
    private String cvid01Video;
    private String cvid01CarouselFigureCover;
    /**
     * Text with no parsing, so its format is whatever the setter received.
     */
    private String cvid01CreateDate;

    public String getCvid01Uuid() {
        return cvid01Uuid;
    }

    public void setCvid01Uuid(String cvid01Uuid) {
        this.cvid01Uuid = cvid01Uuid;
    }

    public String getCvid02Uuid() {
        return cvid02Uuid;
    }

    public void setCvid02Uuid(String cvid02Uuid) {
        this.cvid02Uuid = cvid02Uuid;
    }

    public String getCvid01Labels() {
        return cvid01Labels;
    }

    public void setCvid01Labels(String cvid01Labels) {
        this.cvid01Labels = cvid01Labels;
    }

    public String getCvid03Uuid() {
        return cvid03Uuid;
    }

    public void setCvid03Uuid(String cvid03Uuid) {
        this.cvid03Uuid = cvid03Uuid;
    }

    public String getCvid04Uuid() {
        return cvid04Uuid;
    }

    public void setCvid04Uuid(String cvid04Uuid) {
        this.cvid04Uuid = cvid04Uuid;
    }

    public String getCvid01Title() {
        return cvid01Title;
    }

    public void setCvid01Title(String cvid01Title) {
        this.cvid01Title = cvid01Title;
    }

    public String getCvid01Cover() {
        return cvid01Cover;
    }

    public void setCvid01Cover(String cvid01Cover) {
        this.cvid01Cover = cvid01Cover;
    }

    public String getCvid01Video() {
        return cvid01Video;
    }

    public void setCvid01Video(String cvid01Video) {
        this.cvid01Video = cvid01Video;
    }

    public String getCvid01CarouselFigureCover() {
        return cvid01CarouselFigureCover;
    }

    public void setCvid01CarouselFigureCover(String cvid01CarouselFigureCover) {
        this.cvid01CarouselFigureCover = cvid01CarouselFigureCover;
    }

    public String getCvid01CreateDate() {
        return cvid01CreateDate;
    }

    public void setCvid01CreateDate(String cvid01CreateDate) {
        this.cvid01CreateDate = cvid01CreateDate;
    }

    public String getCvid01Picture() {
        return cvid01Picture;
    }

    public void setCvid01Picture(String cvid01Picture) {
        this.cvid01Picture = cvid01Picture;
    }
}
