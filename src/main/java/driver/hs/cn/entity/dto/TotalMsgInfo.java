package driver.hs.cn.entity.dto;

import java.util.List;

/**
 * One page of messages and the total count.
 */
public class TotalMsgInfo {
    private List<MsgInfo> list;
    private int total;

    public List<MsgInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
