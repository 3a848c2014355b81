/*
 * Extends BaseResponse with one LoginInfo data object, stored and returned by reference through
 * plain accessors.
 */
package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;
import driver.hs.cn.entity.dto.LoginInfo;

public class LoginResponse extends BaseResponse {

    private LoginInfo data;

    public void setData(LoginInfo data) {
        this.data = data;
    }

    public LoginInfo getData() {
        return data;
    }
}
