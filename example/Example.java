/*
 * Builds one V3 timing report, encodes its content with SubmittalV3Coder and wraps that content in
 * a version-3 frame. It then lays two copies of the frame end to end and lets
 * PackageUtils.unpacking split them again. For each frame it prints the raw bytes as hex and
 * decodes the content back into a report with the same coder. The coder only produces content
 * bytes; the frame takes the coder's initiate code as its function code.
 */
package example;

import com.dalveren.tc01.core.protocol.ProtocolEncoder;
import com.dalveren.tc01.core.protocol.content.submittal.timing.v3.SubmittalV3Coder;
import com.dalveren.tc01.core.protocol.model.ProtocolBaseData;
import com.dalveren.tc01.core.protocol.model.submittal.timing.SubmittaInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.PackageUtils;

import java.util.Arrays;

/**
 * 示例：编码一条V3定时上报，组帧，两帧首尾相接后拆包，再解码内容。
 */
public class Example {

    public static void main(String[] args) throws Exception {
        SubmittaInitiator report = new SubmittaInitiator();
        report.setSensorType(0xA5);
        report.setSetVersion(3);
        report.setNbIotSemaphore(-85);
        report.setNbIotSignalNoiseRatio(12);
        report.setTouchType(1);
        report.setAlvanicalStatus(5);
        report.setSensorPeak(1200);
        report.setSensorCurrent1(300);
        report.setSensorCurrent2(450);
        report.setHumidity(60);
        report.setTemperature(-5);
        report.setBatteryLevel(3600);
        report.setRestartReason(2);
        report.setRestartNumber(7);
        report.setFenceType(2);
        report.setMacNum(1);
        // The MAC count is set to 1 to match the single MAC in the list.
        report.setMacs(Arrays.asList("a1b2c3d4e5f6"));

        SubmittalV3Coder coder = new SubmittalV3Coder();
        byte[] content = coder.encodeInitiate(report);
        // This four-argument form takes the content before the ICCID, unlike the five-argument
        // form with a timestamp used in the tests.
        byte[] frame = ProtocolEncoder.encode(3, new ProtocolBaseData(coder.getInitiateCode(),
                "0102030405060708", content, "89860412345678901234"));

        byte[] twoFrames = new byte[frame.length * 2];
        System.arraycopy(frame, 0, twoFrames, 0, frame.length);
        System.arraycopy(frame, 0, twoFrames, frame.length, frame.length);

        for (PackageUtils.PackageProtocolResponse response : PackageUtils.unpacking(twoFrames)) {
            System.out.println("帧：" + ByteUtils.bytesToHexStr(response.getEncode()));
            System.out.println(coder.decodeInitiate(response.getDecode().getContent()).show());
        }
    }
}
