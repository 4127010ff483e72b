package com.dalveren.tc01.core.protocol.consts;

/**
 * 协议中围栏相关的通用常量
 *
 */
public class FenceConsts {

    /**
     * 围栏类型 - 关闭围栏
     */
    public static final int FENCE_TYPE_OF_CLOSE_FENCE = 0;

    /**
     * 围栏类型 - 电子围栏
     */
    public static final int FENCE_TYPE_OF_ELECTRONIC_FENCE = 1;

    /**
     * 围栏类型 - 移动围栏
     */
    public static final int FENCE_TYPE_OF_MOBILE_FENCE = 2;

    /**
     * 定义特征消息长度
     */
    public static final int LENGTH_OF_FEATURE_MESSAGE = 30;

}
