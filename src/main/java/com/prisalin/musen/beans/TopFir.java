/*
 * Holds one group's two strings and a list of Tvid03Topic entries, each with three strings;
 * TopBottom has the same shape, but with cvid04 category entries in place of these.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * A topic group with its topics.
 */
public class TopFir {
    private String cvid06Uuid;
    private String cvid06Name;
    /**
     * The field name must match the incoming key exactly for name-based mapping to fill it.
     */
    private List<Tvid03Topic> tvid03Topic;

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

    public List<Tvid03Topic> getTvid03Topic() {
        return tvid03Topic;
    }

    public void setTvid03Topic(List<Tvid03Topic> tvid03Topic) {
        this.tvid03Topic = tvid03Topic;
    }

    /**
     * One topic entry carrying three of the four cvid03 fields that HuaTiBean holds; it has no
     * introduce field.
     */
    public static class Tvid03Topic {
        private String cvid03Uuid;
        private String cvid03Name;
        private String cvid03Cover;

        public String getCvid03Uuid() {
            return cvid03Uuid;
        }

        public void setCvid03Uuid(String cvid03Uuid) {
            this.cvid03Uuid = cvid03Uuid;
        }

        public String getCvid03Name() {
            return cvid03Name;
        }

        public void setCvid03Name(String cvid03Name) {
            this.cvid03Name = cvid03Name;
        }

        public String getCvid03Cover() {
            return cvid03Cover;
        }

        public void setCvid03Cover(String cvid03Cover) {
            this.cvid03Cover = cvid03Cover;
        }
    }
}
