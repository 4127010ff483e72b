/*
 * Converts a settings report between a SetSubmittaInitiator model and its V4 content bytes,
 * reusing the per-field helpers inherited from SetSubmittalV3Coder. Encoding turns each model
 * field into a byte array and copies the arrays in a fixed order into one buffer. The buffer's
 * size is the fixed V4 length plus one gear-sized block per threshold gear. Decoding slices the
 * same fields back out in the same order, reads the gear count to find how many gear bytes follow,
 * and hands every slice to a private builder that fills the model. The builder decides how to read
 * the fence data block from the fence type. Field order must be kept identical in encodeInitiate
 * and decodeInitiate, or the two stop round-tripping.
 */
package com.dalveren.tc01.core.protocol.content.submittal.set.v4;

import com.dalveren.tc01.core.protocol.consts.FenceConsts;
import com.dalveren.tc01.core.protocol.consts.ServiceIpConsts;
import com.dalveren.tc01.core.protocol.consts.ThresholdGearConsts;
import com.dalveren.tc01.core.protocol.consts.submittal.SemaphoreConsts;
import com.dalveren.tc01.core.protocol.consts.submittal.set.SetSubmittalConsts;
import com.dalveren.tc01.core.protocol.content.submittal.set.v3.SetSubmittalV3Coder;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.getting.ThresholdGear;
import com.dalveren.tc01.core.protocol.model.submittal.set.SetSubmittaInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.ServerIpUtils;
import com.dalveren.tc01.core.protocol.utils.StringUtils;
import com.dalveren.tc01.core.protocol.utils.ThresholdGearUtils;

import java.util.List;

/**
 * 设置项上报编解码类
 * <p>
 * 设置项上报协议编解码V4类,该类为设置项上报协议编解码V3的子类，继承了编解码V3中的重复逻辑
 */
public class SetSubmittalV4Coder extends SetSubmittalV3Coder {

    /**
     * Builds the V4 content bytes; any field helper may throw EncodingException for an
     * out-of-range value before anything is copied, so a failure leaves no partial output.
     */
    @Override
    public byte[] encodeInitiate(SetSubmittaInitiator setSubmittaInitiator) throws EncodingException {
        if (setSubmittaInitiator == null) {
            throw new EncodingException("编码失败，编码对象为空");
        }
        // 传感器类型
        byte[] sensorType = getSenserType(setSubmittaInitiator.getSensorType());
        // 设置项版本
        byte[] setVersion = getSetVersion(setSubmittaInitiator.getSetVersion());
        // 采样周期
        byte[] samplingPeriod = getSamplingPeriod(setSubmittaInitiator.getSamplingPeriod());
        // 采样时间
        byte[] samplingTime = getSamplingTime(setSubmittaInitiator.getSamplingTime());
        // 直流电压上阈值
        byte[] dcUpperThreshold = getDcUpperThreshold(setSubmittaInitiator.getDcUpperThreshold());
        // nbiot网络信噪比
        byte[] nbIotSignalNoiseRatio = getNbIotSignalNoiseRatio(setSubmittaInitiator.getNbIotSignalNoiseRatio());
        // nbiot信号强度下限阈值
        byte[] nbIotSemaphoreRSSILowerThreshold = getNbIotSemaphoreRSSILowerThreshold(setSubmittaInitiator.getNbIotSemaphoreRSSILowerThreshold());
        // 环境温度下阈值
        byte[] lowerTemperatureThreshold = getLowerTemperatureThreshold(setSubmittaInitiator.getLowerTemperatureThreshold());
        // 环境温度上阈值
        byte[] upperTemperatureThreshold = getUpperTemperatureThreshold(setSubmittaInitiator.getUpperTemperatureThreshold());
        // 相对湿度上限阈值
        byte[] humidityUpperLimitThreshold = getHumidityUpperLimitThreshold(setSubmittaInitiator.getHumidityUpperLimitThreshold());
        // 电池电量下阈值
        byte[] lowerThresholdBatteryPower = getLowerThresholdBatteryPower(setSubmittaInitiator.getLowerThresholdBatteryPower());
        // nbIoT定时发送时间
        byte[] nbIotTimedSendingTime = getNbIotTimedSendingTime(setSubmittaInitiator.getNbIotTimedSendingTime());
        // nbiot网络发射功率
        byte[] nbIotTransmittedPower = getNbIotTransmittedPower(setSubmittaInitiator.getNbIotTransmittedPower());
        // 上报重试间隔
        byte[] submittalRetryTime = getSubmittalRetryTime(setSubmittaInitiator.getSubmittalRetryTime());
        // nbiot网络制式
        byte[] nbIotNetworkType = getNbIotNetworkType(setSubmittaInitiator.getNbIotNetworkType());
        // 围栏类型
        byte[] fenceType = getFenceType(setSubmittaInitiator.getFenceType());

        // Unlike the other fields, the fence data is produced by the inherited getFenceDate from
        // the whole initiator rather than from a single getter, and it fills one block between the
        // fence type and the inner IP.
        byte[] fenceDate = getFenceDate(setSubmittaInitiator);
        // 内网IP地址
        String inner = setSubmittaInitiator.getInnerIP();
        // A blank inner IP still occupies its slot as a zero-filled array of LENGTH_OF_INNER_IP
        // bytes, so the later offsets do not shift; a non-blank one goes through the same
        // ServerIpUtils encoder as the server IP.
        byte[] innerip = StringUtils.isBank(inner) ? new byte[SetSubmittalConsts.LENGTH_OF_INNER_IP] : ServerIpUtils.encode(inner);
        // 服务器端口号
        byte[] serverPort = getServerPort(setSubmittaInitiator.getServerPort());
        // 服务器IP地址
        byte[] serverIp = ServerIpUtils.encode(setSubmittaInitiator.getServerIp());
        // 门限档数
        int dcThresholdTap = setSubmittaInitiator.getDcThresholdTap();
        // The gear count is used twice: encoded here as its own field, and below as the multiplier
        // that sizes the buffer and decides whether gear data is copied.
        byte[] dcThresholdTapbytes = getDcThresholdTap(dcThresholdTap);
        // 门限数据
        byte[] thresholddata = ThresholdGearUtils.encode(setSubmittaInitiator.getThresholdGears());

        // The buffer size is fixed plus variable, e.g. with 3 gears it is
        // LENGTH_OF_SET_SUBMITTAL_CONTENT_V4 + 3 * LENGTH_OF_DC_GEAR; the fixed constant must
        // equal the sum of all single-field lengths copied below.
        byte[] content = new byte[SetSubmittalConsts.LENGTH_OF_SET_SUBMITTAL_CONTENT_V4 + dcThresholdTap * ThresholdGearConsts.LENGTH_OF_DC_GEAR];

        // Write cursor; each copy advances it by the length of the array just written, so every
        // field lands directly after the previous one.
        int index = 0;
        System.arraycopy(sensorType, 0, content, index, sensorType.length);
        index += sensorType.length;
        System.arraycopy(setVersion, 0, content, index, setVersion.length);
        index += setVersion.length;
        System.arraycopy(samplingPeriod, 0, content, index, samplingPeriod.length);
        index += samplingPeriod.length;
        System.arraycopy(samplingTime, 0, content, index, samplingTime.length);
        index += samplingTime.length;
        System.arraycopy(dcUpperThreshold, 0, content, index, dcUpperThreshold.length);
        index += dcUpperThreshold.length;
        // The RSSI threshold is written before the signal-to-noise ratio even though the two
        // arrays were built in the other order; decodeInitiate reads RSSI first, so this copy
        // order is the wire order.
        System.arraycopy(nbIotSemaphoreRSSILowerThreshold, 0, content, index, nbIotSemaphoreRSSILowerThreshold.length);
        index += nbIotSemaphoreRSSILowerThreshold.length;
        System.arraycopy(nbIotSignalNoiseRatio, 0, content, index, nbIotSignalNoiseRatio.length);
        index += nbIotSignalNoiseRatio.length;
        System.arraycopy(lowerTemperatureThreshold, 0, content, index, lowerTemperatureThreshold.length);
        index += lowerTemperatureThreshold.length;
        System.arraycopy(upperTemperatureThreshold, 0, content, index, upperTemperatureThreshold.length);
        index += upperTemperatureThreshold.length;
        System.arraycopy(humidityUpperLimitThreshold, 0, content, index, humidityUpperLimitThreshold.length);
        index += humidityUpperLimitThreshold.length;
        System.arraycopy(lowerThresholdBatteryPower, 0, content, index, lowerThresholdBatteryPower.length);
        index += lowerThresholdBatteryPower.length;
        System.arraycopy(nbIotTimedSendingTime, 0, content, index, nbIotTimedSendingTime.length);
        index += nbIotTimedSendingTime.length;
        System.arraycopy(nbIotTransmittedPower, 0, content, index, nbIotTransmittedPower.length);
        index += nbIotTransmittedPower.length;
        System.arraycopy(submittalRetryTime, 0, content, index, submittalRetryTime.length);
        index += submittalRetryTime.length;
        System.arraycopy(nbIotNetworkType, 0, content, index, nbIotNetworkType.length);
        index += nbIotNetworkType.length;
        System.arraycopy(fenceType, 0, content, index, fenceType.length);
        index += fenceType.length;
        System.arraycopy(fenceDate, 0, content, index, fenceDate.length);
        index += fenceDate.length;

        System.arraycopy(innerip, 0, content, index, innerip.length);
        index += innerip.length;
        System.arraycopy(serverPort, 0, content, index, serverPort.length);
        index += serverPort.length;
        System.arraycopy(serverIp, 0, content, index, serverIp.length);
        index += serverIp.length;
        System.arraycopy(dcThresholdTapbytes, 0, content, index, dcThresholdTapbytes.length);
        index += dcThresholdTapbytes.length;
        // Gear bytes are copied only when the count is nonzero; if ThresholdGearUtils returns more
        // bytes than count * LENGTH_OF_DC_GEAR, System.arraycopy throws IndexOutOfBoundsException,
        // and fewer bytes are caught by the length check below.
        if (dcThresholdTap != 0) {
            System.arraycopy(thresholddata, 0, content, index, thresholddata.length);
            index += thresholddata.length;
        }
        // Final consistency check: the cursor must land exactly on the end of the buffer, which
        // catches any helper that returned a shorter array than the constants assume, or gear data
        // that was skipped or too short.
        if (index != content.length) {
            throw new EncodingException("生成byte数组失败");
        }
        return content;

    }

    /**
     * Maps a signal-strength threshold to one protocol byte. Each of the two sentinel values is
     * written as a fixed code. Other values outside MIN..MAX are rejected. In-range values become
     * their offset from MIN halved, e.g. a value 28 above MIN gives 14 (0x0e); integer division
     * means 29 above MIN also gives 14.
     */
    @Override
    protected byte[] getNbIotSemaphoreRSSILowerThreshold(
            int nbIotSemaphoreRSSILowerThreshold) throws EncodingException {
        int protocol_semaphore;
        // The "no signal" sentinel is swapped for the NO_SOURCE code, while the "not supported"
        // sentinel is written unchanged.
        if (nbIotSemaphoreRSSILowerThreshold == SemaphoreConsts.NO_NB_IOT_SEMAPHORE) {
            protocol_semaphore = SemaphoreConsts.NO_SOURCE_NB_IOT_SEMAPHORE;
        } else if (nbIotSemaphoreRSSILowerThreshold == SemaphoreConsts.NO_SUPPORT_NB_IOT_SEMAPHORE) {
            protocol_semaphore = SemaphoreConsts.NO_SUPPORT_NB_IOT_SEMAPHORE;
        } else if (nbIotSemaphoreRSSILowerThreshold > SemaphoreConsts.MAX_NB_IOT_SEMAPHORE
                || nbIotSemaphoreRSSILowerThreshold < SemaphoreConsts.MIN_NB_IOT_SEMAPHORE) {
            throw new EncodingException("设置项上报填入错误的信号量，可设置范围为：-113~-51");
        } else {
            protocol_semaphore = (nbIotSemaphoreRSSILowerThreshold - SemaphoreConsts.MIN_NB_IOT_SEMAPHORE) / 2;
        }
        // The integer goes through a hex string to get its byte form. Only a non-null, exactly
        // one-byte result is accepted; anything else raises EncodingException instead of
        // corrupting the fixed layout.
        byte[] result = ByteUtils
                .hexStr2bytes(Integer.toHexString(protocol_semaphore));
        if (result == null || result.length != 1) {
            throw new EncodingException("错误的信号量");
        }
        return result;
    }

    /**
     * Parses V4 content bytes back into a model. Only the fixed part is length-checked up front;
     * the gear bytes are read with ByteUtils.getBytes, and bytes beyond the gear data are ignored.
     */
    @Override
    public SetSubmittaInitiator decodeInitiate(byte[] content)
            throws DecodingException {
        if (content == null) {
            throw new DecodingException("错误的数据内容，上报内容包为空");
        }
        if (content.length < SetSubmittalConsts.LENGTH_OF_SET_SUBMITTAL_CONTENT_V4) {
            // The error message carries the actual length and a hex dump of the whole content to
            // help diagnose a short packet.
            throw new DecodingException("错误的数据内容，设置项上报内容包长度不符合当前长度：" + content.length + "，设置项上报内容包内容：" + ByteUtils.bytesToHexStr(content) + "]");
        }
        // Read cursor; each field advances it by the length actually returned, mirroring the copy
        // order in encodeInitiate.
        int index = 0;
        // 传感器类型
        byte[] sensorType = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_SENSOR_TYPE);
        index += sensorType.length;
        // 设置项版本
        byte[] setVersion = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_SET_VERSION);
        index += setVersion.length;
        // 采样周期
        byte[] samplingPeriod = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_SAMPLING_PERIOD);
        index += samplingPeriod.length;
        // 采样时间
        byte[] samplingTime = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_SAMPLING_TIME);
        index += samplingTime.length;
        // 直流电压上阈值
        byte[] dcUpperThreshold = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_DC_UPPER_THRESHOLD);
        index += dcUpperThreshold.length;
        // nbiot信号强度下阈值
        byte[] nbIotSemaphoreRSSILowerThreshold = ByteUtils.getBytes(content,
                index, SetSubmittalConsts.LENGTH_OF_NB_IOT_SEMAPHORE_RSSI_LOWER_THRESHOLD);
        index += nbIotSemaphoreRSSILowerThreshold.length;
        // nbiot网络信噪比
        byte[] nbIotSignalNoiseRatio = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_NB_IOT_SIGNAL_NOISE_RATIO);
        index += nbIotSignalNoiseRatio.length;
        // 环境温度下阈值
        byte[] lowerTemperatureThreshold = ByteUtils.getBytes(content, index,
                SetSubmittalConsts.LENGTH_OF_LOWER_TEMPERATURE_THRESHOLD);
        index += lowerTemperatureThreshold.length;
        // 环境温度上阈值
        byte[] upperTemperatureThreshold = ByteUtils.getBytes(content, index,
                SetSubmittalConsts.LENGTH_OF_UPPER_TEMPERATURE_THRESHOLD);
        index += upperTemperatureThreshold.length;
        // 相对湿度上阈值
        byte[] humidityUpperLimitThreshold = ByteUtils.getBytes(content, index,
                SetSubmittalConsts.LENGTH_OF_HUMIDITY_UPPER_LIMIT_THRESHOLD);
        index += humidityUpperLimitThreshold.length;
        // 电池电量下阈值
        byte[] lowerThresholdBatteryPower = ByteUtils.getBytes(content, index,
                SetSubmittalConsts.LENGTH_OF_LOWER_THRESHOLD_BATTERY_POWER);
        index += lowerThresholdBatteryPower.length;
        // nbiot定时发送时间
        byte[] nbIotTimedSendingTime = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_NB_IOT_TIMED_SENDING_TIME);
        index += nbIotTimedSendingTime.length;
        // nbiot网络发射功率
        byte[] nbIotTransmittedPower = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_NB_IOT_TRANSMITTED_POWER);
        index += nbIotTransmittedPower.length;
        // 上报重试间隔
        byte[] submittalRetryTime = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_SUBMITTAL_RETRY_TIME);
        index += submittalRetryTime.length;
        // nbiot网络制式
        byte[] nbIotNetworkType = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_NB_IOT_NETWORK_TYPE);
        index += nbIotNetworkType.length;
        // 围栏类型
        byte[] fenceTypeByte = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_FENCE_TYPE);
        index += fenceTypeByte.length;

        // The fence data is always read as a fixed LENGTH_OF_FENCE_DATE block whatever the fence
        // type; how it is interpreted is decided later from the fence type value.
        byte[] fenceDate = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_FENCE_DATE);
        index += fenceDate.length;

        // 内网IP地址
        byte[] innerIP = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_INNER_IP);
        index += innerIP.length;
        // 服务器端口号
        byte[] serverPort = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_SERVER_PORT);
        index += serverPort.length;
        // 服务器IP地址
        byte[] serverIp = ByteUtils.getBytes(content, index, ServiceIpConsts.LENGTH_OF_SERVER_IP);
        index += serverIp.length;
        // 门限档数
        byte[] dcThresholdTapBytes = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_DC_THRESHOLD);
        index += dcThresholdTapBytes.length;
        // The decoded gear count both selects whether gear bytes are read and sets how many: count
        // * LENGTH_OF_DC_GEAR bytes starting right after this field.
        int dcThresholdTap = ByteUtils.bytesToInt(dcThresholdTapBytes);

        // Defaults to an empty array so the builder always receives a non-null gear slice; a count
        // of zero or below skips reading gear data.
        byte[] dcsByte = new byte[0];
        if (dcThresholdTap > 0) {
            dcsByte = ByteUtils.getBytes(content, index, dcThresholdTap * ThresholdGearConsts.LENGTH_OF_DC_GEAR);
            index += dcsByte.length;
        }
        // All raw slices plus the already-decoded gear count are passed on; no value conversion
        // happens until this call.
        return getSetSubmittaInitiator(sensorType, setVersion, samplingPeriod,
                samplingTime, dcUpperThreshold, nbIotSemaphoreRSSILowerThreshold,
                nbIotSignalNoiseRatio, lowerTemperatureThreshold,
                upperTemperatureThreshold, humidityUpperLimitThreshold,
                lowerThresholdBatteryPower, nbIotTimedSendingTime,
                nbIotTransmittedPower, submittalRetryTime, nbIotNetworkType,
                fenceTypeByte, fenceDate, innerIP, serverPort, serverIp,
                dcThresholdTap, dcsByte);
    }

    /**
     * Converts the raw field slices into a new model. Most fields are read as plain integers. The
     * RSSI threshold, the two temperature thresholds, the IP addresses, the fence data and the
     * gear data each have their own conversion.
     */
    private SetSubmittaInitiator getSetSubmittaInitiator(byte[] sensorType, byte[] setVersion, byte[] samplingPeriod,
                                                         byte[] samplingTime, byte[] dcUpperThreshold, byte[] nbIotSemaphoreRSSILowerThreshold,
                                                         byte[] nbIotSignalNoiseRatio, byte[] lowerTemperatureThreshold,
                                                         byte[] upperTemperatureThreshold, byte[] humidityUpperLimitThreshold,
                                                         byte[] lowerThresholdBatteryPower, byte[] nbIotTimedSendingTime,
                                                         byte[] nbIotTransmittedPower, byte[] submittalRetryTime, byte[] nbIotNetworkType,
                                                         byte[] fenceTypeByte, byte[] fenceDate, byte[] innerIP, byte[] serverPort,
                                                         byte[] serverIp, int dcThresholdTap, byte[] dcsByte) throws DecodingException {
        SetSubmittaInitiator setSubmittaInitiator = new SetSubmittaInitiator();
        setSubmittaInitiator.setSensorType(ByteUtils.bytesToInt(sensorType));
        setSubmittaInitiator.setSetVersion(ByteUtils.bytesToInt(setVersion));
        setSubmittaInitiator
                .setSamplingPeriod(ByteUtils.bytesToInt(samplingPeriod));
        setSubmittaInitiator.setSamplingTime(ByteUtils.bytesToInt(samplingTime));
        setSubmittaInitiator
                .setDcUpperThreshold(ByteUtils.bytesToInt(dcUpperThreshold));

        // 信号量单独处理
        setSubmittaInitiator.setNbIotSemaphoreRSSILowerThreshold(getRealSemaphore(nbIotSemaphoreRSSILowerThreshold));

        setSubmittaInitiator.setNbIotSignalNoiseRatio(ByteUtils.bytesToInt(nbIotSignalNoiseRatio));

        // Temperature thresholds are converted with positiveNegativeHandle rather than bytesToInt,
        // unlike the neighbouring unsigned-style fields.
        setSubmittaInitiator.setLowerTemperatureThreshold(ByteUtils.positiveNegativeHandle(lowerTemperatureThreshold));

        setSubmittaInitiator.setUpperTemperatureThreshold(ByteUtils.positiveNegativeHandle(upperTemperatureThreshold));

        setSubmittaInitiator.setHumidityUpperLimitThreshold(ByteUtils.bytesToInt(humidityUpperLimitThreshold));

        setSubmittaInitiator.setLowerThresholdBatteryPower(ByteUtils.bytesToInt(lowerThresholdBatteryPower));

        setSubmittaInitiator.setNbIotTimedSendingTime(ByteUtils.bytesToInt(nbIotTimedSendingTime));

        setSubmittaInitiator.setNbIotTransmittedPower(ByteUtils.bytesToInt(nbIotTransmittedPower));

        setSubmittaInitiator.setSubmittalRetryTime(ByteUtils.bytesToInt(submittalRetryTime));

        setSubmittaInitiator.setNbIotNetworkType(ByteUtils.bytesToInt(nbIotNetworkType));


        int fenceType = ByteUtils.bytesToInt(fenceTypeByte);
        //围栏类型设置
        setSubmittaInitiator.setFenceType(fenceType);


        // The inner IP slot is decoded unconditionally, including the zero-filled slot that
        // encodeInitiate writes for a blank inner IP.
        setSubmittaInitiator.setInnerIP(ServerIpUtils.decode(innerIP));

        setSubmittaInitiator.setServerPort(ByteUtils.bytesToInt(serverPort));

        setSubmittaInitiator.setServerIp(ServerIpUtils.decode(serverIp));

        setSubmittaInitiator.setDcThresholdTap(dcThresholdTap);

        // Fence type selects how the fence data block is read: an electronic fence yields a MAC
        // count and MAC list via inherited helpers, a mobile fence yields a reporting interval and
        // feature message, and any other type leaves those model fields untouched.
        if (FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType) {   //MAC地址列表
            int macNum = getMacNum(fenceDate);
            setSubmittaInitiator.setMacNum(macNum);

            List<String> macsList = getMacsList(fenceDate, macNum);
            setSubmittaInitiator.setMacs(macsList);
        } else if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {        //特征信息
            // 0位发送间隔 1-30位特征信息
            byte[] reporIntervalBytes = ByteUtils.getBytes(fenceDate, 0, SetSubmittalConsts.LENGTH_OF_REPORTING_INTERVAL);
            setSubmittaInitiator.setReporInterval(ByteUtils.bytesToInt(reporIntervalBytes));

            // Everything after the first byte of the fence data block is copied into the feature
            // buffer, so LENGTH_OF_FEATURE_MESSAGE must be at least LENGTH_OF_FENCE_DATE - 1,
            // otherwise System.arraycopy throws IndexOutOfBoundsException.
            byte[] featureMessageBytes = new byte[SetSubmittalConsts.LENGTH_OF_FEATURE_MESSAGE];
            System.arraycopy(fenceDate, 1, featureMessageBytes, 0, fenceDate.length - 1);
            // Trailing NUL padding is stripped with the regex; the bytes are turned into text with
            // the platform default charset, since new String(byte[]) names none.
            setSubmittaInitiator.setFeatureMessage(new String(featureMessageBytes).replaceAll("\\x00+$", ""));
        }

        // Gear objects are built only for a positive count; otherwise thresholdGears keeps
        // whatever default the new model holds.
        if (dcThresholdTap > 0) {
            List<ThresholdGear> thresholdGears = getThresholdGears(dcThresholdTap, dcsByte);
            setSubmittaInitiator.setThresholdGears(thresholdGears);
        }
        return setSubmittaInitiator;
    }

}
