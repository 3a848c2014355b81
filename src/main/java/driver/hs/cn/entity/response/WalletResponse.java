/*
 * Adds one WalletInfo to BaseResponse as data, stored and returned by reference through plain
 * accessors without checks.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.WalletInfo;

public class WalletResponse extends BaseResponse {
    private WalletInfo data;

    public void setData(WalletInfo data) {
        this.data = data;
    }

    public WalletInfo getData() {
        return data;
    }
}
