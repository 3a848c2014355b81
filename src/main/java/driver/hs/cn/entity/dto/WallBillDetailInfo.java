package driver.hs.cn.entity.dto;

/**
 * Data of an envelope that no screen of this app reads yet.
 */
public class WallBillDetailInfo {
}
