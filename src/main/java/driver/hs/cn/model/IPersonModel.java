package driver.hs.cn.model;

/**
 * Requests of the profile page; answers go to its IPersionView.
 */
public interface IPersonModel {
    void queryDriver(String token);
}
