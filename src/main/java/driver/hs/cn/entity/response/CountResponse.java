package driver.hs.cn.entity.response;

import driver.hs.cn.entity.BaseResponse;

/**
 * Response envelope whose data holds the count of unread messages.
 */
public class CountResponse extends BaseResponse {
    private int data;

    public int getData() {
        return data;
    }
}
