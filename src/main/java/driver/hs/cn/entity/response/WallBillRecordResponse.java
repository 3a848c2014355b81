/*
 * Extends BaseResponse with a list of WaybillRecordInfo as data; setter and getter share the same
 * list reference, so edits through either are visible.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.WaybillRecordInfo;

import java.util.List;

public class WallBillRecordResponse extends BaseResponse {

    private List<WaybillRecordInfo> data;

    public void setData(List<WaybillRecordInfo> data) {
        this.data = data;
    }

    public List<WaybillRecordInfo> getData() {
        return data;
    }
}
