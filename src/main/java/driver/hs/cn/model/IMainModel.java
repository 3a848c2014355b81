package driver.hs.cn.model;

/**
 * Requests of the main screen; answers go to its IMainView.
 */
public interface IMainModel {
    void queryDriver(String token);

    void getMsgCount(String token);

    void signDriver(String token);
}
