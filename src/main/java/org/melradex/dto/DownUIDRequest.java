/*
 * Asks for the order UIDs of one park on one accounting date, selected by a type code from 0 to 3,
 * with an optional upload timestamp. fastjson2 parses the date as yyyy-MM-dd and the timestamp as
 * yyyy-MM-dd HH:mm:ss.
 */
package org.melradex.dto;

import com.alibaba.fastjson2.annotation.JSONField;

import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 订单UID 请求实体
 */
public final class DownUIDRequest {
    @NotBlank(message = "停车场编号不能为空")
    private String parkCode;

    @NotNull(message = "对账时间不能为空")
    @JSONField(format = "yyyy-MM-dd")
    private LocalDate accountDate;

    @NotNull(message = "进、出及账单标志不能为空")
    @Min(value = 0, message = "账单支付完成状态超出范围")
    @Max(value = 3, message = "账单支付完成状态超出范围")
    private Integer type;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime uploadTime;

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public LocalDate getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(LocalDate accountDate) {
        this.accountDate = accountDate;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public LocalDateTime getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(LocalDateTime uploadTime) {
        this.uploadTime = uploadTime;
    }
}
