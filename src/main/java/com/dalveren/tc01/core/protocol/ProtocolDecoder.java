/*
 * Decodes a raw protocol frame. It reads the version number from the bytes, then hands the whole
 * array to a version-specific decoder for versions 1 to 4. A new decoder object is built on every
 * call, so no decoder state is carried from one frame to the next.
 */
package com.dalveren.tc01.core.protocol;

import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolData;
import com.dalveren.tc01.core.protocol.protocol.AbstractProtocolDecoder;
import com.dalveren.tc01.core.protocol.protocol.v1.ProtocolV1Decoder;
import com.dalveren.tc01.core.protocol.protocol.v2.ProtocolV2Decoder;
import com.dalveren.tc01.core.protocol.protocol.v3.ProtocolV3Decoder;
import com.dalveren.tc01.core.protocol.protocol.v4.ProtocolV4Decoder;

/**
 * 协议总解码器
 *
 */
public class ProtocolDecoder {

    /**
     * 对协议数据进行解码
     *
     * @param sourceProtocolData 协议字节数组数据
     * @return ProtocolData 子类协议数据对象
     * @throws DecodingException 解码异常
     */
    public static ProtocolData decode(byte[] sourceProtocolData) throws DecodingException {

        AbstractProtocolDecoder protocolDecoder = null;
        // 针对不同的协议版本做不同的处理
        int protocolVersion = AbstractProtocolDecoder.getProtocolVersion(sourceProtocolData);
        // Any version outside 1 to 4 throws DecodingException before any decoder runs, so a frame
        // whose version reads as 5 never reaches the decode call below.
        switch (protocolVersion) {
            // 对版本为1的协议进行解码
            case 1:
                protocolDecoder = new ProtocolV1Decoder();
                break;
            // 对版本为2的协议进行解码
            case 2:
                protocolDecoder = new ProtocolV2Decoder();
                break;
            // 对版本为3的协议进行解码
            case 3:
                protocolDecoder = new ProtocolV3Decoder();
                break;
            // 对版本为4的协议进行解码
            case 4:
                protocolDecoder = new ProtocolV4Decoder();
                break;
            default:
                throw new DecodingException("无效的协议版本号");
        }

        // Every case that does not throw assigns a decoder, so this call never sees null. The full
        // source array is passed on, not only the part after the version.
        return protocolDecoder.decode(sourceProtocolData);
    }
}
