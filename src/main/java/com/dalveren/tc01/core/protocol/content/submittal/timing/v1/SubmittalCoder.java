/*
 * Encodes and decodes a fixed-length timed report (定时上报) body and its one-field answer.
 * encodeInitiate turns each field of a SubmittaInitiator into one or two big-endian bytes through
 * the protected get* helpers and packs them into a buffer of
 * SubmittalConsts.LENGTH_OF_SUBMITTAL_CONTENT bytes. decodeInitiate slices the same twelve fields
 * in the same order and rebuilds the model in getSubmittaInitiator. Both directions depend on the
 * field order and the SubmittalConsts widths agreeing. The signal strength (semaphore) field is
 * mapped through SemaphoreUtils both ways, and temperature is stored as sign and magnitude.
 */
package com.dalveren.tc01.core.protocol.content.submittal.timing.v1;

import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.consts.submittal.timing.SubmittalConsts;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.submittal.timing.SubmittaAnswer;
import com.dalveren.tc01.core.protocol.model.submittal.timing.SubmittaInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.SemaphoreUtils;

/**
 * @Description 定时上报
 */
public class SubmittalCoder implements InitiateCodeable<SubmittaInitiator>, AnswerCodeable<SubmittaAnswer> {
    /**
     * Each helper below checks that its field fits its width and throws EncodingException if it
     * does not, so a bad field stops the encode before anything is packed.
     */
    @Override
    public byte[] encodeInitiate(SubmittaInitiator submittaContent) throws EncodingException {
        // The total length comes from SubmittalConsts, while the helpers fix each field's width,
        // so the two must stay in step.
        byte[] content = new byte[SubmittalConsts.LENGTH_OF_SUBMITTAL_CONTENT];
        //传感器类型
        byte[] sensor_type = getSenserType(submittaContent.getSensorType());
        //set_version 设置版本号
        byte[] set_version = getSetVersion(submittaContent.getSetVersion());
        //当前信号量
        byte[] nbiotSemaphore = getNbIotSemaphore(submittaContent.getNbIotSemaphore());
        //信号量类型
        byte[] touchType = getTouchType(submittaContent.getTouchType());
        //当前通电状态
        byte[] alvanicalStatus = getAlvanicalStatus(submittaContent.getAlvanicalStatus());
        //传感器值
        byte[] sensorPeak = getSensorPeak(submittaContent.getSensorPeak());
        //湿度
        byte[] humidity = getHumidity(submittaContent.getHumidity());
        //温度
        byte[] temperature = getTemperature(submittaContent.getTemperature());
        //电池电量
        byte[] batteryLevel = getBatteryLevel(submittaContent.getBatteryLevel());
        //电子围栏状态
        byte[] electronicFenceStatus = getElectronicFenceStatus(submittaContent.getElectronicFenceStatus());
        //防拆状态
        byte[] tamperprotectionStatus = getTamperprotectionStatus(submittaContent.getTamperprotectionStatus());
        //保留
        byte[] sreserve = getSreserve(submittaContent.getSreserve());

        // 装载
        int index = 0;
        // Fields are copied back to back in protocol order, and index tracks the next free offset;
        // if the buffer is too short, System.arraycopy throws IndexOutOfBoundsException here.
        System.arraycopy(sensor_type, 0, content, index, sensor_type.length);
        index += sensor_type.length;

        System.arraycopy(set_version, 0, content, index, set_version.length);
        index += set_version.length;

        System.arraycopy(nbiotSemaphore, 0, content, index, nbiotSemaphore.length);
        index += nbiotSemaphore.length;

        System.arraycopy(touchType, 0, content, index, touchType.length);
        index += touchType.length;

        System.arraycopy(alvanicalStatus, 0, content, index, alvanicalStatus.length);
        index += alvanicalStatus.length;

        System.arraycopy(sensorPeak, 0, content, index, sensorPeak.length);
        index += sensorPeak.length;

        System.arraycopy(humidity, 0, content, index, humidity.length);
        index += humidity.length;

        System.arraycopy(temperature, 0, content, index, temperature.length);
        index += temperature.length;

        System.arraycopy(batteryLevel, 0, content, index, batteryLevel.length);
        index += batteryLevel.length;

        System.arraycopy(electronicFenceStatus, 0, content, index, electronicFenceStatus.length);
        index += electronicFenceStatus.length;

        System.arraycopy(tamperprotectionStatus, 0, content, index, tamperprotectionStatus.length);
        index += tamperprotectionStatus.length;

        System.arraycopy(sreserve, 0, content, index, sreserve.length);
        index += sreserve.length;

        // If the field widths add up to less than the buffer, trailing bytes would stay zero, so
        // this check rejects any mismatch between the helpers and the constant.
        if (index != content.length) {
            throw new EncodingException("生成byte数组失败");
        }
        return content;
    }

    @Override
    public SubmittaInitiator decodeInitiate(byte[] content) throws DecodingException {
        // Both checks come before any slicing, so every getBytes call below reads inside the
        // array.
        if (null == content) {
            throw new DecodingException("[SubmittalCoder][decodeInitiate][V1_错误的数据内容，上报内容包为空]");
        }
        if (SubmittalConsts.LENGTH_OF_SUBMITTAL_CONTENT != content.length) {
            // The message includes the hex dump of the rejected body for diagnosis.
            throw new DecodingException("[SubmittalCoder][decodeInitiate][V1_错误的数据内容，上报内容包长度不符合，当前长度：" + content.length + "，上报内容包内容：" + ByteUtils.bytesToHexStr(content) + "]");
        }
        //传感器类型
        int index = 0;
        // Offsets build up the same way as in encodeInitiate, and the widths come from
        // SubmittalConsts, so changing a width here also changes the offsets of every later field.
        byte[] sensortype = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SENSOR_TYPE);
        index = index + sensortype.length;

        //设置版本号--- set_version
        byte[] setversion = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SET_VERSION);
        index = index + setversion.length;

        //当前信号量
        byte[] csq = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_NB_IOT_SEMAPHORE);
        index = index + csq.length;

        //信号量类型
        byte[] touchType = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_TOUCH_TYPE);
        index = index + touchType.length;

        //当前通电状态
        byte[] alvanicalStatus = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_GALVANICAL_STATUS);
        index = index + alvanicalStatus.length;

        //传感器值
        byte[] sensorValue = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SENSOR_PEAK);
        index = index + sensorValue.length;

        //湿度
        byte[] humidity = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_HUMIDITY);
        index = index + humidity.length;

        //温度
        byte[] temperature = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_TEMPERATURE);
        index = index + temperature.length;

        //电池电量
        byte[] battery = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_BATTERY_LEVEL);
        index = index + battery.length;

        //电子围栏状态
        byte[] fenceStatus = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_ELECTRONIC_FENCE_STATUS);
        index = index + fenceStatus.length;

        //防拆状态
        byte[] tamperStatus = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_TAMPERPROTECTION_STATUS);
        index = index + tamperStatus.length;

        //保留
        byte[] reserve = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SRESERVE);

        // index is not advanced after the reserve field because it is the last one.
        return getSubmittaInitiator(sensortype, setversion, csq, touchType, alvanicalStatus, sensorValue, humidity, temperature, battery, fenceStatus, tamperStatus, reserve);
    }

    @Override
    public int getInitiateCode() {
        // Reports the initiate function code of the SUBMITTAL_SUBMIT entry, which ties this coder
        // to that message type.
        return FunctionCodeEnums.SUBMITTAL_SUBMIT.getInitiate_code();
    }

    private SubmittaInitiator getSubmittaInitiator(byte[] sensortype, byte[] setversion, byte[] csq, byte[] touchType, byte[] alvanicalStatus, byte[] sensorValue, byte[] humidity, byte[] temperature, byte[] battery, byte[] fenceStatus, byte[] tamperStatus, byte[] reserve) throws DecodingException {
        SubmittaInitiator submittaContent = new SubmittaInitiator();
        submittaContent.setSensorType(
                ByteUtils.bytesToInt(sensortype));

        submittaContent.setSetVersion(
                ByteUtils.bytesToInt(setversion));

        // Only the semaphore goes through a mapping rather than a plain byte-to-int read, and
        // getRealSemaphore turns the protocol value back into a real reading such as -114.
        submittaContent.setNbIotSemaphore(getRealSemaphore(csq));

        submittaContent.setTouchType(
                ByteUtils.bytesToInt(touchType));

        submittaContent.setAlvanicalStatus(
                ByteUtils.bytesToInt(alvanicalStatus));

        submittaContent.setSensorPeak(
                ByteUtils.bytesToInt(sensorValue));

        submittaContent.setHumidity(
                ByteUtils.bytesToInt(humidity));

        // Temperature is the one field read with ByteUtils.positiveNegativeHandle, since
        // getTemperature writes it with the top bit as a sign flag.
        submittaContent.setTemperature(
                ByteUtils.positiveNegativeHandle(temperature));

        submittaContent.setBatteryLevel(
                ByteUtils.bytesToInt(battery));

        submittaContent.setElectronicFenceStatus(
                ByteUtils.bytesToInt(fenceStatus));

        submittaContent.setTamperprotectionStatus(
                ByteUtils.bytesToInt(tamperStatus));

        submittaContent.setSreserve(
                ByteUtils.bytesToInt(reserve));

        return submittaContent;
    }

    /**
     * @return 保留
     */
    protected byte[] getSreserve(int sreserve) throws EncodingException {
        // Integer.toHexString gives the value's hex text, for example 5 becomes "5". The value is
        // accepted only if ByteUtils.hexStr2bytes turns that text into exactly one byte. The
        // fields for tamper, fence, humidity, power status and sensor type use this same one-byte
        // pattern.
        byte[] result = ByteUtils.hexStr2bytes(Integer.toHexString(sreserve));
        if (result == null || 1 != result.length) {
            throw new EncodingException("错误的保留");
        }
        return result;
    }

    /**
     * @return 防拆状态
     */
    protected byte[] getTamperprotectionStatus(int tamperprotectionStatus) throws EncodingException {
        byte[] result = ByteUtils.hexStr2bytes(Integer.toHexString(tamperprotectionStatus));
        if (result == null || 1 != result.length) {
            throw new EncodingException("错误的防拆状态");
        }
        return result;
    }

    /**
     * @return 电子围栏状态
     */
    private byte[] getElectronicFenceStatus(int electronicFenceStatus) throws EncodingException {
        byte[] result = ByteUtils.hexStr2bytes(Integer.toHexString(electronicFenceStatus));
        if (result == null || 1 != result.length) {
            throw new EncodingException("错误的电子围栏状态");
        }
        return result;
    }

    /**
     * @return 电池电量
     */
    protected byte[] getBatteryLevel(int batteryLevel) throws EncodingException {
        // Two-byte fields accept one or two bytes from the helper and reject anything longer.
        byte[] temp = ByteUtils.hexStr2bytes(Integer.toHexString(batteryLevel));
        if (temp == null || temp.length > 2) {
            throw new EncodingException("错误的电池电量");
        }
        byte[] result = new byte[2];
        // Short results are right-aligned, so the leading byte stays zero. For example, a single
        // byte 0x55 lands at index 1, giving {0x00, 0x55} in big-endian order.
        System.arraycopy(temp, 0, result, (2 - temp.length), temp.length);
        return result;
    }

    /**
     * @return 温度
     */
    protected byte[] getTemperature(int temperature) throws EncodingException {
        // The range is limited to a magnitude of 127 because the top bit of the single byte is the
        // sign.
        if(temperature < -127 || temperature > 127){
            throw new EncodingException("错误的温度范围，正确设置范围值为：-127～127。当前设置的值为：" + temperature);
        }
        //先取绝对值
        String tempStr = Integer.toHexString(Math.abs(temperature));
        // The magnitude is encoded first, so -25 becomes abs 25, which is hex "19", which is byte
        // 0x19.
        byte[] result = ByteUtils.hexStr2bytes(tempStr);
        if (result == null || 1 != result.length) {
            throw new EncodingException("错误的温度");
        }
        //负值 置最高位为1
        if (temperature < 0) {
            // Setting bit 7 marks a negative value, so -25 is sent as 0x19 | 0x80 = 0x99. Because
            // the range check stops at 127, the magnitude never uses bit 7 itself.
            result[0] |= 0B1000_0000;
        }
        return result;
    }

    /**
     * @return 湿度
     */
    protected byte[] getHumidity(int humidity) throws EncodingException {
        byte[] result = ByteUtils.hexStr2bytes(Integer.toHexString(humidity));
        if (result == null || 1 != result.length) {
            throw new EncodingException("错误的湿度");
        }
        return result;
    }

    /**
     * @return 传感器当前值
     */
    protected byte[] getSensorPeak(int sensorPeak) throws EncodingException {
        byte[] temp = ByteUtils.hexStr2bytes(Integer.toHexString(sensorPeak));
        if (temp == null || temp.length > 2) {
            throw new EncodingException("错误的峰值");
        }
        //如果需要，自动补齐字节
        byte[] result = new byte[2];
        // This pads the sensor value to its two-byte slot in the same way as the battery level.
        System.arraycopy(temp, 0, result, (2 - temp.length), temp.length);
        return result;
    }

    /**
     * @return 交流电电源状态
     */
    protected byte[] getAlvanicalStatus(int alvanicalStatus) throws EncodingException {
        byte[] result = ByteUtils.hexStr2bytes(Integer.toHexString(alvanicalStatus));
        if (result == null || 1 != result.length) {
            throw new EncodingException("错误的通电状态");
        }
        return result;
    }

    /**
     * @return 信号量类型
     */
    protected byte[] getTouchType(int touchType) throws EncodingException {
        byte[] temp = ByteUtils.hexStr2bytes(Integer.toHexString(touchType));
        if (temp == null || temp.length > 2) {
            throw new EncodingException("错误的信号量");
        }
        //如果需要，自动补齐字节
        byte[] result = new byte[2];
        // The touch type takes two bytes on the wire, unlike the one-byte semaphore that comes
        // before it.
        System.arraycopy(temp, 0, result, (2 - temp.length), temp.length);
        return result;
    }

    /**
     * @return 当前nbiot信号量
     */
    protected byte[] getNbIotSemaphore(int semaphore) throws EncodingException {
        // The real reading is first converted to its protocol value by SemaphoreUtils, and the
        // converted value must then fit in one byte.
        int protocol_semaphore = SemaphoreUtils.getProtocolSemaphore(semaphore);
        byte[] result = ByteUtils.hexStr2bytes(Integer.toHexString(protocol_semaphore));
        if (result == null || 1 != result.length) {
            throw new EncodingException("错误的信号量");
        }
        return result;
    }

    /**
     * 类型
     */
    protected byte[] getSenserType(int type) throws EncodingException {
        // The sensor type is the first byte of the body, and getSetVersion(byte[]) uses its width
        // as the offset of the version.
        byte[] sensorType = ByteUtils.hexStr2bytes(Integer.toHexString(type));
        if (sensorType == null || 1 != sensorType.length) {
            throw new EncodingException("错误的传感器类型");
        }
        return sensorType;
    }

    /**
     * @return set_version 设置版本号
     */
    protected byte[] getSetVersion(int setVersion) throws EncodingException {
        // The version is right-aligned into two bytes, the same as the other two-byte fields.
        byte[] result = new byte[2];
        byte[] setVersionBytes = ByteUtils.hexStr2bytes(Integer.toHexString(setVersion));
        // Unlike the other helpers, this one tests only the length of the result.
        if (setVersionBytes.length > result.length) {
            throw new EncodingException("错误的设置版本号");
        }
        System.arraycopy(setVersionBytes, 0, result, (result.length - setVersionBytes.length), setVersionBytes.length);
        return result;
    }

    @Override
    public byte[] encodeAnswer(SubmittaAnswer submittaAnswer) {
        // The answer body is just the result code as hex-derived bytes, with no fixed width, so
        // its length follows the size of the code.
        int resultCode = submittaAnswer.getCode();
        return ByteUtils.hexStr2bytes(Integer.toHexString(resultCode));
    }

    @Override
    public SubmittaAnswer decodeAnswer(byte[] source) {
        SubmittaAnswer submittaAnswer = new SubmittaAnswer();
        // The whole answer array is read as one integer, which mirrors encodeAnswer.
        submittaAnswer.setCode(ByteUtils.bytesToInt(source));
        return submittaAnswer;
    }

    @Override
    public int getAnswerCode() {
        // Gives the answer function code of the same SUBMITTAL_SUBMIT entry used by
        // getInitiateCode.
        return FunctionCodeEnums.SUBMITTAL_SUBMIT.getAnswer_code();
    }

    /**
     * @param source content内容
     * @return 返回setversion
     */
    public int getSetVersion(byte[] source) {
        // Reads the version directly at offset LENGTH_OF_SENSOR_TYPE, without a full decode and
        // without the length checks in decodeInitiate, so the caller must pass a body at least
        // that long plus the version width.
        byte[] setVersion = ByteUtils.getBytes(source, SubmittalConsts.LENGTH_OF_SENSOR_TYPE, SubmittalConsts.LENGTH_OF_SET_VERSION);
        return ByteUtils.bytesToInt(setVersion);
    }

    /**
     * @param semaphore 信号量字节数组
     * @return 真实信号量整数，如：-114
     * @throws DecodingException 解析数据内容错误异常
     */
    public int getRealSemaphore(byte[] semaphore) throws DecodingException {
        // The field is read as an unsigned-style integer by ByteUtils.bytesToInt, and
        // SemaphoreUtils then maps it back to a real signal value. This is the reverse of
        // getNbIotSemaphore.
        int semaphoreValue = ByteUtils.bytesToInt(semaphore);
        return SemaphoreUtils.getRealSemaphore(semaphoreValue);
    }
}
