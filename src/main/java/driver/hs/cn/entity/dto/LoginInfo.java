package driver.hs.cn.entity.dto;

/**
 * Answer of a login: the token that every later request carries.
 */
public class LoginInfo {
    private String token;

    public String getToken() {
        return token;
    }
}
