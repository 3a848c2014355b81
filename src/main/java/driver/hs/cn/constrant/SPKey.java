/*
 * String keys for stored user values: login phone and password, the token, protocol and privacy
 * consent, QR scanning options, the update flag, and the last address with its coordinates.
 */
package driver.hs.cn.constrant;

public interface SPKey {
    String PASSWORD = "password";
    String PHONE_NUM = "phone";
    String USERPORTOCOL = "userportocol";
    String IS_ALLOW_CAMERA_SCAN_QRCODE = "isAllowCameraScanQRCode";
    /**
     * The key text differs from the constant name, so search by the string value when matching
     * stored entries.
     */
    String IS_ALLOW_ALBUM_SCAN_QRCODE = "isScanCodeAlbumShow";
    String ADDRESS_INFO = "address_info";
    String ADDRESS = "address";
    String LAT = "lat";
    String LON = "lon";
    String TOKEN = "token";
    String SHOW_UPDATE = "show_update";  //是不是能显示更新版本信息
    String USER_PRIVATE = "user_private";
}
