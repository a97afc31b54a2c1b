/*
 * Holds one ad record as four strings with plain getters and setters. Every field starts null and
 * stays so until set, and nothing here checks values.
 */
package com.prisalin.musen.beans;

/**
 * The ad slot of the video screen: dataDescription is the picture, dataYuliu1 the link.
 */
public class ADbean {
    private String dataUuid;
    private String dataName;
    private String dataDescription;
    /**
     * Read through getDataYuliu1 as the link target, so a null here means no link.
     */
    private String dataYuliu1;

    public String getDataUuid() {
        return dataUuid;
    }

    public void setDataUuid(String dataUuid) {
        this.dataUuid = dataUuid;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getDataDescription() {
        return dataDescription;
    }

    public void setDataDescription(String dataDescription) {
        this.dataDescription = dataDescription;
    }

    public String getDataYuliu1() {
        return dataYuliu1;
    }

    public void setDataYuliu1(String dataYuliu1) {
        this.dataYuliu1 = dataYuliu1;
    }
}
