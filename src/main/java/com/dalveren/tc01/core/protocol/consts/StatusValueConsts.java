package com.dalveren.tc01.core.protocol.consts;

/**
 * 通用状态值
 *
 */
public class StatusValueConsts {

    /**
     * 初始值、正常值
     */
    public static final int VALUE_STATUS_NORMAL = 3;

    /**
     * 偏低
     */
    public static final int VALUE_STATUS_LOW = 1;

    /**
     * 偏高
     */
    public static final int VALUE_STATUS_HIGH = 2;

    /**
     * 供电设备电池状态 - 电量低
     */
    public static final int VALUE_STATUS_BATTERY_LOW = 0;

    /**
     * 供电设备电池状态 - 电量正常
     */
    public static final int VALUE_STATUS_BATTERY_NORMAL = 1;

    /**
     * 供电设备围栏状态 - 围栏异常
     */
    public static final int VALUE_STATUS_FENCE_UNUSUAL = 0;

    /**
     * 供电设备围栏状态 - 围栏正常
     */
    public static final int VALUE_STATUS_FENCE_NORMAL = 1;

    /**
     * 供电设备防拆状态 - 防拆状态异常
     */
    public static final int VALUE_STATUS_TAMPER_STATE_UNUSUAL = 1;

    /**
     * 供电设备防拆状态 - 防拆状态正常
     */
    public static final int VALUE_STATUS_TAMPER_STATE_NORMAL = 0;

    /**
     * 供电设备窄带物联网信号状态 - 窄带物联网信号状态弱
     */
    public static final int VALUE_STATUS_NB_IOT_SEMAPHORE_STATUS_WEAK = 1;

    /**
     * 供电设备窄带物联网信号状态 - 窄带物联网信号状态正常
     */
    public static final int VALUE_STATUS_NB_IOT_SEMAPHORE_STATUS_NORMAL = 0;

}
