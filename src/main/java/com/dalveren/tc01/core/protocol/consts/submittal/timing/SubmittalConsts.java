/*
 * Holds the fixed byte widths of the fields in the timed data report, and the total content
 * lengths for the generic, V2 and V3 forms of that report. Every value is a public static final
 * int literal, so the compiler copies it into any class that reads it, and no state is kept. A
 * caller that reads one of these values keeps the old number until that caller is compiled again.
 */
package com.dalveren.tc01.core.protocol.consts.submittal.timing;

/**
 * The three total lengths are written as plain numbers and are not added up from the field widths
 * above. If a field width changes, the matching total must be changed by hand to keep the two in
 * step. The deprecated electronic-fence status width sits next to LENGTH_OF_FENCE_STATUS, which
 * has the same width and no deprecation mark. LENGTH_OF_V2_FENCE_DATE and LENGTH_OF_V3_FENCE_DATE
 * are separate constants, so either can change alone.
 */
public class SubmittalConsts {

    /**
     * 传感器类型
     */
    public static final int LENGTH_OF_SENSOR_TYPE = 1;
    /**
     * 设置版本
     */
    public static final int LENGTH_OF_SET_VERSION = 2;
    /**
     * nb－iot 信号场强rssi
     */
    public static final int LENGTH_OF_NB_IOT_SEMAPHORE = 1;
    /**
     * nb－iot 信噪比SNR
     */
    public static final int LENGTH_OF_NB_IOT_SIGNAL_NOISE_RATIO = 1;


    /**
     * 门限接触状态
     */
    public static final int LENGTH_OF_TOUCH_TYPE = 2;

    /**
     * 直流门限档位
     */
    public static final int LENGTH_OF_DC_THRESHOLD_GEAR = 1;
    /**
     * 电耦合状态
     */
    public static final int LENGTH_OF_GALVANICAL_STATUS = 1;

    /**
     * 状态值
     */
    public static final int LENGTH_OF_STATUS_VALUE = 3;
    /**
     * 传感器峰峰值
     */
    public static final int LENGTH_OF_SENSOR_PEAK = 2;
    /**
     * 高频－传感器实时电流
     */
    public static final int LENGTH_OF_SENSOR_CURRENT_1 = 2;
    /**
     * 低频－传感器实时电流
     */
    public static final int LENGTH_OF_SENSOR_CURRENT_2 = 2;
    /**
     * 湿度
     */
    public static final int LENGTH_OF_HUMIDITY = 1;
    /**
     * 温度
     */
    public static final int LENGTH_OF_TEMPERATURE = 1;
    /**
     * 电池电量
     */
    public static final int LENGTH_OF_BATTERY_LEVEL = 2;
    /**
     * 电子围栏状态
     */
    @Deprecated
    public static final int LENGTH_OF_ELECTRONIC_FENCE_STATUS = 1;
    /**
     * 防拆状态
     */
    public static final int LENGTH_OF_TAMPERPROTECTION_STATUS = 1;
    /**
     * 保留字段
     */
    public static final int LENGTH_OF_SRESERVE = 1;
    /**
     * 重启原因
     */
    public static final int LENGTH_OF_RESTART_REASON = 1;
    /**
     * 重启次数
     */
    public static final int LENGTH_OF_RESTART_NUMBER = 1;
    /**
     * 上报方式
     */
    public static final int LENGTH_OF_FENCE_TYPE = 1;
    /**
     * 绑定Mac个数
     */
    public static final int LENGTH_OF_MAC_NUM = 1;
    /**
     * 服务器地址
     */
    public static final int LENGTH_OF_V2_FENCE_DATE = 31;

    /**
     * 服务器地址
     */
    public static final int LENGTH_OF_V3_FENCE_DATE = 31;
    /**
     * 电子围栏状态
     */
    public static final int LENGTH_OF_FENCE_STATUS = 1;
    /**
     * 按照LENGTH_OF_MACS_SINGLE=6计算，最多支持5个
     */
    public static final int LENGTH_OF_MACS = 30;
    /**
     * MACS单个内容
     */
    public static final int LENGTH_OF_MACS_SINGLE = 6;


    /**
     * 设置数据上报参数【数据长度】(通用的)
     */
    public static final int LENGTH_OF_SUBMITTAL_CONTENT = 16;
    /**
     * 一型机电气火灾设置数据上报参数V2版本【数据长度】
     */
    public static final int LENGTH_OF_SUBMITTAL_CONTENT_V2 = 52;

    /**
     * 通用的设置数据上报参数V3版本【数据长度】
     */
    public static final int LENGTH_OF_SUBMITTAL_CONTENT_V3 = 56;

}
