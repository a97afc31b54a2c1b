/*
 * Wraps a response as a code string plus one ResobjBean holding four strings; no field is
 * validated, so resobj can be null when the source omits it.
 */
package com.prisalin.musen.beans;

/**
 * The whole answer of the splash request.
 */
public class SplishBean {
    /**
     * A String, so comparisons against a status value must use equals rather than ==.
     */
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
        private String cpUuid;
        private String cpPicture;
        private String cpLink;
        /**
         * Stored as given; this class does nothing with it beyond holding it.
         */
        private String nextCpuuid;

        public String getCpUuid() {
            return cpUuid;
        }

        public void setCpUuid(String cpUuid) {
            this.cpUuid = cpUuid;
        }

        public String getCpPicture() {
            return cpPicture;
        }

        public void setCpPicture(String cpPicture) {
            this.cpPicture = cpPicture;
        }

        public String getCpLink() {
            return cpLink;
        }

        public void setCpLink(String cpLink) {
            this.cpLink = cpLink;
        }

        public String getNextCpuuid() {
            return nextCpuuid;
        }

        public void setNextCpuuid(String nextCpuuid) {
            this.nextCpuuid = nextCpuuid;
        }
    }
}
