/*
 * Carries the parameter values to be set on a device, stamped with a set version. These are sensor
 * type, sampling settings, alarm thresholds, NB-IoT radio settings, fence data, server address, DC
 * limits and a list of ThresholdGear entries. Like the read-back model, it is a plain mutable
 * holder whose getters and setters read and assign fields directly, with no validation. Range and
 * consistency rules, such as macNum matching the fence entries or threshold matching
 * thresholdGears, are left to whoever fills it. It reuses ThresholdGear from the getting package,
 * so both directions share one gear type, and it offers two texts: toString with field names and
 * show with labels.
 */
package com.dalveren.tc01.core.protocol.model.setting;

import com.dalveren.tc01.core.protocol.model.getting.ThresholdGear;

import java.util.List;

/**
 * No constructor is declared, so instances start from the implicit no-argument one with ints at 0
 * and strings and lists at null until each setter is called.
 */
public class SetParametersInitiator {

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
    private int lowerTemperatureThreshold;
    /**
     * 温度上限
     */
    private int upperTemperatureThreshold;
    /**
     * 湿度上限
     */
    private int humidityUpperLimitThreshold;
    /**
     * 电池电量下限
     */
    private int lowerThresholdBatteryPower;

    /**
     * NB-IOT定时发送时间
     * 单位秒
     */
    private int nbIotTimedSendingTime;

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
     * 围栏模式
     0	无围栏模式
     1	地理围栏模式
     */
    private int fenceType;
    /**
     * 围栏MAC数量
     */
    private int macNum;
    /**
     * 围栏MAC集合：字符串mac1,mac2,....,mac10
     */
    private String fenceDate;
    /**
     * 服务器端口号
     */
    private int serverPort;
    /**
     * 服务器IP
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
    private int dc_up;
    //NB-IOT信号量RSSI下限阈值
    private int nblotdown;
    //NB-IOT信噪比
    private int nblotsnr;
    //DC阈值档位个数
    private int threshold;
    //DC阈值档位集合
    private List<ThresholdGear> thresholdGears;

    public int getSensorType() {
        return sensorType;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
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

    public int getLowerTemperatureThreshold() {
        return lowerTemperatureThreshold;
    }

    /**
     * The lower and upper temperature limits are set independently, and no check keeps the lower
     * one below the upper one.
     */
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

    public int getNbIotTimedSendingTime() {
        return nbIotTimedSendingTime;
    }

    public void setNbIotTimedSendingTime(int nbIotTimedSendingTime) {
        this.nbIotTimedSendingTime = nbIotTimedSendingTime;
    }

    public int getNbIotTransmittedPower() {
        return nbIotTransmittedPower;
    }

    /**
     * Stores the raw power code with no range check, so a value outside the listed 0 to 4 is kept
     * as given.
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
     * Keeps the joined MAC text as given. It is neither split here nor derived from macs.
     */
    public void setFenceDate(String fenceDate) {
        this.fenceDate = fenceDate;
    }

    /**
     * This field is named serverPort here but port in GetParametersAnswer, so copying values
     * between the two models needs an explicit mapping rather than matching property names.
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
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object.
     */
    public List<String> getMacs() {
        return macs;
    }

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
     * The count is named macNum here but fenceNum in GetParametersAnswer. It is stored on its own
     * and is not taken from the size of macs or fenceDate.
     */
    public int getMacNum() {
        return macNum;
    }

    public void setMacNum(int macNum) {
        this.macNum = macNum;
    }

    public int getLowersensor1PeakThresholds() {
        return lowersensor1PeakThresholds;
    }

    public void setLowersensor1PeakThresholds(int lowersensor1PeakThresholds) {
        this.lowersensor1PeakThresholds = lowersensor1PeakThresholds;
    }

    public int getUppersensor1PeakThresholds() {
        return uppersensor1PeakThresholds;
    }

    public void setUppersensor1PeakThresholds(int uppersensor1PeakThresholds) {
        this.uppersensor1PeakThresholds = uppersensor1PeakThresholds;
    }

    public int getLowersensor2PeakThresholds() {
        return lowersensor2PeakThresholds;
    }

    public void setLowersensor2PeakThresholds(int lowersensor2PeakThresholds) {
        this.lowersensor2PeakThresholds = lowersensor2PeakThresholds;
    }

    public int getUppersensor2PeakThresholds() {
        return uppersensor2PeakThresholds;
    }

    public void setUppersensor2PeakThresholds(int uppersensor2PeakThresholds) {
        this.uppersensor2PeakThresholds = uppersensor2PeakThresholds;
    }

    /**
     * dc_up, nblotdown and nblotsnr correspond by comment to dcUp, nbitodown and nbitsnr in the
     * read-back model. Because the spellings differ, name-based copying between the two classes
     * will not carry them over.
     */
    public int getDc_up() {
        return dc_up;
    }

    public void setDc_up(int dc_up) {
        this.dc_up = dc_up;
    }

    public int getNblotdown() {
        return nblotdown;
    }

    public void setNblotdown(int nblotdown) {
        this.nblotdown = nblotdown;
    }

    public int getThreshold() {
        return threshold;
    }

    /**
     * Stores the gear count only. A count of 3 with a two-element thresholdGears list is accepted
     * as it is.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * The list is called thresholdGears here and threshold_gear in the read-back model. The getter
     * returns the live list of shared ThresholdGear objects, not a copy.
     */
    public List<ThresholdGear> getThresholdGears() {
        return thresholdGears;
    }

    public void setThresholdGears(List<ThresholdGear> thresholdGears) {
        this.thresholdGears = thresholdGears;
    }

    public int getNblotsnr() {
        return nblotsnr;
    }

    public void setNblotsnr(int nblotsnr) {
        this.nblotsnr = nblotsnr;
    }

    public int getSetVersion() {
        return setVersion;
    }

    public void setSetVersion(int setVersion) {
        this.setVersion = setVersion;
    }

    @Override
    public String toString() {
        // Starts with setVersion and then follows declaration order through featureMessage. dc_up,
        // nblotdown, nblotsnr, threshold and thresholdGears are left out of this text, although
        // show prints them.
        return "SetParametersInitiator{" +
                "setVersion=" + setVersion +
                ", sensorType=" + sensorType +
                ", samplingPeriod=" + samplingPeriod +
                ", samplingTime=" + samplingTime +
                ", lowersensor1PeakThresholds=" + lowersensor1PeakThresholds +
                ", uppersensor1PeakThresholds=" + uppersensor1PeakThresholds +
                ", lowersensor2PeakThresholds=" + lowersensor2PeakThresholds +
                ", uppersensor2PeakThresholds=" + uppersensor2PeakThresholds +
                ", lowerTemperatureThreshold=" + lowerTemperatureThreshold +
                ", upperTemperatureThreshold=" + upperTemperatureThreshold +
                ", humidityUpperLimitThreshold=" + humidityUpperLimitThreshold +
                ", lowerThresholdBatteryPower=" + lowerThresholdBatteryPower +
                ", nbIotTimedSendingTime=" + nbIotTimedSendingTime +
                ", nbIotTransmittedPower=" + nbIotTransmittedPower +
                ", submittalRetryTime=" + submittalRetryTime +
                ", fenceType=" + fenceType +
                ", macNum=" + macNum +
                ", fenceDate='" + fenceDate + '\'' +
                ", serverPort=" + serverPort +
                ", serverIp='" + serverIp + '\'' +
                ", macs=" + macs +
                ", reporInterval=" + reporInterval +
                ", featureMessage='" + featureMessage + '\'' +
                '}';
    }


    /**
     * Uses labelled text in its own order. It leaves out the four sensor peak thresholds that
     * toString prints. thresholdGears is added through the list's own toString, which for standard
     * lists calls each ThresholdGear's toString rather than its show.
     */
    public String show() {
        return "设置下发实体{" +
                "设置版本号=" + setVersion +
                ",传感器类型=" + sensorType +
                ", 采样周期=" + samplingPeriod +
                ", 采样时间=" + samplingTime +
                ", DC上限阈值=" + dc_up +
                ", NB-IOT信号量 RSSI下限阈值=" + nblotdown +
                ", NB_IOT信噪比=" + nblotsnr +
                ", 温度下限阈值=" + lowerTemperatureThreshold +
                ", 温度上限阈值=" + upperTemperatureThreshold +
                ", 湿度上限阈值=" + humidityUpperLimitThreshold +
                ", 电池电量下限阈值=" + lowerThresholdBatteryPower +
                ", NB-IOT定时发送时间=" + nbIotTimedSendingTime +
                ", NB-IOT发射功率=" + nbIotTransmittedPower +
                ", 上报重试次数=" + submittalRetryTime +
                ", 围栏类型=" + fenceType +
                ", mac个数=" + macNum +
                ", 上报间隔=" + reporInterval +
                ", 围栏数据='" + fenceDate + '\'' +
                ", 服务器端口=" + serverPort +
                ", 服务器IP='" + serverIp + '\'' +
                ", DC阈值档位=" + threshold +
                ", mac地址=" + macs +
                ", 特征报文='" + featureMessage + '\'' +
                ", DC阈值档位集合=" + thresholdGears +
                '}';
    }
}
