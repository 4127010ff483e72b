/*
 * Base for version-specific decoders, with a static helper that reads the version byte from raw
 * bytes before any decoder is chosen.
 */
package com.dalveren.tc01.core.protocol.protocol;

import com.dalveren.tc01.core.protocol.consts.ProtocolDataConsts;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolData;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

public abstract class AbstractProtocolDecoder {

    public abstract ProtocolData decode(byte[] source) throws DecodingException;


    /**
     * 获取协议版本
     */
    public static int getProtocolVersion(byte[] source) throws DecodingException {
        // Offset 3 skips the 2-byte frame header and the 1-byte length field.
        byte[] protocolVersion = ByteUtils.getBytes(source, 3, ProtocolDataConsts.LENGTH_OF_PROTOCOL_VERSION);
        return ByteUtils.bytesToInt(protocolVersion);
    }


}
