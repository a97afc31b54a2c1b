/*
 * Holds one follow record together with display values for it (name, pic, introduce, fansnumber)
 * as a mutable JavaBean that is read and written only through plain getters and setters. No method
 * checks or converts its input, so each value comes back exactly as it was set, and the setters
 * may be called in any order. A fresh instance has null strings and zero ints, except isFollow,
 * which already holds 1.
 */
package com.prisalin.musen.beans;

public class UserFollow {
	private String cusr02Yuliu1;
	/**
	 * Initialised to 1 instead of the int default 0, so code that never calls setIsFollow still
	 * reads 1. UserVideoDetail.isFollow starts at 0 instead.
	 */
	private int isFollow=1;
	private int fansnumber;
	private String introduce;
	private String followUuid;// 关注UUID
	private String cusrUserUuid;// 用户UUID
	private String followSourceUuid;// 关注来源UUID
	private int followSourceType;// 关注来源类型
	private int followIsDelete;
	/**
	 * Both date fields are kept as String and never parsed, so their format is whatever the caller
	 * stored.
	 */
	private String followCreateDate;
	private String followLastUpdateDate;
	private String name;
	private String pic;
	
	public String getCusr02Yuliu1() {
		return cusr02Yuliu1;
	}
	public void setCusr02Yuliu1(String cusr02Yuliu1) {
		this.cusr02Yuliu1 = cusr02Yuliu1;
	}
	public int getIsFollow() {
		return isFollow;
	}
	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}
	public int getFansnumber() {
		return fansnumber;
	}
	public void setFansnumber(int fansnumber) {
		this.fansnumber = fansnumber;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public String getFollowUuid() {
		return followUuid;
	}
	public void setFollowUuid(String followUuid) {
		this.followUuid = followUuid;
	}
	public String getCusrUserUuid() {
		return cusrUserUuid;
	}
	public void setCusrUserUuid(String cusrUserUuid) {
		this.cusrUserUuid = cusrUserUuid;
	}
	public String getFollowSourceUuid() {
		return followSourceUuid;
	}
	public void setFollowSourceUuid(String followSourceUuid) {
		this.followSourceUuid = followSourceUuid;
	}
	public int getFollowSourceType() {
		return followSourceType;
	}
	public void setFollowSourceType(int followSourceType) {
		this.followSourceType = followSourceType;
	}
	
	public int getFollowIsDelete() {
		return followIsDelete;
	}
	public void setFollowIsDelete(int followIsDelete) {
		this.followIsDelete = followIsDelete;
	}
	public String getFollowCreateDate() {
		return followCreateDate;
	}
	public void setFollowCreateDate(String followCreateDate) {
		this.followCreateDate = followCreateDate;
	}
	public String getFollowLastUpdateDate() {
		return followLastUpdateDate;
	}
	public void setFollowLastUpdateDate(String followLastUpdateDate) {
		this.followLastUpdateDate = followLastUpdateDate;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
}
