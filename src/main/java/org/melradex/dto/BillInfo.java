/*
 * Carries one bill: the park code and name, the bill id, the amount paid, the plate, when the bill
 * was made, a detail text and a type code. Every field is required, but Bean Validation checks
 * these rules only when a validator runs on the object, for instance on a parameter marked @Valid.
 */
package org.melradex.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.time.LocalDateTime;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public final class BillInfo {
    @NotBlank(message = "停车场编号不能为空")
    private String parkCode;
    @NotBlank(message = "记录ID不能为空")
    private String billId;
    /**
     * amount and billType only have to be present; no range is declared, so 0 or a negative number
     * passes validation.
     */
    @NotNull(message = "实付总金额不能为空")
    private Integer amount;

    /**
     * 本账单的车牌号
     */
    @NotBlank(message = "车牌号不能为空")
    private String plateNo;

    /**
     * 停车场名称
     */
    @NotBlank(message = "停车场名称不能为空")
    private String parkName;
    /**
     * 账单生成时间
     */
    @NotNull(message = "账单生成时间不能为空")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime billTime;
    /**
     * 账单详情
     */
    @NotBlank(message = "账单详情不能为空")
    private String billDetail;
    /**
     * 账单类型
     */
    @NotNull(message = "账单类型不能为空")
    private Integer billType;

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    /**
     * billTime goes through Jackson as text in the pattern yyyy-MM-dd HH:mm:ss, with no fraction
     * of a second and no zone, matching a LocalDateTime, which holds no zone either.
     */
    public LocalDateTime getBillTime() {
        return billTime;
    }

    public void setBillTime(LocalDateTime billTime) {
        this.billTime = billTime;
    }

    public String getBillDetail() {
        return billDetail;
    }

    public void setBillDetail(String billDetail) {
        this.billDetail = billDetail;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }


    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
