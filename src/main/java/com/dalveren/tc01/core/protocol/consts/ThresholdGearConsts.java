package com.dalveren.tc01.core.protocol.consts;

/**
 * 协议中门限档位相关的通用常量
 *
 */
public class ThresholdGearConsts {

    /**
     * 定义某个档位长度为 8
     */
    public static final int LENGTH_OF_DC_GEAR = 8;

    /**
     * 定义某个单个电流档长度为 2
     */
    public static final int LENGTH_OF_SINGLE_DC_GEAR = 2;

}
