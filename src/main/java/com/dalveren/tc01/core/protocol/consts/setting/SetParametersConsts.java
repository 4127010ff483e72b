/*
 * Byte widths for the set-parameters request body, with its total length in two layouts. The basic
 * total counts a 30-byte fence block, the server port, the reporting interval and one unnamed
 * byte. The V3 total uses a 31-byte fence block and stops at the server port. The feature-message,
 * single-MAC, DC and NB-IoT down and SNR widths declared here appear in neither total.
 */
package com.dalveren.tc01.core.protocol.consts.setting;

public class SetParametersConsts {

    public static final int LENGTH_OF_SET_VERSION = 2;
    public static final int LENGTH_OF_SENSOR_TYPE = 1;
    public static final int LENGTH_OF_SAMPLING_PERIOD = 1;
    public static final int LENGTH_OF_SAMPLING_TIME = 1;
    public static final int LENGTH_OF_LOWER_SENSOR1_PEAK_THRESHOLDS = 2;
    public static final int LENGTH_OF_UPPER_SENSOR1_PEAK_THRESHOLDS = 2;
    public static final int LENGTH_OF_LOWER_SENSOR2_PEAK_THRESHOLDS = 2;
    public static final int LENGTH_OF_UPPER_SENSOR2_PEAK_THRESHOLDS = 2;
    public static final int LENGTH_OF_LOWER_TEMPERATURE_THRESHOLD = 1;
    public static final int LENGTH_OF_UPPER_TEMPERATURE_THRESHOLD = 1;
    public static final int LENGTH_OF_HUMIDITY_UPPER_LIMIT_THRESHOLD = 1;
    public static final int LENGTH_OF_LOWER_THRESHOLD_BATTERY_POWER = 2;
    public static final int LENGTH_OF_NB_IOT_TIMED_SENDING_TIME = 1;
    public static final int LENGTH_OF_NB_IOT_TRANSMITTED_POWER = 1;
    public static final int LENGTH_OF_SUBMITTAL_RETRY_TIME = 1;
    public static final int LENGTH_OF_FENCE_TYPE = 1;
    public static final int LENGTH_OF_MAC_NUM= 1;
    /**
     * Only the basic total counts this 30-byte fence block; the V3 total counts the 31-byte one
     * below instead.
     */
    public static final int LENGTH_OF_FENCE_DATE = 30;
    public static final int LENGTH_OF_FENCE_DATE_V3 = 31;
    public static final int LENGTH_OF_FEATURE_MESSAGE=30;

    public static final int LENGTH_OF_SERVER_PORT = 2;
    public static final int LENGTH_OF_REPORTING_INTERVAL= 1;

    public static final int LENGTH_OF_MACS_SINGLE = 6;

    /**
     * Worked total: 2 + 1 + 1 + 1 + 2×4 + 1 + 1 + 1 + 2 + 1 + 1 + 1 = 21 bytes through the retry
     * time. Then 1 + 1 + 30 for fence type, MAC count and fence block, and 2 + 1 for port and
     * interval. Adding the literal 1 gives 57 bytes.
     */
    public static final int LENGTH_OF_SET_PARAMETERS_CONTENT =LENGTH_OF_SET_VERSION+LENGTH_OF_SENSOR_TYPE
            +LENGTH_OF_SAMPLING_PERIOD+LENGTH_OF_SAMPLING_TIME+LENGTH_OF_LOWER_SENSOR1_PEAK_THRESHOLDS
            +LENGTH_OF_UPPER_SENSOR1_PEAK_THRESHOLDS+LENGTH_OF_LOWER_SENSOR2_PEAK_THRESHOLDS
            +LENGTH_OF_UPPER_SENSOR2_PEAK_THRESHOLDS+LENGTH_OF_LOWER_TEMPERATURE_THRESHOLD
            +LENGTH_OF_UPPER_TEMPERATURE_THRESHOLD+LENGTH_OF_HUMIDITY_UPPER_LIMIT_THRESHOLD
            +LENGTH_OF_LOWER_THRESHOLD_BATTERY_POWER+LENGTH_OF_NB_IOT_TIMED_SENDING_TIME
            +LENGTH_OF_NB_IOT_TRANSMITTED_POWER+LENGTH_OF_SUBMITTAL_RETRY_TIME
            +LENGTH_OF_FENCE_TYPE+LENGTH_OF_MAC_NUM+LENGTH_OF_FENCE_DATE+
            LENGTH_OF_SERVER_PORT+LENGTH_OF_REPORTING_INTERVAL+1;

    /**
     * Shares the first 23 bytes (through the MAC count) with the basic total, then adds the
     * 31-byte fence block and the server port: 23 + 31 + 2 = 56. That is one byte less than the
     * basic total, even though the fence block is one byte wider, because the reporting interval
     * and the extra byte are dropped.
     */
    public static final int LENGTH_OF_SET_PARAMETERS_CONTENT_V3 =LENGTH_OF_SET_VERSION+LENGTH_OF_SENSOR_TYPE
            +LENGTH_OF_SAMPLING_PERIOD+LENGTH_OF_SAMPLING_TIME+LENGTH_OF_LOWER_SENSOR1_PEAK_THRESHOLDS
            +LENGTH_OF_UPPER_SENSOR1_PEAK_THRESHOLDS+LENGTH_OF_LOWER_SENSOR2_PEAK_THRESHOLDS
            +LENGTH_OF_UPPER_SENSOR2_PEAK_THRESHOLDS+LENGTH_OF_LOWER_TEMPERATURE_THRESHOLD
            +LENGTH_OF_UPPER_TEMPERATURE_THRESHOLD+LENGTH_OF_HUMIDITY_UPPER_LIMIT_THRESHOLD
            +LENGTH_OF_LOWER_THRESHOLD_BATTERY_POWER+LENGTH_OF_NB_IOT_TIMED_SENDING_TIME
            +LENGTH_OF_NB_IOT_TRANSMITTED_POWER+LENGTH_OF_SUBMITTAL_RETRY_TIME
            +LENGTH_OF_FENCE_TYPE+LENGTH_OF_MAC_NUM+LENGTH_OF_FENCE_DATE_V3+
            LENGTH_OF_SERVER_PORT;

    /**
     * These four widths are not counted in either total above.
     */
    public static final int LENGTH_OF_DC_UP=2;
    public static final int LENGTH_OF_NB_IOT_DOWN=1;
    public static final int LENGTH_OF_NB_IOT_SNR=1;
    public static final int LENGTH_OF_DC_THRESHOLD=1;
}
