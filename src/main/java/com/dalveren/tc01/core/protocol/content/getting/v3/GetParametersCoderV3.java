/*
 * Decodes the V3 answer to a get-parameters request into a GetParametersAnswer, overriding
 * decodeAnswer of the V2 GetParametersCoder it extends. decodeAnswer walks the payload with one
 * running index, cutting each fixed-width field in wire order, then a gear block whose length
 * depends on a count read just before it. getGetParametersAnswer turns those raw slices into typed
 * values: integers, default-charset strings, hex strings, a dotted server address, and fence data
 * read according to the fence type. Any exception in either step reaches the caller as a
 * DecodingException.
 */
package com.dalveren.tc01.core.protocol.content.getting.v3;

import com.dalveren.tc01.core.protocol.consts.FenceConsts;
import com.dalveren.tc01.core.protocol.consts.ServiceIpConsts;
import com.dalveren.tc01.core.protocol.consts.ThresholdGearConsts;
import com.dalveren.tc01.core.protocol.consts.getting.GetParametersConsts;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.content.getting.v2.GetParametersCoder;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.model.getting.GetParametersAnswer;
import com.dalveren.tc01.core.protocol.model.getting.ThresholdGear;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.SemaphoreUtils;
import com.dalveren.tc01.core.protocol.utils.ThresholdGearUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取参数的协议内容编解码实现(V3)
 *
 */
public class GetParametersCoderV3 extends GetParametersCoder implements
        InitiateCodeable<Void>, AnswerCodeable<GetParametersAnswer> {



    @Override
    public GetParametersAnswer decodeAnswer(byte[] source)
            throws DecodingException {
        // Null is rejected before the try block so it gets its own message rather than the generic
        // one from the catch below.
        if (source == null) {
            throw new DecodingException(
                    "[GetParametersCoder][decodeAnswer][V3_错误的获取参数内容，获取参数内容包为空]");
        }

        // Each getBytes call takes the next slice, and index moves on by that slice's length, so
        // the order of these reads is the wire layout; moving or resizing one field shifts every
        // field after it.
        try {
            int index = 0;
            byte[] resultCode = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_RESULT_CODE);
            index += resultCode.length;
            byte[] sensorType = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_SENSOR_TYPE);
            index += sensorType.length;
            byte[] hardwareVersion = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_HARDWARE_VERSION);
            index += hardwareVersion.length;
            byte[] nbIotVersion = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_NB_IOT_VERSION);
            index += nbIotVersion.length;
            byte[] bluetoothVersion = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_BLUETOOTH_VERSION);
            index += bluetoothVersion.length;
            byte[] setVersion = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_SET_VERSION);
            index += setVersion.length;
            byte[] nbImei = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_NB_IMEI);
            index += nbImei.length;
            byte[] bTMac = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_BT_MAC);
            index += bTMac.length;
            byte[] samplingPeriod = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_SAMPLING_PERIOD);
            index += samplingPeriod.length;
            byte[] samplingTime = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_SAMPLING_TIME);
            index += samplingTime.length;

            // Uplink, downlink and SNR values sit between the sampling fields and the thresholds;
            // changing their widths moves every later offset.
            byte[] dc_up = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_DC_UP);
            index += dc_up.length;
            byte[] nb_iot_down = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_NB_ITO_DOWN);
            index += nb_iot_down.length;
            byte[] nb_iot_snr = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_NB_SNR);
            index += nb_iot_snr.length;

            byte[] lowerTemperaturThresholds = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_LOWER_TEMPERATUR_THRESHOLDS);
            index += lowerTemperaturThresholds.length;
            byte[] upperTemperatureLimitThresholds = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_UPPER_TEMPERATURE_LIMIT_THRESHOLDS);
            index += upperTemperatureLimitThresholds.length;
            byte[] humidityLimitThresholds = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_HUMIDITY_LIMIT_THRESHOLDS);
            index += humidityLimitThresholds.length;
            byte[] lowerBatteryLevelThresholds = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_LOWER_BATTERY_LEVEL_THRESHOLDS);
            index += lowerBatteryLevelThresholds.length;

            byte[] nbIotSendTime = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_NB_IOT_SEND_TIME);
            index += nbIotSendTime.length;
            byte[] nbIotTransmittedPower = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_NB_IOT_TRANSMITTED_POWER);
            index += nbIotTransmittedPower.length;
            byte[] submittalRetryTime = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_SUBMITTAL_RETRY_TIME);
            index += submittalRetryTime.length;
            byte[] nbIotNetworkType = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_NB_IOT_NETWORK_TYPE);
            index += nbIotNetworkType.length;

            // The fence type, count and data are read as raw slices here; how the fence data is
            // split is decided later from the fence type.
            byte[] fenceType = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_FENCE_TYPE);
            index += fenceType.length;
            byte[] fenceNum = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_FENCE_NUM);
            index += fenceNum.length;
            byte[] fenceDate = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_FENCE_DATE);
            index += fenceDate.length;

            byte[] serverPort = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_SERVER_PORT);
            index += serverPort.length;
            // The IP width comes from ServiceIpConsts, not GetParametersConsts, so it is changed
            // in that class.
            byte[] serverIp = ByteUtils.getBytes(source, index, ServiceIpConsts.LENGTH_OF_SERVER_IP);
            index += serverIp.length;

            byte[] threshold = ByteUtils.getBytes(source, index, GetParametersConsts.LENGTH_OF_DC_THRESHOLD_GEAR);
            index += threshold.length;
            // The gear count sets the length of the block that follows: a count of 3 takes 3 *
            // LENGTH_OF_DC_GEAR bytes, and a count of 0 asks for a zero-length slice.
            int gear = ByteUtils.bytesToInt(threshold);
            byte[] gearbyte = ByteUtils.getBytes(source, index, gear * ThresholdGearConsts.LENGTH_OF_DC_GEAR);
            // Nothing after the gear block is read, so extra trailing bytes do not cause an error.
            index += gearbyte.length;
            // The slices are passed in the same order they were cut, which is also the builder's
            // parameter order.
            return getGetParametersAnswer(resultCode, sensorType,
                    hardwareVersion, nbIotVersion, bluetoothVersion,
                    setVersion, nbImei, bTMac, samplingPeriod, samplingTime,
                    dc_up, nb_iot_down, nb_iot_snr, lowerTemperaturThresholds,
                    upperTemperatureLimitThresholds,
                    humidityLimitThresholds, lowerBatteryLevelThresholds,
                    nbIotSendTime, nbIotTransmittedPower, submittalRetryTime,
                    nbIotNetworkType, fenceType,
                    fenceNum, fenceDate, serverPort, serverIp,threshold,gearbyte);
        } catch (Exception e) {
            // Any failure from slicing, conversion, or the builder (including its own
            // DecodingException) reaches the caller with this single generic message.
            throw new DecodingException(
                    "[GetParametersCoder][decodeAnswer][V3_错误的协议内容]");
        }
    }

    /**
     * Converts each slice into a field of a new GetParametersAnswer; it only reads the arrays it
     * is given and does not check their lengths, so a fence or IP slice of the wrong size fails
     * here as an array or string index exception.
     */
    private GetParametersAnswer getGetParametersAnswer(byte[] resultCode,
                                                       byte[] sensorType, byte[] hardwareVersion, byte[] nbIotVersion,
                                                       byte[] bluetoothVersion, byte[] setVersion, byte[] nbImei,
                                                       byte[] bTMac, byte[] samplingPeriod, byte[] samplingTime,
                                                       byte[] dc_up,
                                                       byte[] nb_iot_down, byte[] nb_iot_snr,
                                                       byte[] lowerTemperaturThresholds,
                                                       byte[] upperTemperatureLimitThresholds,
                                                       byte[] humidityLimitThresholds,
                                                       byte[] lowerBatteryLevelThresholds,
                                                       byte[] nbIotSendTime,
                                                       byte[] nbIotTransmittedPower,
                                                       byte[] submittalRetryTime, byte[] nbIotNetworkType,
                                                       byte[] fenceTypeBytes, byte[] fenceNumBytes,
                                                       byte[] fenceDate, byte[] serverPort, byte[] serverIp,
                                                       byte[] threshold, byte[] gearbyte) throws DecodingException {

        GetParametersAnswer getParametersAnswer = new GetParametersAnswer();

        getParametersAnswer.setResultCode(ByteUtils.bytesToInt(resultCode));

        getParametersAnswer.setSensorType(ByteUtils.bytesToInt(sensorType));

        // new String without a charset decodes with the platform default charset, and so do the
        // NB-IoT and Bluetooth version strings below.
        getParametersAnswer.setHardwareVersion(new String(hardwareVersion));

        getParametersAnswer.setNbIotVersion(new String(nbIotVersion));

        getParametersAnswer.setBluetoothVersion(new String(bluetoothVersion));

        // The IMEI and MAC are stored as hex text of their raw bytes, not as decoded numbers.
        getParametersAnswer.setNbImei(ByteUtils.bytesToHexStr(nbImei));

        getParametersAnswer.setbTMac(ByteUtils.bytesToHexStr(bTMac));

        getParametersAnswer.setSamplingPeriod(ByteUtils.bytesToInt(samplingPeriod));

        getParametersAnswer.setSamplingTime(ByteUtils.bytesToInt(samplingTime));

        getParametersAnswer.setLowerTemperaturThresholds(
                ByteUtils.bytesToInt(lowerTemperaturThresholds)
        );

        getParametersAnswer.setUpperTemperatureLimitThresholds(
                ByteUtils.bytesToInt(upperTemperatureLimitThresholds)
        );

        getParametersAnswer.setHumidityLimitThresholds(
                ByteUtils.bytesToInt(humidityLimitThresholds)
        );

        getParametersAnswer.setLowerBatteryLevelThresholds(
                ByteUtils.bytesToInt(lowerBatteryLevelThresholds)
        );

        getParametersAnswer.setNbIotSendTime(ByteUtils.bytesToInt(nbIotSendTime));

        getParametersAnswer.setNbIotTransmittedPower(ByteUtils.bytesToInt(nbIotTransmittedPower));

        getParametersAnswer.setSubmittalRetryTime(ByteUtils.bytesToInt(submittalRetryTime));

        getParametersAnswer.setNbIotNetworkType(ByteUtils.bytesToInt(nbIotNetworkType));

        // setVersion is stored as an integer, unlike the three text version fields above.
        getParametersAnswer.setSetVersion(ByteUtils.bytesToInt(setVersion));

        getParametersAnswer.setDcUp(ByteUtils.bytesToInt(dc_up));

        // The downlink value is passed through SemaphoreUtils.getRealSemaphore before it is
        // stored, while the SNR on the next line is stored as read.
        getParametersAnswer.setNbitodown(SemaphoreUtils.getRealSemaphore(ByteUtils.bytesToInt(nb_iot_down)));


        getParametersAnswer.setNbitsnr(ByteUtils.bytesToInt(nb_iot_snr));

        // The count is always stored, but the gear list is set only when the count is positive;
        // for 0 or a negative count, threshold_gear keeps whatever the new answer object starts
        // with.
        int thresholdnum = ByteUtils.bytesToInt(threshold);
        getParametersAnswer.setThreshold(thresholdnum);
        if (thresholdnum > 0) {
            List<ThresholdGear> thresholdGears = ThresholdGearUtils.decode(gearbyte);
            getParametersAnswer.setThreshold_gear(thresholdGears);
        }

        int fenceType = ByteUtils.bytesToInt(fenceTypeBytes);
        int fenceNum = ByteUtils.bytesToInt(fenceNumBytes);

        getParametersAnswer.setFenceNum(fenceNum);
        getParametersAnswer.setFenceType(fenceType);

        // For an electronic fence, fenceDate is read as five back-to-back entries of
        // LENGTH_OF_MACS_SINGLE bytes each; entry i starts at offset i * LENGTH_OF_MACS_SINGLE.
        // Five entries are always read, so fenceDate must hold at least five entries or arraycopy
        // throws.
        if (FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType) {
            List<String> macsList = new ArrayList<String>();
            int index = 0;
            for (int i = 0; i < 5; i++) {
                byte[] singleMacsBytes = new byte[GetParametersConsts.LENGTH_OF_MACS_SINGLE];
                System.arraycopy(fenceDate, index, singleMacsBytes, 0, GetParametersConsts.LENGTH_OF_MACS_SINGLE);
                index = index + GetParametersConsts.LENGTH_OF_MACS_SINGLE;
                macsList.add(ByteUtils.bytesToHexStr(singleMacsBytes));
            }
            getParametersAnswer.setMacs(macsList);
        } else if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {
            byte[] featureMessageBytes = new byte[FenceConsts.LENGTH_OF_FEATURE_MESSAGE];

            // Masking with 0xFF reads the byte as unsigned, so a stored byte of -1 gives an
            // interval of 255 instead of -1.
            getParametersAnswer.setReporInterval(fenceDate[0] & 0xFF);
            // The buffer has LENGTH_OF_FEATURE_MESSAGE bytes, so fenceDate can be at most one byte
            // longer than that; a shorter fenceDate leaves zero bytes at the end of the buffer.
            System.arraycopy(fenceDate, 1, featureMessageBytes, 0, fenceDate.length - 1);
            // The regex strips trailing NUL characters, so zero padding from the fixed-size buffer
            // does not end up in the message text.
            getParametersAnswer.setFeatureMessage(
                    new String(featureMessageBytes).replaceAll("\\x00+$", "")
            );
        }

        getParametersAnswer.setPort(ByteUtils.bytesToInt(serverPort));

        StringBuilder ipBuilder = new StringBuilder();

        // Each byte is masked to 0..255 and prefixed with a dot; for example, bytes 0x0A, 0x00,
        // 0xFF, 0x01 build ".10.0.255.1".
        for (byte b : serverIp) {
            int i = b & 0xFF;
            ipBuilder.append(".").append(i);
        }

        String ip = ipBuilder.toString()
                .substring(1, ipBuilder.length());

        getParametersAnswer.setServerIp(ip);

        return getParametersAnswer;
    }

}
