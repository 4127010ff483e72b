/*
 * Checks that three protocol converters round-trip their values: semaphore values between real and
 * protocol form, server IP strings and four-byte arrays, and threshold gear lists and packed
 * bytes. The refusal tests pass only when the named exception is thrown.
 */
package com.dalveren.tc01.core.protocol.utils;

import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.getting.ThresholdGear;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class UtilsTest {

    @Test
    public void semaphoreBothWays() throws Exception {
        // These assertions fix a two-way mapping: real -85 becomes protocol 14, -300 becomes 99,
        // and 0 maps to itself both ways.
        assertEquals(14, SemaphoreUtils.getProtocolSemaphore(-85));
        assertEquals(-85, SemaphoreUtils.getRealSemaphore(14));
        assertEquals(99, SemaphoreUtils.getProtocolSemaphore(-300));
        assertEquals(-300, SemaphoreUtils.getRealSemaphore(99));
        assertEquals(0, SemaphoreUtils.getProtocolSemaphore(0));
        assertEquals(0, SemaphoreUtils.getRealSemaphore(0));
    }

    @Test(expected = EncodingException.class)
    public void semaphoreOutOfRangeIsRefused() throws Exception {
        // -40 has no protocol code, so encoding must throw.
        SemaphoreUtils.getProtocolSemaphore(-40);
    }

    @Test(expected = DecodingException.class)
    public void unknownProtocolSemaphoreIsRefused() throws Exception {
        // 50 is not a known protocol code, so decoding must throw.
        SemaphoreUtils.getRealSemaphore(50);
    }

    @Test
    public void serverIpBothWays() throws Exception {
        byte[] ip = ServerIpUtils.encode("192.168.0.255");
        // Java bytes are signed, so octets above 127 need casts; 192 is stored as -64.
        assertArrayEquals(new byte[]{(byte) 192, (byte) 168, 0, (byte) 255}, ip);
        assertEquals("192.168.0.255", ServerIpUtils.decode(ip));
    }

    @Test(expected = EncodingException.class)
    public void serverIpPartAbove255IsRefused() throws Exception {
        // An octet must fit one unsigned byte, so 256 is refused.
        ServerIpUtils.encode("10.0.0.256");
    }

    @Test
    public void thresholdGearsBothWays() {
        List<ThresholdGear> gears = Arrays.asList(new ThresholdGear(1, 300, 26, 65535),
                new ThresholdGear(0, 2, 3, 4));
        byte[] bytes = ThresholdGearUtils.encode(gears);
        // Each gear packs into eight bytes as four two-byte big-endian fields: 1, 300, 26 and
        // 65535 become 0001 012c 001a ffff.
        assertEquals("0001012c001affff0000000200030004", ByteUtils.bytesToHexStr(bytes));
        List<ThresholdGear> back = ThresholdGearUtils.decode(bytes);
        assertEquals(2, back.size());
        // Gears are compared by their toString output, not by object equality.
        assertEquals(gears.get(0).toString(), back.get(0).toString());
        assertEquals(gears.get(1).toString(), back.get(1).toString());
    }
}
