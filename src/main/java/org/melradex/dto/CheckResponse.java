/*
 * Returns archive-check settings as three primitive ints on top of Response, each bounded by Bean
 * Validation: noSense 0–2, moneyLimit 0 or more, departurePay 0–1.
 */
package org.melradex.dto;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

/**
 * 档案校验 响应实体
 */
public final class CheckResponse extends Response {

    /**
     * range [0, 2]
     */
    @Min(0)
    @Max(2)
    private int noSense;

    /**
     * 金额限制，不小于0
     */
    @Min(0)
    private int moneyLimit;

    /**
     * 是否开启离场支付
     * range [0, 1]
     */
    @Min(0)
    @Max(1)
    private int departurePay;

    public int getNoSense() {
        return noSense;
    }

    public void setNoSense(int noSense) {
        this.noSense = noSense;
    }

    public int getMoneyLimit() {
        return moneyLimit;
    }

    public void setMoneyLimit(int moneyLimit) {
        this.moneyLimit = moneyLimit;
    }

    public int getDeparturePay() {
        return departurePay;
    }

    public void setDeparturePay(int departurePay) {
        this.departurePay = departurePay;
    }
}
