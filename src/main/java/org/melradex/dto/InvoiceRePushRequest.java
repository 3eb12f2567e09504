/*
 * Names one invoice request by its serial number and the push type to resend, plus free-form
 * extension text. invSerialNo must be non-blank and pushType non-null; pushType has no range
 * limit, so any int passes, and extInfo may be null.
 */
package org.melradex.dto;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 发票状态重新推送 请求实体
 */
public final class InvoiceRePushRequest {
    /**
     * 开票请求，不能为空
     */
    @NotBlank(message = "唯一标志开票请求不能为空")
    private String invSerialNo;

    /**
     * 推送状态，不能为空
     */
    @NotNull(message = "推送状态不能为空")
    private Integer pushType;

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

    public Integer getPushType() {
        return pushType;
    }

    public void setPushType(Integer pushType) {
        this.pushType = pushType;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }
}
