/*
 * JUnit tests of the frame layer. frame() wraps a fixed three-byte content into a frame of a
 * chosen protocol version. The tests decode it back, split two concatenated frames, check that
 * damaged frames are refused with a specific message, and pin the checksum to the MODBUS check
 * value. Version 1 frames come back without an ICCID, while version 2 frames keep it.
 */
package com.dalveren.tc01.core.protocol;

import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolBaseData;
import com.dalveren.tc01.core.protocol.model.ProtocolData;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.CRC16Util;
import com.dalveren.tc01.core.protocol.utils.PackageUtils;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

public class ProtocolFrameTest {

    private static final byte[] CONTENT = {0x01, (byte) 0xA5, 0x7F};

    private static byte[] frame(int version) throws EncodingException {
        return ProtocolEncoder.encode(version, new ProtocolBaseData(
                FunctionCodeEnums.GET_PARAMETER.getAnswer_code(), "1122334455667788",
                "89860412345678901234", 1700000000L, CONTENT));
    }

    @Test
    public void roundTripWithoutIccidInVersion1() throws Exception {
        ProtocolData data = ProtocolDecoder.decode(frame(1));
        assertEquals(1, data.getProtocolVersion());
        assertEquals(0x2002, data.getFunctionCode());
        // Here and in the restore test the data level equals the high byte of the function code
        // (0x2002 to 0x20, 0x1041 to 0x10).
        assertEquals(0x20, data.getDataLevel());
        assertEquals("1122334455667788", data.getDeviceId());
        assertNull(data.getIccid());
        assertEquals(1700000000, data.getTimestamp());
        assertArrayEquals(CONTENT, data.getContent());
    }

    @Test
    public void roundTripWithIccidInVersion2() throws Exception {
        byte[] frame = frame(2);
        assertEquals(45, frame.length);
        ProtocolData data = ProtocolDecoder.decode(frame);
        assertEquals(2, data.getProtocolVersion());
        assertEquals(0x2002, data.getFunctionCode());
        assertEquals(0x20, data.getDataLevel());
        assertEquals("1122334455667788", data.getDeviceId());
        assertEquals("89860412345678901234", data.getIccid());
        assertEquals(1700000000, data.getTimestamp());
        assertArrayEquals(CONTENT, data.getContent());
    }

    @Test
    public void unpacksFramesLaidBackToBack() throws Exception {
        byte[] v1 = frame(1);
        // Frames of versions 1 and 4 are mixed in one buffer, and each must come back whole and in
        // order.
        byte[] v4 = frame(4);
        byte[] both = new byte[v1.length + v4.length];
        System.arraycopy(v1, 0, both, 0, v1.length);
        System.arraycopy(v4, 0, both, v1.length, v4.length);
        List<PackageUtils.PackageProtocolResponse> frames = PackageUtils.unpacking(both);
        assertEquals(2, frames.size());
        assertArrayEquals(v1, frames.get(0).getEncode());
        assertEquals(1, frames.get(0).getDecode().getProtocolVersion());
        assertEquals(4, frames.get(1).getDecode().getProtocolVersion());
        assertArrayEquals(CONTENT, frames.get(1).getDecode().getContent());
    }

    /** 修改一个字节后重新计算校验码，使错误落在校验之后的检查上 */
    private static byte[] withByte(byte[] frame, int index, int value) {
        byte[] copy = frame.clone();
        copy[index] = (byte) value;
        // The CRC covers everything except the last two bytes and is written back high byte first,
        // matching the order of the hex string.
        byte[] crc = ByteUtils.hexStr2bytes(CRC16Util.getCRC(copy, 0, copy.length - 2));
        System.arraycopy(crc, 0, copy, copy.length - 2, 2);
        return copy;
    }

    private static void assertRefused(byte[] frame, String message) {
        try {
            ProtocolDecoder.decode(frame);
            fail("accepted: " + ByteUtils.bytesToHexStr(frame));
        } catch (DecodingException e) {
            // The error message is used as the failure text, so a wrong refusal reason shows which
            // message was thrown.
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void decoderRefusesBadFrames() throws Exception {
        byte[] flipped = frame(2);
        // Flipping a bit without recomputing the CRC must fail at the checksum.
        flipped[20] ^= 0x01;
        assertRefused(flipped, "校验失败");
        // By the asserted messages, bytes 0 and 1 are the frame header, byte 2 the length and byte
        // 3 the protocol version.
        assertRefused(withByte(frame(1), 0, 0x0F), "帧头错误");
        assertRefused(withByte(frame(2), 1, 0x33), "帧头错误");
        assertRefused(withByte(frame(3), 2, 44), "长度不符合");
        assertRefused(withByte(frame(2), 3, 9), "无效的协议版本号");
        try {
            // Versions 1 to 4 encode in these tests; version 5 is refused by the encoder itself.
            frame(5);
            fail();
        } catch (EncodingException e) {
            assertEquals("无效的协议版本号", e.getMessage());
        }
    }

    @Test
    public void crcIsModbus() {
        assertEquals("4b37", CRC16Util.getCRC("123456789".getBytes(), 0, 9));
        // 0x4B37 is the standard MODBUS check value for "123456789"; the second call checks that
        // the offset is honoured.
        assertEquals("4b37", CRC16Util.getCRC("xx123456789".getBytes(), 2, 9));
    }
}
