/*
 * Result holder whose code is filled from the two constants, with resobj carrying the message and
 * fileUrl an optional file address. setCode accepts any String, so nothing here limits code to
 * those constants.
 */
package com.prisalin.musen.beans;

/**
 * @category 后台 结果类 {'code':'success','resobj':'成功'} {'code':'fail','resobj':
 *           '错误信息'}
 */
public class ResBean {

	public static final String SUCCESS = "success";
	public static final String FAIL = "fail";

	private String code;
	private String resobj;
	private String fileUrl;


	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getResobj() {
		return resobj;
	}

	public void setResobj(String resobj) {
		this.resobj = resobj;
	}

	@Override
	public String toString() {
		// fileUrl is left out of this output, so logs show only code and resobj.
		return "ResBean [code=" + code + ", resobj=" + resobj + "]";
	}

}
