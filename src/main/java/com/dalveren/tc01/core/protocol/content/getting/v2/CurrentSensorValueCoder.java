/*
 * Encodes and decodes the exchange that reads the current sensor values. The request has no
 * content, and the reply is a fixed-length frame of ten fields. encodeAnswer turns each int field
 * of the answer object into a byte run of fixed width, with zeros in the high bytes, and packs the
 * runs end to end. decodeAnswer checks the frame length, cuts the same runs in the same order, and
 * passes them to getCurrentSensorValueAnswer, which turns each run back into an int. The request
 * code and the reply code both come from one enum entry, so the two directions stay paired.
 */
package com.dalveren.tc01.core.protocol.content.getting.v2;

import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.consts.getting.CurrentSensorValueConsts;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.getting.CurrentSensorValueAnswer;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

/**
 * 获取当前状态值-V2版本-编码器+解码器+功能码
 *
 */
public class CurrentSensorValueCoder implements InitiateCodeable<Void>, AnswerCodeable<CurrentSensorValueAnswer> {

    /**
     * Request code taken from the GET_CURRENT_SENSOR_VALUE enum entry; getAnswerCode reads the
     * reply code from that same entry.
     */
    @Override
    public int getInitiateCode() {
        return FunctionCodeEnums.GET_CURRENT_SENSOR_VALUE.getInitiate_code();
    }

    /**
     * 召测内容为空
     */
    @Override
    public byte[] encodeInitiate(Void initiateMessage) {
        // The request has no body, so this returns a zero-length array rather than null, and the
        // Void argument is never read.
        return new byte[0];
    }

    /**
     * 召测内容为空，无需解码
     */
    @Override
    public Void decodeInitiate(byte[] source) {
        // Void has no instances, so null is the only possible result; source is never read, so any
        // array is accepted, null included.
        return null;
    }


    /**
     * Every field is converted before the frame is built. A value too wide for its field therefore
     * throws EncodingException before any byte is written. The pieces are then copied in the order
     * that decodeAnswer reads them, each one starting where the last one ended.
     */
    @Override
    public byte[] encodeAnswer(CurrentSensorValueAnswer ansMessage) throws EncodingException {
        byte[] resultCode = getResultCode(ansMessage.getResultCode());
        byte[] sensorState = getSensorState(ansMessage.getSensorState());
        byte[] sensor1State = getIntState(ansMessage.getSensor1State(), CurrentSensorValueConsts.LENGTH_OF_SENSOR1_STATE, "错误的传感器1状态");
        byte[] sensor1Max1 = getIntState(ansMessage.getSensor1Max1(), CurrentSensorValueConsts.LENGTH_OF_SENSOR1_MAX_1, "错误的传感器1最大值1");
        byte[] sensor1Max2 = getIntState(ansMessage.getSensor1Max2(), CurrentSensorValueConsts.LENGTH_OF_SENSOR1_MAX_2, "错误的传感器1最大值2");
        byte[] sensor1Max3 = getIntState(ansMessage.getSensor1Max3(), CurrentSensorValueConsts.LENGTH_OF_SENSOR1_MAX_3, "错误的传感器1最大值3");
        byte[] sensor2State = getIntState(ansMessage.getSensor2State(), CurrentSensorValueConsts.LENGTH_OF_SENSOR2_STATE, "错误的传感器2状态");
        byte[] sensor2Max1 = getIntState(ansMessage.getSensor2Max1(), CurrentSensorValueConsts.LENGTH_OF_SENSOR2_MAX_1, "错误的传感器2最大值1");
        byte[] sensor2Max2 = getIntState(ansMessage.getSensor2Max2(), CurrentSensorValueConsts.LENGTH_OF_SENSOR2_MAX_2, "错误的传感器2最大值2");
        byte[] sensor2Max3 = getIntState(ansMessage.getSensor2Max3(), CurrentSensorValueConsts.LENGTH_OF_SENSOR2_MAX_3, "错误的传感器2最大值3");
        // 与decodeAnswer相同的顺序，共17字节
        byte[] content = new byte[CurrentSensorValueConsts.LENGTH_OF_CURRENT_SENSOR_VALUE_CONTENT];
        // index is the next free position in content, and each piece moves it on by exactly that
        // piece's length, so the fields stay next to each other. If the pieces add up to more than
        // content holds, System.arraycopy throws IndexOutOfBoundsException. If they add up to
        // less, the trailing bytes stay zero.
        int index = 0;
        System.arraycopy(resultCode, 0, content, index, resultCode.length);
        index += resultCode.length;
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
        System.arraycopy(sensor2Max3, 0, content, index, sensor2Max3.length);
        index += sensor2Max3.length;
        // A new array is made on each call and holds only the content part of the reply. When the
        // widths match the decodeAnswer layout, index has reached 17 at this point.
        return content;
    }

    /**
     * 获取结果码
     */
    private byte[] getResultCode(int resultCode) throws EncodingException {
        //结果码，2字节
        byte[] result = new byte[2];
        // Integer.toHexString drops leading zeros, so the converted bytes can be shorter than the
        // two-byte field. A negative int is written as its full eight-digit two's-complement hex
        // form.
        byte[] resultCodeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(resultCode));
        // A value whose bytes are wider than the field is rejected rather than cut short, so
        // high-order bytes are never dropped without notice.
        if (resultCodeBytes.length > result.length) {
            throw new EncodingException("错误的结果码");
        }
        //高位补零
        System.arraycopy(resultCodeBytes, 0, result, result.length - resultCodeBytes.length, resultCodeBytes.length);
        // The bytes are copied to the right end of the field, so the unused high bytes stay zero.
        // For example, if the conversion yields the single byte 0x12, result becomes 00 12.
        return result;
    }

    /**
     * 获取设备总状态
     */
    private byte[] getSensorState(int state) throws EncodingException {
        //设备总状态，1字节
        byte[] result = new byte[1];
        byte[] setSensorStateBytes = ByteUtils.hexStr2bytes(Integer.toHexString(state));
        // Same steps as getResultCode but for a one-byte field, so any state whose conversion
        // needs more than one byte is rejected.
        if (setSensorStateBytes.length > result.length) {
            throw new EncodingException("错误的设备总状态");
        }
        //高位补零
        System.arraycopy(setSensorStateBytes, 0, result, result.length - setSensorStateBytes.length,
                setSensorStateBytes.length);
        return result;
    }

    /**
     * 获取int值状态
     */
    private byte[] getIntState(int state, int length, String message) throws EncodingException {
        //状态值，length字节
        byte[] result = new byte[length];
        // General form of the two helpers above. length comes from the caller's layout constant,
        // and message becomes the exception text, so each field reports its own error.
        byte[] resultBytes = ByteUtils.hexStr2bytes(Integer.toHexString(state));
        if (resultBytes.length > result.length) {
            throw new EncodingException(message);
        }
        //高位补零
        System.arraycopy(resultBytes, 0, result, result.length - resultBytes.length,
                resultBytes.length);
        // With length 2 and a value that converts to a single byte, that byte lands at index 1 and
        // index 0 stays zero.
        return result;
    }


    /**
     * Order of checks matters: null is rejected before source.length is read. The exact-length
     * check then keeps every slice below inside source, as long as the field widths add up to the
     * content length.
     */
    @Override
    public CurrentSensorValueAnswer decodeAnswer(byte[] source) throws DecodingException {
        if (source == null) {
            throw new DecodingException("[CurrentStateValueCoder][decodeAnswer][V2_错误的当前状态值内容，当前状态值内容包为空]");
        }
        // Frames that are too short and frames that are too long are both rejected, and the error
        // message includes the hex dump of the whole frame.
        if (CurrentSensorValueConsts.LENGTH_OF_CURRENT_SENSOR_VALUE_CONTENT != source.length) {
            throw new DecodingException("[CurrentSensorValueAnswer][decodeAnswer][V2_错误的数据内容，当前状态值内容包长度不符合，当前长度："
                    + source.length + "，当前状态值内容包内容：" + ByteUtils.bytesToHexStr(source) + "]");
        }
        //报文规约如下：
        //【结果码（2）】+【设备总状态（1）】+【传感器1状态（1）】+【传感器1最大值1（2）】+
        //【传感器1最大值2（2）】+【传感器1最大值3（2）】+【传感器2状态（1）】+【传感器2最大值1（2）】+
        //【传感器2最大值2（2）】+【传感器2最大值3（2）】
        // 初始下标
        int index = 0;
        //1.结果码
        byte[] resultCode = ByteUtils.getBytes(source, index, CurrentSensorValueConsts.LENGTH_OF_RESULT_CODE);
        // Each slice moves index on by its own length, so the offsets follow from the widths.
        // Result code is at 0, device state at 2, sensor 1 state at 3, and its maxima at 4, 6 and
        // 8. Sensor 2 state is at 10, and its maxima are at 11, 13 and 15, ending at 17.
        index += resultCode.length;
        //2.设备总状态
        byte[] sensorState = ByteUtils.getBytes(source, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR_STATE);
        index += sensorState.length;
        //3.传感器1状态
        byte[] sensor1State = ByteUtils.getBytes(source, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR1_STATE);
        index += sensor1State.length;
        //4.传感器1最大值1
        byte[] sensor1Max1 = ByteUtils.getBytes(source, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR1_MAX_1);
        index += sensor1Max1.length;
        //5.传感器1最大值2
        byte[] sensor1Max2 = ByteUtils.getBytes(source, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR1_MAX_2);
        index += sensor1Max2.length;
        //6.传感器1最大值3
        byte[] sensor1Max3 = ByteUtils.getBytes(source, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR1_MAX_3);
        index += sensor1Max3.length;
        //7.传感器2状态
        byte[] sensor2State = ByteUtils.getBytes(source, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR2_STATE);
        index += sensor2State.length;
        //8.传感器2最大值1
        byte[] sensor2Max1 = ByteUtils.getBytes(source, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR2_MAX_1);
        index += sensor2Max1.length;
        //9.传感器2最大值2
        byte[] sensor2Max2 = ByteUtils.getBytes(source, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR2_MAX_2);
        index += sensor2Max2.length;
        //10.传感器2最大值3
        byte[] sensor2Max3 = ByteUtils.getBytes(source, index, CurrentSensorValueConsts.LENGTH_OF_SENSOR2_MAX_3);
        index += sensor2Max3.length;
        //数据实例化
        return getCurrentSensorValueAnswer(resultCode, sensorState, sensor1State, sensor1Max1,
                sensor1Max2, sensor1Max3, sensor2State, sensor2Max1, sensor2Max2, sensor2Max3);
    }

    /**
     * Turns each slice into an int with ByteUtils.bytesToInt and sets it on a new answer object.
     * The argument order must match the slicing order in decodeAnswer: every parameter is a byte
     * array, so swapping two of them would still compile.
     */
    private CurrentSensorValueAnswer getCurrentSensorValueAnswer(byte[] resultCode, byte[] sensorState,
                                                                 byte[] sensor1State, byte[] sensor1Max1,
                                                                 byte[] sensor1Max2, byte[] sensor1Max3,
                                                                 byte[] sensor2State,
                                                                 byte[] sensor2Max1, byte[] sensor2Max2,
                                                                 byte[] sensor2Max3) {
        CurrentSensorValueAnswer currentSensorValueAnswer = new CurrentSensorValueAnswer();
        currentSensorValueAnswer.setResultCode(ByteUtils.bytesToInt(resultCode));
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

    /**
     * Reply code taken from the same enum entry that getInitiateCode uses for the request code.
     */
    @Override
    public int getAnswerCode() {
        return FunctionCodeEnums.GET_CURRENT_SENSOR_VALUE.getAnswer_code();
    }
}
