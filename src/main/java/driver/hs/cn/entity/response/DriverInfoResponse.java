/*
 * Adds one DriverInfo as data to BaseResponse; the setter stores the given reference and the
 * getter returns it, null included.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.DriverInfo;

public class DriverInfoResponse extends BaseResponse {

    /**
     * 司机信息
     */
    private DriverInfo data;

    public void setData(DriverInfo data) {
        this.data = data;
    }

    public DriverInfo getData() {
        return data;
    }
}
