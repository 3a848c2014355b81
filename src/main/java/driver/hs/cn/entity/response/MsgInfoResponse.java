/*
 * Adds a list of MsgInfo to BaseResponse as data; the setter keeps the given list and the getter
 * returns that reference.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.MsgInfo;

import java.util.List;

public class MsgInfoResponse extends BaseResponse {

    private List<MsgInfo> data;

    public void setData(List<MsgInfo> data) {
        this.data = data;
    }

    public List<MsgInfo> getData() {
        return data;
    }
}
