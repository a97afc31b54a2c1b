/*
 * Plain holder for a fan group's cusr03 fields plus the user's follow state, with a getter and
 * setter for each. Strings start null and ints start 0, so a group whose isFollow was never set
 * reads as not followed. Nothing here checks or converts values; cusr03Createdate stays a raw
 * string.
 */
package com.prisalin.musen.beans;

/**
 * A star's fan group; isFollow is 1 when the user follows it.
 */
public class FansGroup {
    private String cusr03Uuid;
    private String cusr03Cusr02Uuid;
    private int cusr03Serialnumber;
    private String cusr03Title;
    private String cusr03Introduce;
    private String cusr03Image;
    private String cusr03Backimage;
    /**
     * Whole-number count. If it is passed to UserCardHolder.bind, it becomes the text "粉丝 "
     * followed by the number, e.g. 1200 gives "粉丝 1200".
     */
    private int cusr03Fansnumber;
    private int cusr03Sharenumber;
    private int cusr03Isdefault;
    private int cusr03Isdelete;
    private int cusr03Isexamine;
    private String cusr03Createdate;
    /**
     * UserCardHolder.bindFollow treats only 1 as followed: 1 selects the button and shows "已关注".
     * Any other value, including the default 0, shows "关注".
     */
    private int isFollow;

    public String getCusr03Uuid() {
        return cusr03Uuid;
    }

    public void setCusr03Uuid(String cusr03Uuid) {
        this.cusr03Uuid = cusr03Uuid;
    }

    public String getCusr03Cusr02Uuid() {
        return cusr03Cusr02Uuid;
    }

    public void setCusr03Cusr02Uuid(String cusr03Cusr02Uuid) {
        this.cusr03Cusr02Uuid = cusr03Cusr02Uuid;
    }

    public int getCusr03Serialnumber() {
        return cusr03Serialnumber;
    }

    public void setCusr03Serialnumber(int cusr03Serialnumber) {
        this.cusr03Serialnumber = cusr03Serialnumber;
    }

    public String getCusr03Title() {
        return cusr03Title;
    }

    public void setCusr03Title(String cusr03Title) {
        this.cusr03Title = cusr03Title;
    }

    public String getCusr03Introduce() {
        return cusr03Introduce;
    }

    public void setCusr03Introduce(String cusr03Introduce) {
        this.cusr03Introduce = cusr03Introduce;
    }

    public String getCusr03Image() {
        return cusr03Image;
    }

    public void setCusr03Image(String cusr03Image) {
        this.cusr03Image = cusr03Image;
    }

    public String getCusr03Backimage() {
        return cusr03Backimage;
    }

    public void setCusr03Backimage(String cusr03Backimage) {
        this.cusr03Backimage = cusr03Backimage;
    }

    public int getCusr03Fansnumber() {
        return cusr03Fansnumber;
    }

    public void setCusr03Fansnumber(int cusr03Fansnumber) {
        this.cusr03Fansnumber = cusr03Fansnumber;
    }

    public int getCusr03Sharenumber() {
        return cusr03Sharenumber;
    }

    public void setCusr03Sharenumber(int cusr03Sharenumber) {
        this.cusr03Sharenumber = cusr03Sharenumber;
    }

    public int getCusr03Isdefault() {
        return cusr03Isdefault;
    }

    public void setCusr03Isdefault(int cusr03Isdefault) {
        this.cusr03Isdefault = cusr03Isdefault;
    }

    public int getCusr03Isdelete() {
        return cusr03Isdelete;
    }

    public void setCusr03Isdelete(int cusr03Isdelete) {
        this.cusr03Isdelete = cusr03Isdelete;
    }

    public int getCusr03Isexamine() {
        return cusr03Isexamine;
    }

    public void setCusr03Isexamine(int cusr03Isexamine) {
        this.cusr03Isexamine = cusr03Isexamine;
    }

    public String getCusr03Createdate() {
        return cusr03Createdate;
    }

    public void setCusr03Createdate(String cusr03Createdate) {
        this.cusr03Createdate = cusr03Createdate;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
