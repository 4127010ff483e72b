/*
 * Plain mutable holder for one device status answer. It carries result and version codes, signal
 * values, readings such as humidity, temperature and battery, fence settings with a list of MAC
 * strings, a motion state and a set of 0/1 status flags. It does no parsing or checking: each
 * setter stores its value as given, so the ranges noted on the fields are not enforced. toString
 * prints only the fields up to macs and leaves out those declared after it.
 */
package com.dalveren.tc01.core.protocol.model.getting;

import java.util.ArrayList;
import java.util.List;

public class CurrentStateValueAnswer {
    //结果码
    private int resultCode;
    //设置版本
    private int setVersion;
    //NB-Iot信号强度
    private int nbIotSemaphore;
    //触摸
    private int touchType;
    //震动信号
    private int alvanicalStatus;
    //波形峰值
    private int sensorPeak;
    //电流1
    private int sensorCurrent1;
    //电流2
    private int sensorCurrent2;
    //湿度数值
    private int humidity;
    //温度数值
    private int temperature;
    //电池电量
    private int batteryLevel;
    //防拆信号
    private int tamperprotectionStatus;
    //保留
    private int sreserve;
    //围栏类型
    private int fenceType;
    //围栏数量Mac 个数
    private int fenceNum;
    //围栏设置时间
    private String fenceDate;
    //是否触发围栏
    private int fenceStatus;
    //mac集合
    private List<String> macs = new ArrayList<>();
    //当前人体静止运动检测信息(1:运动  2：不动)
    private int currentState;
    //信号强度(0~31)/BER(0~7)
    private int signalnoiseratio;
    //阈值档位
    private int thresholdgear;
    //湿度开关报警  0: 湿度开关正常  1: 触发湿度
    private int humidityStatus;
    //温度开关报警  0: 温度开关正常  1: 触发温度
    private int temperatureStatus;
    //电压低电量报警  0: 电压开关正常  1: 触发电压报警
    private int batteryLevelStatus;
    //设备ACK应答  0:设备在线应答  1: 设备不在线应答
    private int nbIotSemaphoreStatus;
    //围栏开关报警  0: 围栏开关正常  1: 触发围栏报警
    private int fenceTrigger;


    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getSetVersion() {
        return setVersion;
    }

    public void setSetVersion(int setVersion) {
        this.setVersion = setVersion;
    }

    public int getNbIotSemaphore() {
        return nbIotSemaphore;
    }

    public void setNbIotSemaphore(int nbIotSemaphore) {
        this.nbIotSemaphore = nbIotSemaphore;
    }

    public int getTouchType() {
        return touchType;
    }

    public void setTouchType(int touchType) {
        this.touchType = touchType;
    }

    public int getAlvanicalStatus() {
        return alvanicalStatus;
    }

    public void setAlvanicalStatus(int alvanicalStatus) {
        this.alvanicalStatus = alvanicalStatus;
    }

    public int getSensorPeak() {
        return sensorPeak;
    }

    public void setSensorPeak(int sensorPeak) {
        this.sensorPeak = sensorPeak;
    }

    public int getSensorCurrent1() {
        return sensorCurrent1;
    }

    public void setSensorCurrent1(int sensorCurrent1) {
        this.sensorCurrent1 = sensorCurrent1;
    }

    public int getSensorCurrent2() {
        return sensorCurrent2;
    }

    public void setSensorCurrent2(int sensorCurrent2) {
        this.sensorCurrent2 = sensorCurrent2;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getTamperprotectionStatus() {
        return tamperprotectionStatus;
    }

    public void setTamperprotectionStatus(int tamperprotectionStatus) {
        this.tamperprotectionStatus = tamperprotectionStatus;
    }

    public int getSreserve() {
        return sreserve;
    }

    public void setSreserve(int sreserve) {
        this.sreserve = sreserve;
    }

    public int getFenceType() {
        return fenceType;
    }

    public void setFenceType(int fenceType) {
        this.fenceType = fenceType;
    }

    public int getFenceStatus() {
        return fenceStatus;
    }

    public void setFenceStatus(int fenceStatus) {
        this.fenceStatus = fenceStatus;
    }

    /**
     * Returns the live list, not a copy, so edits the caller makes change this object.
     */
    public List<String> getMacs() {
        return macs;
    }

    /**
     * Replaces the list reference. The field otherwise starts as an empty ArrayList, so a fresh
     * object can be appended to through getMacs, but after setMacs(null) getMacs returns null.
     */
    public void setMacs(List<String> macs) {
        this.macs = macs;
    }

    public int getFenceNum() {
        return fenceNum;
    }

    /**
     * Kept apart from macs and never compared with its size, so the two can disagree if only one
     * of them is set.
     */
    public void setFenceNum(int fenceNum) {
        this.fenceNum = fenceNum;
    }

    /**
     * An object whose value was never set reports 0, which is neither of the two values documented
     * for this field.
     */
    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public int getSignalnoiseratio() {
        return signalnoiseratio;
    }

    /**
     * No range check here: any int is kept, including values outside the ranges noted on the
     * field.
     */
    public void setSignalnoiseratio(int signalnoiseratio) {
        this.signalnoiseratio = signalnoiseratio;
    }

    public String getFenceDate() {
        return fenceDate;
    }

    /**
     * Kept as text; nothing here parses or checks its format.
     */
    public void setFenceDate(String fenceDate) {
        this.fenceDate = fenceDate;
    }

    /**
     * Like the other status flags, this stays 0 until set, which reads as the normal state.
     */
    public int getHumidityStatus() {
        return humidityStatus;
    }

    public void setHumidityStatus(int humidityStatus) {
        this.humidityStatus = humidityStatus;
    }

    public int getTemperatureStatus() {
        return temperatureStatus;
    }

    public void setTemperatureStatus(int temperatureStatus) {
        this.temperatureStatus = temperatureStatus;
    }

    public int getBatteryLevelStatus() {
        return batteryLevelStatus;
    }

    public void setBatteryLevelStatus(int batteryLevelStatus) {
        this.batteryLevelStatus = batteryLevelStatus;
    }

    public int getFenceTrigger() {
        return fenceTrigger;
    }

    public void setFenceTrigger(int fenceTrigger) {
        this.fenceTrigger = fenceTrigger;
    }

    public int getThresholdgear() {
        return thresholdgear;
    }

    public void setThresholdgear(int thresholdgear) {
        this.thresholdgear = thresholdgear;
    }

    public int getNbIotSemaphoreStatus() {
        return nbIotSemaphoreStatus;
    }

    public void setNbIotSemaphoreStatus(int nbIotSemaphoreStatus) {
        this.nbIotSemaphoreStatus = nbIotSemaphoreStatus;
    }

    @Override
    public String toString() {
        // Stops at macs: currentState, signalnoiseratio, thresholdgear and the five status fields
        // from humidityStatus to fenceTrigger are not printed, so they must be added here by hand
        // to show up in this text.
        return "CurrentStateValueAnswer{" +
                "resultCode=" + resultCode +
                ", setVersion=" + setVersion +
                ", nbIotSemaphore=" + nbIotSemaphore +
                ", touchType=" + touchType +
                ", alvanicalStatus=" + alvanicalStatus +
                ", sensorPeak=" + sensorPeak +
                ", sensorCurrent1=" + sensorCurrent1 +
                ", sensorCurrent2=" + sensorCurrent2 +
                ", humidity=" + humidity +
                ", temperature=" + temperature +
                ", batteryLevel=" + batteryLevel +
                ", tamperprotectionStatus=" + tamperprotectionStatus +
                ", sreserve=" + sreserve +
                ", fenceType=" + fenceType +
                ", fenceNum=" + fenceNum +
                ", fenceDate='" + fenceDate + '\'' +
                ", fenceStatus=" + fenceStatus +
                ", macs=" + macs +
                '}';
    }
}
