/*
 * Builds an outgoing V2 frame from ProtocolBaseData. encode rejects null and hands off to
 * getBytes. getBytes gathers each field as a byte array, some from inherited V1 helpers and some
 * from the overrides here, copies them in wire order into one buffer, then writes the check code
 * into the last bytes. getProtocolVersion and getDataLength are called virtually, so a subclass
 * can change what getBytes emits without repeating the layout.
 */
package com.dalveren.tc01.core.protocol.protocol.v2;

import com.dalveren.tc01.core.protocol.consts.ProtocolDataConsts;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolBaseData;
import com.dalveren.tc01.core.protocol.protocol.v1.ProtocolV1Encoder;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

/**
 * V2协议编码器
 *
 */

public class ProtocolV2Encoder extends ProtocolV1Encoder {

    /**
     * 构造方法
     */
    public ProtocolV2Encoder() {

    }


    @Override
    public byte[] encode(ProtocolBaseData protocolBaseData) throws EncodingException {
        if(protocolBaseData == null){
            throw new EncodingException("[ProtocolV2Decoder][decode][V2_非法的协议内容，协议内容为空]");
        }
        return getBytes(protocolBaseData);
    }

    /**
     * Field order and widths here must mirror ProtocolV2Decoder.getProtocolData exactly, or the
     * decoder reads shifted fields.
     */
    protected byte[] getBytes(ProtocolBaseData protocolBaseData) throws EncodingException {
        //功能码
        int functionCode = protocolBaseData.getFunctionCode();
        //设备ID
        String deviceId = protocolBaseData.getDevideId();
        // iccid must not be null, because getICCID calls getBytes on it.
        String iccid = protocolBaseData.getIccid();
        //协议数据段中的内容
        byte[] content = protocolBaseData.getContent();

        // second is the value handed to the inherited getTimestamp for the timestamp field.
        long second = protocolBaseData.getSecond();
        // Null content is sent as an empty body, which gives the 42-byte minimum frame the decoder
        // accepts.
        if(content == null){
            content = new byte[0];
        }

        //帧头字段
        byte[] frame_header = super.getFrameHeader();
        //数据长度字段
        byte[] data_length = getDataLength(content);
        //协议版本号字段
        byte[] protocol_version = getProtocolVersion();
        //请求功能码字段
        byte[] function_code = super.getFunctionCode(functionCode);
        //协议等级字段
        byte[] function_level = super.getDataLevel(functionCode);
        //服务器状态字段
        byte[] server_status = getServerStatus();
        //设备ID字段
        byte[] device_id = super.getDeviceId(deviceId);
        //iccid字段
        byte[] iccid_bytes = getICCID(iccid);

        //时间戳字段
        byte[] timestamp = super.getTimestamp(second);


        // 40 is the fixed-field total the decoder reads: 2+1+1+2+1+1+8+20+4. The extra 2 bytes
        // hold the check code.
        //协议数据总长度
        int protocol_all_len = 40 + content.length + ProtocolDataConsts.LENGTH_OF_CHECK_CODE;
        // The new buffer is zero-filled and sized exactly as fixed fields plus content plus check
        // code, so once the copies are done, only the check-code slot is left to fill.
        byte[] protocol_bytes = new byte[protocol_all_len];
        // Write offset, advanced by each field's length in the same order the decoder reads.
        int cpindex = 0;

        //帧头
        System.arraycopy(frame_header, 0, protocol_bytes, cpindex, frame_header.length);
        cpindex += frame_header.length;

        //协议数据段长度
        System.arraycopy(data_length, 0, protocol_bytes, cpindex, data_length.length);
        cpindex += data_length.length;

        //协议版本号
        System.arraycopy(protocol_version, 0, protocol_bytes, cpindex, protocol_version.length);
        cpindex += protocol_version.length;

        //请求功能码
        System.arraycopy(function_code, 0, protocol_bytes, cpindex, function_code.length);
        cpindex += function_code.length;

        //协议等级
        System.arraycopy(function_level, 0, protocol_bytes, cpindex, function_level.length);
        cpindex += function_level.length;

        //服务器状态字
        System.arraycopy(server_status, 0, protocol_bytes, cpindex, server_status.length);
        cpindex += server_status.length;

        //设备ID
        System.arraycopy(device_id, 0, protocol_bytes, cpindex, device_id.length);
        cpindex += device_id.length;

        //SIM卡的ICCID
        System.arraycopy(iccid_bytes, 0, protocol_bytes, cpindex, iccid_bytes.length);
        cpindex += iccid_bytes.length;

        //日历时间戳
        System.arraycopy(timestamp, 0, protocol_bytes, cpindex, timestamp.length);
        cpindex += timestamp.length;

        //协议数据段内容
        System.arraycopy(content, 0, protocol_bytes, cpindex, content.length);

        //校验码
        byte[] crc16 = getCheckCode(protocol_bytes, 0, protocol_bytes.length - ProtocolDataConsts.LENGTH_OF_CHECK_CODE);

        // The check code covers every byte before it. For example, 8 content bytes make a 50-byte
        // frame; the code is computed over the first 48 bytes and written at offset 48.
        System.arraycopy(crc16, 0, protocol_bytes, protocol_bytes.length - ProtocolDataConsts.LENGTH_OF_CHECK_CODE, crc16.length);
        return protocol_bytes;
    }

    /**
     * Copies the iccid's platform-charset bytes to the front of a zero-filled LENGTH_OF_ICCID
     * array. Shorter values are padded with zero bytes, which the decoder's trim removes, and
     * longer ones throw EncodingException.
     */
    protected byte[] getICCID(String iccid) throws EncodingException {
        byte[] result = new byte[ProtocolDataConsts.LENGTH_OF_ICCID];
        byte[] iccid_bytes = iccid.getBytes();
        if(iccid_bytes.length > result.length){
            throw new EncodingException("异常的iccd");
        }

        System.arraycopy(iccid_bytes, 0, result, 0, iccid_bytes.length);
        return result;
    }

    @Override
    protected byte[] getDataLength(byte[] content) throws EncodingException {
        int content_len = 0;
        if(content != null){
            content_len = content.length;
        }
        // Uses the same total as getBytes, so the field holds the whole frame length that the
        // decoder compares with the received byte count. For example, 8 content bytes give 50, hex
        // "32".
        int length = 40 + content_len + ProtocolDataConsts.LENGTH_OF_CHECK_CODE;
        byte[] bytes = ByteUtils.hexStr2bytes(Integer.toHexString(length));

        // The converted length must take exactly LENGTH_OF_DATA_LENGTH bytes; a total whose hex
        // form converts to a different byte count fails encoding here.
        if(bytes == null || bytes.length != ProtocolDataConsts.LENGTH_OF_DATA_LENGTH){
            throw new EncodingException("异常的数据长度");
        }
        return bytes;
    }

    @Override
    protected byte[] getProtocolVersion() throws EncodingException {
        // Version 2 goes through hex text "2"; the result must fit in LENGTH_OF_PROTOCOL_VERSION
        // bytes.
        byte[] bytes = ByteUtils.hexStr2bytes(Integer.toHexString(2));
        if(bytes == null || bytes.length > ProtocolDataConsts.LENGTH_OF_PROTOCOL_VERSION){
            throw new EncodingException("异常的帧头信息");
        }
        return bytes;
    }

    /**
     * Server status is sent as all zero bytes.
     */
    private byte[] getServerStatus() {
        return new byte[ProtocolDataConsts.LENGTH_OF_SERVER_STATUS];
    }
}
