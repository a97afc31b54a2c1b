/*
 * Holds one topic's four string fields together with rows, a list of named groups; each group's
 * list holds ListBean entries that inherit every field of HomeListBean.RowsBean.ListBean. No field
 * is checked or derived, and rows stays null until set.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * A topic with its videos grouped by category.
 */
public class HuaTiInfoBean {
    private String cvid03Uuid;
    private String cvid03Name;
    private String cvid03Cover;
    private String cvid03Introduce;
    /**
     * Null until setRows is called, so callers iterating it must guard for null as well as empty.
     */
    private List<RowsBean> rows;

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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One named group: a name string paired with its list of entries.
     */
    public static class RowsBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** A video of the group: the fields of a home-feed video. */
        public static class ListBean extends HomeListBean.RowsBean.ListBean {
        }
    }
}
