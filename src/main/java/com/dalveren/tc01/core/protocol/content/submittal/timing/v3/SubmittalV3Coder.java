/*
 * Converts a timed sensor report between a SubmittaInitiator object and the V3 byte layout, and
 * converts the reply code between SubmittaAnswer and bytes. Encoding turns each field into a byte
 * array and then copies the arrays in a fixed order into one buffer. Shared fields use helpers
 * inherited from SubmittalV2Coder. Private helpers here handle the signal-to-noise ratio, DC
 * threshold gear, restart reason and count, the packed status bits and the fence block. Decoding
 * cuts slices from the input in the same order and passes them to getSubmittaInitiator, which
 * turns them into numbers and unpacks the status bits, so encoder and decoder must keep field
 * order, widths and bit positions in step.
 */
package com.dalveren.tc01.core.protocol.content.submittal.timing.v3;

import com.dalveren.tc01.core.protocol.consts.FenceConsts;
import com.dalveren.tc01.core.protocol.consts.submittal.timing.SubmittalConsts;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.content.submittal.timing.v2.SubmittalV2Coder;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.submittal.timing.SubmittaAnswer;
import com.dalveren.tc01.core.protocol.model.submittal.timing.SubmittaInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * V3 定时上报编解码器
 *
 */
public class SubmittalV3Coder extends SubmittalV2Coder implements InitiateCodeable<SubmittaInitiator>, AnswerCodeable<SubmittaAnswer> {

    /**
     * 按V3数据格式编码上报内容
     *
     * @throws EncodingException 当传递的参数不是设计的范围时，将引发该异常
     */
    @Override
    public byte[] encodeInitiate(SubmittaInitiator submittaContent) throws EncodingException {
        // The buffer always has the fixed V3 length whatever the fence type, and any bytes the
        // copies below do not reach stay zero, so a report without mobile fence data is still full
        // length.
        byte[] content = new byte[SubmittalConsts.LENGTH_OF_SUBMITTAL_CONTENT_V3];
        // Every field is converted before any copying starts, so a field that fails validation
        // throws an EncodingException and no partly filled buffer is ever returned.
        byte[] sensorType = super.getSenserType(submittaContent.getSensorType());
        byte[] setVersion = super.getSetVersion(submittaContent.getSetVersion());
        byte[] semaphore = super.getNbIotSemaphore(submittaContent.getNbIotSemaphore());
        byte[] nbIotSignalNoiseRatio = getNbIotSignalNoiseRatio(submittaContent.getNbIotSignalNoiseRatio());
        byte[] touchType = super.getTouchType(submittaContent.getTouchType());
        byte[] dcThresholdGear = getDcThresholdGear(submittaContent.getDcThresholdGear());
        byte[] statusValue = getStatusValue(submittaContent);
        byte[] sensorPeak = super.getSensorPeak(submittaContent.getSensorPeak());
        byte[] sensorCurrent1 = super.getSensorCurrent1(submittaContent.getSensorCurrent1());
        byte[] sensorCurrent2 = super.getSensorCurrent2(submittaContent.getSensorCurrent2());
        byte[] humidity = super.getHumidity(submittaContent.getHumidity());
        byte[] temperature = super.getTemperature(submittaContent.getTemperature());
        byte[] batteryLevel = super.getBatteryLevel(submittaContent.getBatteryLevel());
        byte[] sreserve = super.getSreserve(submittaContent.getSreserve());
        byte[] restartReason = getRestartReason(submittaContent.getRestartReason());
        byte[] restartNumber = getRestartNumber(submittaContent.getRestartNumber());
        byte[] fenceTypeBytes = super.getFenceType(submittaContent.getFenceType());
        byte[] fenceDate = getFenceDateBytes(submittaContent);
        // Fields are laid down back to back in exactly the order decodeInitiate reads them; index
        // advances by each part's real length, so a helper returning a longer array than its slot
        // shifts every later field, and running past the buffer makes System.arraycopy throw.
        int index = 0;
        System.arraycopy(sensorType, 0, content, index, sensorType.length);
        index += sensorType.length;
        System.arraycopy(setVersion, 0, content, index, setVersion.length);
        index += setVersion.length;
        System.arraycopy(semaphore, 0, content, index, semaphore.length);
        index += semaphore.length;
        System.arraycopy(nbIotSignalNoiseRatio, 0, content, index, nbIotSignalNoiseRatio.length);
        index += nbIotSignalNoiseRatio.length;
        System.arraycopy(touchType, 0, content, index, touchType.length);
        index += touchType.length;
        System.arraycopy(dcThresholdGear, 0, content, index, dcThresholdGear.length);
        index += dcThresholdGear.length;
        System.arraycopy(statusValue, 0, content, index, statusValue.length);
        index += statusValue.length;
        System.arraycopy(sensorPeak, 0, content, index, sensorPeak.length);
        index += sensorPeak.length;
        System.arraycopy(sensorCurrent1, 0, content, index, sensorCurrent1.length);
        index += sensorCurrent1.length;
        System.arraycopy(sensorCurrent2, 0, content, index, sensorCurrent2.length);
        index += sensorCurrent2.length;
        System.arraycopy(humidity, 0, content, index, humidity.length);
        index += humidity.length;
        System.arraycopy(temperature, 0, content, index, temperature.length);
        index += temperature.length;
        System.arraycopy(batteryLevel, 0, content, index, batteryLevel.length);
        index += batteryLevel.length;
        System.arraycopy(sreserve, 0, content, index, sreserve.length);
        index += sreserve.length;
        System.arraycopy(restartReason, 0, content, index, restartReason.length);
        index += restartReason.length;
        System.arraycopy(restartNumber, 0, content, index, restartNumber.length);
        index += restartNumber.length;
        System.arraycopy(fenceTypeBytes, 0, content, index, fenceTypeBytes.length);
        index += fenceTypeBytes.length;
        System.arraycopy(fenceDate, 0, content, index, fenceDate.length);
        index += fenceDate.length;
        return content;
    }
    /**
     *<p>NB-IoT信噪比
     *
     * @param signalNoiseRatio NB-IoT信噪比
     * @throws EncodingException 数据错误异常
     */
    private byte[] getNbIotSignalNoiseRatio(Integer signalNoiseRatio) throws EncodingException {
        // A missing value is sent as a single zero byte, which keeps the slot one byte wide.
        if (signalNoiseRatio == null) {
            return new byte[1];
        }
        // Integer.toHexString writes a negative number in two's complement, so -1 becomes
        // ffffffff; only a conversion that yields exactly one byte is accepted, and anything else
        // fails the encoding.
        byte[] signalNoiseRatioBytes = ByteUtils.hexStr2bytes(Integer.toHexString(signalNoiseRatio));
        if (signalNoiseRatioBytes == null || signalNoiseRatioBytes.length != 1) {
            throw new EncodingException("错误的NB_IOT信噪比");
        }
        return signalNoiseRatioBytes;
    }

    /**
     *<p>DC阈值档位
     *
     * @param dcThresholdGear DC阈值档位
     * @throws EncodingException 数据错误异常
     */
    private byte[] getDcThresholdGear(Integer dcThresholdGear) throws EncodingException {
        if (dcThresholdGear == null) {
            return new byte[1];
        }
        // Follows the same one-byte rule as the signal-to-noise ratio: a null gear becomes a zero
        // byte and any conversion that is not exactly one byte throws.
        byte[] dcThresholdGearBytes = ByteUtils.hexStr2bytes(Integer.toHexString(dcThresholdGear));
        if (dcThresholdGearBytes == null || dcThresholdGearBytes.length != 1) {
            throw new EncodingException("错误的DC阈值档位");
        }
        return dcThresholdGearBytes;
    }
    /**
     *<p>重启原因
     *
     * @param restartReason 重启原因
     * @throws EncodingException 数据错误异常
     */
    private byte[] getRestartReason(Integer restartReason) throws EncodingException {
        // The one-byte result starts zeroed, so a null reason is sent as zero.
        byte[] result = new byte[1];
        if (restartReason == null) {
            return result;
        }
        byte[] restartReasonBytes = ByteUtils.hexStr2bytes(Integer.toHexString(restartReason));
        // A conversion longer than one byte is rejected; otherwise it is copied right-aligned into
        // the one-byte result, which for a one-byte conversion means offset 0.
        if (restartReasonBytes.length > result.length) {
            throw new EncodingException("错误的重启原因");
        }
        System.arraycopy(restartReasonBytes, 0, result, result.length - restartReasonBytes.length, restartReasonBytes.length);
        return result;
    }
    /**
     *<p>重启次数
     *
     * @param restartNumber 重启次数
     * @throws EncodingException 数据错误异常
     */
    private byte[] getRestartNumber(Integer restartNumber) throws EncodingException {
        // Follows the same rule as getRestartReason: a null count gives a zero byte, and a count
        // whose conversion needs more than one byte throws.
        byte[] result = new byte[1];
        if (restartNumber == null) {
            return result;
        }
        byte[] restartNumberBytes = ByteUtils.hexStr2bytes(Integer.toHexString(restartNumber));
        if (restartNumberBytes.length > result.length) {
            throw new EncodingException("错误的重启次数");
        }
        System.arraycopy(restartNumberBytes, 0, result, result.length - restartNumberBytes.length, restartNumberBytes.length);
        return result;
    }
    /**
     *  状态值
     *
     * @param submittaContent 上报内容
     * @return 状态值
     * @throws EncodingException 数据错误异常
     */
    private byte[] getStatusValue(SubmittaInitiator submittaContent) throws EncodingException {
        // Each status gets its own bit range in one number: alvanical status in bits 0 to 3,
        // humidity in bits 4 to 5, temperature in bits 6 to 7, then battery level, fence trigger,
        // tamper protection and signal status in bits 8, 9, 10 and 11. getSubmittaInitiator masks
        // out these same positions when decoding.
        int alvanicalStatus = submittaContent.getAlvanicalStatus();
        int humidityStatus = submittaContent.getHumidityStatus();
        int temperatureStatus = submittaContent.getTemperatureStatus();

        int batteryLevelStatus = submittaContent.getBatteryLevelStatus();
        int fenceTrigger = submittaContent.getFenceTrigger();

        int tamperprotectionStatus = submittaContent.getTamperprotectionStatus();

        int signalStatus = submittaContent.getNbIotSemaphoreStatus();
        // The shifts and ORs are done in int and then widened to long. A value wider than its
        // range spills into the next field, e.g. humidity 4 shifted by 4 sets bit 6, which decodes
        // as temperature. Example: signal 1, fence trigger 1, temperature 2, humidity 1, alvanical
        // 3 give 0x800 | 0x200 | 0x80 | 0x10 | 0x3 = 0xA93.
        long statusBits = (signalStatus << 11) | (tamperprotectionStatus << 10) |
                (fenceTrigger << 9) | (batteryLevelStatus << 8) |
                (temperatureStatus << 6) | (humidityStatus << 4) | (alvanicalStatus);
        // Long.toHexString drops leading zeros, so 0xA93 becomes a93; the converted bytes must fit
        // the three-byte status slot.
        byte[] temp = ByteUtils.hexStr2bytes(Long.toHexString(statusBits));
        if (temp == null || temp.length > 3) {
            throw new EncodingException("错误的状态值");
        }

        // The bytes are right-aligned into three zeroed bytes, so a short value gets leading zero
        // bytes and keeps its big-endian position.
        byte[] result = new byte[3];
        System.arraycopy(temp, 0, result, 3 - temp.length, temp.length);
        return result;
    }

    /**
     *<p>围栏数据字节
     *
     * @param submittaContent 上报内容
     * @return 围栏数据字节
     * @throws EncodingException 数据错误异常
     */
    private byte[] getFenceDateBytes(SubmittaInitiator submittaContent) throws EncodingException {

        // Only the mobile fence type produces a block; for any other type an empty array is
        // returned and the matching tail of the content buffer stays zero.
        int fenceType = submittaContent.getFenceType();
        List<String> submittaContentMacs = submittaContent.getMacs();
        byte[] fenceDateBytes = new byte[]{};
        // 围栏类型为2时，围栏数据为1字节mac个数加最多5个mac
        if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {
            // The block has a fixed length, one count byte followed by MAC slots, and slots beyond
            // the supplied MACs remain zero.
            fenceDateBytes = new byte[SubmittalConsts.LENGTH_OF_V3_FENCE_DATE];
            // The count byte comes from the report's own MAC count field through getMacNum, not
            // from the size of the MAC list.
            byte[] macNumBytes = getMacNum(submittaContent.getMacNum());
            int index = 0;
            System.arraycopy(macNumBytes, 0, fenceDateBytes, index, macNumBytes.length);
            index += macNumBytes.length;
            // Fence type 2 needs one to five MACs, as many as fit after the count byte. The count
            // byte is written before this check but is discarded when it throws.
            if (submittaContentMacs == null || submittaContentMacs.isEmpty() || submittaContentMacs.size() > 5) {
                throw new EncodingException("错误的围栏数据");
            }

            for (String mac : submittaContentMacs) {
                // Each MAC arrives as a hex string and must convert to exactly
                // LENGTH_OF_MACS_SINGLE bytes; the MACs are copied one after another straight
                // after the count byte.
                byte[] macsBytes = ByteUtils.hexStr2bytes(mac);
                if (macsBytes.length != SubmittalConsts.LENGTH_OF_MACS_SINGLE) {
                    throw new EncodingException("错误的MAC长度");
                }
                System.arraycopy(macsBytes, 0, fenceDateBytes, index, macsBytes.length);
                index += macsBytes.length;
            }
        }
        return fenceDateBytes;
    }

    /**
     * Reads the fields in the same order and widths the encoder writes them. The input length must
     * lie between 25 and the full V3 length, so a report may end partway through its fence block.
     */
    @Override
    public SubmittaInitiator decodeInitiate(byte[] content) throws DecodingException {
        if (content == null) {
            throw new DecodingException("[SubmittalV3Coder][decodeInitiate][V3_错误的数据内容，上报内容包为空]");
        }
        if (!((content.length >= 25) && (content.length <= SubmittalConsts.LENGTH_OF_SUBMITTAL_CONTENT_V3))) {
            throw new DecodingException("[SubmittalV3Coder][decodeInitiate][V3_错误的数据内容，上报内容包长度不符合，当前长度："+ content.length +"，上报内容包内容："+ ByteUtils.bytesToHexStr(content) + "]");
        }
        int index = 0;
        byte[] sensorType = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SENSOR_TYPE);//传感器类型
        index += sensorType.length;
        byte[] setVersion = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SET_VERSION);//设置版本
        index += setVersion.length;
        byte[] semaphore = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_NB_IOT_SEMAPHORE);//NBIOT信号量
        index += semaphore.length;
        byte[] nbIotSignalNoiseRatio = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_NB_IOT_SIGNAL_NOISE_RATIO);//NB-IoT信噪比
        index += nbIotSignalNoiseRatio.length;
        byte[] touchType = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_TOUCH_TYPE);//敲击类型
        index += touchType.length;
        byte[] dcThresholdGear = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_DC_THRESHOLD_GEAR);//DC阈值档位
        index += dcThresholdGear.length;


        byte[] statusValue = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_STATUS_VALUE);//状态值
        index += statusValue.length;
        byte[] sensorPeak = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SENSOR_PEAK);//传感器峰值
        index += sensorPeak.length;
        byte[] sensorCurrent1 = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SENSOR_CURRENT_1);//传感器峰电流（档一）
        index += sensorCurrent1.length;
        byte[] sensorCurrent2 = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SENSOR_CURRENT_2);//传感器峰电流（档二）
        index += sensorCurrent2.length;
        byte[] humidity = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_HUMIDITY);//湿度
        index += humidity.length;
        byte[] temperature = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_TEMPERATURE);//温度
        index += temperature.length;
        byte[] batteryLevel = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_BATTERY_LEVEL);//电池电量
        index += batteryLevel.length;
        byte[] sreserve = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SRESERVE);//S备用
        index += sreserve.length;
        byte[] restartReason = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_RESTART_REASON);//重启原因
        index += restartReason.length;
        byte[] restartNumber = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_RESTART_NUMBER);//重启次数
        index += restartNumber.length;
        byte[] fenceTypeBytes = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_FENCE_TYPE);// 围栏类型
        index += fenceTypeBytes.length;
        // The fence slice takes the remaining bytes up to the fence block length, so a shorter
        // input gives a shorter slice; getSubmittaInitiator only looks at it for the mobile fence
        // type.
        byte[] fenceDate = ByteUtils.getBytes(content, index, Math.min(content.length - index, SubmittalConsts.LENGTH_OF_V3_FENCE_DATE));
        return getSubmittaInitiator(sensorType, setVersion, semaphore, nbIotSignalNoiseRatio,
                touchType, dcThresholdGear, statusValue, sensorPeak,
                sensorCurrent1, sensorCurrent2, humidity, temperature,
                batteryLevel, sreserve, restartReason,restartNumber, fenceTypeBytes, fenceDate);
    }

    /**
     *  获取提交者
     *
     * @param sensorType                 传感器类型
     * @param setVersion                 设置版本
     * @param semaphore                  信号量
     * @param nbIotSignalNoiseRatio      NB-IoT信噪比
     * @param touchType                  敲击类型
     * @param dcThresholdGear            DC阈值档位
     * @param statusValue                状态值
     * @param sensorPeak                 传感器峰值
     * @param sensorCurrent1             传感器峰电流（档一）
     * @param sensorCurrent2             传感器峰电流（档二）
     * @param humidity                   湿度
     * @param temperature                温度
     * @param batteryLevel               电池电量
     * @param sreserve                   S备用
     * @param restartReason              重启原因
     * @param restartNumber              重启次数
     * @param fenceTypeBytes             围栏类型
     * @param fenceDate                  围栏数据
     * @return 提交者
     * @throws DecodingException 解码异常
     */
    private SubmittaInitiator getSubmittaInitiator(byte[] sensorType, byte[] setVersion, byte[] semaphore,
                                                   byte[] nbIotSignalNoiseRatio, byte[] touchType,byte[] dcThresholdGear,
                                                   byte[] statusValue, byte[] sensorPeak, byte[] sensorCurrent1, byte[] sensorCurrent2,
                                                   byte[] humidity, byte[] temperature, byte[] batteryLevel,byte[] sreserve,byte[] restartReason,
                                                   byte[] restartNumber,byte[] fenceTypeBytes, byte[] fenceDate) throws DecodingException {
        SubmittaInitiator submittaContent = new SubmittaInitiator();
        submittaContent.setSensorType(ByteUtils.bytesToInt(sensorType));
        submittaContent.setSetVersion(ByteUtils.bytesToInt(setVersion));
        // The signal byte is converted through the inherited getRealSemaphore rather than being
        // read as a plain integer like the other fields.
        submittaContent.setNbIotSemaphore(super.getRealSemaphore(semaphore));

        submittaContent.setNbIotSignalNoiseRatio(ByteUtils.bytesToInt(nbIotSignalNoiseRatio));
        submittaContent.setTouchType(ByteUtils.bytesToInt(touchType));
        submittaContent.setDcThresholdGear(ByteUtils.bytesToInt(dcThresholdGear));

        // The masks mirror getStatusValue's bit layout. With 0xA93, alvanical is 0x3, humidity
        // (0xA93 >> 4) & 3 = 1, temperature (0xA93 >> 6) & 3 = 2, battery 0, fence trigger 1,
        // tamper 0, signal 1.
        long statusValueBin = ByteUtils.bytesToInt(statusValue);
        submittaContent.setAlvanicalStatus((int) (0x0F & statusValueBin));
        submittaContent.setHumidityStatus((int) (0x03 & (statusValueBin >> 4)));
        submittaContent.setTemperatureStatus((int) (0x03 & (statusValueBin >> 6)));

        submittaContent.setBatteryLevelStatus((int) (0x01 & (statusValueBin >> 8)));
        submittaContent.setFenceTrigger((int) (0x01 & (statusValueBin >> 9)));

        submittaContent.setTamperprotectionStatus((int) (0x01 & (statusValueBin >> 10)));

        submittaContent.setNbIotSemaphoreStatus((int) (0x01 & (statusValueBin >> 11)));
        submittaContent.setSensorPeak(ByteUtils.bytesToInt(sensorPeak));
        submittaContent.setSensorCurrent1(ByteUtils.bytesToInt(sensorCurrent1));
        submittaContent.setSensorCurrent2(ByteUtils.bytesToInt(sensorCurrent2));

        submittaContent.setHumidity(ByteUtils.bytesToInt(humidity));
        //温度1字节，带正负
        submittaContent.setTemperature(ByteUtils.positiveNegativeHandle(temperature));
        submittaContent.setBatteryLevel(ByteUtils.bytesToInt(batteryLevel));
        submittaContent.setSreserve(ByteUtils.bytesToInt(sreserve));
        submittaContent.setRestartReason(ByteUtils.bytesToInt(restartReason));
        submittaContent.setRestartNumber(ByteUtils.bytesToInt(restartNumber));
        //围栏
        int fenceType = ByteUtils.bytesToInt(fenceTypeBytes);
        submittaContent.setFenceType(fenceType);
        if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {
            // The block must hold at least its count byte.
            if (fenceDate.length == 0) {
                throw new DecodingException("[SubmittalV3Coder][decodeInitiate][V3_错误的围栏数据，围栏数据为空]");
            }
            List<String> macsList = new ArrayList<>();
            //mac的个数

            submittaContent.setMacNum(fenceDate[0] & 0xFF);
            // The MAC bytes after the count are copied into a zero-filled buffer; if fenceDate
            // holds only part of the block, the rest of this buffer stays zero.
            byte[] macsBytes = new byte[SubmittalConsts.LENGTH_OF_MACS];

            System.arraycopy(fenceDate, 1, macsBytes, 0, fenceDate.length - 1);
            int index = 0;
            // 固定读取5个mac，每个6字节
            for (int i = 0; i < 5; i++) {
                // Five entries are produced whatever the decoded count says. With a count of 2 the
                // list still has five entries, and the last three hold whatever those slots
                // contain, which is zero when the encoder left them unused.
                byte[] singleMacsBytes = new byte[SubmittalConsts.LENGTH_OF_MACS_SINGLE];
                System.arraycopy(macsBytes, index, singleMacsBytes, 0, SubmittalConsts.LENGTH_OF_MACS_SINGLE);
                index += SubmittalConsts.LENGTH_OF_MACS_SINGLE;

                macsList.add(ByteUtils.bytesToHexStr(singleMacsBytes));
            }
            submittaContent.setMacs(macsList);
        }
        return submittaContent;
    }
    /**
     *<p>MAC地址个数
     *
     * @param macNum MAC地址个数
     * @return MAC地址个数字节
     * @throws EncodingException 数据错误异常
     */
    private byte[] getMacNum(int macNum) throws EncodingException {
        // Follows the same one-byte rule as the other single-byte fields, but the parameter is a
        // primitive int, so there is no null case to default.
        byte[] macNumBytes = ByteUtils.hexStr2bytes(Integer.toHexString(macNum));
        if (macNumBytes == null || macNumBytes.length != 1) {
            throw new EncodingException("错误的mac个数");
        }
        return macNumBytes;
    }

    @Override
    public byte[] encodeAnswer(SubmittaAnswer submittaAnswer) {
        // The reply is just the result code as bytes; Integer.toHexString adds no padding, so the
        // output width follows the size of the code.
        int resultCode = submittaAnswer.getCode();
        return ByteUtils.hexStr2bytes(Integer.toHexString(resultCode));
    }

    @Override
    public SubmittaAnswer decodeAnswer(byte[] source) {
        SubmittaAnswer submittaAnswer = new SubmittaAnswer();
        // The whole source array is read as a single integer code, whatever its length.
        submittaAnswer.setCode(ByteUtils.bytesToInt(source));

        return submittaAnswer;
    }
}
