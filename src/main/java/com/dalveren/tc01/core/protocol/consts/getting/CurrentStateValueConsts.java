/*
 * Byte widths of the fields in a current-state reply, with total content lengths both with and
 * without the trailing MAC block. The total adds a fixed set of these widths. The fence date and
 * status, single MAC, current state, signal-to-noise ratio and threshold gear widths are declared
 * here but are not part of that sum.
 */
package com.dalveren.tc01.core.protocol.consts.getting;

public class CurrentStateValueConsts {
    public static final int  LENGTH_OF_RESULT_CODE = 2;
    public static final int LENGTH_OF_SET_VERSION = 2;
    public static final int  LENGTH_OF_NB_IOT_SEMAPHORE = 1;
    public static final int  LENGTH_OF_TOUCH_TYPE = 2;
    public static final int  LENGTH_OF_GALVANICAL_STATUS = 1;
    public static final int LENGTH_OF_SENSOR_PEAK = 2;
    public static final int LENGTH_OF_SENSOR_CURRENT_1 = 2;
    public static final int LENGTH_OF_SENSOR_CURRENT_2 = 2;
    public static final int  LENGTH_OF_HUMIDITY = 1;
    public static final int LENGTH_OF_TEMPERATURE = 1;
    public static final int LENGTH_OF_BATTERY_LEVEL = 2;
    public static final int LENGTH_OF_TAMPERPROTECTION_STATUS = 1;
    public static final int LENGTH_OF_SRESERVE = 1;
    public static final int LENGTH_OF_FENCE_TYPE = 1;
    public static final int LENGTH_OF_FENCE_NUM = 1;
    public static final int LENGTH_OF_FENCE_DATE = 31;
    public static final int LENGTH_OF_FENCE_STATUS = 1;
    public static final int LENGTH_OF_MACS = 31;
    public static final int LENGTH_OF_MACS_SINGLE = 6;
    /**
     * Sums sixteen widths: 22 bytes of fixed fields plus the 31-byte MAC block, 53 bytes in all.
     * The no-MAC length below is therefore 22.
     */
    public static final int LENGTH_OF_CURRENT_STATE_VALUE_CONTENT =
            LENGTH_OF_RESULT_CODE+LENGTH_OF_SET_VERSION+LENGTH_OF_NB_IOT_SEMAPHORE+
                    LENGTH_OF_TOUCH_TYPE+LENGTH_OF_GALVANICAL_STATUS+LENGTH_OF_SENSOR_PEAK+
                    LENGTH_OF_SENSOR_CURRENT_1+LENGTH_OF_SENSOR_CURRENT_2+LENGTH_OF_HUMIDITY+
                    LENGTH_OF_TEMPERATURE+LENGTH_OF_BATTERY_LEVEL+LENGTH_OF_TAMPERPROTECTION_STATUS+
                    LENGTH_OF_SRESERVE+LENGTH_OF_FENCE_TYPE+LENGTH_OF_FENCE_NUM+
                    LENGTH_OF_MACS;

    //五组蓝牙Mac地址，不带五组Mac值
    public static final int LENGTH_OF_CURRENT_STATE_VALUE_CONTENT_NOMAC = LENGTH_OF_CURRENT_STATE_VALUE_CONTENT-LENGTH_OF_MACS;

   /**
    * This width and the two below it are not counted in either content total.
    */
   public static final int LENGTH_OF_CURRENT_STATE = 3;

    public static final int  SIGNAL_NOISE_RATIO= 1;

    public static final int LENGTH_OF_THRESHOLDT_GEAR = 1;
}
