/*
 * Encodes protocol data into frame bytes using a version-specific encoder for versions 1 to 4.
 * Unlike decoding, the version comes from the caller rather than from the data, so the caller
 * decides which frame layout is produced. A new encoder is created on each call.
 */
package com.dalveren.tc01.core.protocol;

import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolBaseData;
import com.dalveren.tc01.core.protocol.protocol.AbstractProtocolEncoder;
import com.dalveren.tc01.core.protocol.protocol.v1.ProtocolV1Encoder;
import com.dalveren.tc01.core.protocol.protocol.v2.ProtocolV2Encoder;
import com.dalveren.tc01.core.protocol.protocol.v3.ProtocolV3Encoder;
import com.dalveren.tc01.core.protocol.protocol.v4.ProtocolV4Encoder;

/**
 * 协议总编码器
 *
 */
public class ProtocolEncoder {

    /**
     * 对协议数据进行编码
     *
     * @param protocolVersion 协议版本号
     * @param protocolBaseData 待编码协议基本数据
     * @return byte[] 编码后的协议字节数据
     * @throws EncodingException 编码异常
     */
    public static byte[] encode(int protocolVersion, ProtocolBaseData protocolBaseData) throws EncodingException {

        AbstractProtocolEncoder encoder = null;

        // Versions other than 1 to 4 throw EncodingException, so encode(0, data) fails before the
        // data is looked at.
        switch (protocolVersion) {
            // 对版本为1的协议进行编码
            case 1:
                encoder = new ProtocolV1Encoder();
                break;
            // 对版本为2的协议进行编码
            case 2:
                encoder = new ProtocolV2Encoder();
                break;
            // 对版本为3的协议进行编码
            case 3:
                encoder = new ProtocolV3Encoder();
                break;
            // 对版本为4的协议进行编码
            case 4:
                encoder = new ProtocolV4Encoder();
                break;
            default:
                throw new EncodingException("无效的协议版本号");
        }

        // Reached only after a case has assigned an encoder, so encoder is never null here.
        return encoder.encode(protocolBaseData);
    }

}
