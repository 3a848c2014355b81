package driver.hs.cn.entity.dto;

import java.io.Serializable;

/**
 * Serializable vehicle record holding identity numbers, weights, document image references,
 * verification state, timestamps and an optional trailer. Every accessor only reads or writes its
 * field, with no conversion or validation. Unlike BindCarInfo, maxWeight and fullWeight are
 * Strings and loadWeight is returned raw. verifyStatus and verify_status are two independent
 * fields with separate accessors. isModify starts as true, and trailer stays null until setTrailer
 * is called.
 */
public class CarInfo implements Serializable {
    private String insuranceCardImage;  //保险证明

    private String businessImage;

    private String carLength;

    private String carModel;

    private String carNumber;

    private String carNumberColor;

    private String carOwner;

    private String carType;

    private String createTime;

    private String drivingLicenseImage;

    private String energyType;

    /**
     * All four weight fields in this class are Strings and none is converted by its getter, unlike
     * BindCarInfo, which converts loadWeight when read.
     */
    private String fullWeight;

    /**
     * A primitive int, so an id that was never set reads as 0 and cannot be told apart from a
     * stored 0.
     */
    private int id;

    private String institution;

    /**
     * Stored as text, not as a boolean, so callers must compare string values.
     */
    private String isSuccess;

    private String issueDate;

    private String licenseNo;

    private String loadWeight;

    private String maxWeight;

    private String mobileNumber;

    private String operationCertificateImage;

    private String qualificationImage;

    private String qualificationNumber;

    private String registerDate;

    private String roadTransportLicenseImage;

    private String roadTransportLicenseNumber;

    private String source;

    private String totalWeight;

    private String travelPermitPeriod;

    private String updateTime;

    private String useProperty;

    private String vehicleFrontImage;

    private String vehicleSideImage;

    /**
     * Separate from verify_status below; setting one leaves the other unchanged, so code reading
     * either must know which one was filled.
     */
    private String verifyStatus;

    private String vin;

    private String withCarImage;

    /**
     * Has its own accessor pair, getVerify_status and setVerify_status, that does not touch
     * verifyStatus.
     */
    private String verify_status;

    /**
     * Defaults to true for every new instance until setModify(false) is called. The accessor pair
     * isModify/setModify makes the bean property name modify, while the field is named isModify.
     */
    private boolean isModify = true;

    private String businessNo;

    /**
     * Stays null until setTrailer is called. To serialize an instance that has a trailer,
     * TrailerInfo must itself be Serializable, otherwise ObjectOutputStream throws
     * NotSerializableException.
     */
    private TrailerInfo trailer;

    public void setTrailer(TrailerInfo trailer) {
        // Stores the given object itself, so later changes made through the caller's reference
        // show up here too.
        this.trailer = trailer;
    }

    public TrailerInfo getTrailer() {
        // May return null when no trailer was set, so callers should check before using it.
        return trailer;
    }

    public String getInsuranceCardImage() {
        return insuranceCardImage;
    }

    public void setInsuranceCardImage(String insuranceCardImage) {
        this.insuranceCardImage = insuranceCardImage;
    }

    public String getBusinessImage() {
        return businessImage;
    }

    public void setBusinessImage(String businessImage) {
        this.businessImage = businessImage;
    }

    public boolean isModify() {
        return isModify;
    }

    public void setModify(boolean modify) {
        // The only way to clear the true default.
        isModify = modify;
    }

    public String getVerify_status() {
        return verify_status;
    }

    public void setVerify_status(String verify_status) {
        this.verify_status = verify_status;

    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public String getCarOwner() {
        return carOwner;
    }

    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }

    public String getUseProperty() {
        return useProperty;
    }

    public void setUseProperty(String useProperty) {
        this.useProperty = useProperty;
    }

    public String getInstitution() {
        return institution;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(String maxWeight) {
        // Takes the String form, unlike BindCarInfo.setMaxWeight, which takes a double.
        this.maxWeight = maxWeight;
    }

    public String getFullWeight() {
        return fullWeight;
    }

    public void setFullWeight(String fullWeight) {
        this.fullWeight = fullWeight;
    }

    public String getCarNumberColor() {
        return carNumberColor;
    }

    public void setCarNumberColor(String carNumberColor) {
        this.carNumberColor = carNumberColor;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getTravelPermitPeriod() {
        return travelPermitPeriod;
    }

    public void setTravelPermitPeriod(String travelPermitPeriod) {
        this.travelPermitPeriod = travelPermitPeriod;
    }

    public String getDrivingLicenseImage() {
        return drivingLicenseImage;
    }

    public void setDrivingLicenseImage(String drivingLicenseImage) {
        this.drivingLicenseImage = drivingLicenseImage;
    }

    public String getOperationCertificateImage() {
        return operationCertificateImage;
    }

    public void setOperationCertificateImage(String operationCertificateImage) {
        this.operationCertificateImage = operationCertificateImage;
    }

    public String getWithCarImage() {
        return withCarImage;
    }

    public void setWithCarImage(String withCarImage) {
        this.withCarImage = withCarImage;
    }

    public String getQualificationNumber() {
        return qualificationNumber;
    }

    public void setQualificationNumber(String qualificationNumber) {
        this.qualificationNumber = qualificationNumber;
    }

    public String getQualificationImage() {
        return qualificationImage;
    }

    public void setQualificationImage(String qualificationImage) {
        this.qualificationImage = qualificationImage;
    }

    public String getRoadTransportLicenseNumber() {
        return roadTransportLicenseNumber;
    }

    public void setRoadTransportLicenseNumber(String roadTransportLicenseNumber) {
        this.roadTransportLicenseNumber = roadTransportLicenseNumber;
    }

    public String getRoadTransportLicenseImage() {
        return roadTransportLicenseImage;
    }

    public void setRoadTransportLicenseImage(String roadTransportLicenseImage) {
        this.roadTransportLicenseImage = roadTransportLicenseImage;
    }

    public String getVehicleFrontImage() {
        return vehicleFrontImage;
    }

    public void setVehicleFrontImage(String vehicleFrontImage) {
        this.vehicleFrontImage = vehicleFrontImage;
    }

    public String getVehicleSideImage() {
        return vehicleSideImage;
    }

    public void setVehicleSideImage(String vehicleSideImage) {
        this.vehicleSideImage = vehicleSideImage;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        // Stored as given; no date format is checked or parsed here, and the same holds for
        // updateTime.
        this.createTime = createTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getIsSuccess() {
        // Returns the stored text unchanged, which may be null when the field was never set.
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }


}
