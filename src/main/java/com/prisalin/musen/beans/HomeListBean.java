/*
 * Plain data holder for a paged answer: rows is a list of RowsBean, each pairing a datetime string
 * with its list of ListBean entries, and total is an int count. ListBean keeps its snake_case
 * field and accessor spellings, so any mapping that matches by property name must use exactly
 * these names. HuaTiInfoBean.RowsBean.ListBean subclasses ListBean, so a field added, removed or
 * renamed here changes that class too.
 */
package com.prisalin.musen.beans;

import java.util.List;

/**
 * One page of videos grouped by release day.
 */
public class HomeListBean {
    private List<RowsBean> rows;
    /**
     * An int, so it reads as 0 when never set; nothing in this class ties it to rows.size().
     */
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsBean {
        /**
         * Kept as a raw string; nothing here parses or checks its format, so callers that sort or
         * compare by day must handle that themselves.
         */
        private String datetime;
        private List<ListBean> list;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One video entry; the same fields are inherited by HuaTiInfoBean.RowsBean.ListBean, so
         * both lists can be filled from the same JSON shape.
         */
        public static class ListBean {
            private String cvid01_uuid;
            /**
             * Stored as one String and kept apart from label below; setting either leaves the
             * other untouched.
             */
            private String cvid01_labels;
            private String cvid02_uuid;
            private String cvid01_title;
            private String cvid01_cover;
            /**
             * Held as text rather than a number, so any arithmetic on it needs a parse step by the
             * caller.
             */
            private String cvid01_video_duration;
            private String cvid02_category;
            /**
             * A list of strings filled independently of cvid01_labels; null until setLabel is
             * called.
             */
            private List<String> label;

            public String getCvid01_uuid() {
                return cvid01_uuid;
            }

            public void setCvid01_uuid(String cvid01_uuid) {
                this.cvid01_uuid = cvid01_uuid;
            }

            public String getCvid01_labels() {
                return cvid01_labels;
            }

            public void setCvid01_labels(String cvid01_labels) {
                this.cvid01_labels = cvid01_labels;
            }

            public String getCvid02_uuid() {
                return cvid02_uuid;
            }

            public void setCvid02_uuid(String cvid02_uuid) {
                this.cvid02_uuid = cvid02_uuid;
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

            public String getCvid01_video_duration() {
                return cvid01_video_duration;
            }

            public void setCvid01_video_duration(String cvid01_video_duration) {
                this.cvid01_video_duration = cvid01_video_duration;
            }

            public String getCvid02_category() {
                return cvid02_category;
            }

            public void setCvid02_category(String cvid02_category) {
                this.cvid02_category = cvid02_category;
            }

            public List<String> getLabel() {
                return label;
            }

            public void setLabel(List<String> label) {
                this.label = label;
            }
        }
    }
}
