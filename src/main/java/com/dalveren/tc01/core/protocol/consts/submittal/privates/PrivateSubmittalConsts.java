package com.dalveren.tc01.core.protocol.consts.submittal.privates;

/**
 * 【私有拓展】私有数据上报
 *
 */
public class PrivateSubmittalConsts {
    /**
     *上报内容-A服务器端口
     */
    public static final int LENGTH_OF_A_SERVER_PORT = 2;
    /**
     *上报内容-A服务器IP
     */
    public static final int LENGTH_OF_A_SERVER_IP = 4;
    /**
     *上报内容-B服务器端口
     */
    public static final int LENGTH_OF_B_SERVER_PORT = 2;
    /**
     *上报内容-B服务器IP
     */
    public static final int LENGTH_OF_B_SERVER_IP = 4;
    /**
     *上报内容-私有拓展
     */
    public static final int LENGTH_OF_PRIVACY = 4;



    /**
     *私有拓展-数据上报接口【数据长度】
     */
    public static final int LENGTH_OF_PRIVATE_SUBMITTAL_CONTENT = LENGTH_OF_A_SERVER_PORT+
            LENGTH_OF_A_SERVER_IP+LENGTH_OF_B_SERVER_PORT+LENGTH_OF_B_SERVER_IP+LENGTH_OF_PRIVACY;


}
