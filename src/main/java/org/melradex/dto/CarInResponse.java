/*
 * Adds three integer flags to the shared Response for a car-entry reply, each with declared
 * bounds.
 */
package org.melradex.dto;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

public final class CarInResponse extends Response {
    /**
     * Primitive ints default to 0, which lies inside every range here, so unset fields always
     * pass; noSense allows 0 to 2, departurePay 0 or 1.
     */
    @Min(0)
    @Max(2)
    private int noSense;

    @Min(0)
    private int moneyLimit;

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
