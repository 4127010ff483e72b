/*
 * Report-trigger bit flags with one bit each, combined with OR. For example, ELECTRICITY | FENCE
 * is 2 + 32 = 34 and INIT (0) sets no flag. RESTART_REPORT (256) lies past one byte and needs the
 * two-byte touch-type width.
 */
package com.dalveren.tc01.core.protocol.consts.submittal;

public class TouchTypeConsts {
    public static final int INIT = 0;
    public static final int TIMMING = (1<<0);
    public static final int ELECTRICITY = (1<<1);
    public static final int HUMIDITY = (1<<2);
    public static final int TEMPERATURE = (1<<3);
    public static final int BATTERY_LEVEL = (1<<4);
    public static final int FENCE = (1<<5);
    public static final int TAMPERPROTECTION = (1<<6);
    public static final int SEMAPHORE = (1<<7);
    public static final int RESTART_REPORT = (1<<8);
}
