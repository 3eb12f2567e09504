/*
 * Holds one parking payment record as a caller sends it: plate and park identifiers, entry and
 * exit times, the amounts, and payment codes. Bean Validation annotations set which fields are
 * required and their ranges, but they only take effect when a validator runs. The fastjson2
 * JSONField formats make every LocalDateTime read and write as yyyy-MM-dd HH:mm:ss text with no
 * zone.
 */
package org.melradex.dto;

import com.alibaba.fastjson2.annotation.JSONField;

import java.time.LocalDateTime;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public final class PayRecordRequest {
    /**
     * recordId and billId are only checked as not blank. NotBlank rejects null, empty and
     * whitespace-only strings, and no length or format rule applies.
     */
    @NotBlank(message = "停车场业务编号不能为空")
    private String recordId;
    @NotBlank(message = "停车场账单编号不能为空")
    private String billId;
    /**
     * NotBlank already forbids an empty value, so together these constraints accept one to twenty
     * characters that are not all whitespace.
     */
    @NotBlank(message = "车牌号不能为空")
    @Size(min = 0, max = 20, message = "车牌号长度不能超过20")
    private String plateNo;
    /**
     * This field is a primitive int, so a payload that leaves it out gets 0, which is inside the 0
     * to 6 range. Only values such as 7 or -1 are rejected.
     */
    @Min(value = 0, message = "车牌颜色类型值超出范围")
    @Max(value = 6, message = "车牌颜色类型值超出范围")
    private int plateColor;
    /**
     * inTime and outTime have no NotNull, so either may be null. When a value is present, its text
     * must match the pattern for fastjson2 to parse it.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime inTime;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime outTime;
    /**
     * Like the other identifiers, parkCode must be non-blank but has no length limit.
     */
    @NotBlank(message = "停车场编号不能为空")
    private String parkCode;
    /**
     * 应付金额
     */
    @NotNull(message = "应付金额不能为空")
    @Min(value = 0, message = "应付金额不能小于0")
    private Integer shouldPay;
    /**
     * 优惠金额
     */
    private Integer discountPay;
    /**
     * 实付金额
     */
    @NotNull(message = "实付金额不能为空")
    @Min(value = 0, message = "实付金额不能小于0")
    private Integer actualPay;
    /**
     * 交易金额
     */
    @NotNull(message = "交易金额不能为空")
    @Min(value = 0, message = "交易金额不能小于0")
    private Integer transAmount;
    /**
     * 账单生成时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @NotNull(message = "账单生成时间不能为空")
    private LocalDateTime billTime;
    /**
     * 交易时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @NotNull(message = "交易时间不能为空")
    private LocalDateTime dealTime;
    /**
     * 付费方式
     */
    @NotNull(message = "付费方式不能为空")
    private Integer paidType;
    /**
     * 付费场景
     */
    @NotNull(message = "付费场景不能为空")
    private Integer payType;
    /**
     * 数据上传时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @NotNull(message = "上传时间不能为空")
    private LocalDateTime uploadTime;
    /**
     * 是否通过智慧停车支付
     */
    @NotNull(message = "是否通过智慧停车付费不能为空")
    private Integer billWay;
    /**
     * 补传数据标记
     */
    private Integer reUpload;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    /**
     * Returns 0 both when the payload sent 0 and when it left the field out, because the primitive
     * cannot be null.
     */
    public int getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(int plateColor) {
        this.plateColor = plateColor;
    }

    public LocalDateTime getInTime() {
        return inTime;
    }

    public void setInTime(LocalDateTime inTime) {
        this.inTime = inTime;
    }

    public LocalDateTime getOutTime() {
        return outTime;
    }

    public void setOutTime(LocalDateTime outTime) {
        this.outTime = outTime;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    /**
     * Min does not reject null, so shouldPay, actualPay and transAmount pair it with NotNull. Each
     * must be present and at least 0, for example 0 or 500, but not -1.
     */
    public Integer getShouldPay() {
        return shouldPay;
    }

    public void setShouldPay(Integer shouldPay) {
        this.shouldPay = shouldPay;
    }

    /**
     * discountPay has no constraints, so it may be null or any integer. No check here ties it to
     * shouldPay and actualPay.
     */
    public Integer getDiscountPay() {
        return discountPay;
    }

    public void setDiscountPay(Integer discountPay) {
        this.discountPay = discountPay;
    }

    public Integer getActualPay() {
        return actualPay;
    }

    public void setActualPay(Integer actualPay) {
        this.actualPay = actualPay;
    }

    public Integer getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(Integer transAmount) {
        this.transAmount = transAmount;
    }

    /**
     * billTime, dealTime and uploadTime are required, unlike inTime and outTime, and they use the
     * same text pattern.
     */
    public LocalDateTime getBillTime() {
        return billTime;
    }

    public void setBillTime(LocalDateTime billTime) {
        this.billTime = billTime;
    }

    public LocalDateTime getDealTime() {
        return dealTime;
    }

    public void setDealTime(LocalDateTime dealTime) {
        this.dealTime = dealTime;
    }

    /**
     * paidType and payType are both required. Their integer codes are stored as given and are not
     * interpreted here.
     */
    public Integer getPaidType() {
        return paidType;
    }

    public void setPaidType(Integer paidType) {
        this.paidType = paidType;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public LocalDateTime getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(LocalDateTime uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * billWay is required. reUpload has no constraint and stays null when the payload leaves it
     * out.
     */
    public Integer getBillWay() {
        return billWay;
    }

    public void setBillWay(Integer billWay) {
        this.billWay = billWay;
    }

    public Integer getReUpload() {
        return reUpload;
    }

    public void setReUpload(Integer reUpload) {
        this.reUpload = reUpload;
    }
}
