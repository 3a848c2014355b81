/*
 * Extends BaseResponse with a list of CarLeaderInfo as data; setter and getter pass the same list
 * reference through, null included.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.CarLeaderInfo;

import java.util.List;

public class CarLeaderResponse extends BaseResponse {

    /**
     * 车队长信息
     */
    private List<CarLeaderInfo> data;

    public void setData(List<CarLeaderInfo> data) {
        this.data = data;
    }

    public List<CarLeaderInfo> getData() {
        return data;
    }
}
