package com.dalveren.tc01.core.protocol.utils;

import com.dalveren.tc01.core.protocol.consts.ServiceIpConsts;
import com.dalveren.tc01.core.protocol.exception.EncodingException;

/**
 * 服务器IP处理类
 */
public class ServerIpUtils {

    /**
     * Turns dotted text into 4 bytes. Each part must fit one byte after the hex conversion. With
     * fewer than four parts, the trailing bytes stay 0; more than four are rejected.
     */
    public static byte[] encode(String serverIp) throws EncodingException {
        byte[] ip = new byte[ServiceIpConsts.LENGTH_OF_SERVER_IP];

        if (!StringUtils.isBank(serverIp)) {
            String[] split = serverIp.split("\\.");
            int i = 0;
            for (String s : split) {
                Integer ipNum = Integer.valueOf(s);
                byte[] bs = ByteUtils.hexStr2bytes(Integer.toHexString(ipNum));
                if (bs.length > 1 || i >= ip.length) {
                    throw new EncodingException("错误的服务器IP：" + serverIp);
                }
                System.arraycopy(bs, 0, ip, i, bs.length);
                i += bs.length;
            }
        } else {
            throw new EncodingException("错误的服务器IP");
        }

        return ip;
    }

    public static String decode(byte[] ips) {
        StringBuilder ipSb = new StringBuilder();
        for (byte b : ips) {
            // Bytes are read unsigned, so 0xC0 gives 192.
            int ipWd = b & 0xff;
            ipSb.append(".").append(ipWd);
        }
        // Strips the leading dot. An empty array throws, since substring(1, 0) is out of range.
        return ipSb.toString().substring(1, ipSb.length());
    }

}
