/*
 * Holds one carousel entry: picture, title, an int isTitle value, a source type with a source uuid
 * and a link, labels, a location and a serial number. All are exposed through plain getters and
 * setters. Strings start null and ints start 0, and nothing here validates them.
 */
package com.prisalin.musen.beans;

/**
 * A carousel picture; source type 0 links a video, any other type a web page.
 */
public class Banner {
    private String carpicUuid;
    private String carpicTitle;
    private int carpicIsTitle;
    private String carpicPicture;
    /**
     * Because an int field defaults to 0, a banner whose source type was never set falls into the
     * video case, the same as an explicit 0. A value of 3, for instance, falls into the web page
     * case.
     */
    private int carpicSourceType;
    private String carpicSourceUuid;
    private String carpicLink;
    private String cvid01Labels;
    private int carpicLocation;
    private int carpicSerialnumber;

    public String getCarpicUuid() {
        return carpicUuid;
    }

    public void setCarpicUuid(String carpicUuid) {
        this.carpicUuid = carpicUuid;
    }

    public String getCarpicTitle() {
        return carpicTitle;
    }

    public void setCarpicTitle(String carpicTitle) {
        this.carpicTitle = carpicTitle;
    }

    public int getCarpicIsTitle() {
        return carpicIsTitle;
    }

    public void setCarpicIsTitle(int carpicIsTitle) {
        this.carpicIsTitle = carpicIsTitle;
    }

    public String getCarpicPicture() {
        return carpicPicture;
    }

    public void setCarpicPicture(String carpicPicture) {
        this.carpicPicture = carpicPicture;
    }

    public int getCarpicSourceType() {
        return carpicSourceType;
    }

    public void setCarpicSourceType(int carpicSourceType) {
        this.carpicSourceType = carpicSourceType;
    }

    public String getCarpicSourceUuid() {
        return carpicSourceUuid;
    }

    public void setCarpicSourceUuid(String carpicSourceUuid) {
        this.carpicSourceUuid = carpicSourceUuid;
    }

    public String getCarpicLink() {
        return carpicLink;
    }

    public void setCarpicLink(String carpicLink) {
        this.carpicLink = carpicLink;
    }

    public String getCvid01Labels() {
        return cvid01Labels;
    }

    public void setCvid01Labels(String cvid01Labels) {
        this.cvid01Labels = cvid01Labels;
    }

    public int getCarpicLocation() {
        return carpicLocation;
    }

    public void setCarpicLocation(int carpicLocation) {
        this.carpicLocation = carpicLocation;
    }

    public int getCarpicSerialnumber() {
        return carpicSerialnumber;
    }

    public void setCarpicSerialnumber(int carpicSerialnumber) {
        this.carpicSerialnumber = carpicSerialnumber;
    }
}
