/*
 * Returns the reconciliation outcome as two int marks on top of Response; Bean Validation limits
 * accountMark to 0–7 and photoMark to 0–1.
 */
package org.melradex.dto;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

/**
 * 对账记录 响应实体
 */
public final class CheckRecordResponse extends Response {

    /**
     * 账目对账结果
     * range [0, 7]
     */
    @Min(0)
    @Max(7)
    private int accountMark;

    /**
     * 照片对账结果
     * range [0, 1]
     */
    @Min(0)
    @Max(1)
    private int photoMark;

    public int getAccountMark() {
        return accountMark;
    }

    /**
     * As a primitive, the mark is 0 until set, which lies inside the allowed range, so an unset
     * response still validates.
     */
    public void setAccountMark(int accountMark) {
        this.accountMark = accountMark;
    }

    public int getPhotoMark() {
        return photoMark;
    }

    public void setPhotoMark(int photoMark) {
        this.photoMark = photoMark;
    }
}
