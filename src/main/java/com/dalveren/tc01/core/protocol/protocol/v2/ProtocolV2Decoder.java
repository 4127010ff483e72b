/*
 * Turns a received V2 byte frame into a ProtocolData object. decode rejects null input and
 * anything shorter than getLength, then hands off to getProtocolData. getProtocolData slices the
 * fixed-width fields off the front in wire order, takes the check code from the end with the
 * inherited getCheckCode, and treats the bytes between as content. getDataProtocol then checks the
 * frame header and the declared length, and converts each slice into a model field. The V3 decoder
 * reuses getLength and getProtocolData, passing its own version number.
 */
package com.dalveren.tc01.core.protocol.protocol.v2;

import com.dalveren.tc01.core.protocol.consts.FrameHeaderConsts;
import com.dalveren.tc01.core.protocol.consts.ProtocolDataConsts;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolData;
import com.dalveren.tc01.core.protocol.protocol.v1.ProtocolV1Decoder;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

import java.util.logging.Logger;

/**
 * com.dalveren.tc01.core.protocol.protocol.v2
 *
 * 协议解码
 */

public class ProtocolV2Decoder extends ProtocolV1Decoder {

    /**
     * Used only as the logger name for the content dump in getProtocolData.
     */
    private String TAG = ProtocolV2Decoder.class.getSimpleName();

    public ProtocolV2Decoder(){

    }

    @Override
    public ProtocolData decode(byte[] source) throws DecodingException {
        if(source == null){
            throw new DecodingException("[ProtocolV2Decoder][decode][V2_非法的协议内容，协议内容为空]");
        }

        // Only a lower bound is checked here, because content length varies; the exact total is
        // compared against the frame's own length field later, in getDataProtocol.
        int len = getLength();
        int source_len = source.length;
        if(source_len < len){
            throw new DecodingException("[ProtocolV2Decoder][decode][V2_非法的协议内容，协议内容长度不符合，当前长度：" + source_len + "，协议内容：" + ByteUtils.bytesToHexStr(source) + "]");
        }
        // The version stored on the result is this constant, not the version byte in the frame.
        return getProtocolData(source, source_len, 2);
    }

    /**
     * 42 matches the encoder's 40 bytes of fixed fields plus its 2-byte check code, which is the
     * smallest possible frame, one with empty content.
     */
    protected int getLength(){
        //协议数据最小长度
        return 42;
    }

    /**
     * 解析协议基本数据
     */
    protected ProtocolData getProtocolData(byte[] source, int source_len, int version) throws DecodingException {
        //校验位，最后一个字段
        byte[] check_code = super.getCheckCode(source);

        // cpindex is the read offset, and each slice advances it by its own length. Fields must
        // therefore be read in wire order, and changing any LENGTH_ constant shifts every field
        // after it.
        int cpindex = 0;
        //帧头
        byte[] frameHeader = ByteUtils.getBytes(source, cpindex, ProtocolDataConsts.LENGTH_OF_FRAME_HEADER);
        cpindex += frameHeader.length;

        //协议数据段长度
        byte[] data_length = ByteUtils.getBytes(source, cpindex, ProtocolDataConsts.LENGTH_OF_DATA_LENGTH);
        cpindex += data_length.length;

        //协议版本号
        cpindex += ProtocolDataConsts.LENGTH_OF_PROTOCOL_VERSION;

        //请求功能码
        byte[] function_code = ByteUtils.getBytes(source, cpindex, ProtocolDataConsts.LENGTH_OF_FUNCTION_CODE);
        // The protocol version bytes are skipped just above without being read, so the version
        // comes from the caller's argument.
        cpindex += function_code.length;

        //协议等级
        byte[] data_level = ByteUtils.getBytes(source, cpindex, ProtocolDataConsts.LENGTH_OF_DATA_LEVEL);
        cpindex += data_level.length;

        //服务器状态
        byte[] server_status = ByteUtils.getBytes(source, cpindex, ProtocolDataConsts.LENGTH_OF_SERVER_STATUS);
        cpindex += server_status.length;

        //设备的ID
        byte[] device_id = ByteUtils.getBytes(source, cpindex, ProtocolDataConsts.LENGTH_OF_DEVICE_ID);
        cpindex += device_id.length;

        //SIM卡的iccid
        byte[] iccid = ByteUtils.getBytes(source, cpindex, ProtocolDataConsts.LENGTH_OF_ICCID);
        cpindex += iccid.length;

        //日历时间戳
        byte[] timestamp = ByteUtils.getBytes(source, cpindex, ProtocolDataConsts.LENGTH_OF_TIMESTAMP);
        cpindex += timestamp.length;

        //content
        byte[] content = ByteUtils.getBytes(source, cpindex, source.length - cpindex - ProtocolDataConsts.LENGTH_OF_CHECK_CODE);

        // Content is everything between the timestamp and the trailing check code. With 40 bytes
        // of fixed fields, a 50-byte frame gives 50 - 40 - 2 = 8 content bytes, and an exactly
        // 42-byte frame gives empty content. Every decode logs the content as hex at INFO level.
        Logger.getLogger(TAG).info("*********** content = " + ByteUtils.bytesToHexStr(content));
        return getDataProtocol(source, source_len, version, frameHeader, data_length, function_code, data_level, server_status, device_id, iccid, timestamp, content, check_code);
    }

    /**
     * Validates and converts the raw slices. It throws DecodingException, with the whole frame in
     * hex in the message, when the header is not FRAME_HEADER_INITIATE or the length field
     * disagrees with the bytes received.
     */
    private ProtocolData getDataProtocol(byte[] source, int source_len, int version, byte[] frameHeader, byte[] data_length, byte[] function_code, byte[] data_level, byte[] server_status, byte[] device_id, byte[] iccid, byte[] timestamp, byte[] content, byte[] check_code) throws DecodingException {ProtocolData dataProtocol = new ProtocolData();

        //帧头的判断
        int frameHeaderInt = ByteUtils.bytesToInt(frameHeader);
        if(frameHeaderInt != FrameHeaderConsts.FRAME_HEADER_INITIATE){
            //请求数据帧头
            throw new DecodingException("[ProtocolV2Decoder][getDataProtocol][非法的协议内容，协议帧头错误，当前协议版本为：V" + version + "当前帧头：" + frameHeaderInt + "，协议内容：" + ByteUtils.bytesToHexStr(source) + "]");
        }

        //设置帧头
        dataProtocol.setFrameHeader(frameHeaderInt);

        //协议数据长度
        int data_length_int = ByteUtils.bytesToInt(data_length);
        // The length field counts the whole frame, header and check code included, so a 50-byte
        // frame must declare 50; truncated or padded input fails here.
        if(source_len != data_length_int){
            throw new DecodingException("[ProtocolV2Decoder][getDataProtocol][非法的协议内容，协议内容长度不符合，当前协议版本为：V" + version + "当前接收长度：" + source_len + "，数据包指定长度为：" + data_length_int + "，协议内容：" + ByteUtils.bytesToHexStr(source) + "]");
        }
        dataProtocol.setDataLength(data_length_int);

        //协议版本
        dataProtocol.setProtocolVersion(version);

        //请求功能码字段
        dataProtocol.setFunctionCode(ByteUtils.bytesToInt(function_code));

        //协议等级字段
        dataProtocol.setDataLevel(ByteUtils.bytesToInt(data_level));

        //服务器状态字段
        dataProtocol.setServerStatus(ByteUtils.bytesToInt(server_status));

        //设备ID字段
        dataProtocol.setDeviceId(ByteUtils.bytesToHexStr(device_id));

        //iccid字段
        dataProtocol.setIccid(new String(iccid).trim());

        //日历时间戳字段
        dataProtocol.setTimestamp(ByteUtils.bytesToInt(timestamp));

        // 校验位
        dataProtocol.setCheckCode(ByteUtils.bytesToInt(check_code));

        //协议数据段
        dataProtocol.setContent(content);
        // The device id is kept as hex text. The iccid is read as platform-charset text and
        // trimmed, which strips the zero-byte padding the encoder adds.
        return dataProtocol;
    }
}
