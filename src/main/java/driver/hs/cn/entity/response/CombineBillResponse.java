/*
 * Extends BaseResponse with one CombineBillDto as data; the accessors store and return that object
 * without copying or null checks.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.CombineBillDto;

public class CombineBillResponse extends BaseResponse {

    /**
     * 合单列表信息
     */
    private CombineBillDto data;

    public CombineBillDto getData() {
        return data;
    }

    public void setData(CombineBillDto data) {
        this.data = data;
    }
}
