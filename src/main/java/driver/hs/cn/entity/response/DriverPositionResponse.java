/*
 * Extends BaseResponse with a list of DriverPositionInfo as data; the accessors keep and hand back
 * that same list reference without copying.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.DriverPositionInfo;

import java.util.List;

public class DriverPositionResponse extends BaseResponse {

    private List<DriverPositionInfo> data;

    public void setData(List<DriverPositionInfo> data) {
        this.data = data;
    }

    public List<DriverPositionInfo> getData() {
        return data;
    }
}
