package driver.hs.cn.entity.dto;

/**
 * The driver's wallet: total and available amounts.
 */
public class WalletInfo {
    private String totalAmount;
    private String availableAmount;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }
}
