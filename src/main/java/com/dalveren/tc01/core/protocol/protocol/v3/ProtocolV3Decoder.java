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


    /**
     * The layout and the 42-byte minimum are the same as V2. Only the version recorded in the
     * result differs, and it is set to 3 here rather than read from the frame.
     */
    @Override
    public ProtocolData decode(byte[] decode) throws DecodingException {
        if(decode == null){
            throw new DecodingException("[ProtocolV3Decoder][decode][V3_非法的协议内容，协议内容为空]");
        }

        int len = super.getLength();
        int decode_len = decode.length;
        if(decode_len < len){
            throw new DecodingException("[ProtocolV3Decoder][decode][V3_非法的协议内容，协议内容长度不符合，当前长度：" + decode_len + "，协议内容：" + ByteUtils.bytesToHexStr(decode) + "]");
        }
        return super.getProtocolData(decode, decode_len, 3);
    }


}
