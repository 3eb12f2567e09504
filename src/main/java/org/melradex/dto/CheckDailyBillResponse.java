/*
 * Returns a park's daily reconciliation totals on top of the fields of Response: order count,
 * revenue and transaction amount as whole-number Integers, plus the per-order detail list. All
 * fields stay null until set, and the setters keep the caller's list reference rather than a copy.
 */
package org.melradex.dto;

import java.util.List;

public final class CheckDailyBillResponse extends Response {
    public String parkCode;

    /**
     * 当日订单数
     */
    public Integer dailyCount;

    /**
     * 当日营业额
     */
    public Integer dailyActualPay;

    /**
     * 当日交易金额
     */
    public Integer dailyTransAmount;

    /**
     * 订单详情
     */
    List<CheckDailyBill> detail;

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public Integer getDailyCount() {
        return dailyCount;
    }

    public void setDailyCount(Integer dailyCount) {
        this.dailyCount = dailyCount;
    }

    public Integer getDailyActualPay() {
        return dailyActualPay;
    }

    public void setDailyActualPay(Integer dailyActualPay) {
        this.dailyActualPay = dailyActualPay;
    }

    public Integer getDailyTransAmount() {
        return dailyTransAmount;
    }

    public void setDailyTransAmount(Integer dailyTransAmount) {
        this.dailyTransAmount = dailyTransAmount;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this response.
     */
    public List<CheckDailyBill> getDetail() {
        return detail;
    }

    public void setDetail(List<CheckDailyBill> detail) {
        this.detail = detail;
    }
}
