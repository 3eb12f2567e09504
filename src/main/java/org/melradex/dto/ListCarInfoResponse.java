/*
 * Returns a total vehicle count together with a list of CarInfoDto entries on top of Response;
 * nothing here ties the total to the list's size.
 */
package org.melradex.dto;

import java.util.List;

/**
 * 黑白名单查询 响应实体
 */
public final class ListCarInfoResponse extends Response {

    /**
     * 车辆总数量
     */
    private Integer total;

    private List<CarInfoDto> carInfo;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<CarInfoDto> getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(List<CarInfoDto> carInfo) {
        this.carInfo = carInfo;
    }

}
