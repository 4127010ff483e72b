/*
 * Numeric codes 1 to 3 for the NB-IoT network operator type; 0 has no constant.
 */
package com.dalveren.tc01.core.protocol.consts.getting;

public class NbIotNetworkTypeConsts {

    public static final int TYPE_TELECOM = 1;// 电信

    public static final int TYPE_MOBILE = 2;// 移动

    public static final int TYPE_UNICORN = 3;// 联通
}
