/*
 * Converts a SetParametersInitiator to the V3 byte layout of a parameter-setting content packet
 * and back. Encoding builds each field as its own byte array, using helpers defined here or
 * inherited from the V2 coder. It checks the DC gear list against the gear count, then copies
 * every piece in a fixed order into one array sized as the fixed part plus one gear slot per gear.
 * Decoding walks the same order by offset and turns each slice back into model values. The fence
 * data block has a fixed width, and its contents depend on the fence type: MAC addresses for an
 * electronic fence, or a report interval and feature message for a mobile fence.
 */
package com.dalveren.tc01.core.protocol.content.setting.v3;

import com.dalveren.tc01.core.protocol.consts.FenceConsts;
import com.dalveren.tc01.core.protocol.consts.ServiceIpConsts;
import com.dalveren.tc01.core.protocol.consts.ThresholdGearConsts;
import com.dalveren.tc01.core.protocol.consts.setting.SetParametersConsts;
import com.dalveren.tc01.core.protocol.content.setting.v2.SetParametersInitiatorCoder;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.getting.ThresholdGear;
import com.dalveren.tc01.core.protocol.model.setting.SetParametersInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.SemaphoreUtils;
import com.dalveren.tc01.core.protocol.utils.ServerIpUtils;
import com.dalveren.tc01.core.protocol.utils.StringUtils;
import com.dalveren.tc01.core.protocol.utils.ThresholdGearUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置下发包编码模型V3
 */
public class SetParametersInitiatorCoderV3 extends SetParametersInitiatorCoder {


    /**
     * Builds the V3 content in the exact field order that decodeInitiate reads back. If that order
     * changes in one method, it has to change in the other.
     */
    @Override
    public byte[] encodeInitiate(SetParametersInitiator parametersInitiator) throws EncodingException {
        byte[] setVersion = getVersion(parametersInitiator.getSetVersion());
        byte[] sensorType = getSenserType(parametersInitiator.getSensorType());
        byte[] samplingPeriod = getSamplingPeriod(parametersInitiator.getSamplingPeriod());
        byte[] samplingTime = getSamplingTime(parametersInitiator.getSamplingTime());
        byte[] dc_up = getDcUp(parametersInitiator.getDc_up());
        // The RSSI lower threshold is mapped through SemaphoreUtils.getProtocolSemaphore before
        // encoding. The decoder reverses this step with getRealSemaphore.
        byte[] nbiot_down = getNBIOTDown(parametersInitiator.getNblotdown());
        byte[] nbiot_snr = getNBIOTSnr(parametersInitiator.getNblotsnr());
        byte[] lowerTemperatureThreshold = getLowerTemperatureThreshold(parametersInitiator.getLowerTemperatureThreshold());
        byte[] upperTemperatureThreshold = getUpperTemperatureThreshold(parametersInitiator.getUpperTemperatureThreshold());
        byte[] humidityUpperLimitThreshold = getHumidityUpperLimitThreshold(parametersInitiator.getHumidityUpperLimitThreshold());
        byte[] lowerThresholdBatteryPower = getLowerThresholdBatteryPower(parametersInitiator.getLowerThresholdBatteryPower());
        byte[] nbIotTimedSendingTime = getNbIotTimedSendingTime(parametersInitiator.getNbIotTimedSendingTime());
        byte[] nbIotTransmittedPower = getNbIotTransmittedPower(parametersInitiator.getNbIotTransmittedPower());
        byte[] submittalRetryTime = getSubmittalRetryTime(parametersInitiator.getSubmittalRetryTime());
        byte[] fenceType = getFenceType(parametersInitiator.getFenceType());
        byte[] fenceDate = getFenceDate(parametersInitiator);
        byte[] serverPort = getServerPort(parametersInitiator.getServerPort());
        // The IP is encoded by ServerIpUtils, and the decoder reads back
        // ServiceIpConsts.LENGTH_OF_SERVER_IP bytes for it. The two lengths must agree or every
        // later offset shifts.
        byte[] serverIp = ServerIpUtils.encode(parametersInitiator.getServerIp());
        int thresholdnum = parametersInitiator.getThreshold();
        List<ThresholdGear> thresholdGears = parametersInitiator.getThresholdGears();
        //验证DC阈值配置是否合法
        verifyThreshold(thresholdnum,thresholdGears);
        // The gear count is validated by verifyThreshold before it is encoded. This way a count
        // that disagrees with the list fails with a descriptive message instead of producing a
        // malformed packet.
        byte[] threshold = getThreshold(thresholdnum);
        // Encodes the same gear list that verifyThreshold checked. For a count of 0 with a null
        // list, the result must be an empty array, or the final index check fails.
        byte[] thresholddata = ThresholdGearUtils.encode(parametersInitiator.getThresholdGears());
        // Sized as the fixed part plus thresholdnum gear slots. For example, 3 gears add 3 *
        // LENGTH_OF_DC_GEAR bytes after the one-byte gear count.
        byte[] content = new byte[SetParametersConsts.LENGTH_OF_SET_PARAMETERS_CONTENT_V3 + thresholdnum * ThresholdGearConsts.LENGTH_OF_DC_GEAR];
        int index = 0;
        System.arraycopy(setVersion, 0, content, index, setVersion.length);
        index += setVersion.length;
        System.arraycopy(sensorType, 0, content, index, sensorType.length);
        index += sensorType.length;
        System.arraycopy(samplingPeriod, 0, content, index, samplingPeriod.length);
        index += samplingPeriod.length;
        System.arraycopy(samplingTime, 0, content, index, samplingTime.length);
        index += samplingTime.length;
        System.arraycopy(dc_up, 0, content, index, dc_up.length);
        index += dc_up.length;
        System.arraycopy(nbiot_down, 0, content, index, nbiot_down.length);
        index += nbiot_down.length;
        System.arraycopy(nbiot_snr, 0, content, index, nbiot_snr.length);
        index += nbiot_snr.length;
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
        System.arraycopy(fenceType, 0, content, index, fenceType.length);
        index += fenceType.length;
        System.arraycopy(fenceDate, 0, content, index, fenceDate.length);
        index += fenceDate.length;
        System.arraycopy(serverPort, 0, content, index, serverPort.length);
        index += serverPort.length;
        System.arraycopy(serverIp, 0, content, index, serverIp.length);
        index += serverIp.length;
        System.arraycopy(threshold, 0, content, index, threshold.length);
        index += threshold.length;
        System.arraycopy(thresholddata, 0, content, index, thresholddata.length);
        index += thresholddata.length;
        // Any piece longer than expected makes System.arraycopy throw before this point. This
        // check catches the other case, where the pieces together are shorter than the computed
        // size and would leave zero bytes at the end.
        if (index != content.length) {
            throw new EncodingException("生成byte数组失败");
        }
        return content;
    }

    /**
     * A null gear list is accepted only when the count is not positive. A non-null list must hold
     * exactly thresholdnum entries. For example, a count of 2 with 3 gears throws, and a count of
     * 0 with an empty list passes.
     */
    private void verifyThreshold(int thresholdnum, List<ThresholdGear> thresholdGears) throws EncodingException {
        if (thresholdGears != null) {
            if(thresholdGears.size()!=thresholdnum) {
                throw new EncodingException("DC阈值档位与DC阈值集合组数量不匹配，DC阈值档位为"+thresholdnum+",DC阈值集合有"+thresholdGears.size()+"组");
            }
        } else {
            if(thresholdnum>0) {
                throw new EncodingException("DC阈值档位与DC阈值集合组数量不匹配，DC阈值档位为"+thresholdnum+",DC阈值集合为空。");
            }
        }
    }

    /**
     * Always returns a block of LENGTH_OF_FENCE_DATE_V3 bytes, so the server port and the fields
     * after it stay at fixed offsets whatever the fence type is.
     */
    @Override
    protected byte[] getFenceDate(SetParametersInitiator setSendInitiator) throws EncodingException {
        int fenceType = setSendInitiator.getFenceType();
        if (FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType) {
            return getFenceDateBytesByElectronic(setSendInitiator);
        } else if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {
            return getFenceDateBytesByMobile(setSendInitiator);
        }
        // A fence type that is neither electronic nor mobile still takes up the full fence area,
        // filled with zeros.
        return new byte[SetParametersConsts.LENGTH_OF_FENCE_DATE_V3];
    }

    /**
     * Byte 0 is the MAC count, followed by each MAC's bytes back to back. The 31 bytes fit the
     * count plus five 6-byte MACs; a sixth is rejected.
     */
    @Override
    protected byte[] getFenceDateBytesByElectronic(SetParametersInitiator setSendInitiator) throws EncodingException {
        // Unused trailing bytes stay zero, so fewer MACs leave zero padding after the last MAC.
        byte[] fenceDateBytes = new byte[SetParametersConsts.LENGTH_OF_FENCE_DATE_V3];
        //MAC地址个数
        int macNum = setSendInitiator.getMacNum();
        // The count byte is written before the list is checked. Any mismatch below still throws,
        // so a partly filled array is never returned.
        byte[] macNumBytes = getMacNum(macNum);
        int index = 0;
        System.arraycopy(macNumBytes, 0, fenceDateBytes, index, macNumBytes.length);
        index += macNumBytes.length;

        List<String> macs = setSendInitiator.getMacs();
        // A null or empty list is rejected even when macNum is 0, so an electronic fence needs at
        // least one MAC.
        if (macs == null || macs.isEmpty()) {
            throw new EncodingException("空白的macs列表.");
        }
        // The count byte and the list size must match. The decoder reads exactly macNum slots from
        // the count byte alone.
        if (macNum != macs.size()) {
            throw new EncodingException(String.format("macs列表个数(%d)与mac num(%d)不匹配，", macs.size(), macNum));
        }
        for (String mac : macs) {
            byte[] macsBytes = ByteUtils.hexStr2bytes(mac);
            // Each MAC must be exactly 6 bytes. The decoder always reads each MAC from a fixed
            // 6-byte slot starting at offset 1.
            if (macsBytes.length != SetParametersConsts.LENGTH_OF_MACS_SINGLE) {
                throw new EncodingException("错误的mac长度");
            }
            // Bounds check against the fixed fence area. It stops a copy past the end once the
            // MACs together outgrow the block.
            if (index + macsBytes.length > fenceDateBytes.length) {
                throw new EncodingException("错误的mac个数");
            }
            System.arraycopy(macsBytes, 0, fenceDateBytes, index, macsBytes.length);
            index += macsBytes.length;
        }
        return fenceDateBytes;
    }

    /**
     * 获取当前电子围栏中mac地址个数的字节数组,注意：从电子围栏数据域的起始端开始存放到电子围栏数据域
     */
    private byte[] getMacNum(int macNum) throws EncodingException {
        // Rejects any count whose hex form does not come out as one byte. Integer.toHexString
        // gives eight hex digits for a negative int, so negative counts are rejected here.
        byte[] macNumBytes = ByteUtils.hexStr2bytes(Integer.toHexString(macNum));
        if (macNumBytes != null && macNumBytes.length == 1) {
            return macNumBytes;
        } else {
            throw new EncodingException("错误的mac个数");
        }
    }

    /**
     * Lays out the mobile fence area as the interval byte(s), then the feature message bytes. The
     * rest of the fixed block is left as zero padding, which the decoder strips.
     */
    @Override
    protected byte[] getFenceDateBytesByMobile(SetParametersInitiator setSendInitiator) throws EncodingException {
        byte[] fenceDateBytes = new byte[SetParametersConsts.LENGTH_OF_FENCE_DATE_V3];
        // The interval must fit in one byte. Hex text that yields more than one byte is rejected
        // just below.
        byte[] reporIntervalBytes = ByteUtils.hexStr2bytes(Integer.toHexString(setSendInitiator.getReporInterval()));
        if (reporIntervalBytes.length > 1) {
            throw new EncodingException("错误的上报间隔长度");
        }
        String featureMessage = setSendInitiator.getFeatureMessage();
        // StringUtils.isBank decides which messages are blank. A blank message stops encoding
        // before any bytes are copied.
        if (StringUtils.isBank(featureMessage)) {
            throw new EncodingException("错误的特征报文");
        }
        // String.getBytes() uses the platform default charset, and the decoder's new String(bytes)
        // does the same. Both ends must run with a matching default for non-ASCII text to
        // round-trip.
        byte[] featureMessageBytes = featureMessage.getBytes();
        // The message limit is the feature message length. If the interval takes its one byte, the
        // message fills the rest of the block.
        if (featureMessageBytes.length > SetParametersConsts.LENGTH_OF_FEATURE_MESSAGE) {
            throw new EncodingException("错误的特征报文长度，当前长度为：" + featureMessageBytes.length + "，特征报文长度应该在" + SetParametersConsts.LENGTH_OF_FEATURE_MESSAGE + "以内");
        }
        int index = 0;
        System.arraycopy(reporIntervalBytes, 0, fenceDateBytes, index, reporIntervalBytes.length);
        index += reporIntervalBytes.length;
        // The message is copied directly after the interval bytes. Whatever follows it up to the
        // end of the block stays zero.
        System.arraycopy(featureMessageBytes, 0, fenceDateBytes, index, featureMessageBytes.length);
        return fenceDateBytes;
    }

    /**
     * The value is right-aligned into a two-byte field, with leading zero bytes when its hex form
     * comes to one byte. Anything longer than two bytes is rejected.
     */
    protected byte[] getDcUp(int dcup) throws EncodingException {
        byte[] temp = ByteUtils.hexStr2bytes(Integer.toHexString(dcup));
        if (temp == null || temp.length > 2) {
            throw new EncodingException("错误的DC上限阈值");
        }
        byte[] dcupBytes = new byte[2];
        // The destination offset 2 - temp.length puts the value in the low-order position. A
        // one-byte result goes to index 1, and index 0 stays 0.
        System.arraycopy(temp, 0, dcupBytes, 2 - temp.length, temp.length);
        return dcupBytes;
    }

    protected byte[] getNBIOTDown(int nbiotdown) throws EncodingException {
        // The protocol form of the RSSI value must come out as exactly one byte, or an
        // EncodingException is thrown.
        int p_nbiotdown = SemaphoreUtils.getProtocolSemaphore(nbiotdown);
        byte[] nbiotdownBytes = ByteUtils.hexStr2bytes(Integer.toHexString(p_nbiotdown));
        if (nbiotdownBytes != null && nbiotdownBytes.length == 1) {
            return nbiotdownBytes;
        } else {
            throw new EncodingException("错误的 RSSI下限阈值");
        }
    }

    /**
     * The SNR value is encoded as-is with no mapping. Its hex form must come to exactly one byte.
     */
    protected byte[] getNBIOTSnr(int nbiotsnr) throws EncodingException {
        byte[] nbiotsnrBytes = ByteUtils.hexStr2bytes(Integer.toHexString(nbiotsnr));
        if (nbiotsnrBytes != null && nbiotsnrBytes.length == 1) {
            return nbiotsnrBytes;
        } else {
            throw new EncodingException("错误的 NB-IOT信噪⽐SNR阈值");
        }
    }

    /**
     * The DC gear count must fit in one byte. The decoder reads it back as a single-byte count
     * that decides how many gear slots follow.
     */
    protected byte[] getThreshold(int threshold) throws EncodingException {
        byte[] dcthresholdBytes = ByteUtils.hexStr2bytes(Integer.toHexString(threshold));
        if (dcthresholdBytes != null && dcthresholdBytes.length == 1) {
            return dcthresholdBytes;
        } else {
            throw new EncodingException("错误的DC阈值档位");
        }
    }

    /**
     * Writes the version right-aligned into two bytes. Unlike getDcUp, there is no explicit length
     * check on the hex result.
     */
    private byte[] getVersion(int version) {
        byte[] result = new byte[2];
        byte[] versionBytes = ByteUtils.hexStr2bytes(Integer.toHexString(version));
        // The destination offset result.length - versionBytes.length puts a one-byte version at
        // index 1 and leaves index 0 as 0.
        System.arraycopy(versionBytes, 0, result, result.length - versionBytes.length, versionBytes.length);
        return result;
    }

    /**
     * 将内容包的内容解码为SetParametersInitiator对象
     *
     * @param content 上报内容字节
     * @return SetParametersInitiator持有解码后的对象的各项参数
     * @throws DecodingException 数据异常
     */
    @Override
    public SetParametersInitiator decodeInitiate(byte[] content) throws DecodingException {
        // A null packet is rejected up front. A too-short packet is rejected next, before any
        // offset-based reads begin.
        if (content == null) {
            throw new DecodingException("错误的数据内容，上报内容包为空");
        }
        // 56 fixed bytes; gear bytes follow only when the gear count is not 0.
        if (content.length < SetParametersConsts.LENGTH_OF_SET_PARAMETERS_CONTENT_V3) {
            throw new DecodingException("错误的数据内容，设置下发内容包长度不符合当前长度：" + content.length + "，设置下发内容包内容：" + ByteUtils.bytesToHexStr(content) + "]");
        }
        //协议版本
        int index = 0;
        // Every read below advances index by the slice just taken. Each field's offset is
        // therefore the sum of the constant lengths before it, in the same order the encoder
        // writes.
        byte[] setVersion = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_SET_VERSION);
        index += setVersion.length;
        // 传感器类型
        byte[] sensorType = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_SENSOR_TYPE);
        index += sensorType.length;
        // 采样周期
        byte[] samplingPeriod = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_SAMPLING_PERIOD);
        index += samplingPeriod.length;
        // 采样时刻
        byte[] samplingTime = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_SAMPLING_TIME);
        index += samplingTime.length;
        /**
         * DC上限阈值
         */
        byte[] dcUpperThreshold = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_DC_UP);
        index += dcUpperThreshold.length;
        /**
         * NB-IOT 信号强度下限阈值
         */
        byte[] nbIotSemaphoreRSSILowerThreshold = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_NB_IOT_DOWN);
        index += nbIotSemaphoreRSSILowerThreshold.length;
        /**
         * NB-IOT 信噪比SNR
         */
        byte[] nbIotSignalNoiseRatio = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_NB_IOT_SNR);
        index += nbIotSignalNoiseRatio.length;
        /**
         * 下限温度阈值
         */
        byte[] lowerTemperatureThreshold = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_LOWER_TEMPERATURE_THRESHOLD);
        index += lowerTemperatureThreshold.length;
        /**
         * 上限温度阈值
         */
        byte[] upperTemperatureThreshold = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_UPPER_TEMPERATURE_THRESHOLD);
        index += upperTemperatureThreshold.length;
        /**
         * 湿度上限阈值
         */
        byte[] humidityUpperLimitThreshold = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_HUMIDITY_UPPER_LIMIT_THRESHOLD);
        index += humidityUpperLimitThreshold.length;
        /**
         * 电池电量下限阈值
         */
        byte[] lowerThresholdBatteryPower = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_LOWER_THRESHOLD_BATTERY_POWER);
        index += lowerThresholdBatteryPower.length;
        /**
         * nb-iot定时上报时间
         */
        byte[] nbIotTimedSendingTime = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_NB_IOT_TIMED_SENDING_TIME);
        index += nbIotTimedSendingTime.length;
        /**
         * nb-iot发射功率
         */
        byte[] nbIotTransmittedPower = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_NB_IOT_TRANSMITTED_POWER);
        index += nbIotTransmittedPower.length;
        /**
         * 事项提交重试时间
         */
        byte[] submittalRetryTime = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_SUBMITTAL_RETRY_TIME);
        index += submittalRetryTime.length;
        /**
         * 围栏类型
         */
        byte[] fenceTypeByte = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_FENCE_TYPE);
        index += fenceTypeByte.length;
        /**
         * 电子围栏数据域/移动围栏数据域
         */
        byte[] fenceDate = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_FENCE_DATE_V3);
        index += fenceDate.length;
        /**
         * port 服务器端口
         */
        byte[] serverPort = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_SERVER_PORT);
        index += serverPort.length;
        /**
         * ip 服务器IP
         */
        byte[] serverIp = ByteUtils.getBytes(content, index, ServiceIpConsts.LENGTH_OF_SERVER_IP);
        index += serverIp.length;
        /**
         * 阈值档位
         */
        byte[] dcThresholdTapBytes = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_DC_THRESHOLD);
        index += dcThresholdTapBytes.length;
        // The gear count read here decides how many gear bytes come next. A value of 0 means no
        // gear block at all.
        int dcThresholdTap = ByteUtils.bytesToInt(dcThresholdTapBytes);
        /**
         * DC阈值
         */
        byte[] dcsByte = new byte[]{};
        //当阈值档位不为0时，阈值字节节点读取
        if (dcThresholdTap > 0) {
            // Reads exactly dcThresholdTap gear slots starting right after the count byte. Any
            // bytes beyond those slots are not read.
            dcsByte = ByteUtils.getBytes(content, index, dcThresholdTap * ThresholdGearConsts.LENGTH_OF_DC_GEAR);
            index += dcsByte.length;
        }

        // Only slices of the packet are passed on; all conversion to ints, strings and lists
        // happens in getSetParametersInitiator.
        return getSetParametersInitiator(setVersion, sensorType, samplingPeriod, samplingTime, dcUpperThreshold, nbIotSemaphoreRSSILowerThreshold, nbIotSignalNoiseRatio, lowerTemperatureThreshold, upperTemperatureThreshold, humidityUpperLimitThreshold, lowerThresholdBatteryPower, nbIotTimedSendingTime, nbIotTransmittedPower, submittalRetryTime, fenceTypeByte, fenceDate, serverPort, serverIp, dcThresholdTap, dcsByte);
    }

    /**
     * Converts each slice to its model value and fills a new SetParametersInitiator. Fence and
     * gear fields are filled only when the fence type or gear count calls for them.
     */
    private SetParametersInitiator getSetParametersInitiator(byte[] setVersion, byte[] sensorType, byte[] samplingPeriod, byte[] samplingTime, byte[] dcUp, byte[] nbIotSemaphoreRSSILowerThreshold, byte[] nbIotSignalNoiseRatio, byte[] lowerTemperatureThreshold, byte[] upperTemperatureThreshold, byte[] humidityUpperLimitThreshold, byte[] lowerThresholdBatteryPower, byte[] nbIotTimedSendingTime, byte[] nbIotTransmittedPower, byte[] submittalRetryTime, byte[] fenceTypeByte, byte[] fenceDate, byte[] serverPort, byte[] serverIp, int dcThresholdTap, byte[] dcsByte) throws DecodingException {
        SetParametersInitiator setSendInitiator = new SetParametersInitiator();
        setSendInitiator.setSensorType(ByteUtils.bytesToInt(sensorType));
        setSendInitiator.setSetVersion(ByteUtils.bytesToInt(setVersion));
        setSendInitiator.setSamplingPeriod(ByteUtils.bytesToInt(samplingPeriod));
        setSendInitiator.setSamplingTime(ByteUtils.bytesToInt(samplingTime));
        setSendInitiator.setDc_up(ByteUtils.bytesToInt(dcUp));
        // The RSSI byte goes through getRealSemaphore. It is the decoding side of the
        // SemaphoreUtils.getProtocolSemaphore call in getNBIOTDown.
        setSendInitiator.setNblotdown(getRealSemaphore(nbIotSemaphoreRSSILowerThreshold));
        setSendInitiator.setNblotsnr(ByteUtils.bytesToInt(nbIotSignalNoiseRatio));
        // Both temperature thresholds are decoded with positiveNegativeHandle instead of
        // bytesToInt, unlike the other numeric fields.
        setSendInitiator.setLowerTemperatureThreshold(ByteUtils.positiveNegativeHandle(lowerTemperatureThreshold));
        setSendInitiator.setUpperTemperatureThreshold(ByteUtils.positiveNegativeHandle(upperTemperatureThreshold));
        setSendInitiator.setHumidityUpperLimitThreshold(ByteUtils.bytesToInt(humidityUpperLimitThreshold));
        setSendInitiator.setLowerThresholdBatteryPower(ByteUtils.bytesToInt(lowerThresholdBatteryPower));
        setSendInitiator.setNbIotTimedSendingTime(ByteUtils.bytesToInt(nbIotTimedSendingTime));
        setSendInitiator.setNbIotTransmittedPower(ByteUtils.bytesToInt(nbIotTransmittedPower));
        setSendInitiator.setSubmittalRetryTime(ByteUtils.bytesToInt(submittalRetryTime));
        int fenceType = ByteUtils.bytesToInt(fenceTypeByte);
        setSendInitiator.setFenceType(fenceType);
        setSendInitiator.setServerPort(ByteUtils.bytesToInt(serverPort));
        // Each IP byte is masked with 0xff so that values above 127 print as unsigned. For
        // example, bytes C0 A8 01 0A build ".192.168.1.10".
        StringBuilder ipBuilder = new StringBuilder();
        for (byte b : serverIp) {
            int i = b & 0xff;
            ipBuilder.append(".").append(i);
        }
        String ip = ipBuilder.toString().substring(1, ipBuilder.length());
        setSendInitiator.setServerIp(ip);
        setSendInitiator.setThreshold(dcThresholdTap);
        // For fence types other than electronic or mobile, the MAC and feature message fields are
        // left unset on the model.
        if (FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType) {
            int macNum = getMacNum(fenceDate);
            setSendInitiator.setMacNum(macNum);
            List<String> macsList = getMacsList(fenceDate, macNum);
            setSendInitiator.setMacs(macsList);
        } else if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {
            // Byte 0 is the report interval and bytes 1 to 30 the feature message. All 30 message
            // bytes are copied, and the zero padding left by the encoder is dropped from the text.
            byte[] reporIntervalBytes = ByteUtils.getBytes(fenceDate, 0, SetParametersConsts.LENGTH_OF_REPORTING_INTERVAL);
            setSendInitiator.setReporInterval(ByteUtils.bytesToInt(reporIntervalBytes));
            byte[] featureMessageBytes = new byte[SetParametersConsts.LENGTH_OF_FEATURE_MESSAGE];
            System.arraycopy(fenceDate, 1, featureMessageBytes, 0, fenceDate.length - 1);
            setSendInitiator.setFeatureMessage(new String(featureMessageBytes).replaceAll("\\x00+$", ""));
        }
        // With a gear count of 0, the gear list is left as the model's default and
        // ThresholdGearUtils.decode is not called.
        if (dcThresholdTap > 0) {
            List<ThresholdGear> thresholdGears = ThresholdGearUtils.decode(dcsByte);
            setSendInitiator.setThresholdGears(thresholdGears);
        }
        return setSendInitiator;
    }

    /**
     * Reads the stored byte as an int and maps it through SemaphoreUtils.getRealSemaphore. It is
     * the counterpart of getNBIOTDown.
     */
    protected int getRealSemaphore(byte[] semaphore) throws DecodingException {
        int s = ByteUtils.bytesToInt(semaphore);
        return SemaphoreUtils.getRealSemaphore(s);
    }

    /**
     * Reads macNum consecutive slots of LENGTH_OF_MACS_SINGLE bytes each. The first slot starts at
     * offset 1, just past the count byte, and each slot becomes a hex string.
     */
    private List<String> getMacsList(byte[] fenceDate, int macNum) {
        List<String> macsList = new ArrayList<>();
        int index = 1;
        for (int i = 0; i < macNum; i++) {
            byte[] singleMacsBytes = new byte[SetParametersConsts.LENGTH_OF_MACS_SINGLE];
            System.arraycopy(fenceDate, index, singleMacsBytes, 0, SetParametersConsts.LENGTH_OF_MACS_SINGLE);
            index += SetParametersConsts.LENGTH_OF_MACS_SINGLE;
            macsList.add(ByteUtils.bytesToHexStr(singleMacsBytes));
        }
        return macsList;
    }

    /**
     * Reads the count from the start of the fence block, where getFenceDateBytesByElectronic wrote
     * it.
     */
    private int getMacNum(byte[] fenceDate) {
        byte[] macNumBytes = ByteUtils.getBytes(fenceDate, 0, SetParametersConsts.LENGTH_OF_MAC_NUM);
        return ByteUtils.bytesToInt(macNumBytes);
    }
}
