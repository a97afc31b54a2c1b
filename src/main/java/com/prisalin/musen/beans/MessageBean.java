/*
 * Carries one message record, with all nine fields, including the read flag, delete flag and
 * creation date, held as Strings. Each field has a plain getter and setter that do no checks or
 * conversion.
 */
package com.prisalin.musen.beans;

/**
 *@category 消息
 *
 */
public class MessageBean {
	
	private String newsUuid;	
	private String cusr01Uuid;	
	private String newsType;
	private String newsTitle;
	/**
	 * The read and delete flags are Strings, so an unset flag is null rather than 0, and callers
	 * must compare text values such as "1" instead of ints.
	 */
	private String newsIsRead;
	private String newsIsDelete;
	private String newsRemark;
	/**
	 * The creation date is kept as text, and nothing in this class parses or formats it.
	 */
	private String newsCreateDate;
	private String newsContent;
	public String getNewsUuid() {
		return newsUuid;
	}
	public void setNewsUuid(String newsUuid) {
		this.newsUuid = newsUuid;
	}
	public String getCusr01Uuid() {
		return cusr01Uuid;
	}
	public void setCusr01Uuid(String cusr01Uuid) {
		this.cusr01Uuid = cusr01Uuid;
	}
	public String getNewsType() {
		return newsType;
	}
	public void setNewsType(String newsType) {
		this.newsType = newsType;
	}
	public String getNewsTitle() {
		return newsTitle;
	}
	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}
	public String getNewsIsRead() {
		return newsIsRead;
	}
	public void setNewsIsRead(String newsIsRead) {
		this.newsIsRead = newsIsRead;
	}
	public String getNewsIsDelete() {
		return newsIsDelete;
	}
	public void setNewsIsDelete(String newsIsDelete) {
		this.newsIsDelete = newsIsDelete;
	}
	public String getNewsRemark() {
		return newsRemark;
	}
	public void setNewsRemark(String newsRemark) {
		this.newsRemark = newsRemark;
	}
	public String getNewsCreateDate() {
		return newsCreateDate;
	}
	public void setNewsCreateDate(String newsCreateDate) {
		this.newsCreateDate = newsCreateDate;
	}
	public String getNewsContent() {
		return newsContent;
	}
	public void setNewsContent(String newsContent) {
		this.newsContent = newsContent;
	}
	
	
		
	
}
