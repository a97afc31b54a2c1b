/*
 * Holds one group's two strings and a list of Tvid04TopicCategory entries, each with three
 * strings. No field is checked or derived, and the list stays null until set.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * A topic group with its topic categories.
 */
public class TopBottom {
    private String cvid06Uuid;
    private String cvid06Name;
    /**
     * The field name must match the incoming key exactly for name-based mapping to fill it.
     */
    private List<Tvid04TopicCategory> tvid04TopicCategory;

    public String getCvid06Uuid() {
        return cvid06Uuid;
    }

    public void setCvid06Uuid(String cvid06Uuid) {
        this.cvid06Uuid = cvid06Uuid;
    }

    public String getCvid06Name() {
        return cvid06Name;
    }

    public void setCvid06Name(String cvid06Name) {
        this.cvid06Name = cvid06Name;
    }

    public List<Tvid04TopicCategory> getTvid04TopicCategory() {
        return tvid04TopicCategory;
    }

    public void setTvid04TopicCategory(List<Tvid04TopicCategory> tvid04TopicCategory) {
        this.tvid04TopicCategory = tvid04TopicCategory;
    }

    /**
     * One category entry of three strings; the same three cvid04 fields also appear directly on
     * TopCate.
     */
    public static class Tvid04TopicCategory {
        private String cvid04Uuid;
        private String cvid04Name;
        private String cvid04Cover;

        public String getCvid04Uuid() {
            return cvid04Uuid;
        }

        public void setCvid04Uuid(String cvid04Uuid) {
            this.cvid04Uuid = cvid04Uuid;
        }

        public String getCvid04Name() {
            return cvid04Name;
        }

        public void setCvid04Name(String cvid04Name) {
            this.cvid04Name = cvid04Name;
        }

        public String getCvid04Cover() {
            return cvid04Cover;
        }

        public void setCvid04Cover(String cvid04Cover) {
            this.cvid04Cover = cvid04Cover;
        }
    }
}
