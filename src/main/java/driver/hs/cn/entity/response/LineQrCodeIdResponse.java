/*
 * Adds one ScanDetailInfo as data to BaseResponse, set and read through accessors that neither
 * copy nor validate the object.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.ScanDetailInfo;

public class LineQrCodeIdResponse extends BaseResponse {

    /**
     * 扫描 生码对应的信息
     */
    private ScanDetailInfo data;

    public void setData(ScanDetailInfo data) {
        this.data = data;
    }

    public ScanDetailInfo getData() {
        return data;
    }
}
