/*
 * Decodes a version-4 frame: it rejects null input and input shorter than the length the parent
 * reports, then hands the bytes to the inherited version-3 routine with 4 as the last argument.
 */
package com.dalveren.tc01.core.protocol.protocol.v4;

import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolData;
import com.dalveren.tc01.core.protocol.protocol.v3.ProtocolV3Decoder;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

/**
 * 协议-解码
 */
public class ProtocolV4Decoder extends ProtocolV3Decoder {

    public ProtocolV4Decoder() {
    }

    @Override
    public ProtocolData decode(byte[] source) throws DecodingException {
        if (source == null) {
            throw new DecodingException("[ProtocolV4Decoder][decode][V4_非法的协议内容，协议内容为空]");
        }

        int length = super.getLength();
        int sourceLen = source.length;
        // 实际长度比声明的长度小，抛出异常
        if (sourceLen < length) {
            throw new DecodingException("[ProtocolV4Decoder][decode][V4_非法的协议内容，协议内容长度不符合，当前长度：" + sourceLen + "，协议内容：" + ByteUtils.bytesToHexStr(source) + "]");
        }

        // The real array length is passed, so any bytes past the parent's length also reach the
        // parent routine.
        return super.getProtocolData(source, sourceLen, 4);
    }
}
