/*
 * Plain holder for one topic record, four string fields with matching getters and setters;
 * HuaTiInfoBean repeats these four fields and adds a grouped video list.
 */
package com.prisalin.musen.beans;

/**
 * A topic.
 */
public class HuaTiBean {
    private String cvid03Uuid;
    private String cvid03Name;
    private String cvid03Cover;
    private String cvid03Introduce;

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

    public String getCvid03Introduce() {
        return cvid03Introduce;
    }

    public void setCvid03Introduce(String cvid03Introduce) {
        this.cvid03Introduce = cvid03Introduce;
    }
}
