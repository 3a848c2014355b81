package driver.hs.cn.entity.dto;

/**
 * One message to the driver; readStatus "0" is unread.
 */
public class MsgInfo {
    private String title;
    private String content;
    private String readStatus;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getReadStatus() {
        return readStatus;
    }
}
