package driver.hs.cn.view;

import driver.hs.cn.entity.dto.DriverInfo;

/**
 * Answers of the main screen's requests.
 */
public interface IMainView {
    void getDriverInfoSuccess(DriverInfo info);

    void getMsgCount(int count);

    void signDriverContract();

    void fail(String msg);
}
