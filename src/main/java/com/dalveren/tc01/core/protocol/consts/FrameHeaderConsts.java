package com.dalveren.tc01.core.protocol.consts;

/**
 * 协议头通用常量
 *
 */
public class FrameHeaderConsts {

    /**
     * 帧头主动上报供电设备标识
     */
    public static int FRAME_HEADER_INITIATE = 0x0E32; // 3634
}
