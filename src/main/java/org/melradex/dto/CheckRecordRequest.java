/*
 * Holds the counts a park reports for one reconciliation date: arrivals, departures, photos, bill
 * count and bill total, with an optional upload time. Bean Validation checks every count twice,
 * @NotNull for presence and @Min(0) for sign, because @Min alone treats null as valid. The
 * constraints act only when a validator is run on the object; the plain setters accept anything.
 */
package org.melradex.dto;

import com.alibaba.fastjson2.annotation.JSONField;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public final class CheckRecordRequest {

    /**
     * Must contain at least one non-whitespace character; null, empty and spaces-only values all
     * fail.
     */
    @NotBlank(message = "停车场编号不能为空")
    private String parkCode;

    /**
     * 对账日期，不能为空
     */
    @JSONField(format = "yyyy-MM-dd")
    @NotNull(message = "对账日期不能为空")
    private LocalDate checkDate;

    /**
     * 到达记录数, 不能为空且不小于0
     */
    @NotNull(message = "到达记录数不能为空")
    @Min(value = 0, message = "到达记录数不能小于0")
    private Integer arriveNum;

    /**
     * 离开记录数, 不能为空且不小于0
     */
    @NotNull(message = "离开记录数不能为空")
    @Min(value = 0, message = "离开记录数不能小于0")
    private Integer leaveNum;

    /**
     * 图片记录数, 不能为空且不小于0
     */
    @NotNull(message = "图片记录数不能为空")
    @Min(value = 0, message = "图片记录数不能小于0")
    private Integer photoNum;

    /**
     * 账单笔数, 不能为空且不小于0
     */
    @NotNull(message = "账单笔数不能为空")
    @Min(value = 0, message = "账单笔数不能小于0")
    private Integer payNum;

    /**
     * 对账总金额, 不能为空且不小于0
     */
    @NotNull(message = "对账总金额不能为空")
    @Min(value = 0, message = "对账总金额不能小于0")
    private Integer payTotal;

    /**
     * 上传时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime uploadTime;

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public LocalDate getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(LocalDate checkDate) {
        this.checkDate = checkDate;
    }

    public Integer getArriveNum() {
        return arriveNum;
    }

    public void setArriveNum(Integer arriveNum) {
        this.arriveNum = arriveNum;
    }

    public Integer getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(Integer leaveNum) {
        this.leaveNum = leaveNum;
    }

    public Integer getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(Integer photoNum) {
        this.photoNum = photoNum;
    }

    public Integer getPayNum() {
        return payNum;
    }

    public void setPayNum(Integer payNum) {
        this.payNum = payNum;
    }

    /**
     * The total has only a lower bound, so zero and any value up to Integer.MAX_VALUE pass
     * validation.
     */
    public Integer getPayTotal() {
        return payTotal;
    }

    public void setPayTotal(Integer payTotal) {
        this.payTotal = payTotal;
    }

    public LocalDateTime getUploadTime() {
        return uploadTime;
    }

    /**
     * No constraint applies here, so a null upload time passes validation; fastjson2 formats it as
     * yyyy-MM-dd HH:mm:ss, to the second.
     */
    public void setUploadTime(LocalDateTime uploadTime) {
        this.uploadTime = uploadTime;
    }
}
