/*
 * Holds the about-us record, a uuid and an HTML introduction, through plain getters and setters.
 */
package com.prisalin.musen.beans;

/**
 * About-us text (HTML).
 */
public class AboutUsBean {
    private String auUuid;
    private String auIntrodution;

    public String getAuUuid() {
        return auUuid;
    }

    public void setAuUuid(String auUuid) {
        this.auUuid = auUuid;
    }

    /**
     * The getter's spelling follows the field name.
     */
    public String getAuIntrodution() {
        return auIntrodution;
    }

    public void setAuIntrodution(String auIntrodution) {
        this.auIntrodution = auIntrodution;
    }
}
