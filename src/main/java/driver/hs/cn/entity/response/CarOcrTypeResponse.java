/*
 * Adds a single CarOcrTypeInfo data object to BaseResponse, kept by reference through a plain
 * setter and getter.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.CarOcrTypeInfo;

public class CarOcrTypeResponse extends BaseResponse {

    private CarOcrTypeInfo data;

    public void setData(CarOcrTypeInfo data) {
        this.data = data;
    }

    public CarOcrTypeInfo getData() {
        return data;
    }
}
