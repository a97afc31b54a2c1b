/*
 * Holds one comment record as nine String fields. It pairs the commenter's id, name and head
 * portrait with the comment's source, type, text, delete flag and date, so the commenter's display
 * data travels with the comment itself.
 */
package com.prisalin.musen.beans;

/**
 *@category 评论
 *
 */
public class PingLunBean {

	 private String commUuid;
	 private String cusrUserUuid;
	 private String cusrUserName;//  评论人用户名
	 private String cusrUserHeadPortrait;//  评论人头像
	 private String commSourceUuid;//	评论源ID
	 /**
	  * The type is a String, so checks against the codes listed here must use text such as "2",
	  * not the int 2, and an unset type is null.
	  */
	 private String commSourceType;	//  评论类型 2)视频  3)商品    
	 private String commContent;//	评论内容
	 /**
	  * The delete flag is also text, so a new object has null here, not "0"; callers that treat
	  * null as not deleted must do so themselves.
	  */
	 private String commIsDelete;//	是否删除 （0：未删除，1：已删除）
	 /**
	  * The comment date is a String that is stored as given, with no parsing in this class.
	  */
	 private String commCreateDate;//	评论日期
	public String getCommUuid() {
		return commUuid;
	}
	public void setCommUuid(String commUuid) {
		this.commUuid = commUuid;
	}
	public String getCusrUserUuid() {
		return cusrUserUuid;
	}
	public void setCusrUserUuid(String cusrUserUuid) {
		this.cusrUserUuid = cusrUserUuid;
	}
	public String getCusrUserName() {
		return cusrUserName;
	}
	public void setCusrUserName(String cusrUserName) {
		this.cusrUserName = cusrUserName;
	}
	public String getCusrUserHeadPortrait() {
		return cusrUserHeadPortrait;
	}
	public void setCusrUserHeadPortrait(String cusrUserHeadPortrait) {
		this.cusrUserHeadPortrait = cusrUserHeadPortrait;
	}
	public String getCommSourceUuid() {
		return commSourceUuid;
	}
	public void setCommSourceUuid(String commSourceUuid) {
		this.commSourceUuid = commSourceUuid;
	}
	public String getCommSourceType() {
		return commSourceType;
	}
	public void setCommSourceType(String commSourceType) {
		this.commSourceType = commSourceType;
	}
	public String getCommContent() {
		return commContent;
	}
	public void setCommContent(String commContent) {
		this.commContent = commContent;
	}
	public String getCommIsDelete() {
		return commIsDelete;
	}
	public void setCommIsDelete(String commIsDelete) {
		this.commIsDelete = commIsDelete;
	}
	public String getCommCreateDate() {
		return commCreateDate;
	}
	public void setCommCreateDate(String commCreateDate) {
		this.commCreateDate = commCreateDate;
	}
	
	
}
