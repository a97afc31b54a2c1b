/*
 * Maps one row of the xUtils table download_video to a Serializable bean, with a getter and setter
 * per column. The @Column name strings fix the column names, so renaming a Java field leaves the
 * table alone, while editing a name string does not. Because autoGen is false, the caller must set
 * _id before saving; xUtils does not assign it.
 */
package com.prisalin.musen.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.Date;

/**
 * A cached (downloaded) video, kept in NSDb. _id is the video uuid. downState: "1" downloading,
 * "2" paused, "3" done, "4" failed. fileSize and complete are in bytes.
 */
@Table(name = "download_video")
public class DownloadVideoModel implements Serializable {
    /**
     * Primary key, never generated. Two models with the same _id refer to the same row.
     */
    @Column(name = "_id", isId = true, autoGen = false)
    private String _id;
    @Column(name = "fileID")
    private String fileID;
    @Column(name = "fileImage")
    private String fileImage;
    @Column(name = "fileName")
    private String fileName;
    @Column(name = "downPath")
    private String downPath;
    @Column(name = "shichang")
    private String shichang;
    @Column(name = "category")
    private String category;
    /**
     * Unlike faBuTime, which is kept as text, this column holds a Date value.
     */
    @Column(name = "updateDate")
    private Date updateDate;
    @Column(name = "jianJie")
    private String jianJie;
    @Column(name = "faBuTime")
    private String faBuTime;
    @Column(name = "labels")
    private String labels;
    @Column(name = "savePath")
    private String savePath;
    /**
     * Stored as text, so compare it with equals("3") rather than numerically. A null state matches
     * none of the four codes.
     */
    @Column(name = "downState")
    private String downState;
    /**
     * Starts at 0 on a new model until it is set.
     */
    @Column(name = "fileSize")
    private long fileSize;
    /**
     * Bytes written so far. complete / fileSize gives progress: 5242880 of 20971520 is 25%.
     * fileSize is 0 on a fresh model, so that ratio needs a zero check.
     */
    @Column(name = "complete")
    private long complete;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public String getFileImage() {
        return fileImage;
    }

    public void setFileImage(String fileImage) {
        this.fileImage = fileImage;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public String getShichang() {
        return shichang;
    }

    public void setShichang(String shichang) {
        this.shichang = shichang;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public String getJianJie() {
        return jianJie;
    }

    public void setJianJie(String jianJie) {
        this.jianJie = jianJie;
    }

    public String getFaBuTime() {
        return faBuTime;
    }

    public void setFaBuTime(String faBuTime) {
        this.faBuTime = faBuTime;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getDownState() {
        return downState;
    }

    public void setDownState(String downState) {
        this.downState = downState;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getComplete() {
        return complete;
    }

    public void setComplete(long complete) {
        this.complete = complete;
    }
}
