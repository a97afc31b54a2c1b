/*
 * Mutable holder for one login logo picture record, with a string id and picture, an int delete
 * flag and a long creation stamp, each passed through a plain getter and setter.
 */
package com.prisalin.musen.beans;

/**
 * @category 首页登录Logo
 *
 */
public class LoginLogoBean {

	private String picUuid;
	private String picPicture;
	/**
	 * Primitive fields never hold null: an unset flag reads as 0 and an unset stamp as 0L.
	 */
	private int picIsDelete;
	private long picCreateDate;
	public String getPicUuid() {
		return picUuid;
	}
	public void setPicUuid(String picUuid) {
		this.picUuid = picUuid;
	}
	public String getPicPicture() {
		return picPicture;
	}
	public void setPicPicture(String picPicture) {
		this.picPicture = picPicture;
	}
	public int getPicIsDelete() {
		return picIsDelete;
	}
	public void setPicIsDelete(int picIsDelete) {
		this.picIsDelete = picIsDelete;
	}
	public long getPicCreateDate() {
		return picCreateDate;
	}
	public void setPicCreateDate(long picCreateDate) {
		this.picCreateDate = picCreateDate;
	}
	
	
}
