/*
 * Byte widths of the fields in a current-sensor-value reply: a two-byte result code and an overall
 * state byte, then for each of two sensors a state byte and three two-byte maxima. These widths
 * are summed into whole-content lengths for a basic layout and a V3 layout.
 */
package com.dalveren.tc01.core.protocol.consts.getting;

public class CurrentSensorValueConsts {
    public static final int LENGTH_OF_RESULT_CODE = 2;
    public static final int  LENGTH_OF_SENSOR_STATE = 1;
    public static final int  LENGTH_OF_SENSOR1_STATE = 1;
    public static final int   LENGTH_OF_SENSOR1_MAX_1 = 2;
    public static final int   LENGTH_OF_SENSOR1_MAX_2 = 2;
    public static final int   LENGTH_OF_SENSOR1_MAX_3 = 2;
    public static final int  LENGTH_OF_SENSOR2_STATE = 1;
    public static final int   LENGTH_OF_SENSOR2_MAX_1 = 2;
    public static final int   LENGTH_OF_SENSOR2_MAX_2 = 2;
    public static final int   LENGTH_OF_SENSOR2_MAX_3 = 2;
    /**
     * Sums to 2 + 1 + (1 + 2 + 2 + 2) × 2 = 17 bytes, and each width declared above is counted
     * once.
     */
    public static final int LENGTH_OF_CURRENT_SENSOR_VALUE_CONTENT = LENGTH_OF_RESULT_CODE +
            LENGTH_OF_SENSOR_STATE + LENGTH_OF_SENSOR1_STATE +
            LENGTH_OF_SENSOR1_MAX_1 + LENGTH_OF_SENSOR1_MAX_2 +
            LENGTH_OF_SENSOR1_MAX_3 + LENGTH_OF_SENSOR2_STATE +
            LENGTH_OF_SENSOR2_MAX_1 + LENGTH_OF_SENSOR2_MAX_2 +
            LENGTH_OF_SENSOR2_MAX_3;
    public static final int  LENGTH_OF_DC_THRESHOLD_GEAR = 1;
    /**
     * V3 content is the 17-byte basic content plus the one-byte gear field, 18 bytes in all.
     */
    public static final int LENGTH_OF_CURRENT_SENSOR_VALUE_CONTENT_V3=LENGTH_OF_CURRENT_SENSOR_VALUE_CONTENT
            +LENGTH_OF_DC_THRESHOLD_GEAR;
}
