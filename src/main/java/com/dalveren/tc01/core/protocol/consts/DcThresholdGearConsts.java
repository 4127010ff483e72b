/*
 * Gear numbers 1, 2 and 3 used to pick a threshold gear.
 */
package com.dalveren.tc01.core.protocol.consts;

public class DcThresholdGearConsts {

    public static final int DC_1 = 1;

    public static final int DC_2 = 2;

    public static final int DC_3 = 3;
}
