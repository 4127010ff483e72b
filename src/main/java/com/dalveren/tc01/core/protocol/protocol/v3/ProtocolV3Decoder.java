/*
 * Decodes V3 frames with the V2 layout and checks: the same null and 42-byte minimum tests, then
 * the inherited getProtocolData with version 3.
 */
package com.dalveren.tc01.core.protocol.protocol.v3;

import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolData;
import com.dalveren.tc01.core.protocol.protocol.v2.ProtocolV2Decoder;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

/**
 * com.dalveren.tc01.core.protocol.protocol.v3
 *
 * 协议解码
 */

public class ProtocolV3Decoder extends ProtocolV2Decoder {


    /**
     * 构造方法
     */
    public ProtocolV3Decoder() {

    }


    @Override
    public ProtocolData decode(byte[] source) throws DecodingException {
        if(source == null){
            throw new DecodingException("[ProtocolV3Decoder][decode][V3_非法的协议内容，协议内容为空]");
        }

        int len = super.getLength();
        int source_len = source.length;
        if(source_len < len){
            throw new DecodingException("[ProtocolV3Decoder][decode][V3_非法的协议内容，协议内容长度不符合，当前长度：" + source_len + "，协议内容：" + ByteUtils.bytesToHexStr(source) + "]");
        }
        // The version bytes in the frame are never read, so any frame with the V2 layout is
        // accepted here and reported as version 3.
        return super.getProtocolData(source, source_len, 3);
    }


}
