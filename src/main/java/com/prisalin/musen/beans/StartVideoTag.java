/*
 * Plain holder for a tag pair of two strings with getters and setters.
 */
package com.prisalin.musen.beans;

/**
 * A star's video tag.
 */
public class StartVideoTag {
    private String cvtUuid;
    private String cvtName;

    public String getCvtUuid() {
        return cvtUuid;
    }

    public void setCvtUuid(String cvtUuid) {
        this.cvtUuid = cvtUuid;
    }

    public String getCvtName() {
        return cvtName;
    }

    public void setCvtName(String cvtName) {
        this.cvtName = cvtName;
    }
}
