package com.dalveren.tc01.core.protocol.consts;

/**
 * 协议基本字节数长度常量
 *
 */
public class ProtocolDataConsts {

    // 帧头字节数
    public static final int LENGTH_OF_FRAME_HEADER = 2;

    // 数据长度字节数
    public static final int LENGTH_OF_DATA_LENGTH = 1;

    // 协议版本号字节数
    public static final int LENGTH_OF_PROTOCOL_VERSION = 1;

    // 功能代码字节数
    public static final int LENGTH_OF_FUNCTION_CODE = 2;

    // 数据级别字节数
    public static final int LENGTH_OF_DATA_LEVEL = 1;

    // 保留字节数
    public static final int LENGTH_OF_RESERVE = 1;

    // 服务器状态字节数
    public static final int LENGTH_OF_SERVER_STATUS = 1;

    // 设备ID字节数
    public static final int LENGTH_OF_DEVICE_ID = 8;

    // ICCID字节数
    public static final int LENGTH_OF_ICCID = 20;

    // 时间戳字节数
    public static final int LENGTH_OF_TIMESTAMP = 4;

    // 检验码字节数
    public static final int LENGTH_OF_CHECK_CODE = 2;

    // 服务器响应码字节数
    public static final int LENGTH_OF_RESULT_CODE = 2;
}
