/*
 * Holds the values a device reports when its parameters are read back: a result code, sensor type,
 * module versions and identifiers, sampling settings, alarm thresholds, NB-IoT radio settings,
 * fence data, server address and DC threshold gears. It is a plain mutable holder in which every
 * field is private and has a public getter and setter that read or assign it directly. There is no
 * check, conversion or default beyond Java's 0 for ints and null for strings and lists. Counts and
 * their collections, such as fenceNum with fenceDate or threshold with threshold_gear, are set
 * separately, so nothing here keeps them in step. toString renders most fields as one line of
 * text.
 */
package com.dalveren.tc01.core.protocol.model.getting;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every value is
 * filled in afterwards through the setters. Until then, ints read 0 and strings and lists read
 * null.
 */
public class GetParametersAnswer {

    /**
     * Result of the parameter query as an int. Nothing here interprets it or limits its range, so
     * any value passed to setResultCode is stored unchanged.
     */
    private int resultCode;
    /**
     * 传感器类型：
     * 0	一轴普通
     * 1	一轴IDP
     * 2	三轴普通
     * 3	三轴IDP
     * 4	双通道
     */
    private int sensorType;

    /**
     * 硬件版本号
     */
    private String hardwareVersion;
    /**
     * NB模块版本号
     */
    private String nbIotVersion;
    /**
     * 蓝牙模块版本号
     */
    private String bluetoothVersion;
    /**
     * NB-IOT模块IMEI
     */
    private String nbImei;

    /**
     * 蓝牙mac地址
     */
    private String bTMac;

    /**
     * 采样周期
     */
    private int samplingPeriod;
    /**
     * 采样时间
     */
    private int samplingTime;

    /**
     * 传感器1低通阈值
     */
    private int lowersensor1PeakThresholds;
    /**
     * 传感器1高通阈值
     */
    private int uppersensor1PeakThresholds;

    /**
     * 传感器2低通阈值
     */
    private int lowersensor2PeakThresholds;
    /**
     * 传感器2高通阈值
     */
    private int uppersensor2PeakThresholds;


    /**
     * 温度下限
     */
    private int lowerTemperaturThresholds;

    /**
     * 上限温度
     */
    private int upperTemperatureLimitThresholds;

    /**
     * 湿度上限
     */
    private int humidityLimitThresholds;

    /**
     * 电池电量下限
     */
    private int lowerBatteryLevelThresholds;

    /**
     * NB-IOT定时发送时间,单位秒
     */
    private int nbIotSendTime;

    /**
     * NB-IOT发射功率
     IotPower=0：功率等级为 5（+23dBm）
     IotPower=1：功率等级为 3（+17dBm）
     IotPower=2：功率等级为 2（+14dBm）
     IotPower=3：功率等级为 1（+8dBm）
     IotPower=4：功率等级为 0（-2dBm
     */
    private int nbIotTransmittedPower;
    /**
     * 上报重试次数
     */
    private int submittalRetryTime;
    /**
     * NB-IOT网络模式
     0	2G
     1	CAT-M
     2	CAT-NB
     3	WCDMA
     4	LTE
     */
    private int nbIotNetworkType;

    /**
     * 围栏模式
     0	无围栏模式
     1	地理围栏模式
     */
    private int fenceType;
    /**
     * 围栏MAC数量
     */
    private int fenceNum;
    /**
     * 围栏MAC集合：平板转成字符串：mac1,mac2,....,mac10
     */
    private String fenceDate;

    /**
     * Server port kept as a plain int with no range check, so a value such as 70000 or -1 is
     * stored as given.
     */
    private int port;
    /**
     * Server address kept as text. Its format is not parsed or checked here, and it stays null
     * until set.
     */
    private String serverIp;
    /**
     * 前台识别到mac地址以逗号为分割的字符串  AA:AA:AA:AA:AA, BB:BB:BB:BB--处理成数组
     */
    private List<String> macs;

    //上报频率
    private int reporInterval;
    //特征报文
    private String featureMessage;
    //设置版本号
    private int setVersion;
    //DC阔值上限
    private int dcUp;
    //NB-IOT信号量RSSI下限阈值
    private int nbitodown;
    //NB-IOT信噪比
    private int nbitsnr;
    //DC阔值档位个数
    private int threshold;
    //DC阔值档位集合
    private List<ThresholdGear> threshold_gear;


    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getSensorType() {
        return sensorType;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public int getFenceNum() {
        return fenceNum;
    }

    /**
     * Only stores the count. It is not compared with fenceDate or macs, so a count of 3 next to a
     * fenceDate holding two entries is kept as it is.
     */
    public void setFenceNum(int fenceNum) {
        this.fenceNum = fenceNum;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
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

    public String getNbImei() {
        return nbImei;
    }

    public void setNbImei(String nbImei) {
        this.nbImei = nbImei;
    }

    public String getbTMac() {
        return bTMac;
    }

    public void setbTMac(String bTMac) {
        this.bTMac = bTMac;
    }

    public int getSamplingPeriod() {
        return samplingPeriod;
    }

    public void setSamplingPeriod(int samplingPeriod) {
        this.samplingPeriod = samplingPeriod;
    }

    public int getSamplingTime() {
        return samplingTime;
    }

    public void setSamplingTime(int samplingTime) {
        this.samplingTime = samplingTime;
    }

    /**
     * The lower and upper peak thresholds for both sensors are separate fields, and no setter
     * checks their order, so a lower value of 50 with an upper value of 10 is accepted.
     */
    public int getLowersensor1PeakThresholds() {
        return lowersensor1PeakThresholds;
    }

    public int getUppersensor1PeakThresholds() {
        return uppersensor1PeakThresholds;
    }

    public int getLowersensor2PeakThresholds() {
        return lowersensor2PeakThresholds;
    }

    public int getUppersensor2PeakThresholds() {
        return uppersensor2PeakThresholds;
    }

    public void setLowersensor1PeakThresholds(int lowersensor1PeakThresholds) {
        this.lowersensor1PeakThresholds = lowersensor1PeakThresholds;
    }

    public void setUppersensor1PeakThresholds(int uppersensor1PeakThresholds) {
        this.uppersensor1PeakThresholds = uppersensor1PeakThresholds;
    }

    public void setLowersensor2PeakThresholds(int lowersensor2PeakThresholds) {
        this.lowersensor2PeakThresholds = lowersensor2PeakThresholds;
    }

    public void setUppersensor2PeakThresholds(int uppersensor2PeakThresholds) {
        this.uppersensor2PeakThresholds = uppersensor2PeakThresholds;
    }

    public int getLowerTemperaturThresholds() {
        return lowerTemperaturThresholds;
    }

    /**
     * Like the peak thresholds, the lower and upper temperature limits are set independently, with
     * no check that one is below the other.
     */
    public void setLowerTemperaturThresholds(int lowerTemperaturThresholds) {
        this.lowerTemperaturThresholds = lowerTemperaturThresholds;
    }

    public int getUpperTemperatureLimitThresholds() {
        return upperTemperatureLimitThresholds;
    }

    public void setUpperTemperatureLimitThresholds(int upperTemperatureLimitThresholds) {
        this.upperTemperatureLimitThresholds = upperTemperatureLimitThresholds;
    }

    public int getHumidityLimitThresholds() {
        return humidityLimitThresholds;
    }

    public void setHumidityLimitThresholds(int humidityLimitThresholds) {
        this.humidityLimitThresholds = humidityLimitThresholds;
    }

    public int getLowerBatteryLevelThresholds() {
        return lowerBatteryLevelThresholds;
    }

    public void setLowerBatteryLevelThresholds(int lowerBatteryLevelThresholds) {
        this.lowerBatteryLevelThresholds = lowerBatteryLevelThresholds;
    }

    public int getNbIotSendTime() {
        return nbIotSendTime;
    }

    public void setNbIotSendTime(int nbIotSendTime) {
        this.nbIotSendTime = nbIotSendTime;
    }

    public int getNbIotTransmittedPower() {
        return nbIotTransmittedPower;
    }

    /**
     * Stores the raw code. The field comment lists 0 to 4, but nothing rejects other values, so
     * setNbIotTransmittedPower(7) leaves 7 in the field for whatever reads it next.
     */
    public void setNbIotTransmittedPower(int nbIotTransmittedPower) {
        this.nbIotTransmittedPower = nbIotTransmittedPower;
    }

    public int getSubmittalRetryTime() {
        return submittalRetryTime;
    }

    public void setSubmittalRetryTime(int submittalRetryTime) {
        this.submittalRetryTime = submittalRetryTime;
    }

    public int getNbIotNetworkType() {
        return nbIotNetworkType;
    }

    /**
     * As with the power code, the raw network mode code is stored with no range check.
     */
    public void setNbIotNetworkType(int nbIotNetworkType) {
        this.nbIotNetworkType = nbIotNetworkType;
    }

    public int getFenceType() {
        return fenceType;
    }

    public void setFenceType(int fenceType) {
        this.fenceType = fenceType;
    }

    public String getFenceDate() {
        return fenceDate;
    }

    /**
     * Keeps the joined MAC text exactly as given. It is not split here and is not turned into the
     * macs list.
     */
    public void setFenceDate(String fenceDate) {
        this.fenceDate = fenceDate;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this object's contents.
     */
    public List<String> getMacs() {
        return macs;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here. A null
     * argument is stored as is.
     */
    public void setMacs(List<String> macs) {
        this.macs = macs;
    }

    public int getReporInterval() {
        return reporInterval;
    }

    public void setReporInterval(int reporInterval) {
        this.reporInterval = reporInterval;
    }

    public String getFeatureMessage() {
        return featureMessage;
    }

    public void setFeatureMessage(String featureMessage) {
        this.featureMessage = featureMessage;
    }

    public int getSetVersion() {
        return setVersion;
    }

    public void setSetVersion(int setVersion) {
        this.setVersion = setVersion;
    }

    public int getDcUp() {
        return dcUp;
    }

    public void setDcUp(int dcUp) {
        this.dcUp = dcUp;
    }

    public int getNbitodown() {
        return nbitodown;
    }

    public void setNbitodown(int nbitodown) {
        this.nbitodown = nbitodown;
    }

    public int getThreshold() {
        return threshold;
    }

    /**
     * Records the gear count only. It is not taken from the size of threshold_gear, so a count of
     * 3 alongside a two-element list is accepted.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Returns the live list of gears, not a copy, in the same way as getMacs.
     */
    public List<ThresholdGear> getThreshold_gear() {
        return threshold_gear;
    }

    public void setThreshold_gear(List<ThresholdGear> threshold_gear) {
        this.threshold_gear = threshold_gear;
    }

    public int getNbitsnr() {
        return nbitsnr;
    }

    public void setNbitsnr(int nbitsnr) {
        this.nbitsnr = nbitsnr;
    }

    @Override
    public String toString() {
        // Joins the fields in declaration order from resultCode to featureMessage, with the string
        // fields in quotes. setVersion, dcUp, nbitodown, nbitsnr, threshold and threshold_gear are
        // not part of the text, so values set through their setters never appear here. Null
        // strings print inside the quotes, e.g. hardwareVersion='null', and a null macs prints as
        // macs=null.
        return "GetParametersAnswer{" +
                "resultCode=" + resultCode +
                ", sensorType=" + sensorType +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                ", nbIotVersion='" + nbIotVersion + '\'' +
                ", bluetoothVersion='" + bluetoothVersion + '\'' +
                ", nbImei='" + nbImei + '\'' +
                ", bTMac='" + bTMac + '\'' +
                ", samplingPeriod=" + samplingPeriod +
                ", samplingTime=" + samplingTime +
                ", lowersensor1PeakThresholds=" + lowersensor1PeakThresholds +
                ", uppersensor1PeakThresholds=" + uppersensor1PeakThresholds +
                ", lowersensor2PeakThresholds=" + lowersensor2PeakThresholds +
                ", uppersensor2PeakThresholds=" + uppersensor2PeakThresholds +
                ", lowerTemperaturThresholds=" + lowerTemperaturThresholds +
                ", upperTemperatureLimitThresholds=" + upperTemperatureLimitThresholds +
                ", humidityLimitThresholds=" + humidityLimitThresholds +
                ", lowerBatteryLevelThresholds=" + lowerBatteryLevelThresholds +
                ", nbIotSendTime=" + nbIotSendTime +
                ", nbIotTransmittedPower=" + nbIotTransmittedPower +
                ", submittalRetryTime=" + submittalRetryTime +
                ", nbIotNetworkType=" + nbIotNetworkType +
                ", fenceType=" + fenceType +
                ", fenceNum=" + fenceNum +
                ", fenceDate='" + fenceDate + '\'' +
                ", port=" + port +
                ", serverIp='" + serverIp + '\'' +
                ", macs=" + macs +
                ", reporInterval=" + reporInterval +
                ", featureMessage='" + featureMessage + '\'' +
                '}';
    }
}
