/*
 * Converts the get-current-state-value exchange between objects and bytes. The request carries no
 * payload, while the answer is a fixed-order run of device status fields followed by a fence
 * block. encodeAnswer turns each CurrentStateValueAnswer field into a fixed-size piece through the
 * per-field get* helpers and copies the pieces in order into one buffer. decodeAnswer slices a
 * received buffer in the same order, using the lengths in CurrentStateValueConsts, and
 * getCurrentStateValueAnswer converts each slice back to an int. The fence block is read by fence
 * type: a status byte alone for an electronic fence, or a status byte plus MAC addresses for a
 * mobile fence.
 */
package com.dalveren.tc01.core.protocol.content.getting.v2;

import com.dalveren.tc01.core.protocol.consts.FenceConsts;
import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.consts.getting.CurrentStateValueConsts;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.getting.CurrentStateValueAnswer;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取当前状态值
 *
 */
public class CurrentStateValueCoder implements InitiateCodeable<Void>, AnswerCodeable<CurrentStateValueAnswer> {

    /**
     * The request side has no body, so the argument is ignored and an empty array is sent.
     */
    @Override
    public byte[] encodeInitiate(Void aVoid) {
        return new byte[0];
    }

    /**
     * Mirrors the empty request body: the source bytes are not read and no object is built.
     */
    @Override
    public Void decodeInitiate(byte[] source) {
        return null;
    }

    /**
     * Takes the request code from the GET_CURRENT_STATE_VALUE enum entry, the same entry that
     * getAnswerCode uses.
     */
    @Override
    public int getInitiateCode() {
        return FunctionCodeEnums.GET_CURRENT_STATE_VALUE.getInitiate_code();
    }

    /**
     * Each helper throws EncodingException when its value does not fit its field, so the answer is
     * either encoded in full or rejected.
     */
    @Override
    public byte[] encodeAnswer(CurrentStateValueAnswer currentStateValueAnswer) throws EncodingException {
        byte[] resultCode = getResultCode(currentStateValueAnswer.getResultCode());
        byte[] setVersion = getSetVersion(currentStateValueAnswer.getSetVersion());
        byte[] nbIotSemaphore = getNbIotSemaphore(currentStateValueAnswer.getNbIotSemaphore());
        byte[] touchType = getTouchType(currentStateValueAnswer.getTouchType());
        byte[] alvanicalStatus = getAlvanicalStatus(currentStateValueAnswer.getAlvanicalStatus());
        byte[] sensorPeak = getSensorPeak(currentStateValueAnswer.getSensorPeak());
        byte[] sensorCurrent1 = getSensorCurrent1(currentStateValueAnswer.getSensorCurrent1());
        byte[] sensorCurrent2 = getSensorCurrent2(currentStateValueAnswer.getSensorCurrent2());
        byte[] humidity = getHumidity(currentStateValueAnswer.getHumidity());
        byte[] temperature = getTemperature(currentStateValueAnswer.getTemperature());
        byte[] batteryLevel = getBatteryLevel(currentStateValueAnswer.getBatteryLevel());
        byte[] tamperprotectionStatus = getTamperprotectionStatus(currentStateValueAnswer.getTamperprotectionStatus());
        byte[] sreserve = getSreserve(currentStateValueAnswer.getSreserve());
        byte[] fenceTypeBytes = getFenceType(currentStateValueAnswer.getFenceType());
        byte[] fenceNumBytes = getFenceNum(currentStateValueAnswer.getFenceNum());
        // The fence block needs the raw type as an int, in addition to its encoded byte, to choose
        // its layout.
        int fenceType = currentStateValueAnswer.getFenceType();
        int fenceStatus = currentStateValueAnswer.getFenceStatus();
        List<String> submittaContentMacs = currentStateValueAnswer.getMacs();
        byte[] fenceDate = getFenceDateBytes(fenceType, fenceStatus, submittaContentMacs);
        // The buffer is sized for the full content, fence block included, because
        // getFenceDateBytes always returns LENGTH_OF_FENCE_DATE bytes, even for fence types it
        // does not fill.
        byte[] content = new byte[CurrentStateValueConsts.LENGTH_OF_CURRENT_STATE_VALUE_CONTENT];
        int index = 0;
        // Fields are packed back to back in the exact order decodeAnswer reads them, and index
        // tracks the next free position. If the pieces together overrun the buffer,
        // System.arraycopy throws IndexOutOfBoundsException before the final check is reached.
        System.arraycopy(resultCode, 0, content, index, resultCode.length);
        index += resultCode.length;
        System.arraycopy(setVersion, 0, content, index, setVersion.length);
        index += setVersion.length;
        System.arraycopy(nbIotSemaphore, 0, content, index, nbIotSemaphore.length);
        index += nbIotSemaphore.length;
        System.arraycopy(touchType, 0, content, index, touchType.length);
        index += touchType.length;
        System.arraycopy(alvanicalStatus, 0, content, index, alvanicalStatus.length);
        index += alvanicalStatus.length;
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

        System.arraycopy(tamperprotectionStatus, 0, content, index, tamperprotectionStatus.length);
        index += tamperprotectionStatus.length;
        System.arraycopy(sreserve, 0, content, index, sreserve.length);
        index += sreserve.length;
        System.arraycopy(fenceTypeBytes, 0, content, index, fenceTypeBytes.length);
        index += fenceTypeBytes.length;
        System.arraycopy(fenceNumBytes, 0, content, index, fenceNumBytes.length);
        index += fenceNumBytes.length;

        System.arraycopy(fenceDate, 0, content, index, fenceDate.length);
        index += fenceDate.length;
        // Catches the opposite case, where the pieces together fall short of the buffer. Without
        // this check, trailing zero bytes would be sent and read back as field values.
        if (index != content.length) {
            throw new EncodingException("生成byte数组失败");
        }
        return content;
    }

    /**
     * Takes the value's Integer.toHexString form, decodes it to bytes and right-aligns them in a
     * 2-byte field, padding with leading zero bytes. For example, a one-byte result {0x05} becomes
     * {0x00, 0x05}. A negative int gives eight hex digits rather than a small value.
     */
    protected byte[] getResultCode(int resultCode) throws EncodingException {
        byte[] result = new byte[2];
        byte[] resultCodeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(resultCode));
        if (resultCodeBytes.length > result.length) {
            throw new EncodingException("错误的结果码");
        }
        // Copying to offset result.length minus the byte count puts the bytes at the low end of
        // the field.
        System.arraycopy(resultCodeBytes, 0, result, result.length - resultCodeBytes.length, resultCodeBytes.length);
        return result;
    }

    /**
     * Uses the same 2-byte right-aligned packing as getResultCode; a value needing more than two
     * bytes throws.
     */
    protected byte[] getSetVersion(int setVersion) throws EncodingException {
        byte[] result = new byte[2];
        byte[] setVersionBytes = ByteUtils.hexStr2bytes(Integer.toHexString(setVersion));
        if (setVersionBytes.length > result.length) {
            throw new EncodingException("错误的设置版本号");
        }
        System.arraycopy(setVersionBytes, 0, result, result.length - setVersionBytes.length, setVersionBytes.length);
        return result;
    }

    /**
     * Single-byte fields allow no padding. The hex form must decode to exactly one byte, so null,
     * zero bytes or two bytes are rejected rather than trimmed or padded.
     */
    protected byte[] getNbIotSemaphore(int nbIotSemaphore) throws EncodingException {
        byte[] nbIotSemaphoreBytes = ByteUtils.hexStr2bytes(Integer.toHexString(nbIotSemaphore));
        if (nbIotSemaphoreBytes == null || nbIotSemaphoreBytes.length != 1) {
            throw new EncodingException("错误的NB-IOT信号量");
        } else {
            return nbIotSemaphoreBytes;
        }
    }

    /**
     * Packed into 2 bytes, right-aligned as in getResultCode; an oversized value throws instead of
     * being truncated.
     */
    protected byte[] getTouchType(int touchType) throws EncodingException {
        byte[] result = new byte[2];
        byte[] touchTypeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(touchType));
        if (touchTypeBytes.length > result.length) {
            throw new EncodingException("错误的触发类型");
        }
        System.arraycopy(touchTypeBytes, 0, result, result.length - touchTypeBytes.length, touchTypeBytes.length);
        return result;

    }

    /**
     * Must be exactly one byte, checked as in getNbIotSemaphore; the array from hexStr2bytes is
     * returned as is.
     */
    protected byte[] getAlvanicalStatus(int alvanicalStatus) throws EncodingException {
        byte[] alvanicalStatusBytes = ByteUtils.hexStr2bytes(Integer.toHexString(alvanicalStatus));
        if (alvanicalStatusBytes == null || alvanicalStatusBytes.length != 1) {
            throw new EncodingException("错误的通电状态");
        } else {
            return alvanicalStatusBytes;
        }
    }

    /**
     * Packed into 2 bytes, right-aligned, with leading zero bytes for short values.
     */
    protected byte[] getSensorPeak(int sensorPeak) throws EncodingException {
        byte[] result = new byte[2];
        byte[] sensorPeakBytes = ByteUtils.hexStr2bytes(Integer.toHexString(sensorPeak));
        if (sensorPeakBytes.length > result.length) {
            throw new EncodingException("错误的传感器峰峰值");
        }
        System.arraycopy(sensorPeakBytes, 0, result, result.length - sensorPeakBytes.length, sensorPeakBytes.length);
        return result;

    }

    /**
     * Packed into 2 bytes like getSensorPeak; it is written just before the second current value.
     */
    protected byte[] getSensorCurrent1(int sensorCurrent1) throws EncodingException {
        byte[] result = new byte[2];
        byte[] sensorCurrent1Bytes = ByteUtils.hexStr2bytes(Integer.toHexString(sensorCurrent1));
        if (sensorCurrent1Bytes.length > result.length) {
            throw new EncodingException("错误的第一组传感器电流值");
        }
        System.arraycopy(sensorCurrent1Bytes, 0, result, result.length - sensorCurrent1Bytes.length, sensorCurrent1Bytes.length);
        return result;

    }

    /**
     * Packed into 2 bytes like getSensorCurrent1; it is written just before humidity.
     */
    protected byte[] getSensorCurrent2(int sensorCurrent2) throws EncodingException {
        byte[] result = new byte[2];
        byte[] sensorCurrent2Bytes = ByteUtils.hexStr2bytes(Integer.toHexString(sensorCurrent2));
        if (sensorCurrent2Bytes.length > result.length) {
            throw new EncodingException("错误的第二组传感器电流值");
        }
        System.arraycopy(sensorCurrent2Bytes, 0, result, result.length - sensorCurrent2Bytes.length, sensorCurrent2Bytes.length);
        return result;

    }

    /**
     * Must be exactly one byte; any other decoded length throws.
     */
    protected byte[] getHumidity(int humidity) throws EncodingException {
        byte[] humidityBytes = ByteUtils.hexStr2bytes(Integer.toHexString(humidity));
        if (humidityBytes == null || humidityBytes.length != 1) {
            throw new EncodingException("错误的湿度");
        }
        return humidityBytes;
    }

    /**
     * Must be exactly one byte, like humidity. A negative int becomes eight hex digits through
     * Integer.toHexString.
     */
    protected byte[] getTemperature(int temperature) throws EncodingException {
        byte[] temperatureBytes = ByteUtils.hexStr2bytes(Integer.toHexString(temperature));
        if (temperatureBytes == null || temperatureBytes.length != 1) {
            throw new EncodingException("错误的温度");
        }
        return temperatureBytes;
    }

    /**
     * Packed into 2 bytes, right-aligned, like the other 2-byte fields.
     */
    protected byte[] getBatteryLevel(int batteryLevel) throws EncodingException {
        byte[] result = new byte[2];
        byte[] batteryLevelBytes = ByteUtils.hexStr2bytes(Integer.toHexString(batteryLevel));
        if (batteryLevelBytes.length > result.length) {
            throw new EncodingException("错误的电池电量");
        }
        System.arraycopy(batteryLevelBytes, 0, result, result.length - batteryLevelBytes.length, batteryLevelBytes.length);
        return result;
    }


    /**
     * Must be exactly one byte; the result is written between the battery level and the reserve
     * byte.
     */
    protected byte[] getTamperprotectionStatus(int tamperprotectionStatus) throws EncodingException {
        byte[] tamperprotectionStatusBytes = ByteUtils.hexStr2bytes(Integer.toHexString(tamperprotectionStatus));
        if (tamperprotectionStatusBytes == null || tamperprotectionStatusBytes.length != 1) {
            throw new EncodingException("错误的防拆状态");
        }
        return tamperprotectionStatusBytes;
    }

    /**
     * The reserve byte must also decode to exactly one byte, so even an unused value is validated.
     */
    protected byte[] getSreserve(int sreserve) throws EncodingException {
        byte[] sreserveBytes = ByteUtils.hexStr2bytes(Integer.toHexString(sreserve));
        if (sreserveBytes == null || sreserveBytes.length != 1) {
            throw new EncodingException("错误的保留位");
        }
        return sreserveBytes;
    }


    /**
     * Must be exactly one byte. encodeAnswer uses the int form of the same value to choose the
     * fence block layout.
     */
    protected byte[] getFenceType(int fenceType) throws EncodingException {
        byte[] fenceTypeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(fenceType));
        if (fenceTypeBytes == null || fenceTypeBytes.length != 1) {
            throw new EncodingException("错误的围栏类型");
        }
        return fenceTypeBytes;

    }

    /**
     * Must be exactly one byte. The count is only encoded; it does not limit how many MACs
     * getFenceDateBytes writes.
     */
    protected byte[] getFenceNum(int fenceNum) throws EncodingException {
        byte[] fenceNumBytes = ByteUtils.hexStr2bytes(Integer.toHexString(fenceNum));
        if (fenceNumBytes == null || fenceNumBytes.length != 1) {
            throw new EncodingException("错误的围栏个数");
        }
        return fenceNumBytes;
    }

    /**
     * Builds the fixed-length fence block in a zero-filled buffer. For any type other than
     * electronic or mobile fence, it returns the block all zeros and ignores fenceStatus and the
     * MACs.
     */
    protected byte[] getFenceDateBytes(int fenceType, int fenceStatus, List<String> submittaContentMacs) throws EncodingException {
        byte[] fenceDateBytes = new byte[CurrentStateValueConsts.LENGTH_OF_FENCE_DATE];


        // Electronic fence: only the status goes at offset 0 and the rest stays zero. Its byte
        // count is not checked here, so a status longer than the block makes System.arraycopy
        // throw.
        if (FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType) {

            byte[] fenceStatusBytes = ByteUtils.hexStr2bytes(Integer.toHexString(fenceStatus));
            System.arraycopy(fenceStatusBytes, 0, fenceDateBytes, 0, fenceStatusBytes.length);
        } else if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {
            int index = 0;
            byte[] fenceStatusBytes = ByteUtils.hexStr2bytes(Integer.toHexString(fenceStatus));
            // For a mobile fence, the status must be exactly one byte, so the MACs start at offset
            // 1, where getCurrentStateValueAnswer reads them.
            if (fenceStatusBytes.length != 1) {
                throw new EncodingException("错误的围栏状态");
            }

            System.arraycopy(fenceStatusBytes, 0, fenceDateBytes, index, fenceStatusBytes.length);
            index += fenceStatusBytes.length;


            // A mobile fence must carry at least one MAC; a null or empty list is rejected.
            if (submittaContentMacs == null || submittaContentMacs.isEmpty()) {
                throw new EncodingException("错误的围栏数据");
            }
            // Each MAC string is hex-decoded and appended after the previous one. Lengths are not
            // checked, so the total must fit in the block or arraycopy throws. Slots left unused
            // stay zero and come back from decoding as MAC strings made of zero bytes.
            for (String mac : submittaContentMacs) {

                byte[] macsBytes = ByteUtils.hexStr2bytes(mac);
                System.arraycopy(macsBytes, 0, fenceDateBytes, index, macsBytes.length);
                index += macsBytes.length;

            }

        }
        return fenceDateBytes;

    }

    /**
     * Accepts exactly two payload sizes: the full content length and the shorter length without
     * MAC data. A null payload or any other size is rejected, and the error message includes the
     * length and a hex dump.
     */
    @Override
    public CurrentStateValueAnswer decodeAnswer(byte[] source) throws DecodingException {
        if (source == null) {
            throw new DecodingException("[CurrentStateValueCoder][decodeAnswer][V2_错误的当前状态值内容，当前状态值内容包为空]");
        }
        if (CurrentStateValueConsts.LENGTH_OF_CURRENT_STATE_VALUE_CONTENT != source.length && CurrentStateValueConsts.LENGTH_OF_CURRENT_STATE_VALUE_CONTENT_NOMAC != source.length) {
            throw new DecodingException("[CurrentStateValueCoder][decodeAnswer][V2_错误的数据内容，当前状态值内容包长度不符合，当前长度：" + source.length +
                    "，当前状态值内容包内容：" + ByteUtils.bytesToHexStr(source) + "]");
        }
        // Slices fields in the same order encodeAnswer writes them, advancing index by each
        // field's constant length.
        int index = 0;
        byte[] resultCode = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_RESULT_CODE);
        index += resultCode.length;

        byte[] setVersion = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_SET_VERSION);
        index += setVersion.length;

        byte[] semaphore = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_NB_IOT_SEMAPHORE);
        index += semaphore.length;

        byte[] touchType = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_TOUCH_TYPE);
        index += touchType.length;

        byte[] alvanicalStatus = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_GALVANICAL_STATUS);
        index += alvanicalStatus.length;

        byte[] sensorPeak = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_SENSOR_PEAK);
        index += sensorPeak.length;


        byte[] sensorCurrent1 = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_SENSOR_CURRENT_1);
        index += sensorCurrent1.length;

        byte[] sensorCurrent2 = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_SENSOR_CURRENT_2);
        index += sensorCurrent2.length;


        byte[] humidity = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_HUMIDITY);
        index += humidity.length;

        byte[] temperature = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_TEMPERATURE);
        index += temperature.length;

        byte[] batteryLevel = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_BATTERY_LEVEL);
        index += batteryLevel.length;

        byte[] tamperprotectionStatus = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_TAMPERPROTECTION_STATUS);
        index += tamperprotectionStatus.length;
        byte[] sreserve = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_SRESERVE);
        index += sreserve.length;

        byte[] fenceTypeBytes = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_FENCE_TYPE);
        index += fenceTypeBytes.length;
        byte[] fenceNumBytes = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_FENCE_NUM);
        index += fenceNumBytes.length;
        // Only the type decides whether a fence block follows; fenceNum plays no part in sizing
        // it.
        int fenceType = ByteUtils.bytesToInt(fenceTypeBytes);
        // Other fence types keep this empty block. getCurrentStateValueAnswer reads fenceDate only
        // for the two known types, so it is never indexed.
        byte[] fenceDate = new byte[0];
        if (fenceType == FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE || fenceType == FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE) {
            // 围栏类型为1或2时，后续31字节为围栏数据
            fenceDate = ByteUtils.getBytes(source, index, CurrentStateValueConsts.LENGTH_OF_FENCE_DATE);
        }
        // Hands the raw slices over for conversion; fenceType is converted again there from the
        // same bytes.
        return getCurrentStateValueAnswer(resultCode, setVersion, semaphore, touchType, alvanicalStatus, sensorPeak, sensorCurrent1, sensorCurrent2, humidity, temperature, batteryLevel, tamperprotectionStatus, sreserve, fenceTypeBytes, fenceNumBytes, fenceDate);
    }

    /**
     * Turns each slice into an int with ByteUtils.bytesToInt and fills a new answer. Fence status
     * and MACs are set only for electronic or mobile fences, so for other types they keep the
     * answer's defaults.
     */
    private CurrentStateValueAnswer getCurrentStateValueAnswer(byte[] resultCode, byte[] setVersion, byte[] semaphore, byte[] touchType, byte[] alvanicalStatus, byte[] sensorPeak, byte[] sensorCurrent1, byte[] sensorCurrent2, byte[] humidity, byte[] temperature, byte[] batteryLevel, byte[] tamperprotectionStatus, byte[] sreserve, byte[] fenceTypeBytes, byte[] fenceNumBytes, byte[] fenceDate) {
        CurrentStateValueAnswer currentStateValueAnswer = new CurrentStateValueAnswer();

        currentStateValueAnswer.setResultCode(ByteUtils.bytesToInt(resultCode));

        currentStateValueAnswer.setSetVersion(ByteUtils.bytesToInt(setVersion));
        currentStateValueAnswer.setNbIotSemaphore(ByteUtils.bytesToInt(semaphore));
        currentStateValueAnswer.setTouchType(ByteUtils.bytesToInt(touchType));
        currentStateValueAnswer.setAlvanicalStatus(ByteUtils.bytesToInt(alvanicalStatus));
        currentStateValueAnswer.setSensorPeak(ByteUtils.bytesToInt(sensorPeak));
        currentStateValueAnswer.setSensorCurrent1(ByteUtils.bytesToInt(sensorCurrent1));
        currentStateValueAnswer.setSensorCurrent2(ByteUtils.bytesToInt(sensorCurrent2));
        currentStateValueAnswer.setHumidity(ByteUtils.bytesToInt(humidity));
        currentStateValueAnswer.setTemperature(ByteUtils.bytesToInt(temperature));
        currentStateValueAnswer.setBatteryLevel(ByteUtils.bytesToInt(batteryLevel));
        currentStateValueAnswer.setTamperprotectionStatus(ByteUtils.bytesToInt(tamperprotectionStatus));
        currentStateValueAnswer.setSreserve(ByteUtils.bytesToInt(sreserve));
        int fenceType = ByteUtils.bytesToInt(fenceTypeBytes);
        int fenceNum = ByteUtils.bytesToInt(fenceNumBytes);
        currentStateValueAnswer.setFenceNum(fenceNum);
        currentStateValueAnswer.setFenceType(fenceType);
        if (FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType) {
            // Masking with 0xFF reads the status byte as unsigned. For example, the byte 0xFE is
            // -2 as a Java byte but becomes 254.
            currentStateValueAnswer.setFenceStatus(fenceDate[0] & 0xFF);
        } else if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {
            List<String> macsList = new ArrayList<>();

            // 首字节为围栏状态，其后为5个6字节的MAC地址
            currentStateValueAnswer.setFenceStatus(fenceDate[0] & 0xFF);
            // The MACs start after the status byte, so fenceDate.length - 1 bytes are copied. That
            // count must not exceed LENGTH_OF_MACS, or arraycopy throws.
            byte[] macsBytes = new byte[CurrentStateValueConsts.LENGTH_OF_MACS];
            System.arraycopy(fenceDate, 1, macsBytes, 0, fenceDate.length - 1);

            int index = 0;
            // Always extracts the same fixed number of slots, whatever fenceNum says or however
            // many MACs were encoded. index moves forward by LENGTH_OF_MACS_SINGLE on each pass.
            for (int i = 0; i < 5; i++) {
                byte[] singleMacsBytes = new byte[CurrentStateValueConsts.LENGTH_OF_MACS_SINGLE];
                System.arraycopy(macsBytes, index, singleMacsBytes, 0, CurrentStateValueConsts.LENGTH_OF_MACS_SINGLE);
                index += CurrentStateValueConsts.LENGTH_OF_MACS_SINGLE;

                // Each MAC is kept as a hex string, the same form that getFenceDateBytes decodes
                // with hexStr2bytes when encoding.
                macsList.add(ByteUtils.bytesToHexStr(singleMacsBytes));
            }
            currentStateValueAnswer.setMacs(macsList);
        }


        return currentStateValueAnswer;
    }

    /**
     * Takes the answer code from the same enum entry as getInitiateCode, pairing this answer with
     * its request.
     */
    @Override
    public int getAnswerCode() {
        return FunctionCodeEnums.GET_CURRENT_STATE_VALUE.getAnswer_code();

    }
}
