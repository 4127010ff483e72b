/*
 * Encodes a frame for version 4 by reusing the version-3 encoder's byte assembly and overriding
 * only the hook that returns the protocol version bytes.
 */
package com.dalveren.tc01.core.protocol.protocol.v4;

import com.dalveren.tc01.core.protocol.consts.ProtocolDataConsts;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolBaseData;
import com.dalveren.tc01.core.protocol.protocol.v3.ProtocolV3Encoder;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

/**
 * 协议-编码
 */
public class ProtocolV4Encoder extends ProtocolV3Encoder {

    public ProtocolV4Encoder() {
    }

    @Override
    public byte[] encode(ProtocolBaseData protocolBaseData) throws EncodingException {
        if (protocolBaseData == null) {
            throw new EncodingException("[ProtocolV4Decoder][decode][V4_非法的协议内容，协议内容为空]");
        }

        // After the null check, all layout work is left to the inherited routine.
        return super.getBytes(protocolBaseData);
    }

    @Override
    protected byte[] getProtocolVersion() throws EncodingException {
        // The version number 4 is turned into hex text and then into bytes; a null result or one
        // longer than the version field is refused.
        byte[] versionBytes = ByteUtils.hexStr2bytes(Integer.toHexString(4));
        if (versionBytes == null || versionBytes.length > ProtocolDataConsts.LENGTH_OF_PROTOCOL_VERSION) {
            throw new EncodingException("异常的帧头信息");
        }

        return versionBytes;
    }
}
