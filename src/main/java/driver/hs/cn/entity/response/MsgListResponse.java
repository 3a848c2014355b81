/*
 * Extends BaseResponse with one TotalMsgInfo as data; the setter and getter store and return the
 * same object without copying.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.TotalMsgInfo;

public class MsgListResponse extends BaseResponse {

    /**
     * 信息列表
     */
    private TotalMsgInfo data;

    public TotalMsgInfo getData() {
        return data;
    }

    public void setData(TotalMsgInfo data) {
        this.data = data;
    }
}
