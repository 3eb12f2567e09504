/*
 * Names the bill to refund by park code, record ID and bill number. Each must be non-blank once
 * validated, and no length or format rule applies.
 */
package org.melradex.dto;

import javax.validation.constraints.NotBlank;

public final class RefundRequest {
    @NotBlank(message = "停车场编号不得为空")
    private String parkCode;
    @NotBlank(message = "记录ID不得为空")
    private String recordId;
    /**
     * 账单编号
     */
    @NotBlank(message = "账单编号不能为空")
    private String billId;

    /**
     * Returns the value as set; surrounding whitespace is neither trimmed nor rejected, as long as
     * some other character exists.
     */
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

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
