/*
 * JUnit tests of the get and set command content coders in their V2 and V3 forms. Answers and
 * initiates are either round-tripped from model objects built by the fixture helpers and compared
 * through toString(), or decoded from hand-built hex strings whose fields are checked one by one.
 * Each coder is also fed content of a wrong length and must throw DecodingException. The constants
 * and refusal helpers are package-visible because the report tests import them. The restore test
 * puts the empty restore content through a full frame.
 */
package com.dalveren.tc01.core.protocol.content;

import com.dalveren.tc01.core.protocol.ProtocolDecoder;
import com.dalveren.tc01.core.protocol.ProtocolEncoder;
import com.dalveren.tc01.core.protocol.consts.setting.SetSendDefaultConsts;
import com.dalveren.tc01.core.protocol.content.getting.v2.CurrentSensorValueCoder;
import com.dalveren.tc01.core.protocol.content.getting.v2.CurrentStateValueCoder;
import com.dalveren.tc01.core.protocol.content.getting.v2.GetParametersCoder;
import com.dalveren.tc01.core.protocol.content.getting.v3.CurrentSensorValueCoderV3;
import com.dalveren.tc01.core.protocol.content.getting.v3.CurrentStateValueCoderV3;
import com.dalveren.tc01.core.protocol.content.getting.v3.GetParametersCoderV3;
import com.dalveren.tc01.core.protocol.content.setting.v2.RestoreCoder;
import com.dalveren.tc01.core.protocol.content.setting.v2.SetParametersInitiatorCoder;
import com.dalveren.tc01.core.protocol.content.setting.v2.SetPassWordInitiatorCoder;
import com.dalveren.tc01.core.protocol.content.setting.v3.SetParametersInitiatorCoderV3;
import com.dalveren.tc01.core.protocol.content.setting.v3.SetPrivateInitiatorCoderV3;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolBaseData;
import com.dalveren.tc01.core.protocol.model.ProtocolData;
import com.dalveren.tc01.core.protocol.model.getting.CurrentSensorValueAnswer;
import com.dalveren.tc01.core.protocol.model.getting.CurrentStateValueAnswer;
import com.dalveren.tc01.core.protocol.model.getting.GetParametersAnswer;
import com.dalveren.tc01.core.protocol.model.getting.ThresholdGear;
import com.dalveren.tc01.core.protocol.model.setting.SetParametersInitiator;
import com.dalveren.tc01.core.protocol.model.setting.SetPassWordInitiator;
import com.dalveren.tc01.core.protocol.model.setting.SetPrivateInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

public class GetSetCommandsTest {

    /**
     * Two six-byte MAC addresses in the twelve-hex-digit form the coders read and write.
     */
    static final String MAC1 = "a1b2c3d4e5f6";
    static final String MAC2 = "112233445566";

    /**
     * Joins the fragments and converts them. A non-hex character makes the result null and an odd
     * length gains a leading 0, so a typo in a fixture shows up as null rather than as an
     * exception.
     */
    static byte[] hex(String... parts) {
        return ByteUtils.hexStr2bytes(String.join("", parts));
    }

    /**
     * Passes only when decoding throws DecodingException. A successful decode fails the test with
     * the content in hex, and an unchecked exception escapes and fails it too.
     */
    static void assertContentRefused(InitiateCodeable<?> coder, byte[] content) {
        try {
            coder.decodeInitiate(content);
            fail("accepted " + ByteUtils.bytesToHexStr(content));
        } catch (DecodingException expected) {
        }
    }

    /**
     * Same check for answer decoding.
     */
    static void assertRefused(AnswerCodeable<?> coder, byte[] source) {
        try {
            coder.decodeAnswer(source);
            fail("accepted " + ByteUtils.bytesToHexStr(source));
        } catch (DecodingException expected) {
        }
    }

    /**
     * The fence type picks the variable part: 1 gives a fence count with two MACs, and any other
     * value gives a report interval and feature message. Sampling time and the second lower peak
     * threshold also follow the fence type.
     */
    private static GetParametersAnswer parameters(int fenceType, String imei) {
        GetParametersAnswer a = new GetParametersAnswer();
        a.setResultCode(1);
        a.setSensorType(0xA5);
        a.setHardwareVersion("H1.0");
        a.setNbIotVersion("N2.1");
        a.setBluetoothVersion("B3.2");
        a.setNbImei(imei);
        a.setbTMac(MAC1);
        a.setSamplingPeriod(60);
        a.setSamplingTime(fenceType);
        a.setLowersensor1PeakThresholds(100);
        a.setUppersensor1PeakThresholds(1000);
        a.setLowersensor2PeakThresholds(200 * fenceType);
        a.setUppersensor2PeakThresholds(65535);
        a.setLowerTemperaturThresholds(20);
        a.setUpperTemperatureLimitThresholds(60);
        a.setHumidityLimitThresholds(80);
        a.setLowerBatteryLevelThresholds(3300);
        a.setNbIotSendTime(8);
        a.setNbIotTransmittedPower(23);
        a.setSubmittalRetryTime(3);
        a.setNbIotNetworkType(1);
        a.setFenceType(fenceType);
        a.setPort(8080);
        a.setServerIp("192.168.1.10");
        if (fenceType == 1) {
            a.setFenceNum(2);
            a.setMacs(Arrays.asList(MAC1, MAC2));
        } else {
            a.setReporInterval(30);
            a.setFeatureMessage("hello");
        }
        return a;
    }

    @Test
    public void getParametersV2AnswerRoundTrips() throws Exception {
        GetParametersCoder coder = new GetParametersCoder();
        GetParametersAnswer macs = parameters(1, "867530901234567");
        // The 15-digit IMEI comes back with a leading 0, so the expected answer is built with the
        // 16-digit form.
        assertEquals(parameters(1, "0867530901234567").toString(),
                coder.decodeAnswer(coder.encodeAnswer(macs)).toString());

        // An IMEI with hex letters and all 16 digits round-trips unchanged.
        GetParametersAnswer mobile = parameters(2, "0123456789abcdef");
        assertEquals(mobile.toString(), coder.decodeAnswer(coder.encodeAnswer(mobile)).toString());

        // 85 zero bytes is a length this decoder refuses.
        assertRefused(coder, new byte[85]);
    }

    @Test
    public void getParametersV3AnswerDecodes() throws Exception {
        GetParametersCoderV3 coder = new GetParametersCoderV3();
        // Hand-built V3 answer up to the fence part; its 00c8 is the 200 asserted for getDcUp.
        String head = "0000" + "a5" + "48312e30" + "4e322e31" + "42332e32" + "0003" + "0867530901234567" + MAC1
                + "3c02" + "00c8" + "0e" + "0c" + "14" + "3c" + "50" + "0e10" + "08170301";
        // Tail after the fence part; 1f90 is the asserted port 8080.
        String tail = "1f90" + "c0a8010a";
        // 移动围栏：围栏个数5，上报间隔30
        byte[] mobile = hex(head, "0205", "1e", "68656c6c6f", new String(new char[48]).replace('\0', '0'),
                tail, "01", "0001012c001affff");
        // In the mobile content, 0205 is followed by the interval byte 1e (30), the five bytes of
        // "hello" and 48 hex zeros (24 bytes), so the fence part is 30 bytes. After the tail, 01
        // precedes the eight bytes 0001 012c 001a ffff that come back as one gear, with 0x012c
        // giving the asserted 300.
        GetParametersAnswer a = coder.decodeAnswer(mobile);
        assertEquals(5, a.getFenceNum());
        assertEquals(30, a.getReporInterval());
        assertEquals("hello", a.getFeatureMessage());
        assertEquals("0867530901234567", a.getNbImei());
        assertEquals(-85, a.getNbitodown());
        assertEquals(200, a.getDcUp());
        assertEquals(8080, a.getPort());
        assertEquals(1, a.getThreshold_gear().size());
        assertEquals(300, a.getThreshold_gear().get(0).getDca_up());

        // In the electronic variant, 0102 is followed by two MACs and 36 hex zeros (18 bytes), so
        // this fence part is also 30 bytes, and the final 00 leaves the gear list null.
        byte[] electronic = hex(head, "0102", MAC1, MAC2, new String(new char[36]).replace('\0', '0'), tail, "00");
        a = coder.decodeAnswer(electronic);
        // The three all-zero six-byte slots are returned as MACs, giving five entries.
        assertEquals(Arrays.asList(MAC1, MAC2, "000000000000", "000000000000", "000000000000"), a.getMacs());
        assertNull(a.getThreshold_gear());

        // Dropping the last byte of a valid answer must be refused.
        assertRefused(coder, Arrays.copyOf(mobile, mobile.length - 1));
    }

    /**
     * value feeds the result code, touch type, peak, fence count and fence status.
     */
    private static CurrentStateValueAnswer state(int fenceType, int value) {
        CurrentStateValueAnswer a = new CurrentStateValueAnswer();
        a.setResultCode(value);
        a.setSetVersion(3);
        a.setNbIotSemaphore(14);
        a.setTouchType(value);
        a.setAlvanicalStatus(1);
        a.setSensorPeak(1200 + value);
        a.setSensorCurrent1(300);
        a.setSensorCurrent2(450);
        a.setHumidity(60);
        a.setTemperature(25);
        a.setBatteryLevel(3600);
        a.setTamperprotectionStatus(1);
        a.setSreserve(0);
        a.setFenceType(fenceType);
        a.setFenceNum(value);
        a.setFenceStatus(value);
        return a;
    }

    @Test
    public void currentStateV2AnswerRoundTrips() throws Exception {
        CurrentStateValueCoder coder = new CurrentStateValueCoder();
        // Fence type 2 carries five MACs; the fence type 1 fixture below carries none and
        // round-trips through its status fields.
        CurrentStateValueAnswer macs = state(2, 5);
        macs.setMacs(Arrays.asList(MAC1, MAC2, MAC1, MAC2, MAC1));
        assertEquals(macs.toString(), coder.decodeAnswer(coder.encodeAnswer(macs)).toString());
        CurrentStateValueAnswer status = state(1, 2);
        assertEquals(status.toString(), coder.decodeAnswer(coder.encodeAnswer(status)).toString());
        assertRefused(coder, new byte[52]);
    }

    @Test
    public void currentStateV3AnswerReturnsMacs() throws Exception {
        CurrentStateValueCoderV3 coder = new CurrentStateValueCoderV3();
        // Hand-built V3 current-state answer before the fence part; its 000a53 holds the asserted
        // 2643 (0x0a53).
        String head = "0000" + "0003" + "0e" + "0c" + "02" + "000a53" + "04b0" + "012c" + "01c2" + "3c" + "14" + "0e10" + "00";
        CurrentStateValueAnswer a = coder.decodeAnswer(hex(head, "0202", MAC1, MAC2));
        assertEquals(Arrays.asList(MAC1, MAC2), a.getMacs());
        assertEquals(-85, a.getNbIotSemaphore());
        assertEquals(2, a.getThresholdgear());
        assertEquals(2643, a.getCurrentState());
        assertEquals(3, a.getAlvanicalStatus());
        assertEquals(1, a.getFenceTrigger());
        assertEquals(1, a.getNbIotSemaphoreStatus());
        // With 0201 only one MAC follows, and exactly one comes back.
        assertEquals(Collections.singletonList(MAC2), coder.decodeAnswer(hex(head, "0201", MAC2)).getMacs());
        // 0202 with only one MAC present is refused.
        assertRefused(coder, hex(head, "0202", MAC1));
    }

    /**
     * value is 0 or 200 and varies several fields, while 65535 and 255 sit at the top of the
     * unsigned 16-bit and 8-bit ranges.
     */
    private static CurrentSensorValueAnswer sensors(int value) {
        CurrentSensorValueAnswer a = new CurrentSensorValueAnswer();
        a.setResultCode(value);
        a.setSensorState(1);
        a.setSensor1State(value);
        a.setSensor1Max1(65535);
        a.setSensor1Max2(300 + value);
        a.setSensor1Max3(7);
        a.setSensor2State(2);
        a.setSensor2Max1(value);
        a.setSensor2Max2(4096);
        a.setSensor2Max3(255);
        return a;
    }

    @Test
    public void currentSensorValueAnswersRoundTrip() throws Exception {
        CurrentSensorValueCoder v2 = new CurrentSensorValueCoder();
        CurrentSensorValueCoderV3 v3 = new CurrentSensorValueCoderV3();
        for (int value : new int[]{0, 200}) {
            CurrentSensorValueAnswer a = sensors(value);
            byte[] content = v2.encodeAnswer(a);
            // V2 content is 17 bytes and V3 content is 18 bytes for the same answer.
            assertEquals(17, content.length);
            assertEquals(a.toString(), v2.decodeAnswer(content).toString());

            // Threshold is set only after the V2 check: 1 for value 0 and 3 for value 200 (value /
            // 100 + 1). It is compared on its own as well as through toString().
            a.setThreshold(value / 100 + 1);
            content = v3.encodeAnswer(a);
            assertEquals(18, content.length);
            CurrentSensorValueAnswer back = v3.decodeAnswer(content);
            assertEquals(a.toString(), back.toString());
            assertEquals(a.getThreshold(), back.getThreshold());
        }
        // Each coder refuses the other's content length.
        assertRefused(v2, new byte[18]);
        assertRefused(v3, new byte[17]);
    }

    /**
     * Same shape as the parameter fixture: fence type 1 gets five MACs, and any other type gets a
     * report interval and feature message. temperature sets the lower temperature threshold,
     * including negative values.
     */
    private static SetParametersInitiator settings(int fenceType, int temperature) {
        SetParametersInitiator s = new SetParametersInitiator();
        s.setSensorType(0xA5);
        s.setSamplingPeriod(60);
        s.setSamplingTime(2);
        s.setLowerTemperatureThreshold(temperature);
        s.setUpperTemperatureThreshold(60);
        s.setHumidityUpperLimitThreshold(80);
        s.setLowerThresholdBatteryPower(3300);
        s.setNbIotTimedSendingTime(8);
        s.setNbIotTransmittedPower(23);
        s.setSubmittalRetryTime(3);
        s.setFenceType(fenceType);
        s.setServerPort(80);
        s.setServerIp("10.0.0.1");
        if (fenceType == 1) {
            s.setMacNum(5);
            s.setMacs(Arrays.asList(MAC1, MAC2, MAC1, MAC2, MAC1));
        } else {
            s.setReporInterval(30);
            s.setFeatureMessage("hello");
        }
        return s;
    }

    @Test
    public void setParametersV2RoundTrips() throws Exception {
        SetParametersInitiatorCoder coder = new SetParametersInitiatorCoder();
        SetParametersInitiator macs = settings(1, -20);
        // The peak thresholds are set only on the MAC fixture; the mobile fixture keeps the
        // defaults.
        macs.setLowersensor1PeakThresholds(100);
        macs.setUppersensor1PeakThresholds(1000);
        macs.setLowersensor2PeakThresholds(200);
        macs.setUppersensor2PeakThresholds(2000);
        assertEquals(macs.toString(), coder.decodeInitiate(coder.encodeInitiate(macs)).toString());
        SetParametersInitiator mobile = settings(2, 5);
        assertEquals(mobile.toString(), coder.decodeInitiate(coder.encodeInitiate(mobile)).toString());
        // V2 refuses 56 bytes, while 56 bytes is exactly the V3 length without gears below.
        assertContentRefused(coder, new byte[56]);
    }

    @Test
    public void setParametersV3WithAndWithoutGears() throws Exception {
        SetParametersInitiatorCoderV3 coder = new SetParametersInitiatorCoderV3();
        SetParametersInitiator gears = settings(1, -20);
        gears.setSetVersion(3);
        gears.setDc_up(SetSendDefaultConsts.DC_UP);
        gears.setNblotdown(-101);
        gears.setNblotsnr(12);
        // Threshold 2 goes with the two gears listed.
        gears.setThreshold(2);
        gears.setThresholdGears(Arrays.asList(new ThresholdGear(1, 300, 26, 65535), new ThresholdGear(5, 6, 7, 8)));
        byte[] content = coder.encodeInitiate(gears);
        // 72 bytes against 56 for the fixture without gears: the two gears add 16 bytes, eight per
        // gear.
        assertEquals(72, content.length);
        SetParametersInitiator back = coder.decodeInitiate(content);
        assertEquals(gears.toString(), back.toString());
        assertEquals(gears.getThresholdGears().toString(), back.getThresholdGears().toString());
        assertEquals(65535, back.getDc_up());
        assertEquals(-101, back.getNblotdown());
        assertEquals(12, back.getNblotsnr());

        SetParametersInitiator none = settings(2, 5);
        content = coder.encodeInitiate(none);
        assertEquals(56, content.length);
        back = coder.decodeInitiate(content);
        // Without gears the decoded threshold is 0 and the gear list is null rather than empty.
        assertEquals(0, back.getThreshold());
        assertNull(back.getThresholdGears());
        assertEquals(none.toString(), back.toString());
        // One byte short of the length without gears must be refused.
        assertContentRefused(coder, Arrays.copyOf(content, 55));
    }

    @Test
    public void setPrivateRoundTrips() throws Exception {
        SetPrivateInitiatorCoderV3 coder = new SetPrivateInitiatorCoderV3();
        // Ports 80 and 60001 cover values above 32767. The B address ends in port % 256 (80 or
        // 97), and the low-power option is 0 or 1.
        for (int port : new int[]{80, 60001}) {
            SetPrivateInitiator p = new SetPrivateInitiator();
            p.setaServerPort(port);
            p.setaServerIp("192.168.1.10");
            p.setbServerPort(port + 1);
            p.setbServerIp("10.0.0." + port % 256);
            p.setLowPowerOption(port % 2);
            assertEquals(p.toString(), coder.decodeInitiate(coder.encodeInitiate(p)).toString());
        }
        assertContentRefused(coder, new byte[15]);
    }

    @Test
    public void setPasswordRoundTrips() throws Exception {
        SetPassWordInitiatorCoder coder = new SetPassWordInitiatorCoder();
        // Six- and twenty-character passwords. The content is one byte longer than the password,
        // and decoding fills the length field from it.
        for (String password : new String[]{"123456", "abcdefghijklmnopqrst"}) {
            SetPassWordInitiator p = new SetPassWordInitiator();
            p.setPassword(password);
            byte[] content = coder.encodeInitiate(p);
            assertEquals(password.length() + 1, content.length);
            SetPassWordInitiator back = coder.decodeInitiate(content);
            assertEquals(password, back.getPassword());
            assertEquals(password.length(), back.getPasswordlength());
        }
        // 22 bytes, one more than the twenty-character case, is refused.
        assertContentRefused(coder, new byte[22]);
    }

    @Test
    public void restoreIsFramedAndDecoded() throws Exception {
        RestoreCoder coder = new RestoreCoder();
        // Runs versions 1 and 4 (the step is 3). Restore has no content, and encodeInitiate is
        // given null.
        for (int version = 1; version <= 4; version += 3) {
            byte[] frame = ProtocolEncoder.encode(version, new ProtocolBaseData(coder.getInitiateCode(),
                    "0102030405060708", "89860412345678901234", 1700000000L, coder.encodeInitiate(null)));
            ProtocolData data = ProtocolDecoder.decode(frame);
            // The function code comes from getInitiateCode(), and the data level equals its high
            // byte.
            assertEquals(0x1041, data.getFunctionCode());
            assertEquals(0x10, data.getDataLevel());
            assertEquals(0, data.getContent().length);
        }
    }
}
