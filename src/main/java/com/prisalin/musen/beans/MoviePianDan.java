/*
 * Data holder for one cvid07 record. Its status fields and serial number are ints, its dates and
 * texts are Strings, and every value passes through plain accessors untouched.
 */
package com.prisalin.musen.beans;

public class MoviePianDan {

	private String  cvid07Uuid;//	当前参数的唯一标识
	private String  cvid07Name;//	分类名称
	private String  cvid07Cover;//	片单封面图片
	/**
	 * As an int, an unset flag reads as 0, the value the comment gives for the not-deleted state.
	 * The same default applies to the release and recommend flags below, so a freshly built object
	 * counts as not deleted, not released and not recommended.
	 */
	private int cvid07Isdelete;//	是否删除（0：未删除，1：删除）
	/**
	 * The dates are free text, and whoever fills the object decides their format.
	 */
	private String cvid07Createdate;//	创建日期
	private String cvid07LastUpdatedate;//	更新日期
	/**
	 * The serial number is an int, so ordering by it is numeric (2 before 10), and an unset value
	 * reads as 0.
	 */
	private int cvid07Serialnumber;//	排序序号
	private int  cvid07Isrelease;//	是否发布（0：未发布，1：发布）
	private int cvid07Isrecommend;//	是否推荐（0：未 推荐，1：推荐）
	private String cvid07Icon;
	public String getCvid07Icon() {
		return cvid07Icon;
	}
	public void setCvid07Icon(String cvid07Icon) {
		this.cvid07Icon = cvid07Icon;
	}
	public String getCvid07Uuid() {
		return cvid07Uuid;
	}
	public void setCvid07Uuid(String cvid07Uuid) {
		this.cvid07Uuid = cvid07Uuid;
	}
	public String getCvid07Name() {
		return cvid07Name;
	}
	public void setCvid07Name(String cvid07Name) {
		this.cvid07Name = cvid07Name;
	}
	public String getCvid07Cover() {
		return cvid07Cover;
	}
	public void setCvid07Cover(String cvid07Cover) {
		this.cvid07Cover = cvid07Cover;
	}
	public int getCvid07Isdelete() {
		return cvid07Isdelete;
	}
	public void setCvid07Isdelete(int cvid07Isdelete) {
		this.cvid07Isdelete = cvid07Isdelete;
	}
	public String getCvid07Createdate() {
		return cvid07Createdate;
	}
	public void setCvid07Createdate(String cvid07Createdate) {
		this.cvid07Createdate = cvid07Createdate;
	}
	public String getCvid07LastUpdatedate() {
		return cvid07LastUpdatedate;
	}
	public void setCvid07LastUpdatedate(String cvid07LastUpdatedate) {
		this.cvid07LastUpdatedate = cvid07LastUpdatedate;
	}
	public int getCvid07Serialnumber() {
		return cvid07Serialnumber;
	}
	public void setCvid07Serialnumber(int cvid07Serialnumber) {
		this.cvid07Serialnumber = cvid07Serialnumber;
	}
	public int getCvid07Isrelease() {
		return cvid07Isrelease;
	}
	public void setCvid07Isrelease(int cvid07Isrelease) {
		this.cvid07Isrelease = cvid07Isrelease;
	}
	public int getCvid07Isrecommend() {
		return cvid07Isrecommend;
	}
	public void setCvid07Isrecommend(int cvid07Isrecommend) {
		this.cvid07Isrecommend = cvid07Isrecommend;
	}
	
	
	
}
