package com.dalveren.tc01.core.protocol.consts.submittal.set;

/**
 * 【基础扩展】设置数据上报参数
 *
 */
public class SetSubmittalConsts {

    /**
     *上报内容-传感器类型
     */
    public static final int LENGTH_OF_SENSOR_TYPE = 1;
    /**
     *上报内容-设置版本
     */
    public static final int LENGTH_OF_SET_VERSION = 2;
    /**
     *上报内容-采样周期
     */
    public static final int LENGTH_OF_SAMPLING_PERIOD = 1;
    /**
     *上报内容-采样时间
     */
    public static final int LENGTH_OF_SAMPLING_TIME = 1;
    /**
     *上报内容-电流上限阈值x(直流电流阈值数值)
     */
    public static final int LENGTH_OF_DC_UPPER_THRESHOLD = 2;
    /**
     *上报内容-NB-IoT信号场强下限阈值
     */
    public static final int LENGTH_OF_NB_IOT_SEMAPHORE_RSSI_LOWER_THRESHOLD = 1;
    /**
     *上报内容-NB-IoT信噪比
     */
    public static final int LENGTH_OF_NB_IOT_SIGNAL_NOISE_RATIO = 1;
    /**
     *上报内容-温度下限阈值
     */
    public static final int LENGTH_OF_LOWER_TEMPERATURE_THRESHOLD = 1;
    /**
     *上报内容-温度上限阈值
     */
    public static final int LENGTH_OF_UPPER_TEMPERATURE_THRESHOLD = 1;
    /**
     *上报内容-湿度上限阈值
     */
    public static final int LENGTH_OF_HUMIDITY_UPPER_LIMIT_THRESHOLD = 1;
    /**
     *上报内容-电池电量下限阈值
     */
    public static final int LENGTH_OF_LOWER_THRESHOLD_BATTERY_POWER = 2;
    /**
     *上报内容-NB-IoT定时发送时间
     */
    public static final int LENGTH_OF_NB_IOT_TIMED_SENDING_TIME = 1;
    /**
     *上报内容-NB-IoT发射功率
     */
    public static final int LENGTH_OF_NB_IOT_TRANSMITTED_POWER = 1;
    /**
     *上报内容-上报重试次数
     */
    public static final int LENGTH_OF_SUBMITTAL_RETRY_TIME = 1;
    /**
     *上报内容-NB-IoT频段
     */
    public static final int LENGTH_OF_NB_IOT_NETWORK_TYPE = 1;
    /**
     *上报内容-上报方式
     */
    public static final int LENGTH_OF_FENCE_TYPE = 1;
    /**
     *上报内容-服务器地址端口（用于电子围栏chk校验）
     */
    public static final int LENGTH_OF_FENCE_DATE = 31;
    /**
     *上报内容-绑定mac个数
     */
    public static final int LENGTH_OF_MAC_NUM = 1;
    /**
     *上报内容-服务器地址IP
     */
    public static final int LENGTH_OF_INNER_IP = 4;
    /**
     *上报内容-每个mac内容
     */
    public static final int LENGTH_OF_MACS_SINGLE = 6;
    /**
     *上报内容-静止上报间隔
     */
    public static final int LENGTH_OF_REPORTING_INTERVAL= 1;
    /**
     *上报内容-特征信息
     */
    public static final int LENGTH_OF_FEATURE_MESSAGE = 30;
    /**
     *上报内容-多特征-服务器端口
     */
    public static final int LENGTH_OF_SERVER_PORT = 2;
    /**
     *上报内容-多特征-直流门限档位
     */
    public static final int LENGTH_OF_DC_THRESHOLD = 1;
    /**
     *上报内容-多特征-DC直流数据
     */
    public static final int LENGTH_OF_DCS = 2;



    /**
     *基础扩展-设置数据上报参数【数据长度】
     */
    public static final int LENGTH_OF_SET_SUBMITTAL_CONTENT = 57;


    /**
     *基础扩展-设置数据上报参数V4【数据长度】
     */
    public static final int LENGTH_OF_SET_SUBMITTAL_CONTENT_V4 = 61;

}
