/*
 * Holds one bill record as a plain data carrier: the bill and parking record it belongs to, the
 * plate and park, the due, paid and traded amounts, five timestamps and several status and type
 * codes. No field carries a validation constraint, and every field is a wrapper or reference type,
 * so anything the source leaves out stays null rather than 0. fastjson2 reads and writes inTime,
 * outTime, billTime, dealTime and uploadTime in the pattern yyyy-MM-dd HH:mm:ss.
 */
package org.melradex.dto;

import com.alibaba.fastjson2.annotation.JSONField;

import java.time.LocalDateTime;

public final class CheckDailyBill {

    /**
     * 订单号
     */
    private String billId;

    /**
     * 停车场业务编号
     */
    private String recordId;

    /**
     * 车牌号
     */
    private String plateNo;

    /**
     * 停车场编号
     */
    private String parkCode;

    /**
     * 应付金额
     */
    private Integer shouldPay;

    /**
     * 实付金额
     */
    private Integer actualPay;

    /**
     * 交易金额
     */
    private Integer transAmount;

    /**
     * 进场时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime inTime;

    /**
     * 离场时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime outTime;

    /**
     * 账单生成时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime billTime;

    /**
     * 支付状态
     */
    private Integer payStatus;

    /**
     * 交易时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime dealTime;

    /**
     * 支付类型
     */
    private Integer paidType;

    /**
     * 支付方式
     */
    private Integer payType;

    /**
     * 账单上传时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime uploadTime;

    /**
     * 账单项目
     */
    private Integer billWay;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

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
     * shouldPay, actualPay and transAmount are stored independently; none is derived from another
     * here, so callers that compare them must allow for any of them being null.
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

    public Integer getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(Integer transAmount) {
        this.transAmount = transAmount;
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

    public LocalDateTime getBillTime() {
        return billTime;
    }

    public void setBillTime(LocalDateTime billTime) {
        this.billTime = billTime;
    }

    /**
     * payStatus, paidType, payType and billWay are bare codes with no declared range, so this
     * class accepts any integer for them.
     */
    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * dealTime is kept apart from billTime and uploadTime, so one bill can record when it was
     * made, traded and uploaded as three different moments.
     */
    public LocalDateTime getDealTime() {
        return dealTime;
    }

    public void setDealTime(LocalDateTime dealTime) {
        this.dealTime = dealTime;
    }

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
     * billWay returns null when it was never set, since an Integer field has no default value.
     */
    public Integer getBillWay() {
        return billWay;
    }

    public void setBillWay(Integer billWay) {
        this.billWay = billWay;
    }
}
