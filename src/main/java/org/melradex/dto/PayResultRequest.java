/*
 * Names the bill whose payment result is being looked up, by bill number, park code and plate
 * number. All three must be non-blank once validated, and unlike PayRecordRequest the plate number
 * has no length limit here.
 */
package org.melradex.dto;

import javax.validation.constraints.NotBlank;

public final class PayResultRequest {
    @NotBlank(message = "停车场账单编号不能为空")
    private String billId;
    @NotBlank(message = "停车场编号不能为空")
    private String parkCode;
    @NotBlank(message = "车牌号不能为空")
    private String plateNo;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getParkCode() {
        return parkCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }
}
