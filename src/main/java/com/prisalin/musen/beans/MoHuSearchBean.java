/*
 * Holds the fields of one cvid05 record together with a start index and page size, so a single
 * object can carry both row values and paging for a query. Every field is a String that is stored
 * and read through plain accessors.
 */
package com.prisalin.musen.beans;

public class MoHuSearchBean {

	private String cvid05Uuid;
	private String cvid05Name;
	/**
	 * The flags, dates and serial number are all Strings, so an unset one is null. Compared as
	 * text, "10" sorts before "9" unless a caller converts them first.
	 */
	private String cvid05IsRecommend;
	private String cvid05IsDelete;
	private String cvid05CreateDate;
	private String cvid05LastUpdateDate;
	private String cvid05LastUpdateBy;
	private String cvid05SerialNumber;
	/**
	 * The paging values are Strings rather than ints, so any arithmetic needs parsing first, as in
	 * Integer.parseInt("20"). A null or non-numeric value makes that call throw
	 * NumberFormatException.
	 */
	private String startIndex;	
	private String pageSize;


	public String getCvid05Uuid() {
		return cvid05Uuid;
	}
	public void setCvid05Uuid(String cvid05Uuid) {
		this.cvid05Uuid = cvid05Uuid;
	}
	public String getCvid05IsDelete() {
		return cvid05IsDelete;
	}
	public void setCvid05IsDelete(String cvid05IsDelete) {
		this.cvid05IsDelete = cvid05IsDelete;
	}
	public String getCvid05IsRecommend() {
		return cvid05IsRecommend;
	}
	public void setCvid05IsRecommend(String cvid05IsRecommend) {
		this.cvid05IsRecommend = cvid05IsRecommend;
	}
	public String getCvid05Name() {
		return cvid05Name;
	}
	public void setCvid05Name(String cvid05Name) {
		this.cvid05Name = cvid05Name;
	}
	public String getCvid05CreateDate() {
		return cvid05CreateDate;
	}
	public void setCvid05CreateDate(String cvid05CreateDate) {
		this.cvid05CreateDate = cvid05CreateDate;
	}
	public String getCvid05LastUpdateDate() {
		return cvid05LastUpdateDate;
	}
	public void setCvid05LastUpdateDate(String cvid05LastUpdateDate) {
		this.cvid05LastUpdateDate = cvid05LastUpdateDate;
	}
	public String getCvid05LastUpdateBy() {
		return cvid05LastUpdateBy;
	}
	public void setCvid05LastUpdateBy(String cvid05LastUpdateBy) {
		this.cvid05LastUpdateBy = cvid05LastUpdateBy;
	}
	public String getCvid05SerialNumber() {
		return cvid05SerialNumber;
	}
	public void setCvid05SerialNumber(String cvid05SerialNumber) {
		this.cvid05SerialNumber = cvid05SerialNumber;
	}
	public String getPageSize() {
		return pageSize;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public String getStartIndex() {
		return startIndex;
	}
	public void setStartIndex(String startIndex) {
		this.startIndex = startIndex;
	}
	
	
}
