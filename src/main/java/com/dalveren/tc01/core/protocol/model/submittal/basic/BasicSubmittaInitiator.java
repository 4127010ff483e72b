/*
 * Carries the content of a device's basic report: sensor type, version values for the hardware and
 * its two radio modules, a settings version and the modules' identifiers. It is a serializable
 * bean whose fields are set and read through unchecked accessors, and toString and show render the
 * same eight fields with English and Chinese labels.
 */
package com.dalveren.tc01.core.protocol.model.submittal.basic;

import java.io.Serializable;

/**
 * @Description:基础上报执行携带
 */

public class BasicSubmittaInitiator implements Serializable {

    //传感器类型
    private int sensorType;
    //硬件版本号
    private String hardwareVersion;
    //硬件版本号类型
    private int hardwareVersionType;
    //NBIOT模块固件版本号
    private String nbIotVersion;
    //蓝牙模块固件版本号
    private String bluetoothVersion;
    //设置版本号
    private int setVersion;
    //NB_IOT模块IMEI号
    private String nbImei;
    //BT模块的MAC地址
    private String btMac;

    /**
     * Kept as a raw int code; the class gives it no meaning and accepts any value.
     */
    public int getSensorType() {
        return sensorType;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    /**
     * The type is an int held beside the hardwareVersion string; the two are set separately and
     * never checked against each other.
     */
    public int getHardwareVersionType() {
        return hardwareVersionType;
    }

    public void setHardwareVersionType(int hardwareVersionType) {
        this.hardwareVersionType = hardwareVersionType;
    }

    public String getNbIotVersion() {
        return nbIotVersion;
    }

    public void setNbIotVersion(String nbIotVersion) {
        this.nbIotVersion = nbIotVersion;
    }

    public String getBluetoothVersion() {
        return bluetoothVersion;
    }

    public void setBluetoothVersion(String bluetoothVersion) {
        this.bluetoothVersion = bluetoothVersion;
    }

    public int getSetVersion() {
        return setVersion;
    }

    public void setSetVersion(int setVersion) {
        this.setVersion = setVersion;
    }

    /**
     * IMEI and MAC are plain strings, so their format is whatever the caller stored.
     */
    public String getNbImei() {
        return nbImei;
    }

    public void setNbImei(String nbImei) {
        this.nbImei = nbImei;
    }

    public String getBtMac() {
        return btMac;
    }

    public void setBtMac(String btMac) {
        this.btMac = btMac;
    }

    @Override
    public String toString() {
        // The plus before hardwareVersionType is unary and leaves the int unchanged;
        // hardwareVersion is printed without quotes, so a null shows bare.
        return "BasicSubmittaInitiator{" +
                "sensorType=" + sensorType +
                ", hardwareVersion=" + hardwareVersion +
                ", hardwareVersionType=" + +hardwareVersionType +
                ", nbIotVersion='" + nbIotVersion + '\'' +
                ", bluetoothVersion='" + bluetoothVersion + '\'' +
                ", setVersion=" + setVersion +
                ", nbImei='" + nbImei + '\'' +
                ", btMac='" + btMac + '\'' +
                '}';
    }

    public String show() {
        return "基础上报实体{" +
                "传感器类型=" + sensorType +
                ", 硬件版本号=" + hardwareVersion +
                ", 硬件版本号类型=" + +hardwareVersionType +
                ", NB-IOT模块固件版本号='" + nbIotVersion + '\'' +
                ", 蓝牙模块固件版本号='" + bluetoothVersion + '\'' +
                ", 设置版本号=" + setVersion +
                ", nbImei='" + nbImei + '\'' +
                ", btMac='" + btMac + '\'' +
                '}';
    }
}
