/*
 * Holds one user's profile strings, such as uuid, name, account and phone number, as a mutable
 * JavaBean with plain get and set methods. There is no validation, no default other than null, and
 * no dependency between fields, so the setters can be called in any order.
 */
package com.prisalin.musen.beans;

public class UserinfoBean {
	private String cusr01Uuid;
	private String cusr01Name;
	private String cusr01Autograph;
	private String cusr01Account;
	/**
	 * A String keeps leading zeros and a leading '+', which a numeric type would lose. No format
	 * check is made here.
	 */
	private String cusr01PhoneNumber;
	private String cusr01HeadPortrait;
	private String news;

	public String getCusr01Autograph() {
		return cusr01Autograph;
	}

	public void setCusr01Autograph(String cusr01Autograph) {
		this.cusr01Autograph = cusr01Autograph;
	}

	public String getCusr01Account() {
		return cusr01Account;
	}

	public void setCusr01Account(String cusr01Account) {
		this.cusr01Account = cusr01Account;
	}

	public String getCusr01PhoneNumber() {
		return cusr01PhoneNumber;
	}

	public void setCusr01PhoneNumber(String cusr01PhoneNumber) {
		this.cusr01PhoneNumber = cusr01PhoneNumber;
	}

	public String getCusr01HeadPortrait() {
		return cusr01HeadPortrait;
	}

	public void setCusr01HeadPortrait(String cusr01HeadPortrait) {
		this.cusr01HeadPortrait = cusr01HeadPortrait;
	}

	public String getNews() {
		return news;
	}

	public void setNews(String news) {
		this.news = news;
	}

	public String getCusr01Uuid() {
		return cusr01Uuid;
	}

	public void setCusr01Uuid(String cusr01Uuid) {
		this.cusr01Uuid = cusr01Uuid;
	}

	public String getCusr01Name() {
		return cusr01Name;
	}

	public void setCusr01Name(String cusr01Name) {
		this.cusr01Name = cusr01Name;
	}

}
