/*
 * Adds one NewMsgInfo to BaseResponse as data, kept by reference and returned unchanged, null
 * included, by the getter.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.NewMsgInfo;

public class NewMsgResponse extends BaseResponse {

    /**
     * 消息信息
     */
    private NewMsgInfo data;

    public NewMsgInfo getData() {
        return data;
    }

    public void setData(NewMsgInfo data) {
        this.data = data;
    }
}
