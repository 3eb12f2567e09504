/*
 * Identifies one vehicle at one park by park code, plate number and plate color for an archive
 * check. The three-argument constructor sets all fields at once; the no-argument one leaves them
 * null for a deserializer or the setters to fill.
 */
package org.melradex.dto;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 档案校验 请求实体
 */
public final class CheckRequest {
    @NotBlank(message = "停车场编号不能为空")
    private String parkCode;

    @NotBlank(message = "车牌号不能为空")
    private String plateNo;

    @NotNull(message = "车牌颜色值不能为空")
    @Min(value = 0, message = "车牌颜色值超出范围")
    @Max(value = 6, message = "车牌颜色值超出范围")
    private Integer plateColor;

    public CheckRequest() {
    }

    public CheckRequest(String parkCode, String plateNo, Integer plateColor) {
        this.parkCode = parkCode;
        this.plateNo = plateNo;
        this.plateColor = plateColor;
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

    public Integer getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(Integer plateColor) {
        this.plateColor = plateColor;
    }
}
