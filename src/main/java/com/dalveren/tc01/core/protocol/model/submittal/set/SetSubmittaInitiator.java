/*
 * Holds the settings a device reports back: identifiers and versions, sampling timing, alarm
 * thresholds, NB-IoT radio options, fence data, a MAC address list, a server endpoint and a list
 * of threshold gear entries. It is a serializable bean filled in one setter at a time with no
 * validation, so related fields such as a count and its list, or a lower and upper limit, are not
 * checked against each other. toString and show read the stored fields in the same order to give
 * English- and Chinese-labelled text for logs.
 */
package com.dalveren.tc01.core.protocol.model.submittal.set;

import com.dalveren.tc01.core.protocol.model.getting.ThresholdGear;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:设置上报执行携带
 */

public class SetSubmittaInitiator implements Serializable {
    //传感器类型
    private int sensorType;
    //设置版本号
    private int setVersion;
    //采样周期
    private int samplingPeriod;
    //采样时间
    private int samplingTime;
    //DC上限阈值
    private int dcUpperThreshold;
    //NB_IOT 信号量RSSI下限阈值
    private int nbIotSemaphoreRSSILowerThreshold;
    /**
     * Boxed Integer, unlike the other numbers, so it starts as null rather than 0 and can be set
     * back to null; both renderings then print null.
     */
    private Integer nbIotSignalNoiseRatio;
    //温度下限阈值
    private int lowerTemperatureThreshold;
    //温度上限阈值
    private int upperTemperatureThreshold;
    //湿度上限阈值
    private int humidityUpperLimitThreshold;
    //电池电量下限阈值 
    private int lowerThresholdBatteryPower;
    //NB-IOT定时发送时间
    private int nbIotTimedSendingTime;
    //NB_IOT发射功率
    private int nbIotTransmittedPower;
    //上报重试次数
    private int submittalRetryTime;
    //NB_IOT网络类型
    private int nbIotNetworkType;
    //围栏类型
    private int fenceType;
    //围栏数据
    private String fenceDate;

    /**
     * Carried only through its getter and setter; neither toString nor show prints it, so it does
     * not appear in their output.
     */
    private String innerIP;

    //MAC个数
    private int macNum;
    //mac地址
    private List<String> macs;
    //上报间隔
    private int reporInterval;
    //特征报文
    private String featureMessage;
    //服务器端口
    private int serverPort;
    //服务器IP
    private String serverIp;
    //DC阈值档位
    private int dcThresholdTap;
    //DCS下/上限
    private List<ThresholdGear> thresholdGears;

    public int getSensorType() {
        return sensorType;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public int getSetVersion() {
        return setVersion;
    }

    public void setSetVersion(int setVersion) {
        this.setVersion = setVersion;
    }

    /**
     * Sampling period and sampling time are separate ints with no units or ordering rule enforced
     * here.
     */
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
     * The DC upper threshold is a single int here, while per-gear lower and upper DC limits live
     * in thresholdGears; the two are not compared.
     */
    public int getDcUpperThreshold() {
        return dcUpperThreshold;
    }

    public void setDcUpperThreshold(int dcUpperThreshold) {
        this.dcUpperThreshold = dcUpperThreshold;
    }

    public int getNbIotSemaphoreRSSILowerThreshold() {
        return nbIotSemaphoreRSSILowerThreshold;
    }

    public void setNbIotSemaphoreRSSILowerThreshold(int nbIotSemaphoreRSSILowerThreshold) {
        this.nbIotSemaphoreRSSILowerThreshold = nbIotSemaphoreRSSILowerThreshold;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * when no value was set.
     */
    public Integer getNbIotSignalNoiseRatio() {
        return nbIotSignalNoiseRatio;
    }

    public void setNbIotSignalNoiseRatio(Integer nbIotSignalNoiseRatio) {
        this.nbIotSignalNoiseRatio = nbIotSignalNoiseRatio;
    }

    /**
     * Both temperature limits are plain ints stored as given, so nothing stops the lower one from
     * exceeding the upper, e.g. lower 40 with upper 10.
     */
    public int getLowerTemperatureThreshold() {
        return lowerTemperatureThreshold;
    }

    public void setLowerTemperatureThreshold(int lowerTemperatureThreshold) {
        this.lowerTemperatureThreshold = lowerTemperatureThreshold;
    }

    public int getUpperTemperatureThreshold() {
        return upperTemperatureThreshold;
    }

    public void setUpperTemperatureThreshold(int upperTemperatureThreshold) {
        this.upperTemperatureThreshold = upperTemperatureThreshold;
    }

    public int getHumidityUpperLimitThreshold() {
        return humidityUpperLimitThreshold;
    }

    public void setHumidityUpperLimitThreshold(int humidityUpperLimitThreshold) {
        this.humidityUpperLimitThreshold = humidityUpperLimitThreshold;
    }

    public int getLowerThresholdBatteryPower() {
        return lowerThresholdBatteryPower;
    }

    public void setLowerThresholdBatteryPower(int lowerThresholdBatteryPower) {
        this.lowerThresholdBatteryPower = lowerThresholdBatteryPower;
    }

    /**
     * Timed sending time and retry count are stored unchecked; a zero from a fresh object looks
     * the same as a reported zero.
     */
    public int getNbIotTimedSendingTime() {
        return nbIotTimedSendingTime;
    }

    public void setNbIotTimedSendingTime(int nbIotTimedSendingTime) {
        this.nbIotTimedSendingTime = nbIotTimedSendingTime;
    }

    public int getNbIotTransmittedPower() {
        return nbIotTransmittedPower;
    }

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

    public void setNbIotNetworkType(int nbIotNetworkType) {
        this.nbIotNetworkType = nbIotNetworkType;
    }

    public int getFenceType() {
        return fenceType;
    }

    public void setFenceType(int fenceType) {
        this.fenceType = fenceType;
    }

    /**
     * Fence data is kept as an opaque string beside fenceType; the class does not parse it or tie
     * its form to the type.
     */
    public String getFenceDate() {
        return fenceDate;
    }

    public void setFenceDate(String fenceDate) {
        this.fenceDate = fenceDate;
    }

    public String getInnerIP() {
        return innerIP;
    }

    public void setInnerIP(String innerIP) {
        this.innerIP = innerIP;
    }

    /**
     * macNum is stored separately from macs; setting either leaves the other unchanged, so a count
     * of 3 can sit beside a two-element list.
     */
    public int getMacNum() {
        return macNum;
    }

    public void setMacNum(int macNum) {
        this.macNum = macNum;
    }

    /**
     * Returns the stored list itself, so edits made through the returned list change this object
     * and what both renderings print.
     */
    public List<String> getMacs() {
        return macs;
    }

    /**
     * Keeps the caller's reference without copying; passing null makes the renderings print
     * macs=null and getMacs return null.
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

    /**
     * The port is an int with no range check, so values outside 0 to 65535 are kept and printed as
     * is.
     */
    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * The gear tap is an int kept apart from thresholdGears; nothing here links it to the list's
     * size or to an index in it.
     */
    public int getDcThresholdTap() {
        return dcThresholdTap;
    }

    public void setDcThresholdTap(int dcThresholdTap) {
        this.dcThresholdTap = dcThresholdTap;
    }

    /**
     * Returns the stored list itself; each element shows in the renderings through its own
     * toString.
     */
    public List<ThresholdGear> getThresholdGears() {
        return thresholdGears;
    }

    /**
     * Keeps the caller's list reference, so a later change to that list is seen by this object.
     */
    public void setThresholdGears(List<ThresholdGear> thresholdGears) {
        this.thresholdGears = thresholdGears;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and lists use List formatting, e.g. macs=[AA, BB];
        // a null string or list prints as null.
        return "SetSubmittaInitiator{" +
                "sensorType=" + sensorType +
                ", setVersion=" + setVersion +
                ", samplingPeriod=" + samplingPeriod +
                ", samplingTime=" + samplingTime +
                ", dcUpperThreshold=" + dcUpperThreshold +
                ", nbIotSemaphoreRSSILowerThreshold=" + nbIotSemaphoreRSSILowerThreshold +
                ", nbIotSignalNoiseRatio=" + nbIotSignalNoiseRatio +
                ", lowerTemperatureThreshold=" + lowerTemperatureThreshold +
                ", upperTemperatureThreshold=" + upperTemperatureThreshold +
                ", humidityUpperLimitThreshold=" + humidityUpperLimitThreshold +
                ", lowerThresholdBatteryPower=" + lowerThresholdBatteryPower +
                ", nbIotTimedSendingTime=" + nbIotTimedSendingTime +
                ", nbIotTransmittedPower=" + nbIotTransmittedPower +
                ", submittalRetryTime=" + submittalRetryTime +
                ", nbIotNetworkType=" + nbIotNetworkType +
                ", fenceType=" + fenceType +
                ", fenceDate='" + fenceDate + '\'' +
                ", macNum=" + macNum +
                ", macs=" + macs +
                ", reporInterval=" + reporInterval +
                ", featureMessage='" + featureMessage + '\'' +
                ", serverPort=" + serverPort +
                ", serverIp='" + serverIp + '\'' +
                ", dcThresholdTap=" + dcThresholdTap +
                ", thresholdGears=" + thresholdGears +
                '}';
    }

    /**
     * Same fields and order as toString with Chinese labels; the noise ratio prints null when
     * unset, and lists print in List form.
     */
    public String show() {
        return "设置项上报实体{" +
                "传感器类型=" + sensorType +
                ", 设置版本号=" + setVersion +
                ", 采样周期=" + samplingPeriod +
                ", 采样时间=" + samplingTime +
                ", DC上限阈值=" + dcUpperThreshold +
                ", NB-IOT信号量RSSI下限阈值=" + nbIotSemaphoreRSSILowerThreshold +
                ", NB_IOT信噪比=" + nbIotSignalNoiseRatio +
                ", 温度下限阈值=" + lowerTemperatureThreshold +
                ", 温度上限阈值=" + upperTemperatureThreshold +
                ", 湿度上限阈值=" + humidityUpperLimitThreshold +
                ", 电池电量下限阈值=" + lowerThresholdBatteryPower +
                ", NB-IOT定时发送时间=" + nbIotTimedSendingTime +
                ", NB-IOT发射功率=" + nbIotTransmittedPower +
                ", 上报重试次数=" + submittalRetryTime +
                ", NB-IOT网络类型=" + nbIotNetworkType +
                ", 围栏类型=" + fenceType +
                ", 围栏数据='" + fenceDate + '\'' +
                ", mac个数=" + macNum +
                ", mac地址=" + macs +
                ", 上报间隔=" + reporInterval +
                ", 特征报文='" + featureMessage + '\'' +
                ", 服务器端口=" + serverPort +
                ", 服务器IP='" + serverIp + '\'' +
                ", DC阈值档位=" + dcThresholdTap +
                ", DCS下/上限=" + thresholdGears +
                '}';
    }
}
