package driver.hs.cn.entity.dto;

/**
 * The newest app version the server offers and its download link.
 */
public class AppVersionInfo {
    private int versionCode;
    private String versionName;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }
}
