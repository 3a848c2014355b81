/*
 * Extends BaseResponse with one CarInfomationInfo object as data, set and read through plain
 * accessors that neither copy nor check it.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.CarInfomationInfo;

public class CarInfomationResponse extends BaseResponse{

    /**
     * 车辆信息
     */
    private CarInfomationInfo data;

    public void setData(CarInfomationInfo data) {
        this.data = data;
    }

    public CarInfomationInfo getData() {
        return data;
    }
}
