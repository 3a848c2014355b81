/*
 * Extends BaseResponse with one WallBillDetailInfo as data; the accessors pass that reference
 * through without copying or any null check.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.WallBillDetailInfo;

public class OrderDetailResponse extends BaseResponse {

    /**
     * 订单详情
     */
    private WallBillDetailInfo data;

    public void setData(WallBillDetailInfo data) {
        this.data = data;
    }

    public WallBillDetailInfo getData() {
        return data;
    }
}
