/*
 * Holds one category record with plain getters and setters: uuid, display name, picture and an int
 * serial number.
 */
package com.prisalin.musen.beans;

/**
 * A video category.
 */
public class CategoryListBean {
    private String cvid02Uuid;
    private String cvid02Category;
    private String cvid02Picture;
    /**
     * An int, so a serial number that was never set reads as 0, not null.
     */
    private int cvid02SerialNumber;

    public String getCvid02Uuid() {
        return cvid02Uuid;
    }

    public void setCvid02Uuid(String cvid02Uuid) {
        this.cvid02Uuid = cvid02Uuid;
    }

    public String getCvid02Category() {
        return cvid02Category;
    }

    public void setCvid02Category(String cvid02Category) {
        this.cvid02Category = cvid02Category;
    }

    public String getCvid02Picture() {
        return cvid02Picture;
    }

    public void setCvid02Picture(String cvid02Picture) {
        this.cvid02Picture = cvid02Picture;
    }

    public int getCvid02SerialNumber() {
        return cvid02SerialNumber;
    }

    public void setCvid02SerialNumber(int cvid02SerialNumber) {
        this.cvid02SerialNumber = cvid02SerialNumber;
    }
}
