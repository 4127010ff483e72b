/*
 * Encodes V3 frames by reusing the V2 layout; only the protocol version field differs.
 */
package com.dalveren.tc01.core.protocol.protocol.v3;

import com.dalveren.tc01.core.protocol.consts.ProtocolDataConsts;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolBaseData;
import com.dalveren.tc01.core.protocol.protocol.v2.ProtocolV2Encoder;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

/**
 * V3协议编码器
 *
 */

public class ProtocolV3Encoder extends ProtocolV2Encoder {

    /**
     * 构造方法
     */
    public ProtocolV3Encoder() {

    }


    @Override
    public byte[] encode(ProtocolBaseData protocolBaseData) throws EncodingException {
        if(protocolBaseData == null){
            throw new EncodingException("[ProtocolV3Decoder][decode][V3_非法的协议内容，协议内容为空]");
        }
        // getBytes calls getProtocolVersion virtually, so the override below writes 3 into the
        // version field, while everything else is built as in V2.
        return super.getBytes(protocolBaseData);
    }

    @Override
    protected byte[] getProtocolVersion() throws EncodingException {
        // Hex text "3" is converted to bytes, which must fit in LENGTH_OF_PROTOCOL_VERSION or
        // encoding fails.
        byte[] bytes = ByteUtils.hexStr2bytes(Integer.toHexString(3));
        if(bytes == null || bytes.length > ProtocolDataConsts.LENGTH_OF_PROTOCOL_VERSION){
            throw new EncodingException("异常的帧头信息");
        }
        return bytes;
    }

}
