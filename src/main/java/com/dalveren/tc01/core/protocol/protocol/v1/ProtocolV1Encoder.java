/*
 * Builds a V1 frame from a ProtocolBaseData in the byte layout ProtocolV1Decoder reads. Each
 * header field is produced by its own helper, which throws EncodingException when the value does
 * not fit its fixed width. encode copies the fields in wire order into one array sized for header,
 * content and check code. The CRC16 is computed last, over every byte before the check code, and
 * written into the final bytes, so any change to header or content must come before that step. The
 * data level comes from the function code's enum entry, and the reserve bytes are always zero.
 */
package com.dalveren.tc01.core.protocol.protocol.v1;

import com.dalveren.tc01.core.protocol.consts.FrameHeaderConsts;
import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.consts.ProtocolDataConsts;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolBaseData;
import com.dalveren.tc01.core.protocol.protocol.AbstractProtocolEncoder;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.CRC16Util;

public class ProtocolV1Encoder extends AbstractProtocolEncoder {

    @Override
    public byte[] encode(ProtocolBaseData protocolBaseData) throws EncodingException {
        // A null input is rejected before any field is read.
        if (protocolBaseData == null) {
            throw new EncodingException("[ProtocolV1Decoder][decode][V1_非法的协议内容，协议内容为空]");
        }
        int functionCode = protocolBaseData.getFunctionCode();
        String deviceId = protocolBaseData.getDevideId();
        byte[] content = protocolBaseData.getContent();
        long second = protocolBaseData.getSecond();
        // Null content is treated as empty, giving a 22-byte frame that holds only the header and
        // the check code.
        if (content == null) {
            content = new byte[0];
        }

        byte[] frameHeader = getFrameHeader(); // 获取帧头
        byte[] dataLength = getDataLength(content);// 数据长度
        byte[] protocolVersion = getProtocolVersion();
        byte[] function = getFunctionCode(functionCode);// 功能码
        byte[] level = getDataLevel(functionCode);
        byte[] reserve = getReserve();
        byte[] id = getDeviceId(deviceId);// 设备id
        byte[] timestamp = getTimestamp(second);// 时间戳，参与校验
        // Must match the formula in getDataLength, because the decoder rejects a frame whose
        // length byte differs from its real size; for 8 content bytes this is 20 + 8 + 2 = 30.
        int length = 20 + content.length + ProtocolDataConsts.LENGTH_OF_CHECK_CODE;// 计算数据包的长度
        byte[] result = new byte[length];
        /**封装协议**/
        int index = 0;
        System.arraycopy(frameHeader, 0, result, index, frameHeader.length);
        index = index + frameHeader.length;
        System.arraycopy(dataLength, 0, result, index, dataLength.length);
        index = index + dataLength.length;

        System.arraycopy(protocolVersion, 0, result, index, protocolVersion.length);
        index = index + protocolVersion.length;

        System.arraycopy(function, 0, result, index, function.length);
        index = index + function.length;
        System.arraycopy(level, 0, result, index, level.length);
        index = index + level.length;
        System.arraycopy(reserve, 0, result, index, reserve.length);
        index = index + reserve.length;
        System.arraycopy(id, 0, result, index, id.length);
        index = index + id.length;
        System.arraycopy(timestamp, 0, result, index, timestamp.length);
        index = index + timestamp.length;
        // Content starts right after the timestamp, at offset 20; the check-code bytes at the end
        // are still zero here.
        System.arraycopy(content, 0, result, index, content.length);

        // Hashes the same range the decoder checks, all bytes but the last check-code bytes, so a
        // frame built here passes its check.
        byte[] checkCode = getCheckCode(result, 0, result.length - ProtocolDataConsts.LENGTH_OF_CHECK_CODE);
        System.arraycopy(checkCode, 0, result, result.length - ProtocolDataConsts.LENGTH_OF_CHECK_CODE, checkCode.length);
        return result;
    }

    /**
     * 获取帧头
     */
    protected byte[] getFrameHeader() throws EncodingException {
        // Rejects a header whose converted bytes are longer than the header width.
        byte[] source = ByteUtils.hexStr2bytes(Integer.toHexString(FrameHeaderConsts.FRAME_HEADER_INITIATE));
        if (source == null || source.length > ProtocolDataConsts.LENGTH_OF_FRAME_HEADER) {
            throw new EncodingException("异常的帧头信息");
        }
        return source;
    }

    /**
     * 获取协议版本
     */
    protected byte[] getProtocolVersion() throws EncodingException {
        // Writes version 1 at offset 3, where AbstractProtocolDecoder.getProtocolVersion reads it.
        byte[] source = ByteUtils.hexStr2bytes(Integer.toHexString(1));
        if (source == null || source.length > ProtocolDataConsts.LENGTH_OF_PROTOCOL_VERSION) {
            throw new EncodingException("异常的帧头信息");
        }
        return source;
    }


    /**
     * 获取 功能码，
     */
    protected byte[] getFunctionCode(int code) throws EncodingException {
        // Only codes known to FunctionCodeEnums are encoded, and their hex form must convert to
        // exactly the function-code width.
        FunctionCodeEnums codeEnums = FunctionCodeEnums.getByCode(code);
        if (codeEnums == null) {
            throw new EncodingException("异常的功能码信息");
        }
        byte[] source = ByteUtils.hexStr2bytes(Integer.toHexString(code));
        if (source == null || source.length != ProtocolDataConsts.LENGTH_OF_FUNCTION_CODE) {
            throw new EncodingException("异常的功能码信息");
        }
        return source;
    }

    /**
     * 获取 数据包等级，
     */
    protected byte[] getDataLevel(int code) throws EncodingException {
        // The caller does not supply the level; it is looked up from the enum entry for the
        // function code.
        FunctionCodeEnums codeEnums = FunctionCodeEnums.getByCode(code);
        if (codeEnums == null) {
            throw new EncodingException("异常的功能码信息");
        }
        byte[] source = ByteUtils.hexStr2bytes(Integer.toHexString(codeEnums.getLevel()));
        if (source == null || source.length != ProtocolDataConsts.LENGTH_OF_DATA_LEVEL) {
            throw new EncodingException("异常的数据包等级");
        }
        return source;
    }

    /**
     * 获取 保留位，
     */
    private byte[] getReserve() {
        // A fresh zero-filled array of the reserve width.
        return new byte[ProtocolDataConsts.LENGTH_OF_RESERVE];
    }

    /**
     * 获取 设备id,当前是8个字节
     */
    protected byte[] getDeviceId(String deviceId) throws EncodingException {
        // deviceId must not be null. Colons are stripped so separated hex ids are accepted;
        // shorter ids are left-padded with zero bytes to 8.
        deviceId = deviceId.replace(":", "");
        byte[] result = new byte[ProtocolDataConsts.LENGTH_OF_DEVICE_ID];
        byte[] source = ByteUtils.hexStr2bytes(deviceId);
        if (source.length > result.length) {
            throw new EncodingException("异常的设备id");
        }
        // Right-aligns the id: a 5-byte source lands at offsets 3 to 7, and offsets 0 to 2 stay
        // zero.
        System.arraycopy(source, 0, result, result.length - source.length, source.length);
        return result;
    }

    /**
     * 获取时间戳
     */
    protected byte[] getTimestamp(long timestamp) throws EncodingException {
        byte[] result = new byte[ProtocolDataConsts.LENGTH_OF_TIMESTAMP];
        byte[] source = ByteUtils.hexStr2bytes(Long.toHexString(timestamp));
        if (source.length > result.length) {
            throw new EncodingException("异常的时间戳");
        }
        // Right-aligns the seconds value into the 4-byte field the same way, after anything wider
        // was rejected above.
        System.arraycopy(source, 0, result, result.length - source.length, source.length);
        return result;
    }

    /**
     * 获取校验码
     */
    protected byte[] getCheckCode(byte[] check, int offset, int length) throws EncodingException {
        // Turns the CRC16 helper's hex string back into bytes; any result other than exactly the
        // check-code width is rejected.
        byte[] source = ByteUtils.hexStr2bytes(CRC16Util.getCRC(check, offset, length));
        if (source == null || source.length != ProtocolDataConsts.LENGTH_OF_CHECK_CODE) {
            throw new EncodingException("异常的CRC校验码");
        }
        return source;
    }

    /**
     * 获取 数据长度
     *
     */
    protected byte[] getDataLength(byte[] content) throws EncodingException {
        // The value written is the whole frame length, not just the content length; empty content
        // gives 22, which is 16 in hex. A result that does not convert to exactly the length-field
        // width is rejected.
        int length = 20 + content.length + ProtocolDataConsts.LENGTH_OF_CHECK_CODE;
        byte[] source = ByteUtils.hexStr2bytes(Integer.toHexString(length));
        if (source == null || source.length != ProtocolDataConsts.LENGTH_OF_DATA_LENGTH) {
            throw new EncodingException("异常的数据长度");
        }
        return source;
    }

}
