package driver.hs.cn.entity;

/**
 * Envelope of every server answer: code (Constants.SUCCESSCODE on success) and msg.
 */
public class BaseResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
