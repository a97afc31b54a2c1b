/*
 * Plain data holder whose seven fields are copied in and out by getter and setter pairs, with no
 * validation and no derived values.
 */
package com.prisalin.musen.beans;

public class MianZenBean {
	
	private String setUuid;
    /**
     * This field and the next are typed as Object, not String, so any value supplied is kept as it
     * is, including null or a non-string. Callers must cast it or call toString themselves.
     */
    private Object cusrUserUuid;
    private Object setNickname;
    /**
     * The submit date, type and delete flag are Strings, and nothing here parses them.
     */
    private String setSubmitDate;
    private String setType;
    private String setIsDelete;
    private String setContent;
	public String getSetUuid() {
		return setUuid;
	}
	public void setSetUuid(String setUuid) {
		this.setUuid = setUuid;
	}
	public Object getCusrUserUuid() {
		return cusrUserUuid;
	}
	public void setCusrUserUuid(Object cusrUserUuid) {
		this.cusrUserUuid = cusrUserUuid;
	}
	public Object getSetNickname() {
		return setNickname;
	}
	public void setSetNickname(Object setNickname) {
		this.setNickname = setNickname;
	}
	public String getSetSubmitDate() {
		return setSubmitDate;
	}
	public void setSetSubmitDate(String setSubmitDate) {
		this.setSubmitDate = setSubmitDate;
	}
	public String getSetType() {
		return setType;
	}
	public void setSetType(String setType) {
		this.setType = setType;
	}
	public String getSetIsDelete() {
		return setIsDelete;
	}
	public void setSetIsDelete(String setIsDelete) {
		this.setIsDelete = setIsDelete;
	}
	public String getSetContent() {
		return setContent;
	}
	public void setSetContent(String setContent) {
		this.setContent = setContent;
	}
    
    
}
