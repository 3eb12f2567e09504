/*
 * Answers a payment result lookup. Besides the inherited result code and message, it repeats the
 * plate and bill and reports the amounts, payment status, trade time, platform order number,
 * payment method and scene. Both LocalDateTime fields are written by fastjson2 in the yyyy-MM-dd
 * HH:mm:ss pattern.
 */
package org.melradex.dto;

import com.alibaba.fastjson2.annotation.JSONField;

import java.time.LocalDateTime;

/**
 * 查看支付结果响应的参数
 */
public final class PayResultResponse extends Response {
    /**
     * 车牌号
     */
    private String plateNo;
    /**
     * 停车场账单编号
     */
    private String billId;
    /**
     * 账单生成时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime billTime;
    /**
     * 实付金额
     */
    private int actualPay;
    /**
     * 支付状态
     */
    private int payStatus;
    /**
     * 交易金额
     */
    private int transAmount;
    /**
     * 优惠金额
     */
    private int discountAmount;
    /**
     * 交易时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime dealTime;
    /**
     * 平台生成订单号
     */
    private String orderCode;
    /**
     * 支付方式
     */
    private Integer paidType;
    /**
     * 支付场景
     */
    private Integer payType;

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    /**
     * The field's JSONField format controls how this value appears in JSON, for example as
     * twenty-one characters like the pattern yyyy-MM-dd HH:mm:ss.
     */
    public LocalDateTime getBillTime() {
        return billTime;
    }

    public void setBillTime(LocalDateTime billTime) {
        this.billTime = billTime;
    }

    /**
     * actualPay, payStatus, transAmount and discountAmount are primitives, so an unset one reads
     * as 0. That 0 is indistinguishable from a real zero amount or status.
     */
    public int getActualPay() {
        return actualPay;
    }

    public void setActualPay(int actualPay) {
        this.actualPay = actualPay;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(int transAmount) {
        this.transAmount = transAmount;
    }

    /**
     * The request class calls this amount discountPay, but here the JSON key follows the name
     * discountAmount.
     */
    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public LocalDateTime getDealTime() {
        return dealTime;
    }

    public void setDealTime(LocalDateTime dealTime) {
        this.dealTime = dealTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * paidType and payType are Integer, unlike the amounts, so they stay null when never set.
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
}
