/*
 * Describes a vehicle leaving a car park: the record, plate and park, the exit point, berth
 * counts, entry and exit times, the amounts due and paid, and optional device and remark fields.
 * It mirrors the entry request, but here inTime and entryCode are optional while outTime,
 * exitCode, shouldPay and actualPay are required. Its constraints apply only when a Bean
 * Validation validator is run on it. fastjson2 reads and writes the three timestamps as text in
 * the pattern yyyy-MM-dd HH:mm:ss.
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
 * @Description ： 车辆离场信息
 */
public final class CarOutRequest {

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
    @Size(min = 0, max = 32, message = "inChannel长度不能超过32")
    private String inChannel;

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
    private LocalDateTime inTime;

    /**
     * 停车类型
     */
    @Min(value = 1, message = "停车类型值超出范围")
    @Max(value = 3, message = "停车类型值超出范围")
    @NotNull(message = "停车类型值不能为空")
    private Integer parkingType;

    /**
     * 离场时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @NotNull(message = "离开时间不能为空")
    private LocalDateTime outTime;

    /**
     * 入口编号
     */
    @Size(min = 0, max = 32, message = "entryCode长度不能超过32")
    private String entryCode;

    /**
     * 出口编号
     */
    @NotBlank(message = "出口编号不能为空")
    @Size(min = 0, max = 32, message = "exitCode长度不能超过32")
    private String exitCode;

    /**
     * 车牌颜色
     */
    @Min(value = 0, message = "车牌颜色类型值超出范围")
    @Max(value = 6, message = "车牌颜色类型值超出范围")
    private int plateColor;

    /**
     * 上传时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @NotNull(message = "上传时间不能为空")
    private LocalDateTime uploadTime;

    /**
     * 应付金额
     */
    @NotNull(message = "应付金额不能为空")
    private Integer shouldPay;

    /**
     * 实付金额
     */
    @NotNull(message = "实付金额不能为空")
    private Integer actualPay;

    /**
     * 出场类型
     */
    private Integer outType;

    /**
     * remark has no constraint, so null or text of any length is accepted.
     */
    private String remark;

    /**
     * OPTIONAL 取票站 ID
     */
    private String tollgateID;

    /**
     * OPTIONAL 相机ID
     */
    private String cameraId;

    /**
     * 车场余位
     */
    @NotNull(message = "停车场余位不能为空")
    private Integer freeCount;

    /**
     * 车位号
     */
    private String spaceNo;

    /**
     * reUpload is an unconstrained Integer and stays null when it is absent.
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

    /**
     * inChannel may be null; when set it holds at most 32 characters, and its failure message
     * names the field instead of describing it.
     */
    public String getInChannel() {
        return inChannel;
    }

    public void setInChannel(String inChannel) {
        this.inChannel = inChannel;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    /**
     * Each berth count must be present and at least 0, so null fails with the not-empty message
     * and -1 with the below-zero message.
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

    public LocalDateTime getOutTime() {
        return outTime;
    }

    public void setOutTime(LocalDateTime outTime) {
        this.outTime = outTime;
    }

    /**
     * entryCode is optional here and limited to 32 characters when present, whereas exitCode must
     * also be non-blank.
     */
    public String getEntryCode() {
        return entryCode;
    }

    public void setEntryCode(String entryCode) {
        this.entryCode = entryCode;
    }

    public String getExitCode() {
        return exitCode;
    }

    public void setExitCode(String exitCode) {
        this.exitCode = exitCode;
    }

    public int getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(int plateColor) {
        this.plateColor = plateColor;
    }

    /**
     * For uploadTime only its presence is checked, not its order against outTime.
     */
    public LocalDateTime getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(LocalDateTime uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * shouldPay and actualPay must be present, but they have no bounds and no link to each other,
     * so actualPay may differ from shouldPay, or be negative, and still pass.
     */
    public Integer getShouldPay() {
        return shouldPay;
    }

    public void setShouldPay(Integer shouldPay) {
        this.shouldPay = shouldPay;
    }

    public Integer getActualPay() {
        return actualPay;
    }

    public void setActualPay(Integer actualPay) {
        this.actualPay = actualPay;
    }

    /**
     * outType is optional and unbounded, while parkingType must still be 1 to 3.
     */
    public Integer getOutType() {
        return outType;
    }

    public void setOutType(Integer outType) {
        this.outType = outType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * freeCount is required but has no lower bound, so -1 passes validation.
     */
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
