/*
 * JUnit tests of the report content coders: timing reports in three versions, basic and settings
 * reports in V3 and V4, and V3 debug and private reports. Each test round-trips model objects
 * built by the fixture helpers and compares them through toString(). It then checks that content
 * of a wrong length is refused on decoding and that out-of-range values are refused on encoding.
 * The last test also sends timing answers through a full version-3 frame. The MAC constants and
 * the content-refusal helper come from the get/set command tests.
 */
package com.dalveren.tc01.core.protocol.content;

import com.dalveren.tc01.core.protocol.ProtocolDecoder;
import com.dalveren.tc01.core.protocol.ProtocolEncoder;
import com.dalveren.tc01.core.protocol.content.submittal.basic.v3.BasicSubmittalV3Coder;
import com.dalveren.tc01.core.protocol.content.submittal.basic.v4.BasicSubmittalV4Coder;
import com.dalveren.tc01.core.protocol.content.submittal.debug.v3.DebugSubmittalV3Coder;
import com.dalveren.tc01.core.protocol.content.submittal.privates.v3.PrivateSubmittalV3Coder;
import com.dalveren.tc01.core.protocol.content.submittal.set.v3.SetSubmittalV3Coder;
import com.dalveren.tc01.core.protocol.content.submittal.set.v4.SetSubmittalV4Coder;
import com.dalveren.tc01.core.protocol.content.submittal.timing.v1.SubmittalCoder;
import com.dalveren.tc01.core.protocol.content.submittal.timing.v2.SubmittalV2Coder;
import com.dalveren.tc01.core.protocol.content.submittal.timing.v3.SubmittalV3Coder;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolBaseData;
import com.dalveren.tc01.core.protocol.model.getting.ThresholdGear;
import com.dalveren.tc01.core.protocol.model.submittal.basic.BasicSubmittaAnswer;
import com.dalveren.tc01.core.protocol.model.submittal.basic.BasicSubmittaInitiator;
import com.dalveren.tc01.core.protocol.model.submittal.debug.DebugSubmittaInitiator;
import com.dalveren.tc01.core.protocol.model.submittal.privates.PrivateSubmittaInitiator;
import com.dalveren.tc01.core.protocol.model.submittal.set.SetSubmittaInitiator;
import com.dalveren.tc01.core.protocol.model.submittal.timing.SubmittaAnswer;
import com.dalveren.tc01.core.protocol.model.submittal.timing.SubmittaInitiator;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static com.dalveren.tc01.core.protocol.content.GetSetCommandsTest.MAC1;
import static com.dalveren.tc01.core.protocol.content.GetSetCommandsTest.MAC2;
import static com.dalveren.tc01.core.protocol.content.GetSetCommandsTest.assertContentRefused;
import static org.junit.Assert.*;

public class ReportsTest {

    /**
     * Five MACs, alternating the two shared constants.
     */
    static final List<String> FIVE_MACS = Arrays.asList(MAC1, MAC2, MAC1, MAC2, MAC1);

    /**
     * Encodes and then decodes with the same coder; the caller compares the result with the input.
     */
    private static <T> T roundTrip(InitiateCodeable<T> coder, T report) throws Exception {
        return coder.decodeInitiate(coder.encodeInitiate(report));
    }

    /**
     * Passes only when encoding throws EncodingException.
     */
    private static <T> void assertNotEncoded(InitiateCodeable<T> coder, T report) {
        try {
            coder.encodeInitiate(report);
            fail("encoded " + report);
        } catch (EncodingException expected) {
        }
    }

    /**
     * Common timing fields; semaphore and temperature vary per test.
     */
    private static SubmittaInitiator timing(int semaphore, int temperature) {
        SubmittaInitiator r = new SubmittaInitiator();
        r.setSensorType(0xA5);
        r.setSetVersion(3);
        r.setNbIotSemaphore(semaphore);
        r.setTouchType(2);
        r.setAlvanicalStatus(1);
        r.setSensorPeak(1200);
        r.setHumidity(60);
        r.setTemperature(temperature);
        r.setBatteryLevel(3600);
        r.setTamperprotectionStatus(1);
        return r;
    }

    @Test
    public void timingReportV1RoundTrips() throws Exception {
        SubmittalCoder coder = new SubmittalCoder();
        // V1 keeps a semaphore of -300 and a temperature of 127, while a temperature of 128 is
        // refused below, so 127 is the largest temperature shown to be accepted.
        for (SubmittaInitiator r : new SubmittaInitiator[]{timing(-85, -5), timing(-300, 127)}) {
            r.setElectronicFenceStatus(1);
            assertEquals(r.toString(), roundTrip(coder, r).toString());
        }
        // 17 zero bytes is a length the V1 decoder refuses.
        assertContentRefused(coder, new byte[17]);
        assertNotEncoded(coder, timing(-85, 128));
    }

    @Test
    public void timingReportV2RoundTripsBothFenceTypes() throws Exception {
        SubmittalV2Coder coder = new SubmittalV2Coder();
        // First fence type 1 with a fence status and no MACs, then fence type 2 with five MACs.
        SubmittaInitiator status = timing(0, -20);
        status.setSensorCurrent1(300);
        status.setFenceType(1);
        status.setFenceStatus(3);
        assertEquals(status.toString(), roundTrip(coder, status).toString());

        SubmittaInitiator macs = timing(-51, 20);
        macs.setSensorCurrent2(450);
        macs.setFenceType(2);
        macs.setMacNum(5);
        macs.setFenceStatus(1);
        macs.setMacs(FIVE_MACS);
        assertEquals(macs.toString(), roundTrip(coder, macs).toString());
        assertContentRefused(coder, new byte[20]);
        // A valid status encoding resized to 21 bytes is refused as well.
        assertContentRefused(coder, Arrays.copyOf(coder.encodeInitiate(status), 21));
    }

    @Test
    public void timingReportV3RoundTripsWithMacs() throws Exception {
        SubmittalV3Coder coder = new SubmittalV3Coder();
        SubmittaInitiator macs = timing(-85, -5);
        macs.setNbIotSignalNoiseRatio(12);
        macs.setDcThresholdGear(2);
        macs.setHumidityStatus(1);
        macs.setTemperatureStatus(2);
        macs.setFenceTrigger(1);
        macs.setNbIotSemaphoreStatus(1);
        macs.setRestartReason(2);
        macs.setRestartNumber(7);
        macs.setFenceType(2);
        macs.setMacNum(5);
        macs.setMacs(FIVE_MACS);
        assertEquals(macs.toString(), roundTrip(coder, macs).toString());

        // Report without MACs, with edge values: SNR 0, restart number 255 and alvanical status
        // 15.
        SubmittaInitiator none = timing(-101, 30);
        none.setNbIotSignalNoiseRatio(0);
        none.setRestartReason(0);
        none.setRestartNumber(255);
        none.setBatteryLevelStatus(1);
        none.setAlvanicalStatus(15);
        assertEquals(none.toString(), roundTrip(coder, none).toString());

        // 57 and 24 zero bytes are both refused.
        assertContentRefused(coder, new byte[57]);
        assertContentRefused(coder, new byte[24]);
    }

    /**
     * Basic report fixture with a four-character hardware version and a 16-digit IMEI.
     */
    private static BasicSubmittaInitiator basic(int sensorType, String version, String imei) {
        BasicSubmittaInitiator r = new BasicSubmittaInitiator();
        r.setSensorType(sensorType);
        r.setHardwareVersion(version);
        r.setNbIotVersion("N2.1");
        r.setBluetoothVersion("B3.2");
        r.setSetVersion(0x1234);
        r.setNbImei(imei);
        r.setBtMac(MAC1);
        return r;
    }

    @Test
    public void basicReportsRoundTrip() throws Exception {
        BasicSubmittalV3Coder v3 = new BasicSubmittalV3Coder();
        BasicSubmittalV4Coder v4 = new BasicSubmittalV4Coder();
        for (BasicSubmittaInitiator r : new BasicSubmittaInitiator[]{basic(1, "H1.0", "0867530901234567"),
                basic(0xA5, "V2.3", "ffeeddccbbaa9988")}) {
            // V3 content is 29 bytes and V4 content is 30. The hardware version type is set only
            // before the V4 round trip.
            assertEquals(29, v3.encodeInitiate(r).length);
            assertEquals(r.toString(), roundTrip(v3, r).toString());
            r.setHardwareVersionType(r.getSensorType());
            assertEquals(30, v4.encodeInitiate(r).length);
            assertEquals(r.toString(), roundTrip(v4, r).toString());
        }
        // Each coder refuses the other's length.
        assertContentRefused(v3, new byte[30]);
        assertContentRefused(v4, new byte[29]);
        // A six-character hardware version cannot be encoded.
        assertNotEncoded(v3, basic(1, "H1.0.0", "0867530901234567"));
    }

    /**
     * Settings report fixture with a negative temperature range of -20 to -5.
     */
    private static SetSubmittaInitiator settings(int semaphore, int port) {
        SetSubmittaInitiator r = new SetSubmittaInitiator();
        r.setSensorType(0xA5);
        r.setSetVersion(3);
        r.setSamplingPeriod(60);
        r.setSamplingTime(2);
        r.setDcUpperThreshold(500);
        r.setNbIotSemaphoreRSSILowerThreshold(semaphore);
        r.setNbIotSignalNoiseRatio(12);
        r.setLowerTemperatureThreshold(-20);
        r.setUpperTemperatureThreshold(-5);
        r.setHumidityUpperLimitThreshold(80);
        r.setLowerThresholdBatteryPower(3300);
        r.setNbIotTimedSendingTime(8);
        r.setNbIotTransmittedPower(23);
        r.setSubmittalRetryTime(3);
        r.setNbIotNetworkType(1);
        r.setServerPort(port);
        r.setServerIp("192.168.1.10");
        return r;
    }

    /** 带两档门限、电子围栏的设置项上报，以及不带门限、移动围栏的设置项上报 */
    private static SetSubmittaInitiator[] settingsPair() {
        // The gear fixture uses semaphore -300 and port 80; the fixture without gears uses -85 and
        // 60001.
        SetSubmittaInitiator gears = settings(-300, 80);
        gears.setFenceType(1);
        gears.setMacNum(2);
        gears.setMacs(Arrays.asList(MAC1, MAC2));
        gears.setDcThresholdTap(2);
        // These are the same two gears as in the V3 set-parameter test, with threshold tap 2.
        gears.setThresholdGears(Arrays.asList(new ThresholdGear(1, 300, 26, 65535), new ThresholdGear(5, 6, 7, 8)));
        SetSubmittaInitiator none = settings(-85, 60001);
        none.setFenceType(2);
        none.setReporInterval(30);
        none.setFeatureMessage("hello");
        return new SetSubmittaInitiator[]{gears, none};
    }

    @Test
    public void settingsReportV3RoundTrips() throws Exception {
        SetSubmittalV3Coder coder = new SetSubmittalV3Coder();
        for (SetSubmittaInitiator r : settingsPair()) {
            assertEquals(r.toString(), roundTrip(coder, r).toString());
        }
        // 73 bytes with two MACs and two gears.
        assertEquals(73, coder.encodeInitiate(settingsPair()[0]).length);
        byte[] content = coder.encodeInitiate(settingsPair()[0]);
        // The gear content is refused when cut to 56 or 72 bytes.
        assertContentRefused(coder, Arrays.copyOf(content, 56));
        assertContentRefused(coder, Arrays.copyOf(content, 72));
        SetSubmittaInitiator cold = settings(-85, 80);
        // A lower temperature of -128 cannot be encoded, while -20 can.
        cold.setLowerTemperatureThreshold(-128);
        assertNotEncoded(coder, cold);
    }

    @Test
    public void settingsReportV4RoundTrips() throws Exception {
        SetSubmittalV4Coder coder = new SetSubmittalV4Coder();
        SetSubmittaInitiator[] pair = settingsPair();
        pair[0].setInnerIP("10.0.0.2");
        pair[1].setNbIotSemaphoreRSSILowerThreshold(-51);
        for (SetSubmittaInitiator r : pair) {
            SetSubmittaInitiator back = roundTrip(coder, r);
            assertEquals(r.toString(), back.toString());
        }
        assertEquals("10.0.0.2", roundTrip(coder, pair[0]).getInnerIP());
        assertEquals("0.0.0.0", roundTrip(coder, pair[1]).getInnerIP());
        // V4 refuses 60 zero bytes.
        assertContentRefused(coder, new byte[60]);
    }

    @Test
    public void debugReportRoundTrips() throws Exception {
        DebugSubmittalV3Coder coder = new DebugSubmittalV3Coder();
        // The content is the text's bytes in the platform default charset; show() is expected to
        // print them back as text.
        for (String text : new String[]{"boot ok", "rssi=-85;err=3"}) {
            assertEquals("调试上报内容实体{调试内容=" + text + "}",
                    roundTrip(coder, new DebugSubmittaInitiator(text.getBytes())).show());
        }
    }

    @Test
    public void privateReportRoundTrips() throws Exception {
        PrivateSubmittalV3Coder coder = new PrivateSubmittalV3Coder();
        for (int port : new int[]{80, 60001}) {
            PrivateSubmittaInitiator r = new PrivateSubmittaInitiator();
            r.setaServerPort(port);
            r.setaServerIp("192.168.1.10");
            // The B port is one below the A port, giving 79 and 60000; the last address octet is
            // port % 256.
            r.setbServerPort(port - 1);
            r.setbServerIp("10.0.0." + port % 256);
            r.setLowPowerOption(port % 2);
            assertEquals(r.toString(), roundTrip(coder, r).toString());
        }
        assertContentRefused(coder, new byte[15]);
        PrivateSubmittaInitiator r = new PrivateSubmittaInitiator();
        // 65536 does not fit in 16 bits and must be refused; the B port stays at its default.
        r.setaServerPort(65536);
        r.setaServerIp("192.168.1.10");
        r.setbServerIp("192.168.1.10");
        assertNotEncoded(coder, r);
    }

    @Test
    public void answerRoundTripsThroughAFrame() throws Exception {
        SubmittalV3Coder timing = new SubmittalV3Coder();
        BasicSubmittalV3Coder basic = new BasicSubmittalV3Coder();
        // Uses codes 0 and 0x1234. The timing answer travels through a version-3 frame with the
        // timing coder's answer code and is decoded from the frame content. The basic answer
        // round-trips without a frame.
        for (int code : new int[]{0, 0x1234}) {
            SubmittaAnswer answer = new SubmittaAnswer();
            answer.setCode(code);
            byte[] frame = ProtocolEncoder.encode(3, new ProtocolBaseData(timing.getAnswerCode(),
                    "0102030405060708", "89860412345678901234", 1700000000L, timing.encodeAnswer(answer)));
            byte[] content = ProtocolDecoder.decode(frame).getContent();
            assertEquals(code, timing.decodeAnswer(content).getCode());
            BasicSubmittaAnswer basicAnswer = new BasicSubmittaAnswer();
            basicAnswer.setCode(code);
            assertEquals(code, basic.decodeAnswer(basic.encodeAnswer(basicAnswer)).getCode());
        }
    }
}
