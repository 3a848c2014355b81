package driver.hs.cn.entity.dto;

import java.util.List;

/**
 * One page of waybills and the total count.
 */
public class TotalBillDto {
    private List<BillInfo> list;
    private int total;

    public List<BillInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
