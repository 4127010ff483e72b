/*
 * Converts a parameter-setting request between its SetParametersInitiator model and one
 * fixed-length byte block. Encoding turns each field into a small big-endian byte array, with one
 * helper per field that also checks the width. It then copies the pieces back to back in a single
 * fixed order. Decoding slices the block in that same order, using lengths from
 * SetParametersConsts, and rebuilds the model from the slices. The fence block in the middle
 * depends on the fence type: MAC addresses for the electronic type, an interval byte plus a text
 * message for the mobile type, and zeros for any other type. Both directions must keep the same
 * field order and widths, or every field after the first mismatch is misread.
 */
package com.dalveren.tc01.core.protocol.content.setting.v2;

import com.dalveren.tc01.core.protocol.consts.FenceConsts;
import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.consts.ServiceIpConsts;
import com.dalveren.tc01.core.protocol.consts.setting.SetParametersConsts;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.setting.SetParametersInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.ServerIpUtils;
import com.dalveren.tc01.core.protocol.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so one instance can encode and decode any number of packets. The block layout
 * comes from the order of calls below and the lengths in SetParametersConsts.
 */
public class SetParametersInitiatorCoder implements InitiateCodeable<SetParametersInitiator> {

    /**
     * Builds every field's bytes first, so an out-of-range field throws EncodingException before
     * anything is copied into the buffer. The pieces are then appended at a running index. A total
     * shorter than LENGTH_OF_SET_PARAMETERS_CONTENT is caught by the final index check. A total
     * longer than the buffer makes System.arraycopy throw IndexOutOfBoundsException instead. The
     * append order here must match the slicing order in decodeInitiate.
     */
    @Override
    public byte[] encodeInitiate(SetParametersInitiator parametersInitiator) throws EncodingException {
        byte[] sensorType = getSenserType(parametersInitiator.getSensorType());
        byte[] samplingPeriod = getSamplingPeriod(parametersInitiator.getSamplingPeriod());
        byte[] samplingTime = getSamplingTime(parametersInitiator.getSamplingTime());
        byte[] lowersensor1PeakThresholds = getLowerSensor1PeakThresholds(parametersInitiator.getLowersensor1PeakThresholds());
        byte[] uppersensor1PeakThresholds = getUpperSensor1PeakThresholds(parametersInitiator.getUppersensor1PeakThresholds());
        byte[] lowersensor2PeakThresholds = getLowerSensor2PeakThresholds(parametersInitiator.getLowersensor2PeakThresholds());
        byte[] uppersensor2PeakThresholds = getUpperSensor2PeakThresholds(parametersInitiator.getUppersensor2PeakThresholds());
        byte[] lowerTemperatureThreshold = getLowerTemperatureThreshold(parametersInitiator.getLowerTemperatureThreshold());
        byte[] upperTemperatureThreshold = getUpperTemperatureThreshold(parametersInitiator.getUpperTemperatureThreshold());
        byte[] humidityUpperLimitThreshold = getHumidityUpperLimitThreshold(parametersInitiator.getHumidityUpperLimitThreshold());
        byte[] lowerThresholdBatteryPower = getLowerThresholdBatteryPower(parametersInitiator.getLowerThresholdBatteryPower());
        byte[] nbIotTimedSendingTime = getNbIotTimedSendingTime(parametersInitiator.getNbIotTimedSendingTime());
        byte[] nbIotTransmittedPower = getNbIotTransmittedPower(parametersInitiator.getNbIotTransmittedPower());
        byte[] submittalRetryTime = getSubmittalRetryTime(parametersInitiator.getSubmittalRetryTime());
        byte[] fenceType = getFenceType(parametersInitiator.getFenceType());
        // The MAC count is written from macNum as given, separately from the macs list that fills
        // the fence block.
        byte[] fenceNum = getFenceNum(parametersInitiator.getMacNum());
        // Takes the whole model rather than one field, because the fence block's layout depends on
        // the fence type as well as on the MAC or mobile fields.
        byte[] fenceDate = getFenceDate(parametersInitiator);
        byte[] serverPort = getServerPort(parametersInitiator.getServerPort());
        // The server IP goes last and is encoded by ServerIpUtils, so its width is set there
        // rather than in this class.
        byte[] serverIp = ServerIpUtils.encode(parametersInitiator.getServerIp());

        int index = 0;
        byte[] content = new byte[SetParametersConsts.LENGTH_OF_SET_PARAMETERS_CONTENT];
        System.arraycopy(sensorType, 0, content, index, sensorType.length);
        index+=sensorType.length;
        System.arraycopy(samplingPeriod, 0, content, index, samplingPeriod.length);
        index+= samplingPeriod.length;
        System.arraycopy(samplingTime, 0, content, index, samplingTime.length);
        index+= samplingTime.length;
        System.arraycopy(lowersensor1PeakThresholds, 0, content, index, lowersensor1PeakThresholds.length);
        index+= lowersensor1PeakThresholds.length;
        System.arraycopy(uppersensor1PeakThresholds, 0, content, index, uppersensor1PeakThresholds.length);
        index+= uppersensor1PeakThresholds.length;
        System.arraycopy(lowersensor2PeakThresholds, 0, content, index, lowersensor2PeakThresholds.length);
        index+= lowersensor2PeakThresholds.length;
        System.arraycopy(uppersensor2PeakThresholds, 0, content, index, uppersensor2PeakThresholds.length);
        index+= uppersensor2PeakThresholds.length;
        System.arraycopy(lowerTemperatureThreshold, 0, content, index, lowerTemperatureThreshold.length);
        index+= lowerTemperatureThreshold.length;
        System.arraycopy(upperTemperatureThreshold, 0, content, index, upperTemperatureThreshold.length);
        index+= upperTemperatureThreshold.length;
        System.arraycopy(humidityUpperLimitThreshold, 0, content, index, humidityUpperLimitThreshold.length);
        index+= humidityUpperLimitThreshold.length;
        System.arraycopy(lowerThresholdBatteryPower, 0, content, index, lowerThresholdBatteryPower.length);
        index+= lowerThresholdBatteryPower.length;
        System.arraycopy(nbIotTimedSendingTime, 0, content, index, nbIotTimedSendingTime.length);
        index+= nbIotTimedSendingTime.length;
        System.arraycopy(nbIotTransmittedPower, 0, content, index, nbIotTransmittedPower.length);
        index+= nbIotTransmittedPower.length;
        System.arraycopy(submittalRetryTime, 0, content, index, submittalRetryTime.length);
        index+= submittalRetryTime.length;
        System.arraycopy(fenceType, 0, content, index, fenceType.length);
        index+= fenceType.length;
        System.arraycopy(fenceNum, 0, content, index, fenceNum.length);
        index+= fenceNum.length;
        System.arraycopy(fenceDate, 0, content, index, fenceDate.length);
        index+= fenceDate.length;
        System.arraycopy(serverPort, 0, content, index, serverPort.length);
        index+= serverPort.length;
        System.arraycopy(serverIp, 0, content, index, serverIp.length);
        index+= serverIp.length;

        // An unequal index here means the pieces added up to less than the buffer, which would
        // leave a zero tail that decoding would read as real field values.
        if (index != content.length){
            throw new EncodingException("生成byte数组失败");
        }
        return content;
    }

    /**
     * 传感器类型 1个字节
     * 例：5 --> 0x05
     */
    protected byte[] getSenserType(int type) throws EncodingException {
        // Integer.toHexString writes the value without leading zeros, so 5 gives "5" and 255 gives
        // "ff". The length test then accepts only values that become exactly one byte. A negative
        // type gives the eight hex digits of its two's complement form, which is far wider than
        // one byte.
        byte[] sensorTypeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(type));
        if(sensorTypeBytes == null || sensorTypeBytes.length != 1) {
            throw new EncodingException("错误的传感器类型");
        }

        return sensorTypeBytes;
    }

    /**
     * 采样周期 1个字节
     * 例：60 --> 0x3c
     */
    public byte[] getSamplingPeriod(int samplingPeriod) throws EncodingException {
        // Uses the same one-byte conversion as getSenserType. 60 gives "3c", which is one byte.
        // 256 needs three hex digits and so more than one byte, and is rejected.
        byte[] samplingPeriodBytes = ByteUtils.hexStr2bytes(Integer.toHexString(samplingPeriod));
        if(samplingPeriodBytes == null || samplingPeriodBytes.length != 1) {
            throw new EncodingException("错误的采样周期");
        }

        return samplingPeriodBytes;
    }

    /**
     * 采样时间 1个字节
     * 例：2 --> 0x02
     */
    public byte[] getSamplingTime(int samplingTime) throws EncodingException {
        // Same one-byte rule as the sampling period, so the largest accepted value is 255, written
        // as ff.
        byte[] samplingTimeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(samplingTime));
        if(samplingTimeBytes == null || samplingTimeBytes.length != 1) {
            throw new EncodingException("错误的采样时间");
        }

        return samplingTimeBytes;
    }

    /**
     * 传感器1 下限阀值 2个字节
     * 例： 1000 --> 03 E8
     */
    protected byte[] getLowerSensor1PeakThresholds(int sensorPeak) throws EncodingException {
        // The result starts as two zero bytes, and the value's bytes are copied into its right
        // end. This makes a big-endian number padded with a leading zero. For example, 1000 is 3e8
        // and is stored as 03 E8, while 200 is c8 and is stored as 00 C8.
        byte[] result = new byte[2];
        byte[] sensorPeakBytes = ByteUtils.hexStr2bytes(Integer.toHexString(sensorPeak));
        // Values over 65535 need more than two bytes and cannot fit the field.
        if (sensorPeakBytes.length > result.length) {
            throw new EncodingException("错误的传感器峰峰值");
        }
        System.arraycopy(sensorPeakBytes, 0, result, result.length - sensorPeakBytes.length, sensorPeakBytes.length);

        return result;
    }

    /**
     * 传感器1 上限阀值 2个字节
     * 例： 1000 --> 03 E8
     */
    protected byte[] getUpperSensor1PeakThresholds(int sensorPeak) throws EncodingException {
        // Same right-aligned two-byte layout as the sensor 1 lower threshold, so the same 0 to
        // 65535 range applies.
        byte[] result = new byte[2];
        byte[] sensorPeakBytes = ByteUtils.hexStr2bytes(Integer.toHexString(sensorPeak));
        if (sensorPeakBytes.length > result.length) {
            throw new EncodingException("错误的传感器峰峰值");
        }
        System.arraycopy(sensorPeakBytes, 0, result, result.length - sensorPeakBytes.length, sensorPeakBytes.length);

        return result;
    }

    /**
     * 传感器2 下限阀值 2个字节
     * 例： 1000 --> 03 E8
     */
    protected byte[] getLowerSensor2PeakThresholds(int sensorPeak) throws EncodingException {
        // Sensor 2 uses the same two-byte, zero-padded big-endian form as sensor 1.
        byte[] result = new byte[2];
        byte[] sensorPeakBytes = ByteUtils.hexStr2bytes(Integer.toHexString(sensorPeak));
        if (sensorPeakBytes.length > result.length) {
            throw new EncodingException("错误的传感器峰峰值");
        }
        System.arraycopy(sensorPeakBytes, 0, result, result.length - sensorPeakBytes.length, sensorPeakBytes.length);

        return result;
    }

    /**
     * 传感器2 上限阀值 2个字节
     * 例： 1000 --> 03 E8
     */
    protected byte[] getUpperSensor2PeakThresholds(int sensorPeak) throws EncodingException {
        // Same layout again, e.g. 65535 is ffff and fills both bytes as FF FF.
        byte[] result = new byte[2];
        byte[] sensorPeakBytes = ByteUtils.hexStr2bytes(Integer.toHexString(sensorPeak));
        if (sensorPeakBytes.length > result.length) {
            throw new EncodingException("错误的传感器峰峰值");
        }
        System.arraycopy(sensorPeakBytes, 0, result, result.length - sensorPeakBytes.length, sensorPeakBytes.length);

        return result;
    }

    /**
     * 温度下限阈值 1个字节（-127~127），负数时最高位置1
     */
    public byte[] getLowerTemperatureThreshold(int lowerTemperatureThreshold) throws EncodingException{

        // The range is checked first because the sign is carried separately. Only the magnitude is
        // converted, and the -127 to 127 range keeps that magnitude within seven bits, leaving the
        // top bit free for the sign.
        if(-127 > lowerTemperatureThreshold || 127 < lowerTemperatureThreshold ) {
            throw new EncodingException("错误的温度下限阈值范围，正确设置范围值为：-127～127。当前设置的值为："+lowerTemperatureThreshold);
        }

        // Math.abs removes the sign so toHexString sees a small positive number, e.g. -20 becomes
        // 20, which is hex 14.
        byte[] lowerTemperatureThresholdBytes = ByteUtils.hexStr2bytes(Integer.toHexString(Math.abs(lowerTemperatureThreshold)));

        if(lowerTemperatureThresholdBytes == null || lowerTemperatureThresholdBytes.length != 1) {

            throw new EncodingException("错误的温度下限阈值");

        }

        // A negative value gets the top bit set, giving a sign-and-magnitude byte rather than
        // two's complement. For example, -20 becomes 0x14 | 0x80 = 0x94, whereas two's complement
        // would give 0xEC.
        if(lowerTemperatureThreshold < 0 ) {
            lowerTemperatureThresholdBytes[0] = (byte) (lowerTemperatureThresholdBytes[0] | 0x80);
        }

        return lowerTemperatureThresholdBytes;
    }

    /**
     * 温度上限阈值
     */
    public byte[] getUpperTemperatureThreshold(int upperTemperatureThreshold) throws EncodingException {

        // Uses the same sign-and-magnitude encoding as the lower threshold: 25 stays 0x19, and -25
        // becomes 0x19 | 0x80 = 0x99.
        if(-127 > upperTemperatureThreshold || 127 < upperTemperatureThreshold ) {
            throw new EncodingException("错误的温度上限阈值范围，正确设置范围值为：-127～127。当前设置的值为："+upperTemperatureThreshold);
        }

        byte[] upperTemperatureThresholdBytes = ByteUtils.hexStr2bytes(Integer.toHexString(Math.abs(upperTemperatureThreshold)));

        if(upperTemperatureThresholdBytes == null || upperTemperatureThresholdBytes.length != 1) {

            throw new EncodingException("错误的温度上限阈值");

        }

        if(upperTemperatureThreshold < 0 ) {
            upperTemperatureThresholdBytes[0] = (byte) (upperTemperatureThresholdBytes[0] | 0x80);
        }

        return upperTemperatureThresholdBytes;
    }


    /**
     * 湿度上限阈值 (0-100)
     */
    public byte[] getHumidityUpperLimitThreshold(int humidityUpperLimitThreshold) throws EncodingException{

        // The 0 to 100 range means every accepted value passes the one-byte check below; 100
        // becomes 0x64.
        if(0 > humidityUpperLimitThreshold || 100 < humidityUpperLimitThreshold ) {
            throw new EncodingException("错误的湿度上限阈值范围，正确设置范围值为：0～100。当前设置的值为："+humidityUpperLimitThreshold);
        }

        byte[] humidityUpperLimitThresholdBytes = ByteUtils.hexStr2bytes(Integer.toHexString(humidityUpperLimitThreshold));

        if(humidityUpperLimitThresholdBytes == null || humidityUpperLimitThresholdBytes.length != 1) {

            throw new EncodingException("错误的湿度上限阈值");

        }

        return humidityUpperLimitThresholdBytes;
    }

    /**
     * 电池电量下限阈值 2个字节
     */
    public byte[] getLowerThresholdBatteryPower(int lowerThresholdBatteryPower) throws EncodingException{
        // Same right-aligned two-byte big-endian layout as the sensor thresholds, e.g. 3600 is e10
        // and is stored as 0E 10.
        byte[] result = new byte[2];
        byte[] lowerBatteryLevelThresholdsBytes = ByteUtils.hexStr2bytes(Integer.toHexString(lowerThresholdBatteryPower));

        if (lowerBatteryLevelThresholdsBytes.length > result.length) {
            throw new EncodingException("错误的电池电量下限阈值");
        }
        System.arraycopy(lowerBatteryLevelThresholdsBytes, 0, result, result.length - lowerBatteryLevelThresholdsBytes.length,
                lowerBatteryLevelThresholdsBytes.length);

        return result;
    }

    /**
     * NB-IOT定时发送时间 1个字节
     */
    public byte[] getNbIotTimedSendingTime(int nbIotTimedSendingTime) throws EncodingException{

        // One byte, so only 0 to 255 can pass. Unlike the temperature fields there is no sign
        // handling, and a negative value's eight hex digits fail the length check.
        byte[] nbIotTimedSendingTimeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(nbIotTimedSendingTime));

        if(nbIotTimedSendingTimeBytes == null || nbIotTimedSendingTimeBytes.length != 1) {

            throw new EncodingException("错误的NB-IOT定时发送时间");

        }

        return nbIotTimedSendingTimeBytes;
    }

    /**
     * NB-IOT发射功率 1个字节
     */
    public byte[] getNbIotTransmittedPower(int nbIotTransmittedPower) throws EncodingException{

        // Written as the plain unsigned value, e.g. 23 becomes 0x17.
        byte[] nbIotTransmittedPowerBytes = ByteUtils.hexStr2bytes(Integer.toHexString(nbIotTransmittedPower));

        if(nbIotTransmittedPowerBytes == null || nbIotTransmittedPowerBytes.length != 1) {

            throw new EncodingException("错误的NB-IOT发射功率");

        }

        return nbIotTransmittedPowerBytes;
    }

    /**
     * 上报重试次数 1个字节
     */
    public byte[] getSubmittalRetryTime(int submittalRetryTime) throws EncodingException{

        // Same one-byte form, e.g. 3 becomes 0x03.
        byte[] submittalRetryTimeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(submittalRetryTime));

        if(submittalRetryTimeBytes == null || submittalRetryTimeBytes.length != 1) {

            throw new EncodingException("错误的上报重试次数");

        }

        return submittalRetryTimeBytes;
    }


    /**
     * 电子围栏模式
     */
    public byte[] getFenceType(int fenceType) throws EncodingException{

        // Only the one-byte width is checked here; getFenceDate decides which type values change
        // the layout of the fence block.
        byte[] fenceTypeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(fenceType));

        if(fenceTypeBytes == null || fenceTypeBytes.length != 1) {

            throw new EncodingException("错误的围栏类型");

        }

        return fenceTypeBytes;
    }

    /**
     * 电子围栏MAC GROUP number
     */
    public byte[] getFenceNum(int fenceNum) throws EncodingException{

        // Shares the one-byte check and uses the same error text as getFenceType, so the message
        // alone does not tell the two failures apart.
        byte[] fenceNumBytes = ByteUtils.hexStr2bytes(Integer.toHexString(fenceNum));

        if(fenceNumBytes == null || fenceNumBytes.length != 1) {

            throw new EncodingException("错误的围栏类型");

        }

        return fenceNumBytes;
    }

    /**
     * 电子围栏数据(30Bytes)   移动围栏分2种：电子模式和手机续航模式
     */
    protected byte[] getFenceDate(SetParametersInitiator parametersInitiator) throws  EncodingException {

        // Reads the type from the model again, so the block's layout matches the type byte written
        // just before it.
        int fenceType = parametersInitiator.getFenceType();

        if (FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType) {

            return getFenceDateBytesByElectronic(parametersInitiator);

        } else if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {

            return getFenceDateBytesByMobile(parametersInitiator);

        } else {

            // Any other type yields a zeroed block of LENGTH_OF_FENCE_DATE bytes, which keeps the
            // total length fixed. Decoding then leaves both the macs and the mobile fields unset.
            return new byte[SetParametersConsts.LENGTH_OF_FENCE_DATE];

        }
    }


    /**
     * 电子围栏数据(30Bytes)   移动围栏分2种：电子模式和手机续航模式----电子模式：固定5组 没有6 Byte则默认写0x00
     */
    protected byte[] getFenceDateBytesByElectronic(SetParametersInitiator parametersInitiator) throws EncodingException{

        // Starts zeroed so that, when fewer than five MACs are given, the unused slots stay as
        // zero bytes.
        byte[] fenceDateBytes = new byte[SetParametersConsts.LENGTH_OF_FENCE_DATE];

        List<String> macs = parametersInitiator.getMacs();

        // In MAC mode an empty or null list is rejected even though the block itself could be all
        // zeros, and so is a sixth MAC, which would not fit the 30 bytes.
        if(macs == null || macs.isEmpty() || macs.size() > 5) {
            throw new EncodingException("错误的macs");
        }

        int index = 0;

        for (String mac : macs) {

            // Twelve hex characters are one 6-byte MAC, so five full MACs fill the 30 bytes
            // exactly. A shorter entry would shift the later MACs out of their slots.
            if(mac.length() != 12) {

                throw new EncodingException("错误的macs");

            }
            // Each twelve-character entry becomes six bytes, e.g. "0a1b2c3d4e5f" gives 0A 1B 2C 3D
            // 4E 5F.
            byte[] macsBytes = ByteUtils.hexStr2bytes(mac);

            // Entries are packed back to back at the running index with no per-entry padding, and
            // any unused tail stays zero.
            System.arraycopy(macsBytes, 0, fenceDateBytes, index, macsBytes.length);

            index += macsBytes.length;
        }

        return fenceDateBytes;
    }

    /**
     * 电子围栏数据(30Bytes)   移动围栏分2种：电子模式和手机续航模式----手机续航模式
     * byte[0] = 上报间隔
     * byte[1]-byte[29] = 特征报文(字符串)
     */
    protected byte[] getFenceDateBytesByMobile(SetParametersInitiator parametersInitiator) throws EncodingException{

        byte[] fenceDateBytes = new byte[SetParametersConsts.LENGTH_OF_FENCE_DATE];

        // The report interval becomes byte 0 of the block. Values over 255 produce more than one
        // byte and are rejected.
        byte[] reporIntervalBytes = ByteUtils.hexStr2bytes(Integer.toHexString(parametersInitiator.getReporInterval()));

        if(reporIntervalBytes.length > 1) {

            throw new EncodingException("错误的上报间隔");

        }

        String featureMessage = parametersInitiator.getFeatureMessage();

        // 检测是否为空或null
        if(StringUtils.isBank(featureMessage)) {

            throw new EncodingException("错误的特征报文");

        }

        // String.getBytes() uses the platform default charset, so the byte count can exceed the
        // character count. A message longer than the space left after the interval byte makes
        // System.arraycopy throw IndexOutOfBoundsException.
        byte[] featureMessageBytes = featureMessage.getBytes();

        int index = 0;

        System.arraycopy(reporIntervalBytes, 0, fenceDateBytes, index, reporIntervalBytes.length);

        index+=reporIntervalBytes.length;

        // The message is placed right after the interval bytes. Unused tail bytes stay zero, and
        // decoding strips them again.
        System.arraycopy(featureMessageBytes, 0, fenceDateBytes, index, featureMessageBytes.length);

        return fenceDateBytes;
    }

    /**
     * 服务器端口 2个字节
     * 例：5695 --> 16 3F
     */
    public byte[] getServerPort(int serverPort) throws EncodingException {

        // 5695 is 163f in hex and is stored as 16 3F. A port that fits in one byte, such as 80, is
        // padded to 00 50. Values above 65535 are rejected.
        byte[] serverPortBytes = ByteUtils.hexStr2bytes(Integer.toHexString(serverPort));
        if (serverPortBytes == null || serverPortBytes.length > 2) {
            throw new EncodingException(String.format("错误的服务器端口(%d)", serverPort));
        }
        byte[] result = new byte[2];
        System.arraycopy(serverPortBytes, 0, result, result.length - serverPortBytes.length, serverPortBytes.length);
        return result;
    }

    /**
     * Rejects null and any length other than LENGTH_OF_SET_PARAMETERS_CONTENT before slicing, so
     * every fixed-width slice below lies inside the array. Slices are taken at a running index in
     * the same order and widths that encodeInitiate writes. They are then handed to
     * getSetParametersInitiator for conversion.
     */
    @Override
    public SetParametersInitiator decodeInitiate(byte[] content) throws DecodingException {
        // 参数验证
        if (null == content) {
            throw new DecodingException("[SetParametersInitiatorCoder][decodeInitiate][V2_错误的数据内容，设置内容包为空]");
        }
        if (SetParametersConsts.LENGTH_OF_SET_PARAMETERS_CONTENT != content.length) {
            throw new DecodingException("[SetParametersInitiatorCoder][decodeInitiate][V2_错误的数据内容，设置内容包长度不符合，当前长度："
                    + content.length + "，设置内容包内容：" + ByteUtils.bytesToHexStr(content) + "]");
        }

        // 解析参数
        int index = 0;
        // Each slice's own length advances the index, so the offsets follow from the chain of
        // SetParametersConsts lengths.
        byte[] sensorType = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_SENSOR_TYPE);
        index += sensorType.length;
        byte[] samplingPeriod = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_SAMPLING_PERIOD);
        index += samplingPeriod.length;
        byte[] samplingTime = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_SAMPLING_TIME);
        index += samplingTime.length;
        byte[] lowersensor1PeakThresholds = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_LOWER_SENSOR1_PEAK_THRESHOLDS);
        index += lowersensor1PeakThresholds.length;
        byte[] uppersensor1PeakThresholds = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_UPPER_SENSOR1_PEAK_THRESHOLDS);
        index += uppersensor1PeakThresholds.length;
        byte[] lowersensor2PeakThresholds = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_LOWER_SENSOR2_PEAK_THRESHOLDS);
        index += lowersensor2PeakThresholds.length;
        byte[] uppersensor2PeakThresholds = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_UPPER_SENSOR2_PEAK_THRESHOLDS);
        index += uppersensor2PeakThresholds.length;
        byte[] lowerTemperatureThreshold = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_LOWER_TEMPERATURE_THRESHOLD);
        index += lowerTemperatureThreshold.length;
        byte[] upperTemperatureThreshold = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_UPPER_TEMPERATURE_THRESHOLD);
        index += upperTemperatureThreshold.length;
        byte[] humidityUpperLimitThreshold = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_HUMIDITY_UPPER_LIMIT_THRESHOLD);
        index += humidityUpperLimitThreshold.length;
        byte[] lowerThresholdBatteryPower = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_LOWER_THRESHOLD_BATTERY_POWER);
        index += lowerThresholdBatteryPower.length;
        byte[] nbIotTimedSendingTime = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_NB_IOT_TIMED_SENDING_TIME);
        index += nbIotTimedSendingTime.length;
        byte[] nbIotTransmittedPower = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_NB_IOT_TRANSMITTED_POWER);
        index += nbIotTransmittedPower.length;
        byte[] submittalRetryTime = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_SUBMITTAL_RETRY_TIME);
        index += submittalRetryTime.length;
        byte[] fenceType = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_FENCE_TYPE);
        index += fenceType.length;
        byte[] fenceNum = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_MAC_NUM);
        index += fenceNum.length;
        byte[] fenceDate = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_FENCE_DATE);
        index += fenceDate.length;
        byte[] serverPort = ByteUtils.getBytes(content, index, SetParametersConsts.LENGTH_OF_SERVER_PORT);
        index += serverPort.length;
        // The server IP is the last field, so the index is not advanced past it.
        byte[] serverIp = ByteUtils.getBytes(content, index, ServiceIpConsts.LENGTH_OF_SERVER_IP);

        // 参数构建
        return getSetParametersInitiator(sensorType, samplingPeriod, samplingTime, lowersensor1PeakThresholds,
                uppersensor1PeakThresholds, lowersensor2PeakThresholds, uppersensor2PeakThresholds,
                lowerTemperatureThreshold, upperTemperatureThreshold, humidityUpperLimitThreshold,
                lowerThresholdBatteryPower, nbIotTimedSendingTime, nbIotTransmittedPower, submittalRetryTime,
                fenceType, fenceNum, fenceDate, serverPort, serverIp);
    }

    /**
     * Turns the raw slices into model values. Plain fields go through bytesToInt, and the two
     * temperature fields go through positiveNegativeHandle, because their top bit carries the sign
     * set during encoding. The fence block and the IP are parsed by hand below.
     */
    private SetParametersInitiator getSetParametersInitiator(byte[] sensorType, byte[] samplingPeriod,
                                                             byte[] samplingTime, byte[] lowersensor1PeakThresholds, byte[] uppersensor1PeakThresholds,
                                                             byte[] lowersensor2PeakThresholds, byte[] uppersensor2PeakThresholds, byte[] lowerTemperatureThreshold,
                                                             byte[] upperTemperatureThreshold, byte[] humidityUpperLimitThreshold, byte[] lowerThresholdBatteryPower,
                                                             byte[] nbIotTimedSendingTime, byte[] nbIotTransmittedPower, byte[] submittalRetryTime,
                                                             byte[] fenceTypeBytes, byte[] fenceNumBytes, byte[] fenceDate, byte[] serverPort,
                                                             byte[] serverIp) {

        SetParametersInitiator setParametersInitiator = new SetParametersInitiator();
        setParametersInitiator.setSensorType(ByteUtils.bytesToInt(sensorType));
        setParametersInitiator.setSamplingPeriod(ByteUtils.bytesToInt(samplingPeriod));
        setParametersInitiator.setSamplingTime(ByteUtils.bytesToInt(samplingTime));
        setParametersInitiator.setLowersensor1PeakThresholds(ByteUtils.bytesToInt(lowersensor1PeakThresholds));
        setParametersInitiator.setUppersensor1PeakThresholds(ByteUtils.bytesToInt(uppersensor1PeakThresholds));
        setParametersInitiator.setLowersensor2PeakThresholds(ByteUtils.bytesToInt(lowersensor2PeakThresholds));
        setParametersInitiator.setUppersensor2PeakThresholds(ByteUtils.bytesToInt(uppersensor2PeakThresholds));
        setParametersInitiator.setLowerTemperatureThreshold(ByteUtils.positiveNegativeHandle(lowerTemperatureThreshold));
        setParametersInitiator.setUpperTemperatureThreshold(ByteUtils.positiveNegativeHandle(upperTemperatureThreshold));
        setParametersInitiator.setHumidityUpperLimitThreshold(ByteUtils.bytesToInt(humidityUpperLimitThreshold));
        setParametersInitiator.setLowerThresholdBatteryPower(ByteUtils.bytesToInt(lowerThresholdBatteryPower));
        setParametersInitiator.setNbIotTimedSendingTime(ByteUtils.bytesToInt(nbIotTimedSendingTime));
        setParametersInitiator.setNbIotTransmittedPower(ByteUtils.bytesToInt(nbIotTransmittedPower));
        setParametersInitiator.setSubmittalRetryTime(ByteUtils.bytesToInt(submittalRetryTime));

        // Type and count are both set before the fence block is parsed. The type alone chooses how
        // the block is read, and the count does not limit how many MACs are taken.
        int fenceType = ByteUtils.bytesToInt(fenceTypeBytes);
        int fenceNum = ByteUtils.bytesToInt(fenceNumBytes);
        setParametersInitiator.setFenceType(fenceType);
        setParametersInitiator.setMacNum(fenceNum);

        if (FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType) {
            List<String> macsList = new ArrayList<>();
            int index = 0;
            // Always reads five slots of LENGTH_OF_MACS_SINGLE bytes. A packet that carried fewer
            // MACs still yields entries for its unused slots, as the hex text of their zero bytes.
            for (int i = 0; i < 5; i++) {
                byte[] singleMacsBytes = new byte[SetParametersConsts.LENGTH_OF_MACS_SINGLE];
                System.arraycopy(fenceDate, index, singleMacsBytes, 0, SetParametersConsts.LENGTH_OF_MACS_SINGLE);
                index += SetParametersConsts.LENGTH_OF_MACS_SINGLE;
                macsList.add(ByteUtils.bytesToHexStr(singleMacsBytes));
            }
            setParametersInitiator.setMacs(macsList);

        } else if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {

            // The zero bytes that pad the 29 copied bytes to the buffer's 30 are dropped from the
            // message.
            byte[] featureMessageBytes = new byte[SetParametersConsts.LENGTH_OF_FEATURE_MESSAGE];

            // Masking with 0xff reads the interval byte as unsigned, so 0xC8 gives 200 rather than
            // -56.
            setParametersInitiator.setReporInterval(fenceDate[0] & 0xff);

            // Copies everything after the interval byte into the message buffer.
            System.arraycopy(fenceDate, 1, featureMessageBytes, 0, fenceDate.length - 1);

            // new String uses the platform default charset, matching getBytes() in encoding. The
            // regex removes only trailing NUL characters, so "abc" followed by zeros gives "abc",
            // while a zero inside the text is kept.
            setParametersInitiator.setFeatureMessage(new String(featureMessageBytes).replaceAll("\\x00+$", ""));
        }

        // The port is read with bytesToInt from the two bytes that getServerPort writes
        // big-endian.
        setParametersInitiator.setServerPort(ByteUtils.bytesToInt(serverPort));
        StringBuilder ipBuilder = new StringBuilder();
        for(byte b : serverIp) {
            int i = (b & 0xFF);
            ipBuilder.append(".").append(i);
        }
        String ip = ipBuilder.toString().substring(1, ipBuilder.length());
        setParametersInitiator.setServerIp(ip);

        return setParametersInitiator;
    }

    @Override
    public int getInitiateCode() {
        // Pairs this coder with the initiate code of the SET_PARAMETER function.
        return FunctionCodeEnums.SET_PARAMETER.getInitiate_code();
    }
}
