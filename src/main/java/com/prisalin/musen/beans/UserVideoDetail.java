/*
 * Carries one flat set of values under two name prefixes, cvid01 to cvid07 and cusr03, plus a
 * trailing isFollow, so a single object can hold both groups at once. Every field is private and
 * reachable only through a getter and setter pair whose names keep the underscores, so
 * reflection-based bean tools see properties such as cvid01_uuid with the field's own spelling. No
 * setter validates, trims or converts, and no method reads one field to compute another, so the
 * fields stay independent and can be filled in any order. Unset strings are null and unset ints
 * are 0.
 */
package com.prisalin.musen.beans;

public class UserVideoDetail {
	/**
	 * The underscore names are part of the public accessor names, and renaming a field alone
	 * leaves its getCvid01_ and setCvid01_ pair unchanged. Any code or mapping keyed on the
	 * property name must therefore change together with the accessors.
	 */
	private String cvid01_uuid;
	private String cvid01_labels;
	private String cvid02_uuid;
	private String cvid03_uuid;
	private String cvid04_uuid;
	private String cvid01_title;
	private String cvid01_cover;
	private String cvid01_video;
	private String cvid01_video_summary;
	/**
	 * Duration is stored as String with no numeric parsing, so arithmetic on it needs a conversion
	 * by the caller, and a non-numeric value is kept as it is.
	 */
	private String cvid01_video_duration;
	/**
	 * The flags mix types: these two and cvid01_view_isrecommend are int, while cvid01_is_delete,
	 * cvid01_is_release, cvid01_is_sides_picture and cvid01_hottoc_isrecommend are String. A check
	 * on the first group compares ints, while the second needs String equality, because comparing
	 * Strings with == tests reference identity rather than content.
	 */
	private int cvid01_is_recommend;
	private int cvid01_is_carousel_figure;
	private String cvid01_carousel_figure_cover;
	/**
	 * The three counters are plain ints with no increment method, so the caller raises one by
	 * getting it, adding and setting it back. That sequence is not atomic across threads, and
	 * adding 1 to Integer.MAX_VALUE wraps to Integer.MIN_VALUE under Java int arithmetic.
	 */
	private int cvid01_comments;
	private int cvid01_shares;
	private int cvid01_plays;
	
	/**
	 * Stored as String, while cusr03_isdelete further down is an int, so the two delete markers
	 * cannot be compared directly without a conversion.
	 */
	private String cvid01_is_delete;
	private String cvid01_create_date;
	private String cvid01_create_by;
	private String cvid01_last_update_date;
	private String cvid01_last_update_by;
	
	private String cvid01_is_release;
	
	private String cvid01_sides_picture;
	private String cvid01_is_sides_picture;
	
	/**
	 * A String serial number sorts by characters, not by value: "10" comes before "9" because '1'
	 * is less than '9', whereas the int cusr03_serialnumber orders 9 before 10.
	 */
	private String cvid01_serial_number;
	/**
	 * The release, create and update dates in this class are all String and never parsed. Ordering
	 * them by string comparison matches time order only when every value uses the same fixed-width
	 * layout.
	 */
	private String cvid01_release_date;
	
	private String cvid01_sub_summary;
	private String cvid07_uuid;
	
	private String cvid01_filmcritic_uuid;//影评团UUID 
	private String cvid01_video_uuid;//小视频UUID
	private String cvid01_company_uuid;//公司UUID 
	private String cvid01_star_uuid;//明星UUID 
	private String cvid01_fansgroup_uuid;
	private String cvid01_hottopic_uuid;//热点UUID 
	private String cvid01_hottoc_isrecommend; //热点是否推荐到影视界面
	private int cvid01_view_isrecommend;// 推荐到影视界面
	
	private String cvid01_startype_uuid;
	
	/**
	 * Start of the cusr03 group. None of its accessors reads or writes a cvid01 field, so filling
	 * one group leaves the other at null or 0.
	 */
	private String cusr03_uuid;
	private String cusr03_cusr02_uuid;
	private int cusr03_serialnumber;
	private String cusr03_title;
	private String cusr03_introduce;
	private String cusr03_image;
	private String cusr03_backimage;
	/**
	 * The fan and share counts, like the cvid01 counters, change only by whole-value replacement
	 * through their setters.
	 */
	private int cusr03_fansnumber;
	private int cusr03_sharenumber;
	private int cusr03_isdefault;
	private int cusr03_isdelete;
	private int cusr03_isexamine;
	private String cusr03_createdate;
	private String cusr03_createby;
	private String cusr03_updatedate;
	/**
	 * Starts at the int default 0, unlike UserFollow.isFollow, which starts at 1, so code that
	 * reads both types must not assume one shared default when the setter has not been called.
	 */
	private int isFollow;
	
	/**
	 * Getters return the stored value directly and setters assign the argument directly. Because
	 * the types are String and int, which cannot be modified in place, a caller holding a returned
	 * value cannot change this object's state through it.
	 */
	public String getCvid01_uuid() {
		return cvid01_uuid;
	}
	/**
	 * Each String setter accepts null, which the getter then returns as null, and each int setter
	 * accepts any value, including negatives.
	 */
	public void setCvid01_uuid(String cvid01_uuid) {
		this.cvid01_uuid = cvid01_uuid;
	}
	public String getCvid02_uuid() {
		return cvid02_uuid;
	}
	public void setCvid02_uuid(String cvid02_uuid) {
		this.cvid02_uuid = cvid02_uuid;
	}
	public String getCvid01_labels() {
		return cvid01_labels;
	}
	public void setCvid01_labels(String cvid01_labels) {
		this.cvid01_labels = cvid01_labels;
	}
	public String getCvid03_uuid() {
		return cvid03_uuid;
	}
	public void setCvid03_uuid(String cvid03_uuid) {
		this.cvid03_uuid = cvid03_uuid;
	}
	public String getCvid04_uuid() {
		return cvid04_uuid;
	}
	public void setCvid04_uuid(String cvid04_uuid) {
		this.cvid04_uuid = cvid04_uuid;
	}
	public String getCvid01_title() {
		return cvid01_title;
	}
	public void setCvid01_title(String cvid01_title) {
		this.cvid01_title = cvid01_title;
	}
	public String getCvid01_cover() {
		return cvid01_cover;
	}
	public void setCvid01_cover(String cvid01_cover) {
		this.cvid01_cover = cvid01_cover;
	}
	public String getCvid01_video() {
		return cvid01_video;
	}
	public void setCvid01_video(String cvid01_video) {
		this.cvid01_video = cvid01_video;
	}
	public String getCvid01_video_summary() {
		return cvid01_video_summary;
	}
	public void setCvid01_video_summary(String cvid01_video_summary) {
		this.cvid01_video_summary = cvid01_video_summary;
	}
	public String getCvid01_video_duration() {
		return cvid01_video_duration;
	}
	public void setCvid01_video_duration(String cvid01_video_duration) {
		this.cvid01_video_duration = cvid01_video_duration;
	}
	public int getCvid01_is_recommend() {
		return cvid01_is_recommend;
	}
	public void setCvid01_is_recommend(int cvid01_is_recommend) {
		this.cvid01_is_recommend = cvid01_is_recommend;
	}
	public int getCvid01_is_carousel_figure() {
		return cvid01_is_carousel_figure;
	}
	public void setCvid01_is_carousel_figure(int cvid01_is_carousel_figure) {
		this.cvid01_is_carousel_figure = cvid01_is_carousel_figure;
	}
	public String getCvid01_carousel_figure_cover() {
		return cvid01_carousel_figure_cover;
	}
	public void setCvid01_carousel_figure_cover(String cvid01_carousel_figure_cover) {
		this.cvid01_carousel_figure_cover = cvid01_carousel_figure_cover;
	}
	public int getCvid01_comments() {
		return cvid01_comments;
	}
	public void setCvid01_comments(int cvid01_comments) {
		this.cvid01_comments = cvid01_comments;
	}
	public int getCvid01_shares() {
		return cvid01_shares;
	}
	public void setCvid01_shares(int cvid01_shares) {
		this.cvid01_shares = cvid01_shares;
	}
	public int getCvid01_plays() {
		return cvid01_plays;
	}
	public void setCvid01_plays(int cvid01_plays) {
		this.cvid01_plays = cvid01_plays;
	}
	public String getCvid01_is_delete() {
		return cvid01_is_delete;
	}
	public void setCvid01_is_delete(String cvid01_is_delete) {
		this.cvid01_is_delete = cvid01_is_delete;
	}
	public String getCvid01_create_date() {
		return cvid01_create_date;
	}
	public void setCvid01_create_date(String cvid01_create_date) {
		this.cvid01_create_date = cvid01_create_date;
	}
	public String getCvid01_create_by() {
		return cvid01_create_by;
	}
	public void setCvid01_create_by(String cvid01_create_by) {
		this.cvid01_create_by = cvid01_create_by;
	}
	public String getCvid01_last_update_date() {
		return cvid01_last_update_date;
	}
	public void setCvid01_last_update_date(String cvid01_last_update_date) {
		this.cvid01_last_update_date = cvid01_last_update_date;
	}
	public String getCvid01_last_update_by() {
		return cvid01_last_update_by;
	}
	public void setCvid01_last_update_by(String cvid01_last_update_by) {
		this.cvid01_last_update_by = cvid01_last_update_by;
	}
	public String getCvid01_is_release() {
		return cvid01_is_release;
	}
	public void setCvid01_is_release(String cvid01_is_release) {
		this.cvid01_is_release = cvid01_is_release;
	}
	public String getCvid01_sides_picture() {
		return cvid01_sides_picture;
	}
	public void setCvid01_sides_picture(String cvid01_sides_picture) {
		this.cvid01_sides_picture = cvid01_sides_picture;
	}
	public String getCvid01_is_sides_picture() {
		return cvid01_is_sides_picture;
	}
	public void setCvid01_is_sides_picture(String cvid01_is_sides_picture) {
		this.cvid01_is_sides_picture = cvid01_is_sides_picture;
	}
	public String getCvid01_serial_number() {
		return cvid01_serial_number;
	}
	public void setCvid01_serial_number(String cvid01_serial_number) {
		this.cvid01_serial_number = cvid01_serial_number;
	}
	public String getCvid01_release_date() {
		return cvid01_release_date;
	}
	public void setCvid01_release_date(String cvid01_release_date) {
		this.cvid01_release_date = cvid01_release_date;
	}
	public String getCvid01_sub_summary() {
		return cvid01_sub_summary;
	}
	public void setCvid01_sub_summary(String cvid01_sub_summary) {
		this.cvid01_sub_summary = cvid01_sub_summary;
	}
	public String getCvid07_uuid() {
		return cvid07_uuid;
	}
	public void setCvid07_uuid(String cvid07_uuid) {
		this.cvid07_uuid = cvid07_uuid;
	}
	public String getCvid01_filmcritic_uuid() {
		return cvid01_filmcritic_uuid;
	}
	public void setCvid01_filmcritic_uuid(String cvid01_filmcritic_uuid) {
		this.cvid01_filmcritic_uuid = cvid01_filmcritic_uuid;
	}
	public String getCvid01_video_uuid() {
		return cvid01_video_uuid;
	}
	public void setCvid01_video_uuid(String cvid01_video_uuid) {
		this.cvid01_video_uuid = cvid01_video_uuid;
	}
	public String getCvid01_company_uuid() {
		return cvid01_company_uuid;
	}
	public void setCvid01_company_uuid(String cvid01_company_uuid) {
		this.cvid01_company_uuid = cvid01_company_uuid;
	}
	public String getCvid01_star_uuid() {
		return cvid01_star_uuid;
	}
	public void setCvid01_star_uuid(String cvid01_star_uuid) {
		this.cvid01_star_uuid = cvid01_star_uuid;
	}
	public String getCvid01_fansgroup_uuid() {
		return cvid01_fansgroup_uuid;
	}
	public void setCvid01_fansgroup_uuid(String cvid01_fansgroup_uuid) {
		this.cvid01_fansgroup_uuid = cvid01_fansgroup_uuid;
	}
	public String getCvid01_hottopic_uuid() {
		return cvid01_hottopic_uuid;
	}
	public void setCvid01_hottopic_uuid(String cvid01_hottopic_uuid) {
		this.cvid01_hottopic_uuid = cvid01_hottopic_uuid;
	}
	public String getCvid01_hottoc_isrecommend() {
		return cvid01_hottoc_isrecommend;
	}
	public void setCvid01_hottoc_isrecommend(String cvid01_hottoc_isrecommend) {
		this.cvid01_hottoc_isrecommend = cvid01_hottoc_isrecommend;
	}
	public int getCvid01_view_isrecommend() {
		return cvid01_view_isrecommend;
	}
	public void setCvid01_view_isrecommend(int cvid01_view_isrecommend) {
		this.cvid01_view_isrecommend = cvid01_view_isrecommend;
	}
	public String getCvid01_startype_uuid() {
		return cvid01_startype_uuid;
	}
	public void setCvid01_startype_uuid(String cvid01_startype_uuid) {
		this.cvid01_startype_uuid = cvid01_startype_uuid;
	}
	public String getCusr03_uuid() {
		return cusr03_uuid;
	}
	public void setCusr03_uuid(String cusr03_uuid) {
		this.cusr03_uuid = cusr03_uuid;
	}
	public String getCusr03_cusr02_uuid() {
		return cusr03_cusr02_uuid;
	}
	public void setCusr03_cusr02_uuid(String cusr03_cusr02_uuid) {
		this.cusr03_cusr02_uuid = cusr03_cusr02_uuid;
	}
	public int getCusr03_serialnumber() {
		return cusr03_serialnumber;
	}
	public void setCusr03_serialnumber(int cusr03_serialnumber) {
		this.cusr03_serialnumber = cusr03_serialnumber;
	}
	public String getCusr03_title() {
		return cusr03_title;
	}
	public void setCusr03_title(String cusr03_title) {
		this.cusr03_title = cusr03_title;
	}
	public String getCusr03_introduce() {
		return cusr03_introduce;
	}
	public void setCusr03_introduce(String cusr03_introduce) {
		this.cusr03_introduce = cusr03_introduce;
	}
	public String getCusr03_image() {
		return cusr03_image;
	}
	public void setCusr03_image(String cusr03_image) {
		this.cusr03_image = cusr03_image;
	}
	public String getCusr03_backimage() {
		return cusr03_backimage;
	}
	public void setCusr03_backimage(String cusr03_backimage) {
		this.cusr03_backimage = cusr03_backimage;
	}
	public int getCusr03_fansnumber() {
		return cusr03_fansnumber;
	}
	public void setCusr03_fansnumber(int cusr03_fansnumber) {
		this.cusr03_fansnumber = cusr03_fansnumber;
	}
	public int getCusr03_sharenumber() {
		return cusr03_sharenumber;
	}
	public void setCusr03_sharenumber(int cusr03_sharenumber) {
		this.cusr03_sharenumber = cusr03_sharenumber;
	}
	public int getCusr03_isdefault() {
		return cusr03_isdefault;
	}
	public void setCusr03_isdefault(int cusr03_isdefault) {
		this.cusr03_isdefault = cusr03_isdefault;
	}
	public int getCusr03_isdelete() {
		return cusr03_isdelete;
	}
	public void setCusr03_isdelete(int cusr03_isdelete) {
		this.cusr03_isdelete = cusr03_isdelete;
	}
	public int getCusr03_isexamine() {
		return cusr03_isexamine;
	}
	public void setCusr03_isexamine(int cusr03_isexamine) {
		this.cusr03_isexamine = cusr03_isexamine;
	}
	public String getCusr03_createdate() {
		return cusr03_createdate;
	}
	public void setCusr03_createdate(String cusr03_createdate) {
		this.cusr03_createdate = cusr03_createdate;
	}
	public String getCusr03_createby() {
		return cusr03_createby;
	}
	public void setCusr03_createby(String cusr03_createby) {
		this.cusr03_createby = cusr03_createby;
	}
	public String getCusr03_updatedate() {
		return cusr03_updatedate;
	}
	public void setCusr03_updatedate(String cusr03_updatedate) {
		this.cusr03_updatedate = cusr03_updatedate;
	}
	public int getIsFollow() {
		return isFollow;
	}
	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}
}
