package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.AppVersionInfo;

/**
 * Response envelope whose data holds the newest app version.
 */
public class AppVersionResponse extends BaseResponse {
    private AppVersionInfo data;

    public AppVersionInfo getData() {
        return data;
    }
}
