/*
 * Signal-strength bounds in dBm, sentinels for a missing or unsupported reading, and the limits of
 * the raw scale.
 */
package com.dalveren.tc01.core.protocol.consts.submittal;

public class SemaphoreConsts {
    public static final int MIN_NB_IOT_SEMAPHORE = -113;//-113dBm
    public static final int MAX_NB_IOT_SEMAPHORE = -51;//-51dBm
    public static final int NO_NB_IOT_SEMAPHORE = -300;//iot模块信号值为空
    public static final int NO_SUPPORT_NB_IOT_SEMAPHORE = 0;

    /**
     * The span from -113 to -51 dBm is 62, exactly twice 31, so raw 0 and 31 line up with its two
     * ends; 99 lies outside the 0 to 31 range.
     */
    public static final int MAX_SOURCE_NB_IOT_SEMAPHORE =  31;
    public static final int NO_SOURCE_NB_IOT_SEMAPHORE =  99;
}
