package com.dalveren.tc01.core.protocol.consts;

/**
 * 通用服务器IP相关字节数
 *
 */
public class ServiceIpConsts {

    /**
     * IP字节数
     */
    public static final int LENGTH_OF_SERVER_IP = 4;

}
