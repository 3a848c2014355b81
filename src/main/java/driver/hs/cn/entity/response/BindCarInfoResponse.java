/*
 * Adds a list of BindCarInfo to BaseResponse as data; the setter keeps the given reference and the
 * getter returns it unchanged.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.BindCarInfo;

import java.util.List;

public class BindCarInfoResponse extends BaseResponse {

    /**
     * 车辆列表
     */
    private List<BindCarInfo> data;

    public List<BindCarInfo> getData() {
        return data;
    }

    public void setData(List<BindCarInfo> data) {
        this.data = data;
    }
}
