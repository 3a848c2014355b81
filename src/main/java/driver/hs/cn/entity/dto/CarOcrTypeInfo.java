/*
 * Holds two strings, vdtTm and roadTransportLicenseNumber, with plain accessors. Unlike CarInfo,
 * the class is not Serializable, although it shares the roadTransportLicenseNumber field name with
 * CarInfo.
 */
package driver.hs.cn.entity.dto;

public class CarOcrTypeInfo {
    private String vdtTm; // 经营期限

    public String getVdtTm() {
        return vdtTm;
    }

    public void setVdtTm(String vdtTm) {
        this.vdtTm = vdtTm;
    }

    public String getRoadTransportLicenseNumber() {
        return roadTransportLicenseNumber;
    }

    public void setRoadTransportLicenseNumber(String roadTransportLicenseNumber) {
        this.roadTransportLicenseNumber = roadTransportLicenseNumber;
    }

    private String roadTransportLicenseNumber;  //道路运输经营证

}
