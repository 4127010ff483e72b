/*
 * Splits a buffer of back-to-back frames into single frames and decodes each one. Each frame must
 * start with the initiate header, followed by a length field that counts the whole frame, header
 * included. Each slice is decoded with the shared decoder and kept with its raw bytes. Any
 * malformed frame or decode failure aborts the whole call with IllegalArgumentException, so no
 * partial list is returned.
 */
package com.dalveren.tc01.core.protocol.utils;

import com.dalveren.tc01.core.protocol.ProtocolDecoder;
import com.dalveren.tc01.core.protocol.consts.FrameHeaderConsts;
import com.dalveren.tc01.core.protocol.consts.ProtocolDataConsts;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolData;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据包数据处理
 */
public class PackageUtils {

    /**
     * 解封协议数据包
     *
     * @param source 源包数据
     * @return 拆分并解码后的协议数据列表
     */
    public static List<PackageProtocolResponse> unpacking(byte[] source) {
        List<PackageProtocolResponse> results = new ArrayList<>();
        // The loop ends only when i lands exactly on the end, and an empty array gives an empty
        // list. E.g. frames of 5 and 7 bytes in a 12-byte buffer: i goes 0, 5, 12.
        for (int i = 0; i != source.length; ) {
            if (source.length - i < 3) {
                throw new IllegalArgumentException("错误的数据包：" + ByteUtils.bytesToHexStr(source));
            }
            // 获取协议片段
            byte[] headerBytes = ByteUtils.getBytes(source, i, ProtocolDataConsts.LENGTH_OF_FRAME_HEADER);
            int headerInt = ByteUtils.bytesToInt(headerBytes);
            if (headerInt != FrameHeaderConsts.FRAME_HEADER_INITIATE) {
                throw new IllegalArgumentException("错误的数据包：" + ByteUtils.bytesToHexStr(source));
            }

            byte[] lengthBytes = ByteUtils.getBytes(source, i + headerBytes.length, ProtocolDataConsts.LENGTH_OF_DATA_LENGTH);
            int lengthInt = ByteUtils.bytesToInt(lengthBytes);
            // The length must cover at least the header and the length field, so i always moves
            // forward. It must also fit in the bytes left, so no slice runs past the end.
            if (lengthInt < headerBytes.length + lengthBytes.length || lengthInt > source.length - i) {
                throw new IllegalArgumentException("错误的数据包：" + ByteUtils.bytesToHexStr(source));
            }

            byte[] bytes = ByteUtils.getBytes(source, i, lengthInt);
            try {
                ProtocolData decode = ProtocolDecoder.decode(bytes);
                results.add(new PackageProtocolResponse(bytes, decode));
            } catch (DecodingException e) {
                throw new IllegalArgumentException("数据包解析错误：" + ByteUtils.bytesToHexStr(source));
            }

            i += bytes.length;
        }

        return results;
    }

    /**
     * Pairs one frame's raw bytes with its decoded result.
     */
    public static class PackageProtocolResponse {
        /** 编码后数据包 */
        private byte[] encode;
        /** 解码后数据包 */
        private ProtocolData decode;

        public PackageProtocolResponse() {
        }

        public PackageProtocolResponse(byte[] encode, ProtocolData decode) {
            this.encode = encode;
            this.decode = decode;
        }

        public byte[] getEncode() {
            return encode;
        }

        public void setEncode(byte[] encode) {
            this.encode = encode;
        }

        public ProtocolData getDecode() {
            return decode;
        }

        public void setDecode(ProtocolData decode) {
            this.decode = decode;
        }
    }
}
