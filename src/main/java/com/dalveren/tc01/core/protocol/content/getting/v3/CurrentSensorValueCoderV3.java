/*
 * Converts the GET_CURRENT_SENSOR_VALUE answer between a CurrentSensorValueAnswer and a
 * fixed-length byte block, while the matching initiate message carries no payload. encodeAnswer
 * turns eleven integer fields into fixed-width, left-zero-padded byte slices through the private
 * width helpers, then concatenates them into an array of LENGTH_OF_CURRENT_SENSOR_VALUE_CONTENT_V3
 * bytes. decodeAnswer checks that the block has exactly that length and cuts the same fields back
 * out at consecutive offsets. getCurrentSensorValueAnswer then turns each slice into an int. Both
 * directions must keep the same field order and widths, or values shift into neighbouring fields.
 */
package com.dalveren.tc01.core.protocol.content.getting.v3;

import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.consts.getting.CurrentSensorValueConsts;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.getting.CurrentSensorValueAnswer;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

/**
 * Holds no fields, so encode and decode calls share no state.
 */
public class CurrentSensorValueCoderV3 implements InitiateCodeable<Void>, AnswerCodeable<CurrentSensorValueAnswer> {

    @Override
    public byte[] encodeInitiate(Void aVoid) {
        // The initiate request has no content, so encoding ignores its Void argument and returns
        // an empty array rather than null.
        return new byte[0];
    }

    @Override
    public Void decodeInitiate(byte[] bytes) {
        // Nothing is parsed from the initiate bytes; any input, including null, gives null, the
        // only Void value.
        return null;
    }

    @Override
    public int getInitiateCode() {
        // The initiate code and the answer code come from the same GET_CURRENT_SENSOR_VALUE entry,
        // which keeps this request paired with its reply.
        return FunctionCodeEnums.GET_CURRENT_SENSOR_VALUE.getInitiate_code();
    }

    @Override
    public byte[] encodeAnswer(CurrentSensorValueAnswer currentSensorValueAnswer) throws EncodingException {
        // Every field is converted before anything is copied, so an out-of-range value aborts with
        // EncodingException and no partly filled content array is returned; each exception message
        // names the field that failed.
        byte[] resultCode = getResultCode(currentSensorValueAnswer.getResultCode());
        byte[] threshold = getIntState(currentSensorValueAnswer.getThreshold(), CurrentSensorValueConsts.LENGTH_OF_DC_THRESHOLD_GEAR, "错误的阈值档位");
        // The overall sensor state goes through getSensorState, which fixes its width at one byte
        // instead of taking a length constant.
        byte[] sensorState = getSensorState(currentSensorValueAnswer.getSensorState());
        byte[] sensor1State = getIntState(currentSensorValueAnswer.getSensor1State(), CurrentSensorValueConsts.LENGTH_OF_SENSOR1_STATE, "错误的传感器1状态");
        byte[] sensor1Max1 = getIntState(currentSensorValueAnswer.getSensor1Max1(), CurrentSensorValueConsts.LENGTH_OF_SENSOR1_MAX_1, "错误的传感器1最大值1");
        byte[] sensor1Max2 = getIntState(currentSensorValueAnswer.getSensor1Max2(), CurrentSensorValueConsts.LENGTH_OF_SENSOR1_MAX_2, "错误的传感器1最大值2");
        byte[] sensor1Max3 = getIntState(currentSensorValueAnswer.getSensor1Max3(), CurrentSensorValueConsts.LENGTH_OF_SENSOR1_MAX_3, "错误的传感器1最大值3");
        byte[] sensor2State = getIntState(currentSensorValueAnswer.getSensor2State(), CurrentSensorValueConsts.LENGTH_OF_SENSOR2_STATE, "错误的传感器2状态");
        byte[] sensor2Max1 = getIntState(currentSensorValueAnswer.getSensor2Max1(), CurrentSensorValueConsts.LENGTH_OF_SENSOR2_MAX_1, "错误的传感器2最大值1");
        byte[] sensor2Max2 = getIntState(currentSensorValueAnswer.getSensor2Max2(), CurrentSensorValueConsts.LENGTH_OF_SENSOR2_MAX_2, "错误的传感器2最大值2");
        byte[] sensor2Max3 = getIntState(currentSensorValueAnswer.getSensor2Max3(), CurrentSensorValueConsts.LENGTH_OF_SENSOR2_MAX_3, "错误的传感器2最大值3");
        // 与decodeAnswer相同的顺序，共18字节
        byte[] content = new byte[CurrentSensorValueConsts.LENGTH_OF_CURRENT_SENSOR_VALUE_CONTENT_V3];
        // index is the running write offset; each copy places a slice directly after the previous
        // one, so the order of these calls is the wire order.
        int index = 0;
        System.arraycopy(resultCode, 0, content, index, resultCode.length);
        index += resultCode.length;
        System.arraycopy(threshold, 0, content, index, threshold.length);
        index += threshold.length;
        System.arraycopy(sensorState, 0, content, index, sensorState.length);
        index += sensorState.length;
        System.arraycopy(sensor1State, 0, content, index, sensor1State.length);
        index += sensor1State.length;
        System.arraycopy(sensor1Max1, 0, content, index, sensor1Max1.length);
        index += sensor1Max1.length;
        System.arraycopy(sensor1Max2, 0, content, index, sensor1Max2.length);
        index += sensor1Max2.length;
        System.arraycopy(sensor1Max3, 0, content, index, sensor1Max3.length);
        index += sensor1Max3.length;
        System.arraycopy(sensor2State, 0, content, index, sensor2State.length);
        index += sensor2State.length;
        System.arraycopy(sensor2Max1, 0, content, index, sensor2Max1.length);
        index += sensor2Max1.length;
        System.arraycopy(sensor2Max2, 0, content, index, sensor2Max2.length);
        index += sensor2Max2.length;
        // If the slice widths add up to more than the content length, System.arraycopy throws
        // IndexOutOfBoundsException; if they add up to less, the trailing bytes stay zero.
        System.arraycopy(sensor2Max3, 0, content, index, sensor2Max3.length);
        index += sensor2Max3.length;
        return content;
    }

    /**
     * Produces exactly two bytes: the bytes converted from the hex string are right-aligned and
     * the leading bytes stay zero. For example, a one-byte conversion result is copied to index 1
     * and index 0 stays 0x00.
     */
    private byte[] getResultCode(int resultCode) throws EncodingException {
        byte[] result = new byte[2];
        byte[] resultCodeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(resultCode));
        // A value whose hex form needs more bytes than the field holds is rejected, not truncated;
        // Integer.toHexString always renders a negative int as eight hex digits.
        if (resultCodeBytes.length > result.length) {
            throw new EncodingException("错误的结果码");
        }
        System.arraycopy(resultCodeBytes, 0, result, result.length - resultCodeBytes.length, resultCodeBytes.length);
        return result;
    }

    /**
     * Same right-aligned, zero-padded layout as getResultCode, fixed at one byte, with its own
     * error message.
     */
    private byte[] getSensorState(int state) throws EncodingException {
        byte[] result = new byte[1];
        byte[] setSensorStateBytes = ByteUtils.hexStr2bytes(Integer.toHexString(state));
        if (setSensorStateBytes.length > result.length) {
            throw new EncodingException("错误的设备总状态");
        }
        System.arraycopy(setSensorStateBytes, 0, result, result.length - setSensorStateBytes.length, setSensorStateBytes.length);
        return result;
    }

    /**
     * General form of the two helpers above: the caller supplies the width and the exception
     * message. For example, a two-byte conversion result placed in a four-byte field lands at
     * indexes 2 and 3, and indexes 0 and 1 stay zero.
     */
    private byte[] getIntState(int state, int length, String message) throws EncodingException {
        byte[] result = new byte[length];
        byte[] resultBytes = ByteUtils.hexStr2bytes(Integer.toHexString(state));
        if (resultBytes.length > result.length) {
            throw new EncodingException(message);
        }
        System.arraycopy(resultBytes, 0, result, result.length - resultBytes.length, resultBytes.length);
        return result;
    }

    @Override
    public CurrentSensorValueAnswer decodeAnswer(byte[] sourceData) throws DecodingException {
        // Null is rejected before the length check so that reading sourceData.length cannot throw
        // NullPointerException.
        if (sourceData == null) {
            throw new DecodingException("[CurrentStateValueCoder][decodeAnswer][V3_错误的当前状态值内容，当前状态值内容包为空]");
        }
        // Only an exact length match is accepted; longer and shorter blocks both fail here with a
        // hex dump in the message, so the slicing below always works on a block of the V3 length.
        if (CurrentSensorValueConsts.LENGTH_OF_CURRENT_SENSOR_VALUE_CONTENT_V3 != sourceData.length) {
            throw new DecodingException("[CurrentSensorValueAnswer][decodeAnswer][V3_错误的数据内容，当前状态值内容包长度不符合，当前长度：" + sourceData.length + "，当前状态值内容包内容：" + ByteUtils.bytesToHexStr(sourceData) + "]");
        }
        // Fields are cut in the same order encodeAnswer writes them; index advances by each
        // slice's length to reach the next field's offset.
        int index = 0;
        byte[] resultCode = ByteUtils.getBytes(sourceData, index, CurrentSensorValueConsts.LENGTH_OF_RESULT_CODE);
        index += resultCode.length;

        byte[] thresholddata = ByteUtils.getBytes(sourceData, index, CurrentSensorValueConsts.LENGTH_OF_DC_THRESHOLD_GEAR);
        index += thresholddata.length;

        byte[] sensorState = ByteUtils.getBytes(sourceData, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR_STATE);
        index += sensorState.length;

        byte[] sensor1State = ByteUtils.getBytes(sourceData, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR1_STATE);
        index += sensor1State.length;

        byte[] sensor1Max1 = ByteUtils.getBytes(sourceData, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR1_MAX_1);
        index += sensor1Max1.length;

        byte[] sensor1Max2 = ByteUtils.getBytes(sourceData, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR1_MAX_2);
        index += sensor1Max2.length;

        byte[] sensor1Max3 = ByteUtils.getBytes(sourceData, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR1_MAX_3);
        index += sensor1Max3.length;


        byte[] sensor2State = ByteUtils.getBytes(sourceData, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR2_STATE);
        index += sensor2State.length;

        byte[] sensor2Max1 = ByteUtils.getBytes(sourceData, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR2_MAX_1);
        index += sensor2Max1.length;

        byte[] sensor2Max2 = ByteUtils.getBytes(sourceData, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR2_MAX_2);
        index += sensor2Max2.length;

        byte[] sensor2Max3 = ByteUtils.getBytes(sourceData, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR2_MAX_3);
        index += sensor2Max3.length;

        // Offsets are handled above and integer conversion below, so a layout change touches only
        // the slicing.
        return getCurrentSensorValueAnswer( resultCode,  thresholddata,  sensorState,  sensor1State,  sensor1Max1,  sensor1Max2,  sensor1Max3,
         sensor2State,  sensor2Max1,  sensor2Max2,  sensor2Max3);
    }

    /**
     * Each slice becomes an int through ByteUtils.bytesToInt, with no range check; the result
     * code, threshold and state values are stored raw for the caller to interpret.
     */
    private CurrentSensorValueAnswer getCurrentSensorValueAnswer(byte[] resultCode,byte[] thresholddata,byte[] sensorState,byte[] sensor1State,byte[] sensor1Max1,byte[] sensor1Max2,byte[] sensor1Max3,
                                                                 byte[] sensor2State,byte[] sensor2Max1,byte[] sensor2Max2,byte[] sensor2Max3) {
        CurrentSensorValueAnswer currentSensorValueAnswer=new CurrentSensorValueAnswer();
        currentSensorValueAnswer.setResultCode(ByteUtils.bytesToInt(resultCode));
        currentSensorValueAnswer.setThreshold(ByteUtils.bytesToInt(thresholddata));
        currentSensorValueAnswer.setSensorState(ByteUtils.bytesToInt(sensorState));
        currentSensorValueAnswer.setSensor1State(ByteUtils.bytesToInt(sensor1State));
        currentSensorValueAnswer.setSensor1Max1(ByteUtils.bytesToInt(sensor1Max1));
        currentSensorValueAnswer.setSensor1Max2(ByteUtils.bytesToInt(sensor1Max2));
        currentSensorValueAnswer.setSensor1Max3(ByteUtils.bytesToInt(sensor1Max3));
        currentSensorValueAnswer.setSensor2State(ByteUtils.bytesToInt(sensor2State));
        currentSensorValueAnswer.setSensor2Max1(ByteUtils.bytesToInt(sensor2Max1));
        currentSensorValueAnswer.setSensor2Max2(ByteUtils.bytesToInt(sensor2Max2));
        currentSensorValueAnswer.setSensor2Max3(ByteUtils.bytesToInt(sensor2Max3));
        return currentSensorValueAnswer;

    }

    @Override
    public int getAnswerCode() {
        // Comes from the same enum entry as getInitiateCode, so the request and its answer stay
        // paired.
        return FunctionCodeEnums.GET_CURRENT_SENSOR_VALUE.getAnswer_code();
    }
}
