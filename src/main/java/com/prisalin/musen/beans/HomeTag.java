package com.prisalin.musen.beans;

import java.util.List;

/**
 * The whole answer of the tag strip request.
 */
public class HomeTag {
    private String code;
    private ResobjBean resobj;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResobjBean getResobj() {
        return resobj;
    }

    public void setResobj(ResobjBean resobj) {
        this.resobj = resobj;
    }

    public static class ResobjBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /** A category of the tag strip: the fields of CategoryListBean. */
        public static class RowsBean extends CategoryListBean {
        }
    }
}
