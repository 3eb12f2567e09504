/*
 * Describes one parking photo being uploaded: its record and park codes, upload key, photo ID,
 * capture time, type, content or link, file extension and upload time. Both timestamps carry the
 * same yyyy-MM-dd HH:mm:ss pattern for Jackson and for fastjson2, so either mapper reads the same
 * text. The photo may come as bytes in file or as a url; neither is required, so a request with
 * both null still validates.
 */
package org.melradex.dto;

import com.alibaba.fastjson2.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDateTime;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 停车场照片实体
 */
public final class ParkingPhotoRequest {

    /**
     * 停车场业务编号,不能为空
     */
    @NotBlank(message = "停车场业务编号不能为空")
    private String recordId;

    /**
     * 停车场编号，不能为空
     */
    @NotBlank(message = "停车场编号不能为空")
    private String parkCode;

    /**
     * 图片上传密钥，不能为空
     */
    @NotNull(message = "上传秘钥不得为空")
    private byte[] uploadKey;

    /**
     * 照片编号，不能为空
     */
    @NotBlank(message = "照片编号不能为空")
    private String photoID;

    /**
     * 时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @NotNull(message = "时间不能为空")
    private LocalDateTime time;

    /**
     * 图片类型值，不能为空
     */
    @Min(value = 1, message = "图片类型值超出范围")
    @Max(value = 2, message = "图片类型值超出范围")
    @NotNull(message = "图片类型值不能为空")
    private Integer type;

    /**
     * 图片内容
     */
    private byte[] file;

    /**
     * 图片URL，长度不超过512
     */
    @Size(max = 512, message = "图片URL长度小于512")
    private String url;

    /**
     * 图片扩展名
     */
    @NotBlank(message = "图片扩展名不能为空")
    private String fileExt;

    /**
     * 照片上传时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @NotNull(message = "照片上传时间不能为空")
    private LocalDateTime uploadTime;

    /**
     * reUpload has no constraint and no default, so it is null unless the sender provides it.
     */
    private Integer reUpload;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public byte[] getUploadKey() {
        return uploadKey;
    }

    public void setUploadKey(byte[] uploadKey) {
        this.uploadKey = uploadKey;
    }

    public String getPhotoID() {
        return photoID;
    }

    public void setPhotoID(String photoID) {
        this.photoID = photoID;
    }

    public LocalDateTime getTime() {
        return time;
    }

    public void setTime(LocalDateTime time) {
        this.time = time;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Validation allows type 1 or 2; null, 0 and 3 all fail.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public byte[] getFile() {
        return file;
    }

    /**
     * No size limit applies to file, so the whole image is held in memory in this object.
     */
    public void setFile(byte[] file) {
        this.file = file;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public LocalDateTime getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(LocalDateTime uploadTime) {
        this.uploadTime = uploadTime;
    }

    public Integer getReUpload() {
        return reUpload;
    }

    public void setReUpload(Integer reUpload) {
        this.reUpload = reUpload;
    }
}
