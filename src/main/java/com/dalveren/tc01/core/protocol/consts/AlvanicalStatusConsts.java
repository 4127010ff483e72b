/*
 * Status values for electrical parameters, grouped by gear count. The same number means a
 * different state in each group: 1 is power-on for one gear but standby for two or more gears.
 */
package com.dalveren.tc01.core.protocol.consts;

/**
 * 电参量状态值常量
 *
 */
public class AlvanicalStatusConsts {

    /**
     * 一档电参量开机状态
     */
    public static final int DC_1_POWER_OFF = 0;

    public static final int DC_1_POWER_ON = 1;

    /**
     * 二档电参量开机状态
     */
    public static final int DC_2_POWER_OFF = 0;

    public static final int DC_2_STANDBY = 1;

    public static final int DC_2_POWER_ON = 2;

    /**
     * 三档以上电参量开机状态
     */
    public static final int DC_3_POWER_OFF = 0;

    public static final int DC_3_STANDBY = 1;

    public static final int DC_3_LOW_POWER = 2;

    /**
     * The value 3 is also DC_OVERLOADED below, so a reading of 3 cannot tell the two apart by
     * number alone.
     */
    public static final int DC_3_HIGH_POWER = 3;

    /**
     * 过载状态（相当于DC3）
     */
    public static final int DC_OVERLOADED = 3;

}
