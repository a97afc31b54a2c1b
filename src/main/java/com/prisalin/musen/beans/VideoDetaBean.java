/*
 * Holds one video record as a mutable bean, with each private field reached only through its
 * matching getter and setter. These store and return the given value with no checks, copies or
 * conversion. Besides plain String values, the outer object carries three RecUser references, a
 * list of RecUser, a list of nested RecommendsBean entries and a list of label strings, so one
 * instance can carry a record together with related items. No method reads any field other than
 * its own, so setters may be called in any order, and a field never set stays null, or 0 for the
 * int.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * Every accessor is a direct pass-through, so any rule about allowed values, formats or
 * consistency between fields has to be kept by the code that fills or reads this object.
 */
public class VideoDetaBean {

    private String cvid01SubSummary;
    private String cvid01Picture;
    /**
     * The four Uuid fields, cvid01Uuid through cvid04Uuid, are separate strings; nothing here
     * links them, checks them against each other or requires any of them to be set.
     */
    private String cvid01Uuid;
    private String cvid02Uuid;
    /**
     * cvid01Labels is a single String while labels further down is a List; no code here derives
     * one from the other, so a caller that reads both must set both itself.
     */
    private String cvid01Labels;
    private String cvid03Uuid;
    private String cvid04Uuid;
    private String cvid01Title;
    private String cvid01Cover;
    private String cvid01Video;
    /**
     * The Is flags are Strings, not booleans, so their allowed values are not enforced here; any
     * text, including null or an empty string, is stored as given.
     */
    private String cvid01IsRecommend;
    private String cvid01IsCarouselFigure;
    private String cvid01CarouselFigureCover;
    /**
     * Comments, shares and plays are held as text rather than numbers, so sorting or adding them
     * needs parsing by the caller, and a null or non-numeric value reaches that caller unchanged.
     */
    private String cvid01Comments;
    private String cvid01Shares;
    private String cvid01Plays;
    private String cvid01IsDelete;
    /**
     * Dates are plain Strings with no parsing or format check, so comparing two of them compares
     * text, not instants.
     */
    private String cvid01CreateDate;
    private String cvid01CreateBy;
    private String cvid01LastUpdateDate;
    private String cvid01LastUpdateBy;
    /**
     * The duration is also text; its unit and format are whatever the setter received.
     */
    private String cvid01VideoDuration;
    private String cvid01VideoSummary;
    private String cvid01IsRelease;
    /**
     * orderBy, startIndex and pageSize travel with the record values as text; they are not parsed
     * or range-checked, and an unset one is null rather than a default number.
     */
    private String orderBy;
    private String startIndex;
    private String pageSize;
    private String type;
    private String category;
    /**
     * iscollen is the only primitive in the outer class, so an instance that never had it set
     * reports 0, which cannot be told apart from an explicit 0.
     */
    private int iscollen;
    /**
     * film, video and company share the RecUser type but are independent references; setting one
     * leaves the others untouched, and any of them may be null.
     */
    private RecUser film;
    private RecUser video;
    private RecUser company;
    private List<RecUser> stars;
    /**
     * The list holds nested RecommendsBean objects, whose own recommends field is a String, so the
     * same property name has a different type at each level.
     */
    private List<RecommendsBean> recommends;
    private List<String>labels;
    public int getIscollen() {
        return iscollen;
    }

    public void setIscollen(int iscollen) {
        this.iscollen = iscollen;
    }

    public RecUser getFilm() {
        return film;
    }

    public void setFilm(RecUser film) {
        this.film = film;
    }

    public RecUser getVideo() {
        return video;
    }

    public void setVideo(RecUser video) {
        this.video = video;
    }

    public RecUser getCompany() {
        return company;
    }

    public void setCompany(RecUser company) {
        this.company = company;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes stars changes
     * this bean and every other holder of the same list.
     */
    public List<RecUser> getStars() {
        return stars;
    }

    /**
     * Keeps the caller's list reference as given, so later edits through that reference show up
     * here too; a null argument is stored as null, and getStars then returns null.
     */
    public void setStars(List<RecUser> stars) {
        this.stars = stars;
    }

    public String getCvid01SubSummary() {
        return cvid01SubSummary;
    }

    public void setCvid01SubSummary(String cvid01SubSummary) {
        this.cvid01SubSummary = cvid01SubSummary;
    }

    public String getCvid01Picture() {
        return cvid01Picture;
    }

    public void setCvid01Picture(String cvid01Picture) {
        this.cvid01Picture = cvid01Picture;
    }

    public String getCvid01Uuid() {
        return cvid01Uuid;
    }

    public void setCvid01Uuid(String cvid01Uuid) {
        this.cvid01Uuid = cvid01Uuid;
    }

    public String getCvid02Uuid() {
        return cvid02Uuid;
    }

    public void setCvid02Uuid(String cvid02Uuid) {
        this.cvid02Uuid = cvid02Uuid;
    }

    public String getCvid01Labels() {
        return cvid01Labels;
    }

    public void setCvid01Labels(String cvid01Labels) {
        this.cvid01Labels = cvid01Labels;
    }

    public String getCvid03Uuid() {
        return cvid03Uuid;
    }

    public void setCvid03Uuid(String cvid03Uuid) {
        this.cvid03Uuid = cvid03Uuid;
    }

    public String getCvid04Uuid() {
        return cvid04Uuid;
    }

    public void setCvid04Uuid(String cvid04Uuid) {
        this.cvid04Uuid = cvid04Uuid;
    }

    public String getCvid01Title() {
        return cvid01Title;
    }

    public void setCvid01Title(String cvid01Title) {
        this.cvid01Title = cvid01Title;
    }

    public String getCvid01Cover() {
        return cvid01Cover;
    }

    public void setCvid01Cover(String cvid01Cover) {
        this.cvid01Cover = cvid01Cover;
    }

    public String getCvid01Video() {
        return cvid01Video;
    }

    public void setCvid01Video(String cvid01Video) {
        this.cvid01Video = cvid01Video;
    }

    public String getCvid01IsRecommend() {
        return cvid01IsRecommend;
    }

    public void setCvid01IsRecommend(String cvid01IsRecommend) {
        this.cvid01IsRecommend = cvid01IsRecommend;
    }

    public String getCvid01IsCarouselFigure() {
        return cvid01IsCarouselFigure;
    }

    public void setCvid01IsCarouselFigure(String cvid01IsCarouselFigure) {
        this.cvid01IsCarouselFigure = cvid01IsCarouselFigure;
    }

    public String getCvid01CarouselFigureCover() {
        return cvid01CarouselFigureCover;
    }

    public void setCvid01CarouselFigureCover(String cvid01CarouselFigureCover) {
        this.cvid01CarouselFigureCover = cvid01CarouselFigureCover;
    }

    public String getCvid01Comments() {
        return cvid01Comments;
    }

    public void setCvid01Comments(String cvid01Comments) {
        this.cvid01Comments = cvid01Comments;
    }

    public String getCvid01Shares() {
        return cvid01Shares;
    }

    public void setCvid01Shares(String cvid01Shares) {
        this.cvid01Shares = cvid01Shares;
    }

    public String getCvid01Plays() {
        return cvid01Plays;
    }

    public void setCvid01Plays(String cvid01Plays) {
        this.cvid01Plays = cvid01Plays;
    }

    public String getCvid01IsDelete() {
        return cvid01IsDelete;
    }

    public void setCvid01IsDelete(String cvid01IsDelete) {
        this.cvid01IsDelete = cvid01IsDelete;
    }

    public String getCvid01CreateDate() {
        return cvid01CreateDate;
    }

    public void setCvid01CreateDate(String cvid01CreateDate) {
        this.cvid01CreateDate = cvid01CreateDate;
    }

    public String getCvid01CreateBy() {
        return cvid01CreateBy;
    }

    public void setCvid01CreateBy(String cvid01CreateBy) {
        this.cvid01CreateBy = cvid01CreateBy;
    }

    public String getCvid01LastUpdateDate() {
        return cvid01LastUpdateDate;
    }

    public void setCvid01LastUpdateDate(String cvid01LastUpdateDate) {
        this.cvid01LastUpdateDate = cvid01LastUpdateDate;
    }

    public String getCvid01LastUpdateBy() {
        return cvid01LastUpdateBy;
    }

    public void setCvid01LastUpdateBy(String cvid01LastUpdateBy) {
        this.cvid01LastUpdateBy = cvid01LastUpdateBy;
    }

    public String getCvid01VideoDuration() {
        return cvid01VideoDuration;
    }

    public void setCvid01VideoDuration(String cvid01VideoDuration) {
        this.cvid01VideoDuration = cvid01VideoDuration;
    }

    public String getCvid01VideoSummary() {
        return cvid01VideoSummary;
    }

    public void setCvid01VideoSummary(String cvid01VideoSummary) {
        this.cvid01VideoSummary = cvid01VideoSummary;
    }

    public String getCvid01IsRelease() {
        return cvid01IsRelease;
    }

    public void setCvid01IsRelease(String cvid01IsRelease) {
        this.cvid01IsRelease = cvid01IsRelease;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Returns the raw text; turning it into a number, and handling null or a non-numeric value, is
     * left to the caller.
     */
    public String getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returns the live list or null, never an empty default, so callers that loop over it must
     * check for null first.
     */
    public List<RecommendsBean> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<RecommendsBean> recommends) {
        this.recommends = recommends;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Stores the reference unchanged; it does not update cvid01Labels, so the two label forms can
     * disagree.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * Static nested class, so an instance holds no reference to an enclosing VideoDetaBean and can
     * be built on its own as new VideoDetaBean.RecommendsBean(). It repeats most of the outer
     * String fields but has no cvid01Picture, cvid01SubSummary, iscollen or RecUser fields, so
     * copying values between the two levels has no place for those.
     */
    public static class RecommendsBean {

        private String cvid01Uuid;
        private String cvid02Uuid;
        private String cvid01Labels;
        private String cvid03Uuid;
        private String cvid04Uuid;
        private String cvid01Title;
        private String cvid01Cover;
        private String cvid01Video;
        private String cvid01IsRecommend;
        private String cvid01IsCarouselFigure;
        private String cvid01CarouselFigureCover;
        private String cvid01Comments;
        private String cvid01Shares;
        private String cvid01Plays;
        private String cvid01IsDelete;
        private String cvid01CreateDate;
        private String cvid01CreateBy;
        private String cvid01LastUpdateDate;
        private String cvid01LastUpdateBy;
        private String cvid01VideoDuration;
        private String cvid01VideoSummary;
        private String cvid01IsRelease;
        /**
         * Like the outer paging fields, these three are text with no parsing or default, and they
         * are separate from the outer object's own values.
         */
        private String startIndex;
        private String pageSize;
        private String orderBy;
        private String type;
        /**
         * A single String here, unlike the outer class's list of RecommendsBean under the same
         * name; nothing nests further below this level.
         */
        private String recommends;
        private String category;
        /**
         * As in the outer class, this list and cvid01Labels are kept separately, with no code
         * syncing them.
         */
        private List<String> labels;

        public String getCvid01Uuid() {
            return cvid01Uuid;
        }

        public void setCvid01Uuid(String cvid01Uuid) {
            this.cvid01Uuid = cvid01Uuid;
        }

        public String getCvid02Uuid() {
            return cvid02Uuid;
        }

        public void setCvid02Uuid(String cvid02Uuid) {
            this.cvid02Uuid = cvid02Uuid;
        }

        public String getCvid01Labels() {
            return cvid01Labels;
        }

        public void setCvid01Labels(String cvid01Labels) {
            this.cvid01Labels = cvid01Labels;
        }

        public String getCvid03Uuid() {
            return cvid03Uuid;
        }

        public void setCvid03Uuid(String cvid03Uuid) {
            this.cvid03Uuid = cvid03Uuid;
        }

        public String getCvid04Uuid() {
            return cvid04Uuid;
        }

        public void setCvid04Uuid(String cvid04Uuid) {
            this.cvid04Uuid = cvid04Uuid;
        }

        public String getCvid01Title() {
            return cvid01Title;
        }

        public void setCvid01Title(String cvid01Title) {
            this.cvid01Title = cvid01Title;
        }

        public String getCvid01Cover() {
            return cvid01Cover;
        }

        public void setCvid01Cover(String cvid01Cover) {
            this.cvid01Cover = cvid01Cover;
        }

        public String getCvid01Video() {
            return cvid01Video;
        }

        public void setCvid01Video(String cvid01Video) {
            this.cvid01Video = cvid01Video;
        }

        public String getCvid01IsRecommend() {
            return cvid01IsRecommend;
        }

        public void setCvid01IsRecommend(String cvid01IsRecommend) {
            this.cvid01IsRecommend = cvid01IsRecommend;
        }

        public String getCvid01IsCarouselFigure() {
            return cvid01IsCarouselFigure;
        }

        public void setCvid01IsCarouselFigure(String cvid01IsCarouselFigure) {
            this.cvid01IsCarouselFigure = cvid01IsCarouselFigure;
        }

        public String getCvid01CarouselFigureCover() {
            return cvid01CarouselFigureCover;
        }

        public void setCvid01CarouselFigureCover(String cvid01CarouselFigureCover) {
            this.cvid01CarouselFigureCover = cvid01CarouselFigureCover;
        }

        public String getCvid01Comments() {
            return cvid01Comments;
        }

        public void setCvid01Comments(String cvid01Comments) {
            this.cvid01Comments = cvid01Comments;
        }

        public String getCvid01Shares() {
            return cvid01Shares;
        }

        public void setCvid01Shares(String cvid01Shares) {
            this.cvid01Shares = cvid01Shares;
        }

        public String getCvid01Plays() {
            return cvid01Plays;
        }

        public void setCvid01Plays(String cvid01Plays) {
            this.cvid01Plays = cvid01Plays;
        }

        public String getCvid01IsDelete() {
            return cvid01IsDelete;
        }

        public void setCvid01IsDelete(String cvid01IsDelete) {
            this.cvid01IsDelete = cvid01IsDelete;
        }

        public String getCvid01CreateDate() {
            return cvid01CreateDate;
        }

        public void setCvid01CreateDate(String cvid01CreateDate) {
            this.cvid01CreateDate = cvid01CreateDate;
        }

        public String getCvid01CreateBy() {
            return cvid01CreateBy;
        }

        public void setCvid01CreateBy(String cvid01CreateBy) {
            this.cvid01CreateBy = cvid01CreateBy;
        }

        public String getCvid01LastUpdateDate() {
            return cvid01LastUpdateDate;
        }

        public void setCvid01LastUpdateDate(String cvid01LastUpdateDate) {
            this.cvid01LastUpdateDate = cvid01LastUpdateDate;
        }

        public String getCvid01LastUpdateBy() {
            return cvid01LastUpdateBy;
        }

        public void setCvid01LastUpdateBy(String cvid01LastUpdateBy) {
            this.cvid01LastUpdateBy = cvid01LastUpdateBy;
        }

        public String getCvid01VideoDuration() {
            return cvid01VideoDuration;
        }

        public void setCvid01VideoDuration(String cvid01VideoDuration) {
            this.cvid01VideoDuration = cvid01VideoDuration;
        }

        public String getCvid01VideoSummary() {
            return cvid01VideoSummary;
        }

        public void setCvid01VideoSummary(String cvid01VideoSummary) {
            this.cvid01VideoSummary = cvid01VideoSummary;
        }

        public String getCvid01IsRelease() {
            return cvid01IsRelease;
        }

        public void setCvid01IsRelease(String cvid01IsRelease) {
            this.cvid01IsRelease = cvid01IsRelease;
        }

        public String getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(String startIndex) {
            this.startIndex = startIndex;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns a String, unlike the outer getRecommends which returns a List, so code that
         * walks both levels cannot treat the two results alike.
         */
        public String getRecommends() {
            return recommends;
        }

        public void setRecommends(String recommends) {
            this.recommends = recommends;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        /**
         * Returns the stored list itself or null; edits through the returned reference change this
         * entry.
         */
        public List<String> getLabels() {
            return labels;
        }

        /**
         * Keeps the given list reference without copying, so one list passed to several entries is
         * shared by all of them.
         */
        public void setLabels(List<String> labels) {
            this.labels = labels;
        }
    }
}
