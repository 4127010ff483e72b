/*
 * Byte widths of the identity and version fields a device submits: sensor type, hardware, NB
 * module and Bluetooth versions, setting version, IMEI and Bluetooth MAC. They are summed into
 * totals for a basic layout and a V4 layout.
 */
package com.dalveren.tc01.core.protocol.consts.submittal.basic;

public class BasicSubmittalConsts {

    public static final int LENGTH_OF_SENSOR_TYPE = 1;      //传感器类型
    public static final int LENGTH_OF_HARDWARE_VERSION = 4; //硬件版本号
    public static final int LENGTH_OF_HARDWARE_VERSION_TYPE = 1; //硬件版本号类型，仅V4上报

    public static final int LENGTH_OF_NB_IOT_VERSION = 4;  //NB模组版本号
    public static final int LENGTH_OF_BLUETOOTH_VERSION = 4;//蓝牙模组版本号

    public static final int LENGTH_OF_SET_VERSION = 2; //设置版本

    public static final int LENGTH_OF_NB_IMEI = 8;          //NB模组IMEI
    public static final int LENGTH_OF_BT_MAC = 6;           //蓝牙模组MAC

    /**
     * 1 + 4 + 4 + 4 + 2 + 8 + 6 = 29 bytes, without the one-byte hardware version type. The V4
     * total adds that byte, giving 30.
     */
    public static final int LENGTH_OF_SET_SUBMITTAL_CONTENT = LENGTH_OF_SENSOR_TYPE + LENGTH_OF_HARDWARE_VERSION +
            LENGTH_OF_NB_IOT_VERSION + LENGTH_OF_BLUETOOTH_VERSION +
            LENGTH_OF_SET_VERSION + LENGTH_OF_NB_IMEI + LENGTH_OF_BT_MAC;

    // V4 增加硬件版本号类型
    public static final int LENGTH_OF_SET_SUBMITTAL_CONTENT_V4 = LENGTH_OF_SENSOR_TYPE + LENGTH_OF_HARDWARE_VERSION +
            LENGTH_OF_HARDWARE_VERSION_TYPE + LENGTH_OF_NB_IOT_VERSION + LENGTH_OF_BLUETOOTH_VERSION +
            LENGTH_OF_SET_VERSION + LENGTH_OF_NB_IMEI + LENGTH_OF_BT_MAC;

}
