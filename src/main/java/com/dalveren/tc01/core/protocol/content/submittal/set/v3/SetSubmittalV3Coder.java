/*
 * Converts a settings report between the SetSubmittaInitiator model and its byte payload, and
 * converts its reply between SetSubmittaAnswer and a result code. Encoding turns each field into a
 * fixed-width slice through a protected helper that checks its range or width. It then copies the
 * slices back to back into one array sized from the fixed content length plus the number of
 * threshold gears. Decoding reads the same order with the same widths and converts each slice
 * back. A fixed-size fence block in the middle is laid out one way for the electronic type,
 * another for the mobile type, and left all zero otherwise. The class has no fields, so calls
 * share no state, and the encode and decode orders must always be changed together.
 */
package com.dalveren.tc01.core.protocol.content.submittal.set.v3;

import com.dalveren.tc01.core.protocol.consts.FenceConsts;
import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.consts.ServiceIpConsts;
import com.dalveren.tc01.core.protocol.consts.ThresholdGearConsts;
import com.dalveren.tc01.core.protocol.consts.submittal.SemaphoreConsts;
import com.dalveren.tc01.core.protocol.consts.submittal.set.SetSubmittalConsts;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.getting.ThresholdGear;
import com.dalveren.tc01.core.protocol.model.submittal.set.SetSubmittaAnswer;
import com.dalveren.tc01.core.protocol.model.submittal.set.SetSubmittaInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.ServerIpUtils;
import com.dalveren.tc01.core.protocol.utils.StringUtils;
import com.dalveren.tc01.core.protocol.utils.ThresholdGearUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报设置项编码器
 */
public class SetSubmittalV3Coder implements InitiateCodeable<SetSubmittaInitiator>, AnswerCodeable<SetSubmittaAnswer> {

    /**
     * Builds every slice before copying any of them, so a bad value fails with EncodingException
     * before the output array exists. The order of the copy blocks below, not the order of the
     * getter calls above, defines the wire layout, and it must match the read order in
     * decodeInitiate field for field.
     */
    @Override
    public byte[] encodeInitiate(SetSubmittaInitiator setSubmittaInitiator) throws EncodingException {
        // The helpers below read fields from the initiator through its getters, so a null
        // initiator is rejected here rather than surfacing later as a NullPointerException.
        if (null == setSubmittaInitiator) {
            throw new EncodingException("编码失败，编码对象为空");
        }

        //传感器类型
        byte[] sensorType = getSenserType(setSubmittaInitiator.getSensorType());
        //设置版本号
        byte[] setVersion = getSetVersion(setSubmittaInitiator.getSetVersion());
        //采样周期
        byte[] samplingPeriod = getSamplingPeriod(setSubmittaInitiator.getSamplingPeriod());
        //采样时间
        byte[] samplingTime = getSamplingTime(setSubmittaInitiator.getSamplingTime());
        //DC上限阈值
        byte[] dcUpperThreshold = getDcUpperThreshold(setSubmittaInitiator.getDcUpperThreshold());
        //NB信号噪比
        byte[] nbIotSignalNoiseRatio = getNbIotSignalNoiseRatio(setSubmittaInitiator.getNbIotSignalNoiseRatio());
        //NB下限信号量
        byte[] nbIotSemaphoreRSSILowerThreshold = getNbIotSemaphoreRSSILowerThreshold(setSubmittaInitiator.getNbIotSemaphoreRSSILowerThreshold());
        //温度下限阈值
        byte[] lowerTemperatureThreshold = getLowerTemperatureThreshold(setSubmittaInitiator.getLowerTemperatureThreshold());
        //温度上限阈值
        byte[] upperTemperatureThreshold = getUpperTemperatureThreshold(setSubmittaInitiator.getUpperTemperatureThreshold());
        //湿度上限阈值
        byte[] humidityUpperLimitThreshold = getHumidityUpperLimitThreshold(setSubmittaInitiator.getHumidityUpperLimitThreshold());
        //电池电量下限阈值
        byte[] lowerThresholdBatteryPower = getLowerThresholdBatteryPower(setSubmittaInitiator.getLowerThresholdBatteryPower());
        //NB-IOT定时发送时间
        byte[] nbIotTimedSendingTime = getNbIotTimedSendingTime(setSubmittaInitiator.getNbIotTimedSendingTime());
        //NB-IOT发射功率
        byte[] nbIotTransmittedPower = getNbIotTransmittedPower(setSubmittaInitiator.getNbIotTransmittedPower());
        //上报重试次数
        byte[] submittalRetryTime = getSubmittalRetryTime(setSubmittaInitiator.getSubmittalRetryTime());
        //NB-IOT网络类型
        byte[] nbIotNetworkType = getNbIotNetworkType(setSubmittaInitiator.getNbIotNetworkType());
        //围栏类型
        byte[] fenceType = getFenceType(setSubmittaInitiator.getFenceType());
        //围栏特征
        byte[] fenceDate = getFenceDate(setSubmittaInitiator);
        //服务器端口
        byte[] serverPort = getServerPort(setSubmittaInitiator.getServerPort());
        //服务器ip
        byte[] serverIp = ServerIpUtils.encode(setSubmittaInitiator.getServerIp());

        //阈值档位 1档位 2个阈值 每个阈值4个字节
        int dcThresholdTap = setSubmittaInitiator.getDcThresholdTap();
        //DC阈值档位字节数组
        byte[] dcThresholdTapbytes = getDcThresholdTap(dcThresholdTap);
        // The gear bytes come from the initiator's gear list, while the array size below comes
        // from dcThresholdTap, so the two must describe the same number of gears. If the gear
        // bytes are too long, System.arraycopy throws IndexOutOfBoundsException. If they are too
        // short, the final length check fails.
        byte[] thresholddata = ThresholdGearUtils.encode(setSubmittaInitiator.getThresholdGears());

        //上报设置项消息字节数组长度 57+ 阈值档位*2个阈值 每个阈值4个字节
        byte[] content = new byte[SetSubmittalConsts.LENGTH_OF_SET_SUBMITTAL_CONTENT + dcThresholdTap * ThresholdGearConsts.LENGTH_OF_DC_GEAR];
        // This is the running write offset. Each block copies one slice at index and then advances
        // index by that slice's length, so each slice must have exactly the width the decoder
        // reads for that field.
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
        // The RSSI lower threshold is written before the signal-to-noise ratio, although the
        // slices were built in the opposite order. decodeInitiate reads them in this written
        // order.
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
        // The fence block always has the full fixed fence length and is zero-padded whichever
        // fence type was chosen, so the port, IP and tap fields after it keep fixed offsets.
        System.arraycopy(fenceDate, 0, content, index, fenceDate.length);

        index += fenceDate.length;
        System.arraycopy(serverPort, 0, content, index, serverPort.length);

        index += serverPort.length;
        // The IP slice width comes from ServerIpUtils.encode and is checked here only through the
        // final length comparison. decodeInitiate reads ServiceIpConsts.LENGTH_OF_SERVER_IP bytes
        // at this point, so the two widths must agree.
        System.arraycopy(serverIp, 0, content, index, serverIp.length);

        index += serverIp.length;
        System.arraycopy(dcThresholdTapbytes, 0, content, index, dcThresholdTapbytes.length);

        index += dcThresholdTapbytes.length;
        // With zero gears, the content array was allocated with no room for gear data, so the gear
        // bytes are skipped and the tap byte ends the payload.
        if (dcThresholdTap != 0) {
            System.arraycopy(thresholddata, 0, content, index, thresholddata.length);
            index += thresholddata.length;
        }

        // If the slices fall short of the allocated size, the tail would silently remain zero
        // bytes, so the mismatch is reported instead of returning a padded payload.
        if (index != content.length) {
            throw new EncodingException("生成byte数组失败");
        }
        return content;
    }


    /**
     * NB信号噪比
     *
     * @param signalNoiseRatio NB信号噪比
     * @return 1个字节
     */
    protected byte[] getNbIotSignalNoiseRatio(Integer signalNoiseRatio) throws EncodingException {
        // Only this field accepts null, and a missing ratio is sent as a single zero byte.
        // Otherwise the value must encode to exactly one byte; for example, 20 gives "14", which
        // becomes 0x14.
        if (signalNoiseRatio == null) {
            return new byte[1];
        }
        byte[] signalNoiseRatioBytes = ByteUtils.hexStr2bytes(Integer.toHexString(signalNoiseRatio));
        if (null == signalNoiseRatioBytes || signalNoiseRatioBytes.length != 1) {
            throw new EncodingException("错误的NB_IOT信噪比");
        }
        return signalNoiseRatioBytes;
    }

    /**
     * DC阈值档位
     *
     * @param dcThresholdTap DC阈值档位
     * @return 1个字节
     */
    protected byte[] getDcThresholdTap(int dcThresholdTap) throws EncodingException {

        // The tap count is a single byte on the wire. Rejecting anything wider also bounds how
        // much gear space encodeInitiate allocates from this same value.
        byte[] dcthresholdBytes = ByteUtils.hexStr2bytes(Integer.toHexString(dcThresholdTap));
        if (null == dcthresholdBytes || dcthresholdBytes.length != 1) {
            throw new EncodingException("错误的DC阈值档位");
        }
        return dcthresholdBytes;
    }


    /**
     * 服务器端口
     *
     * @param serverPort 服务器端口
     * @return 2个字节
     */
    protected byte[] getServerPort(int serverPort) throws EncodingException {
        // The range check runs first, so the exact-width check after formatting only ever sees
        // values that fit in four hex digits.
        if (!(0 <= serverPort && 65535 >= serverPort)) {
            throw new EncodingException("错误的服务器端口范围，正确设置范围值为：0～65535。");
        }
        // The port field is fixed at two bytes: "%04x" pads to four hex digits, e.g. 80 gives
        // "0050".
        byte[] serverPortBytes = ByteUtils.hexStr2bytes(String.format("%04x", serverPort));
        if (null == serverPortBytes || serverPortBytes.length != SetSubmittalConsts.LENGTH_OF_SERVER_PORT) {
            throw new EncodingException("错误的服务器端口");
        }
        return serverPortBytes;
    }

    /**
     * 围栏特征
     *
     * @param setSubmittaInitiator setSubmittaInitiator
     * @return 31个字节
     */
    protected byte[] getFenceDate(SetSubmittaInitiator setSubmittaInitiator) throws EncodingException {
        // Picks the fence block layout by type. Electronic and mobile fences fill the block from
        // their own fields. Any other type yields an all-zero block of the same fixed length, so
        // the payload size never depends on the fence type.
        int fenceType = setSubmittaInitiator.getFenceType();
        //电子围栏
        if (FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType) {
            return getFenceDateBytesByElectronic(setSubmittaInitiator);
        } else if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {
            return getFenceDateBytesByMobile(setSubmittaInitiator);
        }
        return new byte[SetSubmittalConsts.LENGTH_OF_FENCE_DATE];
    }

    /**
     * 围栏特征-电子围栏
     *
     * @param setSubmittaInitiator setSubmittaInitiator
     * @return 31个byte
     */
    protected byte[] getFenceDateBytesByElectronic(SetSubmittaInitiator setSubmittaInitiator) throws EncodingException {
        // The electronic layout puts the MAC count at byte 0, followed by the MACs as consecutive
        // entries from offset 1. Bytes past the last MAC stay zero.
        byte[] fenceDateBytes = new byte[SetSubmittalConsts.LENGTH_OF_FENCE_DATE];

        int macNum = setSubmittaInitiator.getMacNum();
        byte[] macNumBytes = getMacNum(macNum);
        int index = 0;
        System.arraycopy(macNumBytes, 0, fenceDateBytes, index, macNumBytes.length);

        index += macNumBytes.length;
        List<String> macs = setSubmittaInitiator.getMacs();
        // An electronic fence needs at least one MAC. The declared count must equal the list size,
        // because the decoder relies only on the count byte to know how many entries to read.
        if (null == macs || macs.isEmpty()) {
            throw new EncodingException("空白的macs列表.");
        }

        if (macNum != macs.size()) {
            throw new EncodingException(String.format("macs列表个数(%d)与mac num(%d)不匹配，", macs.size(), macNum));
        }

        for (String mac : macs) {
            byte[] macsBytes = ByteUtils.hexStr2bytes(mac);

            // Each MAC is exactly 6 bytes, the width the decoder reads per entry.
            if (macsBytes.length != SetSubmittalConsts.LENGTH_OF_MACS_SINGLE) {
                throw new EncodingException("错误的mac长度");
            }

            // This guards the fixed block size. With the 31-byte block stated in the doc comment,
            // 1 + 5 × 6 = 31 fits exactly, but a sixth MAC would need bytes 31 to 36 and is
            // rejected here instead of overflowing the array.
            if (index + macsBytes.length > fenceDateBytes.length) {
                throw new EncodingException("错误的mac个数");
            }

            System.arraycopy(macsBytes, 0, fenceDateBytes, index, macsBytes.length);
            index += macsBytes.length;
        }
        return fenceDateBytes;
    }

    /**
     * 围栏特征-Mac个数
     *
     * @param macNum mac个数
     * @return 1个字节
     */
    protected byte[] getMacNum(int macNum) throws EncodingException {

        // The count must encode to exactly one byte, matching the single count byte the decoder
        // reads at offset 0 of the fence block.
        byte[] macNumBytes = ByteUtils.hexStr2bytes(Integer.toHexString(macNum));
        if (null == macNumBytes || macNumBytes.length != 1) {
            throw new EncodingException("错误的mac个数");
        }
        return macNumBytes;
    }

    /**
     * 围栏特征-移动围栏
     *
     * @param setSubmittaInitiator setSubmittaInitiator
     * @return 31个byte
     */
    protected byte[] getFenceDateBytesByMobile(SetSubmittaInitiator setSubmittaInitiator) throws EncodingException {
        // The mobile layout puts the report interval at the start, then the feature message's
        // bytes. Unused trailing bytes stay zero, and the decoder strips them from the message.
        byte[] fenceDateBytes = new byte[SetSubmittalConsts.LENGTH_OF_FENCE_DATE];
        //上报间隔
        byte[] reporIntervalBytes = ByteUtils.hexStr2bytes(Integer.toHexString(setSubmittaInitiator.getReporInterval()));

        // Only an upper bound is checked: the interval must fit in one byte. The message is then
        // copied directly after however many bytes the interval produced.
        if (reporIntervalBytes.length > 1) {
            throw new EncodingException("错误的上报间隔长度");
        }

        String featureMessage = setSubmittaInitiator.getFeatureMessage();
        // A message that StringUtils.isBank reports as blank is rejected, so a mobile fence always
        // carries some feature text.
        if (StringUtils.isBank(featureMessage)) {
            throw new EncodingException("错误的特征报文");
        }

        // String.getBytes() uses the platform default charset, and the limit applies to the byte
        // length, not the character count. Under UTF-8, one Chinese character takes 3 bytes and
        // counts 3 toward the limit.
        byte[] featureMessageBytes = featureMessage.getBytes();
        if (featureMessageBytes.length > SetSubmittalConsts.LENGTH_OF_FEATURE_MESSAGE) {
            throw new EncodingException("错误的特征报文长度，当前长度为：" + featureMessageBytes.length + "，特征报文长度应该在" +
                    SetSubmittalConsts.LENGTH_OF_FEATURE_MESSAGE + "以内");
        }

        int index = 0;
        System.arraycopy(reporIntervalBytes, 0, fenceDateBytes, index, reporIntervalBytes.length);
        index += reporIntervalBytes.length;
        // The copy fits when the interval bytes plus the message bytes stay within the fence
        // block. Whatever the message does not fill stays zero.
        System.arraycopy(featureMessageBytes, 0, fenceDateBytes, index, featureMessageBytes.length);
        return fenceDateBytes;
    }

    /**
     * 围栏类型
     *
     * @param fenceType 围栏类型
     * @return 1个byte
     */
    protected byte[] getFenceType(int fenceType) throws EncodingException {

        // The fence type goes out as one byte. getFenceDate selects the fence block layout from
        // the same int, so the type byte and the block contents always agree.
        byte[] fenceTypeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(fenceType));
        if (null == fenceTypeBytes || fenceTypeBytes.length != 1) {
            throw new EncodingException("错误的围栏类型");
        }
        return fenceTypeBytes;
    }

    /**
     * nbIot网络类型
     *
     * @param nbIotNetworkType nbIot网络类型
     * @return 1个byte
     */
    protected byte[] getNbIotNetworkType(int nbIotNetworkType) throws EncodingException {
        // This is a single-byte field, and any value that does not encode to exactly one byte is
        // rejected.
        byte[] nbIotNetworkTypeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(nbIotNetworkType));
        if (null == nbIotNetworkTypeBytes || nbIotNetworkTypeBytes.length != 1) {
            throw new EncodingException("错误的NB-IOT网络类型");
        }
        return nbIotNetworkTypeBytes;
    }

    /**
     * 温度下限阈值
     *
     * @param lowerTemperatureThreshold  温度下限阈值
     * @return 1个byte
     */
    protected byte[] getLowerTemperatureThreshold(int lowerTemperatureThreshold) throws EncodingException {
        // Temperatures use sign-magnitude, not two's complement: the absolute value fills the low
        // seven bits and bit 7 marks a negative value. For -20, the absolute value gives 20 =
        // 0x14, and OR 0x80 gives 0x94; +20 stays 0x14. The range -127 to 127 keeps the magnitude
        // below 0x80, so it never touches the sign bit.
        if (!(-127 <= lowerTemperatureThreshold && 127 >= lowerTemperatureThreshold)) {
            throw new EncodingException("错误的温度下限阈值范围，正确设置范围值为：-127～127。当前设置的值为：" + lowerTemperatureThreshold);
        }
        //取绝对值
        byte[] lowerTemperatureThresholdBytes = ByteUtils.hexStr2bytes(Integer.toHexString(Math.abs(lowerTemperatureThreshold)));
        if (null == lowerTemperatureThresholdBytes || lowerTemperatureThresholdBytes.length != 1) {
            throw new EncodingException("错误的温度下限阈值");
        }
        //如果源数据时负数，首位需要置1;
        if (lowerTemperatureThreshold < 0) {
            lowerTemperatureThresholdBytes[0] = (byte) (lowerTemperatureThresholdBytes[0] | 0x80);
        }
        return lowerTemperatureThresholdBytes;
    }

    /**
     * 温度上限阈值
     *
     * @param upperTemperatureThreshold 温度上限阈值
     * @return 1个byte
     */
    protected byte[] getUpperTemperatureThreshold(int upperTemperatureThreshold) throws EncodingException {
        // This uses the same sign-magnitude single-byte encoding as the lower threshold; for
        // example, -40 gives 0x28 | 0x80 = 0xA8.
        if (!(-127 <= upperTemperatureThreshold && 127 >= upperTemperatureThreshold)) {
            throw new EncodingException("错误的温度上限阈值范围，正确设置范围值为：-127～127。当前设置的值为：" + upperTemperatureThreshold);
        }

        byte[] upperTemperatureThresholdBytes = ByteUtils.hexStr2bytes(Integer.toHexString(Math.abs(upperTemperatureThreshold)));
        if (null == upperTemperatureThresholdBytes || upperTemperatureThresholdBytes.length != 1) {
            throw new EncodingException("错误的温度上限阈值");
        }

        if (upperTemperatureThreshold < 0) {
            upperTemperatureThresholdBytes[0] = (byte) (upperTemperatureThresholdBytes[0] | 0x80);
        }
        return upperTemperatureThresholdBytes;
    }

    /**
     * 湿度上限阈值
     *
     * @param humidityUpperLimitThreshold 湿度上限阈值
     * @return 1个byte
     */
    protected byte[] getHumidityUpperLimitThreshold(int humidityUpperLimitThreshold) throws EncodingException {
        // The range 0 to 100 always fits in one byte; for example, 100 gives "64", which becomes
        // 0x64.
        if (!(0 <= humidityUpperLimitThreshold && 100 >= humidityUpperLimitThreshold)) {
            throw new EncodingException("错误的温度上限阈值范围，正确设置范围值为：0～100。当前设置的值为：" + humidityUpperLimitThreshold);
        }

        byte[] humidityUpperLimitThresholdBytes = ByteUtils.hexStr2bytes(Integer.toHexString(humidityUpperLimitThreshold));
        if (null == humidityUpperLimitThresholdBytes || humidityUpperLimitThresholdBytes.length != 1) {
            throw new EncodingException("错误的湿度上限阈值");
        }
        return humidityUpperLimitThresholdBytes;
    }

    /**
     * 电池电量下限阈值
     *
     * @param lowerThresholdBatteryPower 电池电量下限阈值
     * @return 2个byte
     */
    protected byte[] getLowerThresholdBatteryPower(int lowerThresholdBatteryPower) throws EncodingException {

        // This is a two-byte big-endian field. The hex bytes are right-aligned into a zeroed pair,
        // so 255 ("ff") becomes 0x00 0xFF and 4096 ("1000") becomes 0x10 0x00. Anything that needs
        // more than two bytes is rejected.
        byte[] result = new byte[2];

        byte[] lowerBatteryLevelThresholdsBytes = ByteUtils.hexStr2bytes(Integer.toHexString(lowerThresholdBatteryPower));
        if (lowerBatteryLevelThresholdsBytes.length > result.length) {
            throw new EncodingException("错误的电池电量下限阈值");
        }

        System.arraycopy(lowerBatteryLevelThresholdsBytes, 0, result, result.length - lowerBatteryLevelThresholdsBytes.length, lowerBatteryLevelThresholdsBytes.length);
        return result;
    }

    /**
     * NB-IOT定时发送时间
     *
     * @param nbIotTimedSendingTime NB-IOT定时发送时间
     * @return 1个byte
     */
    protected byte[] getNbIotTimedSendingTime(int nbIotTimedSendingTime) throws EncodingException {

        // The value must fit in one byte on the wire; it is read back with ByteUtils.bytesToInt.
        byte[] nbIotTimedSendingTimeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(nbIotTimedSendingTime));
        if (null == nbIotTimedSendingTimeBytes || nbIotTimedSendingTimeBytes.length != 1) {
            throw new EncodingException("错误的NB-IOT定时发送时间");
        }
        return nbIotTimedSendingTimeBytes;
    }


    /**
     * NB-IOT发射功率
     *
     * @param nbIotTransmittedPower NB-IOT发射功率
     * @return 1个byte
     */
    protected byte[] getNbIotTransmittedPower(int nbIotTransmittedPower) throws EncodingException {

        // This is one byte on the wire, and any value that does not encode to exactly one byte is
        // rejected.
        byte[] nbIotTransmittedPowerBytes = ByteUtils.hexStr2bytes(Integer.toHexString(nbIotTransmittedPower));
        if (null == nbIotTransmittedPowerBytes || nbIotTransmittedPowerBytes.length != 1) {
            throw new EncodingException("错误的NB-IOT发射功率");
        }
        return nbIotTransmittedPowerBytes;
    }

    /**
     * 上报重试次数
     *
     * @param submittalRetryTime 上报重试次数
     * @return 1个byte
     */
    protected byte[] getSubmittalRetryTime(int submittalRetryTime) throws EncodingException {

        // The retry count is one byte on the wire and is read back as a single byte in
        // decodeInitiate.
        byte[] submittalRetryTimeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(submittalRetryTime));
        if (null == submittalRetryTimeBytes || submittalRetryTimeBytes.length != 1) {
            throw new EncodingException("错误的上报重试次数");
        }
        return submittalRetryTimeBytes;
    }

    /**
     * NB下限信号量（以dB值为单位）
     * <p>
     * 可设置范围为：-113~-51，编码值为 (数值+113)/2；数值为-300时编码为99（0x63）。
     *
     * @param nbIotSemaphoreRSSILowerThreshold 数值
     * @return 1个byte
     */
    protected byte[] getNbIotSemaphoreRSSILowerThreshold(int nbIotSemaphoreRSSILowerThreshold) throws EncodingException {

        // Maps the dB threshold to the protocol's raw step. The no-signal sentinel gets its own
        // raw code, in-range values become (value - minimum) / 2 with integer division, and
        // anything else fails. With the documented minimum of -113, -85 gives (-85 + 113) / 2 = 14
        // (0x0E), which decodes back to -113 + 14 × 2 = -85. An odd offset such as -84 also gives
        // 14 and returns as -85, so odd dB values round down to the even step below.
        int protocol_semaphore;
        if (SemaphoreConsts.NO_NB_IOT_SEMAPHORE == nbIotSemaphoreRSSILowerThreshold) {
            protocol_semaphore = SemaphoreConsts.NO_SOURCE_NB_IOT_SEMAPHORE;
        } else if (nbIotSemaphoreRSSILowerThreshold > SemaphoreConsts.MAX_NB_IOT_SEMAPHORE || nbIotSemaphoreRSSILowerThreshold < SemaphoreConsts.MIN_NB_IOT_SEMAPHORE) {
            throw new EncodingException("设置项上报填入错误的信号量，可设置范围为：-113~-51");
        } else {
            protocol_semaphore = (nbIotSemaphoreRSSILowerThreshold - SemaphoreConsts.MIN_NB_IOT_SEMAPHORE) / 2;
        }

        // In-range values give at most (-51 + 113) / 2 = 31, so the one-byte check here only trips
        // if the constants change.
        byte[] result = ByteUtils.hexStr2bytes(Integer.toHexString(protocol_semaphore));
        if (null == result || result.length != 1) {
            throw new EncodingException("错误的信号量");
        }
        return result;
    }

    /**
     * DC上限阈值
     *
     * @param dcUpperThreshold 数值
     * @return 2个byte
     */
    protected byte[] getDcUpperThreshold(int dcUpperThreshold) throws EncodingException {
        // Uses the same right-aligned two-byte layout as the battery threshold; for example, 4660
        // ("1234") becomes 0x12 0x34. Values wider than two bytes are rejected.
        byte[] result = new byte[2];
        byte[] dcupBytes = ByteUtils.hexStr2bytes(Integer.toHexString(dcUpperThreshold));
        if (null == dcupBytes || dcupBytes.length > result.length) {
            throw new EncodingException("错误的DC上限阈值");
        }
        System.arraycopy(dcupBytes, 0, result, result.length - dcupBytes.length, dcupBytes.length);
        return result;
    }


    /**
     * 采样周期
     *
     * @param samplingPeriod 采样周期
     * @return 1个byte
     */
    protected byte[] getSamplingPeriod(int samplingPeriod) throws EncodingException {
        // The sampling period must encode to exactly one byte.
        byte[] samplingPeriodBytes = ByteUtils.hexStr2bytes(Integer.toHexString(samplingPeriod));
        if (null == samplingPeriodBytes || samplingPeriodBytes.length != 1) {
            throw new EncodingException("错误的采样周期");
        }
        return samplingPeriodBytes;
    }

    /**
     * 采样时间
     *
     * @param samplingTime 采样时间
     * @return 1个byte
     */
    protected byte[] getSamplingTime(int samplingTime) throws EncodingException {
        // The sampling time must encode to exactly one byte.
        byte[] samplingTimeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(samplingTime));
        if (null == samplingTimeBytes || samplingTimeBytes.length != 1) {
            throw new EncodingException("错误的采样时间");
        }
        return samplingTimeBytes;
    }

    /**
     * 设置版本号
     *
     * @param setVersion 设置版本号
     * @return 2个字节
     */
    protected byte[] getSetVersion(int setVersion) throws EncodingException {

        // This is a two-byte version field, right-aligned like the threshold fields; for example,
        // 18 ("12") becomes 0x00 0x12.
        byte[] result = new byte[2];
        byte[] setVersionBytes = ByteUtils.hexStr2bytes(Integer.toHexString(setVersion));
        if (setVersionBytes.length > result.length) {
            throw new EncodingException("错误的设置版本号");
        }
        System.arraycopy(setVersionBytes, 0, result, result.length - setVersionBytes.length, setVersionBytes.length);
        return result;
    }

    /**
     * 传感器类型
     *
     * @param type 传感器类型
     * @return 1个字节
     */
    protected byte[] getSenserType(int type) throws EncodingException {

        // The sensor type is the first byte of the payload, so it must encode to exactly one byte.
        byte[] sensorType = ByteUtils.hexStr2bytes(Integer.toHexString(type));
        if (null == sensorType || sensorType.length != 1) {
            throw new EncodingException("错误的传感器类型");
        }
        return sensorType;
    }

    /**
     * Reads the payload in exactly the order and widths that encodeInitiate writes, then passes
     * the raw slices to getSetSubmittaInitiator for conversion. The fixed part must be present in
     * full, while the gear block is optional and its size comes from the tap byte.
     */
    @Override
    public SetSubmittaInitiator decodeInitiate(byte[] content) throws DecodingException {
        if (null == content) {
            throw new DecodingException("错误的数据内容，上报内容包为空");
        }

        //消息最小长度 需要包含阈值的个数
        if (content.length < SetSubmittalConsts.LENGTH_OF_SET_SUBMITTAL_CONTENT) {
            throw new DecodingException("错误的数据内容，设置项上报内容包长度不符合当前长度：" + content.length + "，设置项上报内容包内容：" +
                    ByteUtils.bytesToHexStr(content) + "]");
        }
        int index = 0;
        byte[] sensorType = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_SENSOR_TYPE);
        index += sensorType.length;

        byte[] setVersion = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_SET_VERSION);
        index += setVersion.length;

        byte[] samplingPeriod = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_SAMPLING_PERIOD);
        index += samplingPeriod.length;

        byte[] samplingTime = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_SAMPLING_TIME);
        index += samplingTime.length;

        byte[] dcUpperThreshold = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_DC_UPPER_THRESHOLD);
        index += dcUpperThreshold.length;

        // The RSSI lower threshold is read before the signal-to-noise ratio, matching the
        // encoder's write order.
        byte[] nbIotSemaphoreRSSILowerThreshold = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_NB_IOT_SEMAPHORE_RSSI_LOWER_THRESHOLD);
        index += nbIotSemaphoreRSSILowerThreshold.length;

        byte[] nbIotSignalNoiseRatio = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_NB_IOT_SIGNAL_NOISE_RATIO);
        index += nbIotSignalNoiseRatio.length;

        byte[] lowerTemperatureThreshold = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_LOWER_TEMPERATURE_THRESHOLD);
        index += lowerTemperatureThreshold.length;


        byte[] upperTemperatureThreshold = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_UPPER_TEMPERATURE_THRESHOLD);
        index += upperTemperatureThreshold.length;

        byte[] humidityUpperLimitThreshold = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_HUMIDITY_UPPER_LIMIT_THRESHOLD);
        index += humidityUpperLimitThreshold.length;

        byte[] lowerThresholdBatteryPower = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_LOWER_THRESHOLD_BATTERY_POWER);
        index += lowerThresholdBatteryPower.length;

        byte[] nbIotTimedSendingTime = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_NB_IOT_TIMED_SENDING_TIME);
        index += nbIotTimedSendingTime.length;

        byte[] nbIotTransmittedPower = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_NB_IOT_TRANSMITTED_POWER);
        index += nbIotTransmittedPower.length;

        byte[] submittalRetryTime = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_SUBMITTAL_RETRY_TIME);
        index += submittalRetryTime.length;

        byte[] nbIotNetworkType = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_NB_IOT_NETWORK_TYPE);
        index += nbIotNetworkType.length;

        byte[] fenceTypeByte = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_FENCE_TYPE);
        index += fenceTypeByte.length;

        //围栏特征
        byte[] fenceDate = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_FENCE_DATE);
        index += fenceDate.length;

        byte[] serverPort = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_SERVER_PORT);
        index += serverPort.length;

        byte[] serverIp = ByteUtils.getBytes(content, index, ServiceIpConsts.LENGTH_OF_SERVER_IP);
        index += serverIp.length;

        byte[] dcThresholdTapBytes = ByteUtils.getBytes(content, index, SetSubmittalConsts.LENGTH_OF_DC_THRESHOLD);
        index += dcThresholdTapBytes.length;

        // The tap count decides whether gear data follows and how many bytes of it to take.
        int dcThresholdTap = ByteUtils.bytesToInt(dcThresholdTapBytes);

        //阈值档位 1档位 2个阈值 每个阈值4个字节
        byte[] dcsByte = new byte[0];
        // The gear block must fit in what remains after the tap byte, or decoding fails with the
        // count and length in the message. Bytes beyond the gear block are not read.
        if (dcThresholdTap > 0) {
            if (dcThresholdTap * ThresholdGearConsts.LENGTH_OF_DC_GEAR > content.length - index) {
                throw new DecodingException("错误的数据内容，阈值档位个数(" + dcThresholdTap + ")与设置项上报内容包长度(" + content.length + ")不匹配");
            }
            dcsByte = ByteUtils.getBytes(content, index, dcThresholdTap * ThresholdGearConsts.LENGTH_OF_DC_GEAR);

            index += dcsByte.length;
        }
        return getSetSubmittaInitiator(sensorType, setVersion, samplingPeriod, samplingTime, dcUpperThreshold, nbIotSemaphoreRSSILowerThreshold, nbIotSignalNoiseRatio, lowerTemperatureThreshold, upperTemperatureThreshold, humidityUpperLimitThreshold, lowerThresholdBatteryPower, nbIotTimedSendingTime, nbIotTransmittedPower, submittalRetryTime, nbIotNetworkType, fenceTypeByte, fenceDate, serverPort, serverIp, dcThresholdTap, dcsByte);
    }

    /**
     * Converts each raw slice to its model value. Most fields go through ByteUtils.bytesToInt. The
     * RSSI threshold goes through getRealSemaphore, and the temperatures go through
     * ByteUtils.positiveNegativeHandle to match their sign-magnitude encoding. The IP goes through
     * ServerIpUtils.decode, and the fence block is interpreted according to the fence type decoded
     * here.
     */
    private SetSubmittaInitiator getSetSubmittaInitiator(byte[] sensorType, byte[] setVersion, byte[] samplingPeriod, byte[] samplingTime, byte[] dcUpperThreshold, byte[] nbIotSemaphoreRSSILowerThreshold, byte[] nbIotSignalNoiseRatio, byte[] lowerTemperatureThreshold, byte[] upperTemperatureThreshold, byte[] humidityUpperLimitThreshold, byte[] lowerThresholdBatteryPower, byte[] nbIotTimedSendingTime, byte[] nbIotTransmittedPower, byte[] submittalRetryTime, byte[] nbIotNetworkType, byte[] fenceTypeByte, byte[] fenceDate, byte[] serverPort, byte[] serverIp, int dcThresholdTap, byte[] dcsByte) throws DecodingException {
        SetSubmittaInitiator setSubmittaInitiator = new SetSubmittaInitiator();

        setSubmittaInitiator.setSensorType(ByteUtils.bytesToInt(sensorType));
        setSubmittaInitiator.setSetVersion(ByteUtils.bytesToInt(setVersion));
        setSubmittaInitiator.setSamplingPeriod(ByteUtils.bytesToInt(samplingPeriod));
        setSubmittaInitiator.setSamplingTime(ByteUtils.bytesToInt(samplingTime));
        setSubmittaInitiator.setDcUpperThreshold(ByteUtils.bytesToInt(dcUpperThreshold));

        setSubmittaInitiator.setNbIotSemaphoreRSSILowerThreshold(getRealSemaphore(nbIotSemaphoreRSSILowerThreshold));
        setSubmittaInitiator.setNbIotSignalNoiseRatio(ByteUtils.bytesToInt(nbIotSignalNoiseRatio));
        setSubmittaInitiator.setLowerTemperatureThreshold(ByteUtils.positiveNegativeHandle(lowerTemperatureThreshold));
        setSubmittaInitiator.setUpperTemperatureThreshold(ByteUtils.positiveNegativeHandle(upperTemperatureThreshold));
        setSubmittaInitiator.setHumidityUpperLimitThreshold(ByteUtils.bytesToInt(humidityUpperLimitThreshold));
        setSubmittaInitiator.setLowerThresholdBatteryPower(ByteUtils.bytesToInt(lowerThresholdBatteryPower));
        setSubmittaInitiator.setNbIotTimedSendingTime(ByteUtils.bytesToInt(nbIotTimedSendingTime));
        setSubmittaInitiator.setNbIotTransmittedPower(ByteUtils.bytesToInt(nbIotTransmittedPower));
        setSubmittaInitiator.setSubmittalRetryTime(ByteUtils.bytesToInt(submittalRetryTime));
        setSubmittaInitiator.setNbIotNetworkType(ByteUtils.bytesToInt(nbIotNetworkType));
        // The fence type is kept in a local because it selects how fenceDate is read below.
        int fenceType = ByteUtils.bytesToInt(fenceTypeByte);
        setSubmittaInitiator.setFenceType(fenceType);

        setSubmittaInitiator.setServerPort(ByteUtils.bytesToInt(serverPort));
        setSubmittaInitiator.setServerIp(ServerIpUtils.decode(serverIp));

        setSubmittaInitiator.setDcThresholdTap(dcThresholdTap);

        //电子围栏
        if (FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType) {
            // This mirrors the encoder's electronic layout: the count is at offset 0, followed by
            // the MACs from offset 1. The count is bounded by how many whole MACs fit after the
            // count byte, for example (31 - 1) / 6 = 5 for a 31-byte block, so getMacsList cannot
            // read past the block.
            int macNum = getMacNum(fenceDate);
            if (macNum < 0 || macNum > (fenceDate.length - 1) / SetSubmittalConsts.LENGTH_OF_MACS_SINGLE) {
                throw new DecodingException("错误的mac个数：" + macNum);
            }
            setSubmittaInitiator.setMacNum(macNum);

            List<String> macsList = getMacsList(fenceDate, macNum);
            setSubmittaInitiator.setMacs(macsList);
        } else if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {
            // In the mobile layout, the report interval is read from the start of the block and
            // the feature message from offset 1 to the end.
            byte[] reporIntervalBytes = ByteUtils.getBytes(fenceDate, 0, SetSubmittalConsts.LENGTH_OF_REPORTING_INTERVAL);
            setSubmittaInitiator.setReporInterval(ByteUtils.bytesToInt(reporIntervalBytes));

            byte[] featureMessageBytes = new byte[SetSubmittalConsts.LENGTH_OF_FEATURE_MESSAGE];
            // Copies everything after the first byte, so the message buffer must hold
            // fenceDate.length - 1 bytes. new String uses the platform default charset, matching
            // getBytes() in the encoder. The regex strips only trailing NUL padding, so zero bytes
            // inside the message are kept.
            System.arraycopy(fenceDate, 1, featureMessageBytes, 0, fenceDate.length - 1);
            setSubmittaInitiator.setFeatureMessage(new String(featureMessageBytes).replaceAll("\\x00+$", ""));
        }

        // Gears are parsed only when the tap byte is positive. With zero, the gear list is left
        // unset rather than set to an empty list. For fence types other than electronic and
        // mobile, the MAC and mobile fields are likewise left unset.
        if (dcThresholdTap > 0) {
            List<ThresholdGear> thresholdGears = getThresholdGears(dcThresholdTap, dcsByte);
            setSubmittaInitiator.setThresholdGears(thresholdGears);
        }

        return setSubmittaInitiator;
    }

    /**
     * 根据协议要求解析NB下限信号量
     *
     * @param semaphore NB下限信号量
     * @return 真实值
     * @throws DecodingException DecodingException
     */
    protected int getRealSemaphore(byte[] semaphore) throws DecodingException {
        // Raw values 0 to 31 map back to -113 to -51 dB. Raw 99 decodes to -300, which the encoder
        // turns into 99.
        int realSemaphore = ByteUtils.bytesToInt(semaphore);
        // This is the inverse of getNbIotSemaphoreRSSILowerThreshold; for example, raw 14 gives
        // -113 + 14 × 2 = -85. The range test runs before the sentinel test, so the sentinel raw
        // code is reached only when it is above MAX_SOURCE_NB_IOT_SEMAPHORE.
        if (realSemaphore >= -300 && realSemaphore <= SemaphoreConsts.MAX_SOURCE_NB_IOT_SEMAPHORE) {
            realSemaphore = SemaphoreConsts.MIN_NB_IOT_SEMAPHORE + realSemaphore * 2;//信号值
        } else if (realSemaphore == SemaphoreConsts.NO_SOURCE_NB_IOT_SEMAPHORE) {
            realSemaphore = SemaphoreConsts.NO_NB_IOT_SEMAPHORE;
        } else {
            throw new DecodingException("错误的信号量值");
        }
        return realSemaphore;
    }

    /**
     * 根据阈值档位个数,解析阈值字节数组
     *
     * @param dcThresholdTap 阈值档位个数
     * @param dcsByte        阈值档位数据字节组
     * @return 阈值档位列表
     */
    protected List<ThresholdGear> getThresholdGears(int dcThresholdTap, byte[] dcsByte) {
        // Splits the gear block into dcThresholdTap gears. Each gear starts at i ×
        // LENGTH_OF_DC_GEAR, and four consecutive values of LENGTH_OF_SINGLE_DC_GEAR bytes are
        // read from there, in the order the ThresholdGear constructor takes them. dcsByte must
        // already hold all the gears; decodeInitiate checks the remaining length before calling.
        List<ThresholdGear> thresholdGears = new ArrayList<>();
        for (int i = 0; i < dcThresholdTap; i++) {
            //每档2个阈值 一个阈值4个字节
            int index = i * ThresholdGearConsts.LENGTH_OF_DC_GEAR;

            byte[] dca1Down = new byte[ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR];
            System.arraycopy(dcsByte, index, dca1Down, 0, ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR);

            index += ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR;
            byte[] dca1Up = new byte[ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR];
            System.arraycopy(dcsByte, index, dca1Up, 0, ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR);

            index += ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR;
            byte[] dcb1Down = new byte[ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR];
            System.arraycopy(dcsByte, index, dcb1Down, 0, ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR);

            index += ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR;
            byte[] dcb1Up = new byte[ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR];
            System.arraycopy(dcsByte, index, dcb1Up, 0, ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR);

            index += ThresholdGearConsts.LENGTH_OF_SINGLE_DC_GEAR;
            ThresholdGear thresholdGear = new ThresholdGear(ByteUtils.bytesToInt(dca1Down), ByteUtils.bytesToInt(dca1Up), ByteUtils.bytesToInt(dcb1Down), ByteUtils.bytesToInt(dcb1Up));
            thresholdGears.add(thresholdGear);
        }

        return thresholdGears;
    }

    //围栏特征
    protected int getMacNum(byte[] fenceDate) {
        // Reads the count from the start of the fence block, the same position where
        // getFenceDateBytesByElectronic writes it.
        byte[] macNumBytes = ByteUtils.getBytes(fenceDate, 0, SetSubmittalConsts.LENGTH_OF_MAC_NUM);
        return ByteUtils.bytesToInt(macNumBytes);
    }

    /**
     * Starts at offset 1, just past the count byte, and turns each MAC entry into a hex string
     * with ByteUtils.bytesToHexStr. The caller has already bounded macNum, so every entry lies
     * inside the block.
     */
    protected List<String> getMacsList(byte[] fenceDate, int macNum) {
        List<String> macsList = new ArrayList<>();
        int index = 1;
        for (int i = 0; i < macNum; i++) {
            byte[] singleMacsBytes = new byte[SetSubmittalConsts.LENGTH_OF_MACS_SINGLE];
            System.arraycopy(fenceDate, index, singleMacsBytes, 0, SetSubmittalConsts.LENGTH_OF_MACS_SINGLE);
            index += SetSubmittalConsts.LENGTH_OF_MACS_SINGLE;
            macsList.add(ByteUtils.bytesToHexStr(singleMacsBytes));
        }
        return macsList;
    }

    /**
     * Returns the request function code for this coder. getAnswerCode returns the matching reply
     * code from the same SET_SUBMIT entry.
     */
    @Override
    public int getInitiateCode() {
        return FunctionCodeEnums.SET_SUBMIT.getInitiate_code();
    }

    /**
     * The answer body is only the result code, and its width is whatever the hex conversion
     * yields; for example, code 16 ("10") gives the single byte 0x10.
     */
    @Override
    public byte[] encodeAnswer(SetSubmittaAnswer setSubmittaAnswer) throws EncodingException {
        int resultCode = setSubmittaAnswer.getCode();
        return ByteUtils.hexStr2bytes(Integer.toHexString(resultCode));
    }

    @Override
    public SetSubmittaAnswer decodeAnswer(byte[] source) {
        SetSubmittaAnswer setSubmittaAnswer = new SetSubmittaAnswer();
        setSubmittaAnswer.setCode(ByteUtils.bytesToInt(source));
        return setSubmittaAnswer;
    }

    @Override
    public int getAnswerCode() {
        return FunctionCodeEnums.SET_SUBMIT.getAnswer_code();
    }

}
