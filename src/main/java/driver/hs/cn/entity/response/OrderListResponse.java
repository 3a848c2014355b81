/*
 * Adds one TotalBillDto to BaseResponse as data; the setter stores the given object and the getter
 * returns it as is.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.TotalBillDto;

public class OrderListResponse extends BaseResponse {

    /**
     * 运单列表
     */
    private TotalBillDto data;

    public TotalBillDto getData() {
        return data;
    }

    public void setData(TotalBillDto data) {
        this.data = data;
    }
}
