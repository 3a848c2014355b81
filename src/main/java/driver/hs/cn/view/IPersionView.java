package driver.hs.cn.view;

import driver.hs.cn.entity.dto.DriverInfo;

/**
 * Answers of the profile page's requests.
 */
public interface IPersionView {
    void getDriverInfoSuccess(DriverInfo driverInfo);

    void requestFail(String error);
}
