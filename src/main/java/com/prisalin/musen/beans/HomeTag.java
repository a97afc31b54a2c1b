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

        public static class RowsBean {
            private String cvid02Uuid;
            private String cvid02Category;
            private String cvid02Picture;
            private int cvid02SerialNumber;

            public String getCvid02Uuid() {
                return cvid02Uuid;
            }

            public void setCvid02Uuid(String cvid02Uuid) {
                this.cvid02Uuid = cvid02Uuid;
            }

            public String getCvid02Category() {
                return cvid02Category;
            }

            public void setCvid02Category(String cvid02Category) {
                this.cvid02Category = cvid02Category;
            }

            public String getCvid02Picture() {
                return cvid02Picture;
            }

            public void setCvid02Picture(String cvid02Picture) {
                this.cvid02Picture = cvid02Picture;
            }

            public int getCvid02SerialNumber() {
                return cvid02SerialNumber;
            }

            public void setCvid02SerialNumber(int cvid02SerialNumber) {
                this.cvid02SerialNumber = cvid02SerialNumber;
            }
        }
    }
}
