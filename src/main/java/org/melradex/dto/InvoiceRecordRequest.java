/*
 * Reports the result of one invoice request: its status, message and push status, the invoice
 * details, the bills it covers and optional extension text. Bean Validation requires invStatus to
 * be non-null and within 1–2, and pushStatus to be non-null and within 1–9, with both bounds
 * inclusive. The nested InvoiceInfo may be left out, as it is when invoicing failed, and each
 * BillInfo is checked only for presence; neither field is marked @Valid, so their own members are
 * not cascaded into.
 */
package org.melradex.dto;

import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * 发票状态记录 请求实体
 */
public final class InvoiceRecordRequest {

    /**
     * 开票请求，不能为空
     */
    @NotBlank(message = "唯一标志开票请求不能为空")
    private String invSerialNo;

    /**
     * 开票状态，不能为空
     */
    @NotNull(message = "开票状态不能为空")
    @Min(value = 1, message = "开票状态值超出范围")
    @Max(value = 2, message = "开票状态值超出范围")
    private Integer invStatus;

    /**
     * 开票结果说明，不能为空
     */
    @NotBlank(message = "开票结果说明不能为空")
    private String invMsg;

    /**
     * 推送状态，不能为空
     */
    @NotNull(message = "推送状态不能为空")
    @Min(value = 1, message = "推送状态值超出范围")
    @Max(value = 9, message = "推送状态值超出范围")
    private Integer pushStatus;

    /**
     * 开票信息，开票失败可为空
     */
    private InvoiceInfo invoiceInfo;

    @NotEmpty(message = "账单信息不能为空")
    List<BillInfo> billList;

    /**
     * 扩展信息
     */
    private String extInfo;

    public String getInvSerialNo() {
        return invSerialNo;
    }

    public void setInvSerialNo(String invSerialNo) {
        this.invSerialNo = invSerialNo;
    }

    public Integer getInvStatus() {
        return invStatus;
    }

    public void setInvStatus(Integer invStatus) {
        this.invStatus = invStatus;
    }

    public String getInvMsg() {
        return invMsg;
    }

    public void setInvMsg(String invMsg) {
        this.invMsg = invMsg;
    }

    public Integer getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(Integer pushStatus) {
        this.pushStatus = pushStatus;
    }

    public InvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(InvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public List<BillInfo> getBillList() {
        return billList;
    }

    public void setBillList(List<BillInfo> billList) {
        this.billList = billList;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }
}
