/*
 * One collection record that matches ShouCangBean field for field, except that the attached object
 * is a FansActDetail. Ids are Strings, the source type and delete flag are ints, and both dates
 * are longs, all read and written through plain accessors.
 */
package com.prisalin.musen.beans;

/**
 *@category 收藏  商品
 *
 */
public class ShouCangGoods {

	private String collUuid;
	private String cusrUserUuid;
	private String collSourceUuid;
	/**
	 * The int type and delete flag read as 0 on a fresh object.
	 */
	private int collSourceType;
	private int collIsDelete;
	/**
	 * The dates are longs, so an unset one reads as 0 rather than null, and no conversion happens
	 * in this class.
	 */
	private long collCreateDate;
	private long collLastUpdateDate;
	/**
	 * The attached detail is held by reference and stays null until setObj is called, and nothing
	 * here checks it against collSourceUuid or collSourceType.
	 */
	private FansActDetail obj;
	public String getCollUuid() {
		return collUuid;
	}
	public void setCollUuid(String collUuid) {
		this.collUuid = collUuid;
	}
	public String getCusrUserUuid() {
		return cusrUserUuid;
	}
	public void setCusrUserUuid(String cusrUserUuid) {
		this.cusrUserUuid = cusrUserUuid;
	}
	public String getCollSourceUuid() {
		return collSourceUuid;
	}
	public void setCollSourceUuid(String collSourceUuid) {
		this.collSourceUuid = collSourceUuid;
	}
	public int getCollSourceType() {
		return collSourceType;
	}
	public void setCollSourceType(int collSourceType) {
		this.collSourceType = collSourceType;
	}
	public int getCollIsDelete() {
		return collIsDelete;
	}
	public void setCollIsDelete(int collIsDelete) {
		this.collIsDelete = collIsDelete;
	}
	public long getCollCreateDate() {
		return collCreateDate;
	}
	public void setCollCreateDate(long collCreateDate) {
		this.collCreateDate = collCreateDate;
	}
	public long getCollLastUpdateDate() {
		return collLastUpdateDate;
	}
	public void setCollLastUpdateDate(long collLastUpdateDate) {
		this.collLastUpdateDate = collLastUpdateDate;
	}
	public FansActDetail getObj() {
		return obj;
	}
	public void setObj(FansActDetail obj) {
		this.obj = obj;
	}
	
}
