/*
 * Data holder for one cusr02 record plus two values without the cusr02 prefix, isFollow and
 * videoNumber. Counts, flags, the type and the serial number are ints, while texts, image values
 * and the creation date are Strings. Every accessor just stores or returns its field without
 * checks, so primitive fields default to 0 and String fields to null.
 */
package com.prisalin.musen.beans;

/**
 *@category 推荐用户
 *
 */
public class RecUser {

	private String cusr02Uuid;
	/**
	 * Being an int, the serial number sorts numerically and reads as 0 when it was never set.
	 */
	private int cusr02Serialnumber;// 排序序号
	private String cusr02Title;// 标题
	private String cusr02Introduce;// 用户简介
	/**
	 * The int values of this type are not defined in this class, and it is copied through without
	 * checks.
	 */
	private int cusr02Type;
	private String cusr02Image;
	private String cusr02Backimage;
	/**
	 * Each count is an int, so it is capped at Integer.MAX_VALUE (2147483647), and an unset count
	 * reads as 0, which looks the same as a real zero.
	 */
	private int cusr02Comments;// 评论数
	private int cusr02Browsenumber;// 浏览数
	private int cusr02Sharenumber;// 分享数
	private int cusr02Fansnumber;//  粉丝数量
	private String cusr02Createdate;// 创建日期
	/**
	 * It sits outside the cusr02 fields, and as an int it reads 0 on a fresh object until a caller
	 * sets it.
	 */
	private int isFollow;
	private String cusr02EnglishName;  //英文名
	private String cusr02Fansname;  //  粉丝昵称
	private String cusr02BrokerageAgency;  //经纪公司
	private String cusr02RepresentativeBrand;  //代言品牌
	private String cusr02RepresentativeWork;  //代表作品
	/**
	 * Like the delete flag below, this flag is an int and starts at 0. For the delete flag, that
	 * default matches the not-deleted value given in its comment.
	 */
	private int cusr02Isdefault;
	private int cusr02Isdelete;  // 是否删除（0：未删除，1：已删除）
	/**
	 * Both reserved fields are free Strings, and this class puts no format on them.
	 */
	private String cusr02Yuliu1;  //预留字段  明星粉丝
	private String cusr02Yuliu2;  //预留字段  明星片单

	/**
	 * It is declared apart from the cusr02 counts and is set on its own. It is an int with a
	 * default of 0.
	 */
	private int  videoNumber;
	
	
	public String getCusr02Uuid() {
		return cusr02Uuid;
	}
	public void setCusr02Uuid(String cusr02Uuid) {
		this.cusr02Uuid = cusr02Uuid;
	}
	public int getCusr02Serialnumber() {
		return cusr02Serialnumber;
	}
	public void setCusr02Serialnumber(int cusr02Serialnumber) {
		this.cusr02Serialnumber = cusr02Serialnumber;
	}
	public String getCusr02Title() {
		return cusr02Title;
	}
	public void setCusr02Title(String cusr02Title) {
		this.cusr02Title = cusr02Title;
	}
	public String getCusr02Introduce() {
		return cusr02Introduce;
	}
	public void setCusr02Introduce(String cusr02Introduce) {
		this.cusr02Introduce = cusr02Introduce;
	}
	public int getCusr02Type() {
		return cusr02Type;
	}
	public void setCusr02Type(int cusr02Type) {
		this.cusr02Type = cusr02Type;
	}
	public String getCusr02Image() {
		return cusr02Image;
	}
	public void setCusr02Image(String cusr02Image) {
		this.cusr02Image = cusr02Image;
	}
	public String getCusr02Backimage() {
		return cusr02Backimage;
	}
	public void setCusr02Backimage(String cusr02Backimage) {
		this.cusr02Backimage = cusr02Backimage;
	}
	public int getCusr02Comments() {
		return cusr02Comments;
	}
	public void setCusr02Comments(int cusr02Comments) {
		this.cusr02Comments = cusr02Comments;
	}
	public int getCusr02Browsenumber() {
		return cusr02Browsenumber;
	}
	public void setCusr02Browsenumber(int cusr02Browsenumber) {
		this.cusr02Browsenumber = cusr02Browsenumber;
	}
	public int getCusr02Sharenumber() {
		return cusr02Sharenumber;
	}
	public void setCusr02Sharenumber(int cusr02Sharenumber) {
		this.cusr02Sharenumber = cusr02Sharenumber;
	}
	public int getCusr02Fansnumber() {
		return cusr02Fansnumber;
	}
	public void setCusr02Fansnumber(int cusr02Fansnumber) {
		this.cusr02Fansnumber = cusr02Fansnumber;
	}
	public String getCusr02Createdate() {
		return cusr02Createdate;
	}
	public void setCusr02Createdate(String cusr02Createdate) {
		this.cusr02Createdate = cusr02Createdate;
	}
	public int getIsFollow() {
		return isFollow;
	}
	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}
	public String getCusr02EnglishName() {
		return cusr02EnglishName;
	}
	public void setCusr02EnglishName(String cusr02EnglishName) {
		this.cusr02EnglishName = cusr02EnglishName;
	}
	public String getCusr02Fansname() {
		return cusr02Fansname;
	}
	public void setCusr02Fansname(String cusr02Fansname) {
		this.cusr02Fansname = cusr02Fansname;
	}
	public String getCusr02BrokerageAgency() {
		return cusr02BrokerageAgency;
	}
	public void setCusr02BrokerageAgency(String cusr02BrokerageAgency) {
		this.cusr02BrokerageAgency = cusr02BrokerageAgency;
	}
	public String getCusr02RepresentativeBrand() {
		return cusr02RepresentativeBrand;
	}
	public void setCusr02RepresentativeBrand(String cusr02RepresentativeBrand) {
		this.cusr02RepresentativeBrand = cusr02RepresentativeBrand;
	}
	public String getCusr02RepresentativeWork() {
		return cusr02RepresentativeWork;
	}
	public void setCusr02RepresentativeWork(String cusr02RepresentativeWork) {
		this.cusr02RepresentativeWork = cusr02RepresentativeWork;
	}
	public int getCusr02Isdefault() {
		return cusr02Isdefault;
	}
	public void setCusr02Isdefault(int cusr02Isdefault) {
		this.cusr02Isdefault = cusr02Isdefault;
	}
	public int getCusr02Isdelete() {
		return cusr02Isdelete;
	}
	public void setCusr02Isdelete(int cusr02Isdelete) {
		this.cusr02Isdelete = cusr02Isdelete;
	}
	public String getCusr02Yuliu1() {
		return cusr02Yuliu1;
	}
	public void setCusr02Yuliu1(String cusr02Yuliu1) {
		this.cusr02Yuliu1 = cusr02Yuliu1;
	}
	public String getCusr02Yuliu2() {
		return cusr02Yuliu2;
	}
	public void setCusr02Yuliu2(String cusr02Yuliu2) {
		this.cusr02Yuliu2 = cusr02Yuliu2;
	}
	public int getVideoNumber() {
		return videoNumber;
	}
	public void setVideoNumber(int videoNumber) {
		this.videoNumber = videoNumber;
	}
	
	
	
}
