/*
 * Holds the fields of one automatic report from a device as a mutable, serializable bean, with a
 * plain getter and setter per field and no validation. Most fields are primitive ints that read as
 * 0 until set. The signal-to-noise ratio, restart reason and restart count each also exist as a
 * nullable Integer field that reads as null until set. The two forms of each are stored
 * separately, and nothing copies one into the other. toString dumps every field with English
 * names, while show() gives a Chinese-labelled listing of most of them.
 */
package com.dalveren.tc01.core.protocol.model.submittal.timing;

import java.io.Serializable;
import java.util.List;

/**
 * 自动上报
 */
public class SubmittaInitiator implements Serializable {

    /**
     * 传感器类型
     */
    private int sensorType;
    /**
     * 设置版本号
     */
    private int setVersion;
    /**
     * NB_IOT信号量
     */
    private int nbIotSemaphore;
    /**
     * NB_IOT信噪比
     */
    private Integer nbIotSignalNoiseRatio;
    /**
     * 触发类型
     */
    private  int touchType;
    /**
     * 电流阀值的档位
     */
    private int dcThresholdGear=1;
    /**
     * 开机状态
     */
    private int alvanicalStatus;
    /**
     * 湿度状态
     */
    private int humidityStatus;
    /**
     * 温度状态
     */
    private int temperatureStatus;
    /**
     * 电池电量状态
     */
    private int batteryLevelStatus;
    /**
     * 围栏触发
     */
    private int fenceTrigger;
    /**
     * 是否弱信号（信号状态）
     */
    private int nbIotSemaphoreStatus;
    /**
     * 传感器峰值
     */
    private int sensorPeak;
    /**
     * 第一组传感器电流值
     */
    private int sensorCurrent1;
    /**
     * 第二组传感器电流值
     */
    private int sensorCurrent2;
    /**
     * 湿度
     */
    private int humidity;
    /**
     * 温度
     */
    private int temperature;
    /**
     * 电池电量
     */
    private int batteryLevel;
    /**
     * 电子围栏状态(v2开始弃用)
     */
    @Deprecated
    private int electronicFenceStatus;
    /**
     * 防拆状态
     */
    private int tamperprotectionStatus;
    /**
     * 保留位
     */
    private int sreserve;
    /**
     * 重启原因
     */
    private Integer restartReason;
    /**
     * 重启次数
     */
    private Integer restartNumber;
    /**
     * 围栏类型
     */
    private int fenceType;
    /**
     * mac个数
     */
    private int macNum;
    /**
     * 围栏状态
     */
    private int fenceStatus;
    /**
     * 信噪比
     */
    private int signalnoiseratio;
    /**
     * 重启原因
     */
    private int rebootreason;
    /**
     * 重启次数
     */
    private int rebootnum;
    /**
     * BEACON的MACS
     */
    private List<String> macs;
    
    /**
     * Separate from restartReason: setting one leaves the other unchanged, and this one reads as 0
     * rather than null when it has never been set.
     */
    public int getRebootreason() {
		return rebootreason;
	}

	/**
	 * Stores the value as given; there is no range check and no link to setRestartReason.
	 */
	public void setRebootreason(int rebootreason) {
		this.rebootreason = rebootreason;
	}

	/**
	 * Plain int form of the restart count, separate from restartNumber; toString prints it but
	 * show() leaves it out.
	 */
	public int getRebootnum() {
		return rebootnum;
	}

	/**
	 * Does not update restartNumber, so code reading the Integer form will not see this value.
	 */
	public void setRebootnum(int rebootnum) {
		this.rebootnum = rebootnum;
	}

	/**
     * 传感器类型
     */
	public int getSensorType() {
        return sensorType;
    }

    /**
     * 传感器类型
     */
    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    /**
     * 设置版本号
     */
    public int getSetVersion() {
        return setVersion;
    }

    /**
     * 设置版本号
     */
    public void setSetVersion(int setVersion) {
        this.setVersion = setVersion;
    }

    /**
     * nb-iot信号量
     */
    public int getNbIotSemaphore() {
        return nbIotSemaphore;
    }

    /**
     * nb-iot信号量
     */
    public void setNbIotSemaphore(int nbIotSemaphore) {
        this.nbIotSemaphore = nbIotSemaphore;
    }

    /**
     * Nullable: returns null until set, unlike getSignalnoiseratio, which returns 0; neither
     * setter touches the other field.
     */
    public Integer getNbIotSignalNoiseRatio() {
        return nbIotSignalNoiseRatio;
    }

    public void setNbIotSignalNoiseRatio(Integer nbIotSignalNoiseRatio) {
        this.nbIotSignalNoiseRatio = nbIotSignalNoiseRatio;
    }

    /**
     * The trigger type code is kept raw, as it was set, with no check against known trigger types.
     */
    public int getTouchType() {
        return touchType;
    }

    public void setTouchType(int touchType) {
        this.touchType = touchType;
    }

    /**
     * Returns 1 when never set, because the field starts at 1, while every other int field in this
     * class starts at 0.
     */
    public int getDcThresholdGear() {
        return dcThresholdGear;
    }

    public void setDcThresholdGear(int dcThresholdGear) {
        this.dcThresholdGear = dcThresholdGear;
    }

    /**
     * Power-on status flag, stored raw; the humidity, temperature and battery status fields below
     * follow the same pattern.
     */
    public int getAlvanicalStatus() {
        return alvanicalStatus;
    }

    public void setAlvanicalStatus(int alvanicalStatus) {
        this.alvanicalStatus = alvanicalStatus;
    }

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

    /**
     * toString labels this value signalStatus, while show() uses the Chinese weak-signal label.
     */
    public int getNbIotSemaphoreStatus() {
        return nbIotSemaphoreStatus;
    }

    public void setNbIotSemaphoreStatus(int nbIotSemaphoreStatus) {
        this.nbIotSemaphoreStatus = nbIotSemaphoreStatus;
    }

    /**
     * The peak is stored on its own and is not derived from the two current readings below.
     */
    public int getSensorPeak() {
        return sensorPeak;
    }

    public void setSensorPeak(int sensorPeak) {
        this.sensorPeak = sensorPeak;
    }

    /**
     * First of two separately stored current readings; nothing here combines or compares them.
     */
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

    /**
     * Reserve bits are kept as set and printed by both toString and show().
     */
    public int getSreserve() {
        return sreserve;
    }

    public void setSreserve(int sreserve) {
        this.sreserve = sreserve;
    }

    /**
     * Nullable: returns null until set, which string concatenation in toString and show() prints
     * as null.
     */
    public Integer getRestartReason() {
        return restartReason;
    }

    public void setRestartReason(Integer restartReason) {
        this.restartReason = restartReason;
    }

    public Integer getRestartNumber() {
        return restartNumber;
    }

    public void setRestartNumber(Integer restartNumber) {
        this.restartNumber = restartNumber;
    }

    public int getFenceType() {
        return fenceType;
    }

    public void setFenceType(int fenceType) {
        this.fenceType = fenceType;
    }

    /**
     * Deprecated but still stored and still printed by both toString and show().
     */
    @Deprecated
    public int getElectronicFenceStatus() {
        return electronicFenceStatus;
    }

    @Deprecated
    public void setElectronicFenceStatus(int electronicFenceStatus) {
        this.electronicFenceStatus = electronicFenceStatus;
    }

    public int getFenceStatus() {
        return fenceStatus;
    }

    public void setFenceStatus(int fenceStatus) {
        this.fenceStatus = fenceStatus;
    }

    /**
     * The count is stored on its own and is not checked against the size of macs, so the two can
     * disagree if they are set separately.
     */
    public int getMacNum() {
        return macNum;
    }

    public void setMacNum(int macNum) {
        this.macNum = macNum;
    }

    /**
     * Returns the same list instance that was passed to setMacs, so changes made to it by either
     * side show through this object; returns null until set.
     */
    public List<String> getMacs() {
        return macs;
    }

    public void setMacs(List<String> macs) {
        this.macs = macs;
    }

    /**
     * Plain int signal-to-noise ratio; toString prints it but show() does not.
     */
    public int getSignalnoiseratio() {
        return signalnoiseratio;
    }

    public void setSignalnoiseratio(int signalnoiseratio) {
        this.signalnoiseratio = signalnoiseratio;
    }

    /**
     * Concatenates all fields in declaration order; a null Integer or list prints as null rather
     * than throwing.
     */
    @Override
    public String toString() {
        return "SubmittaInitiator{" +
                "sensorType=" + sensorType +
                ", setVersion=" + setVersion +
                ", nbIotSemaphore=" + nbIotSemaphore +
                ", nbIotSignalNoiseRatio=" + nbIotSignalNoiseRatio +
                ", touchType=" + touchType +
                ", dcThresholdGear=" + dcThresholdGear +
                ", alvanicalStatus=" + alvanicalStatus +
                ", humidityStatus=" + humidityStatus +
                ", temperatureStatus=" + temperatureStatus +
                ", batteryLevelStatus=" + batteryLevelStatus +
                ", fenceTrigger=" + fenceTrigger +
                ", signalStatus=" + nbIotSemaphoreStatus +
                ", sensorPeak=" + sensorPeak +
                ", sensorCurrent1=" + sensorCurrent1 +
                ", sensorCurrent2=" + sensorCurrent2 +
                ", humidity=" + humidity +
                ", temperature=" + temperature +
                ", batteryLevel=" + batteryLevel +
                ", electronicFenceStatus=" + electronicFenceStatus +
                ", tamperprotectionStatus=" + tamperprotectionStatus +
                ", sreserve=" + sreserve +
                ", restartReason=" + restartReason +
                ", restartNumber=" + restartNumber +
                ", fenceType=" + fenceType +
                ", macNum=" + macNum +
                ", fenceStatus=" + fenceStatus +
                ", signalnoiseratio=" + signalnoiseratio +
                ", rebootreason=" + rebootreason +
                ", rebootnum=" + rebootnum +
                ", macs=" + macs +
                '}';
    }

	/**
	 * Chinese-labelled summary that leaves out signalnoiseratio, rebootreason and rebootnum; null
	 * values print as null.
	 */
	public String show() {
		return "自动上报实体{" +
                "传感器类型=" + sensorType +
                ", 设置版本号=" + setVersion +
                ", NB_IOT信号量=" + nbIotSemaphore +
                ", NB_IOT信噪比=" + nbIotSignalNoiseRatio +
                ", 触发类型=" + touchType +
                ", 电流阈值的档位=" + dcThresholdGear +
                ", 开机状态=" + alvanicalStatus +
                ", 湿度状态=" + humidityStatus +
                ", 温度状态=" + temperatureStatus +
                ", 电池电量状态=" + batteryLevelStatus +
                ", 围栏触发=" + fenceTrigger +
                ", 是否弱信号（信号状态）=" + nbIotSemaphoreStatus +
                ", 传感器峰值=" + sensorPeak +
                ", 第一组传感器电流值=" + sensorCurrent1 +
                ", 第二组传感器电流值=" + sensorCurrent2 +
                ", 湿度=" + humidity +
                ", 温度=" + temperature +
                ", 电池电量=" + batteryLevel +
                ", 电子围栏状态(v2开始弃用)=" + electronicFenceStatus +
                ", 防拆状态=" + tamperprotectionStatus +
                ", 保留位=" + sreserve +
                ", 重启原因=" + restartReason +
                ", 重启次数=" + restartNumber +
                ", 围栏类型=" + fenceType +
                ", mac个数=" + macNum +
                ", 围栏状态=" + fenceStatus +
                ", BEACON的MACS=" + macs +
                '}';
	}
	
}
