/*
 * Carries the query for one park's daily bill check: Bean Validation requires the park code and a
 * calendar date, while the plate number has no constraint and may be null.
 */
package org.melradex.dto;

import com.alibaba.fastjson2.annotation.JSONField;

import java.time.LocalDate;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public final class CheckDailyBillRequest {
    private String plateNo;

    @NotBlank(message = "停车场编号不能为空")
    private String parkCode;

    @NotNull(message = "对账时间不能为空")
    @JSONField(format = "yyyy-MM-dd")
    private LocalDate checkBillTime;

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

    public LocalDate getCheckBillTime() {
        return checkBillTime;
    }

    public void setCheckBillTime(LocalDate checkBillTime) {
        this.checkBillTime = checkBillTime;
    }
}
