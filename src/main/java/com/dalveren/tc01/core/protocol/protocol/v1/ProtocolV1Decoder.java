/*
 * Turns a raw V1 frame into a ProtocolData. decode first verifies the trailing CRC16 check code,
 * then slices the fixed-width header fields in wire order, and passes them to getDataProtocol.
 * getDataProtocol checks the frame header and the declared length, then converts each slice.
 * Because the checksum is checked before anything else, a corrupted frame fails there before the
 * header or length checks run. Whatever lies between the 20-byte header and the check code becomes
 * the content, which may be empty.
 */
package com.dalveren.tc01.core.protocol.protocol.v1;

import com.dalveren.tc01.core.protocol.consts.FrameHeaderConsts;
import com.dalveren.tc01.core.protocol.consts.ProtocolDataConsts;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolData;
import com.dalveren.tc01.core.protocol.protocol.AbstractProtocolDecoder;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.CRC16Util;

public class ProtocolV1Decoder extends AbstractProtocolDecoder {

    @Override
    public ProtocolData decode(byte[] source) throws DecodingException {
        // Rejected up front because the checksum step reads source.length.
        if (source == null) {
            throw new DecodingException("[ProtocolV1Decoder][decode][V1_非法的协议内容，协议内容为空]");
        }
        // 22 is the fixed part alone: 2 header + 1 length + 1 version + 2 function code + 1 level
        // + 1 status + 8 id + 4 timestamp + 2 check code, so a 22-byte frame carries empty
        // content.
        int length = 22;
        int sourceLength = source.length;
        if (sourceLength < length) {
            throw new DecodingException("[ProtocolV1Decoder][decode][V1_非法的协议内容，协议内容长度不符合，当前长度：" + sourceLength + "，协议内容：" + ByteUtils.bytesToHexStr(source) + "]");
        }
        // Runs before any slicing, so a frame with a bad checksum is rejected before its header or
        // length is examined.
        byte[] checkCode = getCheckCode(source);//验证码
        int index = 0;
        byte[] frameHeader = ByteUtils.getBytes(source, index, ProtocolDataConsts.LENGTH_OF_FRAME_HEADER);//帧头长度：2 byte
        index = index + frameHeader.length;
        byte[] dataLength = ByteUtils.getBytes(source, index, ProtocolDataConsts.LENGTH_OF_DATA_LENGTH);//数据长度：1 byte
        index = index + dataLength.length;
        //协议版本号长度为1  解析协议 按照V1的，所以把协议版本号1跳过，默认为1
        index++;
        byte[] functionCode = ByteUtils.getBytes(source, index, ProtocolDataConsts.LENGTH_OF_FUNCTION_CODE);//功能码：2 byte
        index = index + functionCode.length;
        byte[] level = ByteUtils.getBytes(source, index, ProtocolDataConsts.LENGTH_OF_DATA_LEVEL);//数据等级：1 byte
        index = index + level.length;
        byte[] serverStatus =  ByteUtils.getBytes(source, index, ProtocolDataConsts.LENGTH_OF_SERVER_STATUS);//服务状态：1 byte
        index = index + serverStatus.length;
        byte[] id = ByteUtils.getBytes(source, index, ProtocolDataConsts.LENGTH_OF_DEVICE_ID);// 设备id：8 byte
        index = index + id.length;
        byte[] timestamp = ByteUtils.getBytes(source, index, ProtocolDataConsts.LENGTH_OF_TIMESTAMP);// 时间戳：4 byte
        index = index + timestamp.length;
        // index is 20 here, so a 30-byte frame yields 30 - 20 - 2 = 8 content bytes.
        byte[] content = ByteUtils.getBytes(source, index, (sourceLength - index - ProtocolDataConsts.LENGTH_OF_CHECK_CODE));// 数据域内容，剩余的长度就是数据内容
        return getDataProtocol(source, sourceLength, frameHeader, dataLength, functionCode, level, serverStatus, id, timestamp, content, checkCode);
    }

    /**
     * The byte read in the service-status position arrives here as reserve and is stored through
     * setReserve.
     */
    private ProtocolData getDataProtocol(byte[] source, int sourceLength,
                                          byte[] frameHeader, byte[] dataLength,
                                          byte[] functionCode, byte[] level,
                                          byte[] reserve, byte[] id,
                                          byte[] timestamp, byte[] content,
                                          byte[] checkCode) throws DecodingException {
        ProtocolData protocol = new ProtocolData();
        int frameHeaderInt = ByteUtils.bytesToInt(frameHeader);
        // Only the initiate header is accepted; the message carries the value read and the whole
        // frame in hex.
        if (frameHeaderInt != FrameHeaderConsts.FRAME_HEADER_INITIATE) {
            throw new DecodingException("[ProtocolV1Decoder][getDataProtocol][V1_非法的协议内容，协议帧头错误，当前帧头：" + frameHeaderInt + "，协议内容：" + ByteUtils.bytesToHexStr(source) + "]");
        }
        protocol.setFrameHeader(frameHeaderInt);
        int dataLengthInt = ByteUtils.bytesToInt(dataLength);
        // The length byte counts the whole frame, including header and check code, so it must
        // equal the received array length exactly; a 30-byte frame must carry 30 there.
        if (sourceLength != dataLengthInt) {
            throw new DecodingException("[ProtocolV1Decoder][getDataProtocol][V1_非法的协议内容，协议内容长度不符合，当前接收长度：" + sourceLength + "，数据包指定长度为：" + dataLengthInt + "，协议内容：" + ByteUtils.bytesToHexStr(source) + "]");
        }
        protocol.setDataLength(dataLengthInt);
        // Fixed at 1 whatever value the skipped version byte holds.
        protocol.setProtocolVersion(1);
        protocol.setFunctionCode(ByteUtils.bytesToInt(functionCode));
        protocol.setDataLevel(ByteUtils.bytesToInt(level));
        protocol.setReserve(ByteUtils.bytesToInt(reserve));
        protocol.setDeviceId(ByteUtils.bytesToHexStr(id));
        protocol.setTimestamp(ByteUtils.bytesToInt(timestamp));
        // Stores the recomputed check code, which equals the received one once verification has
        // passed.
        protocol.setCheckCode(ByteUtils.bytesToInt(checkCode));
        protocol.setContent(content);
        return protocol;
    }

    /**
     * Recomputes the CRC16 over every byte before the trailing check code and compares it byte by
     * byte with those trailing bytes. It throws on the first mismatch, reporting both values in
     * hex. A null or wrong-width CRC result throws a separate error.
     */
    protected byte[] getCheckCode(byte[] source) throws DecodingException {
        byte[] checkCode = ByteUtils.getBytes(source, source.length - ProtocolDataConsts.LENGTH_OF_CHECK_CODE, ProtocolDataConsts.LENGTH_OF_CHECK_CODE);//验证码
        byte[] check = ByteUtils.hexStr2bytes(CRC16Util.getCRC(source, 0, source.length - ProtocolDataConsts.LENGTH_OF_CHECK_CODE));
        if (check == null || checkCode.length != check.length) {
            throw new DecodingException("校验码生成失败。");
        }
        for (int i = 0; i < checkCode.length; i++) {
            byte cc = checkCode[i];
            if (cc != check[i]) {
                throw new DecodingException(String.format("校验码(当前：%s,期望：%s)校验失败", ByteUtils.bytesToHexStr(checkCode), ByteUtils.bytesToHexStr(check)));
            }
        }
        return check;
    }

}
