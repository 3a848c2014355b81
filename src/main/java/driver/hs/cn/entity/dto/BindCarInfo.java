/*
 * Serializable car summary built in one constructor call that takes all eleven fields, with plain
 * accessors for each. The only exception is getLoadWeight, which passes the stored load weight
 * through StringUtil.kgToTon instead of returning it raw. maxWeight and fullWeight are doubles
 * here, while CarInfo keeps the same values as strings, so copying between the two types needs
 * parsing or formatting.
 */
package driver.hs.cn.entity.dto;

import driver.hs.cn.utils.StringUtil;

import java.io.Serializable;

public class BindCarInfo implements Serializable {

    /**
     * Argument order matters: nine of the eleven parameters are String, so swapping two of them,
     * such as totalWeight and loadWeight, still compiles and stores the values in the wrong
     * fields.
     */
    public BindCarInfo(String carNumber,
                       String mobileNumber,
                       String carModel,
                       String carLength,
                       double maxWeight,
                       double fullWeight,
                       String carNumberColor,
                       String verifyStatus,
                       String whoCar,
                       String totalWeight,
                       String loadWeight) {
        this.carNumber = carNumber;
        this.mobileNumber = mobileNumber;
        this.carModel = carModel;
        this.carLength = carLength;
        this.maxWeight = maxWeight;
        this.fullWeight = fullWeight;
        this.carNumberColor = carNumberColor;
        this.verifyStatus = verifyStatus;
        this.whoCar = whoCar;
        this.totalWeight = totalWeight;
        this.loadWeight = loadWeight;
    }

    /**
     * Returned unchanged by its getter, unlike loadWeight.
     */
    private String totalWeight;
    /**
     * Holds the raw value exactly as passed in; the conversion happens only when getLoadWeight
     * reads it.
     */
    private String loadWeight;
    private String carNumber;   //车牌号
    private String mobileNumber;  //手机号
    private String carModel;   //车辆类型
    private String carLength;  //车辆长度
    /**
     * Kept as a double, unlike the String weights around it, so an unset value reads as 0.0 rather
     * than null.
     */
    private double maxWeight;  //最大载重
    private double fullWeight;  //载重

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getLoadWeight() {
        // Converts on every read and leaves the stored field untouched, so repeated calls on the
        // same object give the same result.
        return StringUtil.kgToTon(loadWeight);
    }

    public void setLoadWeight(String loadWeight) {
        // Stores the value as given. Passing in the result of getLoadWeight would convert it a
        // second time on the next read.
        this.loadWeight = loadWeight;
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

    public double getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(double maxWeight) {
        this.maxWeight = maxWeight;
    }

    public double getFullWeight() {
        return fullWeight;
    }

    public void setFullWeight(double fullWeight) {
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

    private String carNumberColor;    //车牌颜色
    private String verifyStatus;
    private String whoCar;

    public String getWhoCar() {
        return whoCar;
    }

    public void setWhoCar(String whoCar) {
        this.whoCar = whoCar;
    }
}
