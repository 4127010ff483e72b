/*
 * Byte widths of the fields in a get-parameters reply: result code, sensor type, three four-byte
 * version numbers, IMEI and Bluetooth MAC, then the sampling, threshold, NB-IoT, fence,
 * server-port and reporting settings. The content length adds the widths from the result code
 * through the reporting interval, plus three bytes that have no named constant. The widths
 * declared after that sum, and the single-MAC width, are not included.
 */
package com.dalveren.tc01.core.protocol.consts.getting;

public class GetParametersConsts {
    public static final int LENGTH_OF_RESULT_CODE = 2;
    public static final int  LENGTH_OF_SENSOR_TYPE = 1;
    public static final int  LENGTH_OF_HARDWARE_VERSION = 4;
    public static final int  LENGTH_OF_NB_IOT_VERSION = 4;
    public static final int  LENGTH_OF_BLUETOOTH_VERSION = 4;


    public static final int  LENGTH_OF_NB_IMEI = 8;
    public static final int LENGTH_OF_BT_MAC = 6;

    public static final int  LENGTH_OF_SAMPLING_PERIOD = 1;
    public static final int  LENGTH_OF_SAMPLING_TIME = 1;
    public static final int  LENGTH_OF_LOWER_SENSOR1_PEAK_THRESHOLDS = 2;
    public static final int  LENGTH_OF_UPPER_SENSOR1_PEAK_THRESHOLDS = 2;
    public static final int LENGTH_OF_LOWER_SENSOR2_PEAK_THRESHOLDS = 2;
    public static final int LENGTH_OF_UPPER_SENSOR2_PEAK_THRESHOLDS = 2;
    public static final int LENGTH_OF_LOWER_TEMPERATUR_THRESHOLDS = 1;
    public static final int LENGTH_OF_UPPER_TEMPERATURE_LIMIT_THRESHOLDS = 1;
    public static final int LENGTH_OF_HUMIDITY_LIMIT_THRESHOLDS = 1;

    /**
     * The battery threshold takes two bytes, while each temperature and humidity threshold takes
     * one.
     */
    public static final int  LENGTH_OF_LOWER_BATTERY_LEVEL_THRESHOLDS = 2;

    public static final int LENGTH_OF_NB_IOT_SEND_TIME = 1;
    public static final int LENGTH_OF_NB_IOT_TRANSMITTED_POWER = 1;
    public static final int  LENGTH_OF_SUBMITTAL_RETRY_TIME = 1;
    public static final int LENGTH_OF_NB_IOT_NETWORK_TYPE = 1;

    public static final int LENGTH_OF_FENCE_TYPE = 1;
   public static final int  LENGTH_OF_FENCE_NUM = 1;
    /**
     * The fence block here is 30 bytes, one less than the 31-byte fence date in the current-state
     * reply.
     */
    public static final int  LENGTH_OF_FENCE_DATE = 30;

    public static final int  LENGTH_OF_SERVER_PORT = 2;
    public static final int  LENGTH_OF_REPORTING_INTERVAL = 1;

    public static final int  LENGTH_OF_MACS_SINGLE = 6;
    /**
     * Worked total: 2 + 1 + 4×3 + 8 + 6 = 29 for the identity fields, and 1 + 1 + 2×4 + 1 + 1 + 1
     * + 2 = 15 for sampling and thresholds. Then 4 for the NB-IoT settings, 1 + 1 + 30 = 32 for
     * the fence fields, and 2 + 1 = 3 for port and interval. Adding the literal 3 gives 86 bytes.
     */
    public static final int LENGTH_OF_GET_PARAMETERS_CONTENT =
            LENGTH_OF_RESULT_CODE + LENGTH_OF_SENSOR_TYPE + LENGTH_OF_HARDWARE_VERSION + LENGTH_OF_NB_IOT_VERSION +
                    LENGTH_OF_BLUETOOTH_VERSION+LENGTH_OF_NB_IMEI+LENGTH_OF_BT_MAC+
                    LENGTH_OF_SAMPLING_PERIOD+LENGTH_OF_SAMPLING_TIME+LENGTH_OF_LOWER_SENSOR1_PEAK_THRESHOLDS+
                    LENGTH_OF_UPPER_SENSOR1_PEAK_THRESHOLDS+LENGTH_OF_LOWER_SENSOR2_PEAK_THRESHOLDS+LENGTH_OF_UPPER_SENSOR2_PEAK_THRESHOLDS+
                    LENGTH_OF_LOWER_TEMPERATUR_THRESHOLDS+LENGTH_OF_UPPER_TEMPERATURE_LIMIT_THRESHOLDS+LENGTH_OF_HUMIDITY_LIMIT_THRESHOLDS+
                    LENGTH_OF_LOWER_BATTERY_LEVEL_THRESHOLDS+LENGTH_OF_NB_IOT_SEND_TIME+LENGTH_OF_NB_IOT_TRANSMITTED_POWER+
                    LENGTH_OF_SUBMITTAL_RETRY_TIME+LENGTH_OF_NB_IOT_NETWORK_TYPE+LENGTH_OF_FENCE_TYPE+
                    LENGTH_OF_FENCE_NUM+LENGTH_OF_FENCE_DATE+LENGTH_OF_SERVER_PORT+LENGTH_OF_REPORTING_INTERVAL+3;

    /**
     * None of the widths from here down are counted in the content length above. A reply that
     * carries them changes that total only if they are added to the sum.
     */
    public static final int LENGTH_OF_SET_VERSION = 2;
    public static final int  LENGTH_OF_DC_UP = 2;

    public static final int  LENGTH_OF_NB_ITO_DOWN =1;
    public static final  int LENGTH_OF_NB_SNR = 1;

    public static final int LENGTH_OF_DC_THRESHOLD_GEAR = 1;
}
