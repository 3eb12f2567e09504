/*
 * Describes a vehicle entering a car park: the record and plate, the park and entry point, the
 * park's berth counts at that moment, the entry and upload times, and the plate's colour and
 * category codes. The constraints are checked only when a Bean Validation validator runs, and each
 * failure carries the message text on its annotation. fastjson2 reads and writes both timestamps
 * as text in the pattern yyyy-MM-dd HH:mm:ss. Fields with no annotation, such as operatorCode,
 * carModel, carColor, tollgateID, cameraId, spaceNo and reUpload, may be left null.
 */
package org.melradex.dto;

import com.alibaba.fastjson2.annotation.JSONField;

import java.time.LocalDateTime;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * @Description ： 车辆入场信息
 */
public final class CarInRequest {

    /**
     * 停车场业务编号
     */
    @NotBlank(message = "停车场业务编号不能为空")
    private String recordId;

    /**
     * 车牌号
     */
    @NotBlank(message = "车牌号不能为空")
    private String plateNo;

    /**
     * 停车场编号
     */
    @NotBlank(message = "停车场编号不能为空")
    private String parkCode;

    /**
     * 入场通道编号
     */
    @Size(min = 0, max = 32, message = "入场通道编号长度不能超过32")
    private String inChannel;

    /**
     * 入口编号
     */
    @NotBlank(message = "入口编号不能为空")
    @Size(min = 0, max = 32, message = "入口编号长度不能超过32")
    private String entryCode;

    /**
     * 操作人编号
     */
    private String operatorCode;

    /**
     * 泊位总数
     */
    @NotNull(message = "泊位总数不能为空")
    @Min(value = 0, message = "泊位总数不能小于0")
    private Integer totalBerthNum;

    /**
     * 开放泊位数
     */
    @NotNull(message = "开放泊位数不能为空")
    @Min(value = 0, message = "开放泊位数不能小于0")
    private Integer openBerthNum;

    /**
     * 剩余开放泊位数
     */
    @NotNull(message = "剩余开放泊位数不能为空")
    @Min(value = 0, message = "剩余开放泊位数不能小于0")
    private Integer freeBerthNum;

    /**
     * 进场时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @NotNull(message = "进场时间不能为空")
    private LocalDateTime inTime;

    /**
     * 停车类型
     */
    @Min(value = 1, message = "停车类型值超出范围")
    @Max(value = 3, message = "停车类型值超出范围")
    @NotNull(message = "停车类型值不能为空")
    private Integer parkingType;

    /**
     * 车牌颜色
     */
    @NotNull(message = "车牌颜色不能为空")
    @Min(value = 0, message = "车牌颜色类型值超出范围")
    @Max(value = 6, message = "车牌颜色类型值超出范围")
    private Integer plateColor;

    /**
     * 上传时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @NotNull(message = "上传时间不能为空")
    private LocalDateTime uploadTime;

    /**
     * 车牌类别值
     */
    @NotNull(message = "车牌类别值不能为空")
    @Min(value = 0, message = "车牌类别值超出范围")
    @Max(value = 20, message = "车牌类别值超出范围")
    private Integer plateType;

    /**
     * 车辆品牌
     */
    private String carModel;

    /**
     * 车辆颜色
     */
    private Integer carColor;

    /**
     * OPTIONAL 取票站 ID
     */
    private String tollgateID;

    /**
     * OPTIONAL 相机ID
     */
    private String cameraId;

    @NotNull(message = "停车场余位不能为空")
    private Integer freeCount;

    /**
     * 车位号
     */
    private String spaceNo;

    /**
     * reUpload has no constraint and no default, so it stays null when the sender leaves it out.
     */
    private Integer reUpload;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public String getInChannel() {
        return inChannel;
    }

    public void setInChannel(String inChannel) {
        this.inChannel = inChannel;
    }

    public String getEntryCode() {
        return entryCode;
    }

    public void setEntryCode(String entryCode) {
        this.entryCode = entryCode;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    /**
     * The three berth counts are each required and must be at least 0, but no rule ties them
     * together, so an openBerthNum larger than totalBerthNum is still accepted.
     */
    public Integer getTotalBerthNum() {
        return totalBerthNum;
    }

    public void setTotalBerthNum(Integer totalBerthNum) {
        this.totalBerthNum = totalBerthNum;
    }

    public Integer getOpenBerthNum() {
        return openBerthNum;
    }

    public void setOpenBerthNum(Integer openBerthNum) {
        this.openBerthNum = openBerthNum;
    }

    public Integer getFreeBerthNum() {
        return freeBerthNum;
    }

    public void setFreeBerthNum(Integer freeBerthNum) {
        this.freeBerthNum = freeBerthNum;
    }

    public LocalDateTime getInTime() {
        return inTime;
    }

    public void setInTime(LocalDateTime inTime) {
        this.inTime = inTime;
    }

    public Integer getParkingType() {
        return parkingType;
    }

    public void setParkingType(Integer parkingType) {
        this.parkingType = parkingType;
    }

    /**
     * plateColor is accepted from 0 to 6 and plateType from 0 to 20, with both ends included.
     */
    public Integer getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(Integer plateColor) {
        this.plateColor = plateColor;
    }

    /**
     * uploadTime is required on its own, and no order between it and inTime is checked.
     */
    public LocalDateTime getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(LocalDateTime uploadTime) {
        this.uploadTime = uploadTime;
    }

    public Integer getPlateType() {
        return plateType;
    }

    public void setPlateType(Integer plateType) {
        this.plateType = plateType;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public Integer getCarColor() {
        return carColor;
    }

    public void setCarColor(Integer carColor) {
        this.carColor = carColor;
    }

    public String getTollgateID() {
        return tollgateID;
    }

    public void setTollgateID(String tollgateID) {
        this.tollgateID = tollgateID;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public Integer getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(Integer freeCount) {
        this.freeCount = freeCount;
    }

    public String getSpaceNo() {
        return spaceNo;
    }

    public void setSpaceNo(String spaceNo) {
        this.spaceNo = spaceNo;
    }

    public Integer getReUpload() {
        return reUpload;
    }

    public void setReUpload(Integer reUpload) {
        this.reUpload = reUpload;
    }
}
