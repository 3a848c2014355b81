package driver.hs.cn.entity.dto;

import java.io.Serializable;

/**
 * The driver's account as the server keeps it; passed to the QR screen, so Serializable.
 */
public class DriverInfo implements Serializable {
    private String driverName;
    private String mobileNumber;
    private String carNumber;
    private String verifyStatus;
    private String contractStatus;

    public String getDriverName() {
        return driverName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getContractStatus() {
        return contractStatus;
    }
}
