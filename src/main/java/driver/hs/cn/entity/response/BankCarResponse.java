/*
 * Extends BaseResponse with a data field holding a list of BankInfo; the accessors store and
 * return the same list reference.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.BankInfo;

import java.util.List;

public class BankCarResponse extends BaseResponse {

    private List<BankInfo> data;

    public void setData(List<BankInfo> data) {
        this.data = data;
    }

    public List<BankInfo> getData() {
        return data;
    }
}
