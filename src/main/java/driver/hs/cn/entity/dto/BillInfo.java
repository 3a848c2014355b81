package driver.hs.cn.entity.dto;

/**
 * One waybill: its number, route and status (1 to load, 2 in transit, 3 done).
 */
public class BillInfo {
    private String waybillNumber;
    private String startAddress;
    private String endAddress;
    private String status;

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getStatus() {
        return status;
    }
}
