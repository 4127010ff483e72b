/*
 * Converts a device's basic report (sensor type, three version strings, a settings version, an
 * IMEI and a Bluetooth MAC) to and from a fixed 29-byte body, and converts the reply to that
 * report as a bare result code. encodeInitiate checks each field through a protected helper that
 * returns a chunk of exact width, then lays the chunks end to end. decodeInitiate slices a body of
 * exactly that length in the same order, and getBasicSubmittaInitiator turns the slices back into
 * field values. Version strings travel as raw characters, while the IMEI and MAC travel as hex
 * text converted to bytes.
 */
package com.dalveren.tc01.core.protocol.content.submittal.basic.v3;

import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.consts.submittal.basic.BasicSubmittalConsts;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.submittal.basic.BasicSubmittaAnswer;
import com.dalveren.tc01.core.protocol.model.submittal.basic.BasicSubmittaInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

/**
 * The field helpers are protected, so a subclass can override how one field is encoded and still
 * reuse the layout in encodeInitiate.
 */
public class BasicSubmittalV3Coder implements InitiateCodeable<BasicSubmittaInitiator>, AnswerCodeable<BasicSubmittaAnswer> {

    @Override
    public byte[] encodeInitiate(BasicSubmittaInitiator basicSubmittaInitiator) throws EncodingException {
        if (basicSubmittaInitiator == null) {
            throw new EncodingException("编码失败，编码对象为空");
        }

        //传感器类型，1字节
        byte[] sensorType = getSenserType(basicSubmittaInitiator.getSensorType());
        //硬件版本号，4字节
        byte[] hardwareVersion = getHardwareVersion(basicSubmittaInitiator.getHardwareVersion());
        //NB-IOT模块固件版本号，4字节
        byte[] nbIotVersion = getNbIotVersion(basicSubmittaInitiator.getNbIotVersion());
        //蓝牙模块固件版本号，4字节
        byte[] bluetoothVersion = getBluetoothVersion(basicSubmittaInitiator.getBluetoothVersion());
        //设置版本号，2字节
        byte[] setVersion = getSetVersion(basicSubmittaInitiator.getSetVersion());
        //NB IMEI，8字节
        byte[] nbImei = getNbImei(basicSubmittaInitiator.getNbImei());
        //BT MAC，6字节
        byte[] btMac = getBtMac(basicSubmittaInitiator.getBtMac());
        //1+4+4+4+2+8+6 = 29
        byte[] content = new byte[BasicSubmittalConsts.LENGTH_OF_SET_SUBMITTAL_CONTENT];
        // For valid input the offsets run 0, 1, 5, 9, 13, 15, 23 and end at 29. The final check
        // rejects chunks that total less than the buffer.
        int index = 0;
        System.arraycopy(sensorType,0,content,index,sensorType.length);
        index += sensorType.length;
        System.arraycopy(hardwareVersion,0,content,index,hardwareVersion.length);
        index += hardwareVersion.length;
        System.arraycopy(nbIotVersion,0,content,index,nbIotVersion.length);
        index += nbIotVersion.length;
        System.arraycopy(bluetoothVersion,0,content,index,bluetoothVersion.length);
        index += bluetoothVersion.length;
        System.arraycopy(setVersion,0,content,index,setVersion.length);
        index += setVersion.length;
        System.arraycopy(nbImei,0,content,index,nbImei.length);
        index += nbImei.length;
        System.arraycopy(btMac,0,content,index,btMac.length);
        index += btMac.length;
        if(index != content.length){
            throw new EncodingException("生成byte数组长度异常，当前生成长度为："+ index +"，协议指定长度为："+ content.length);
        }

        return content;
    }

    protected byte[] getSenserType(int type) throws EncodingException {
        // Integer.toHexString adds no padding, so a type is accepted only when its hex text
        // converts to exactly one byte, such as "1a" for 26. A type above 255 gives three or more
        // hex digits.
        byte[] sensorType = ByteUtils.hexStr2bytes(Integer.toHexString(type));
        if(sensorType != null && sensorType.length == 1){
            return sensorType;
        }
        throw new EncodingException("错误的传感器类型");
    }

    protected byte[] getHardwareVersion(String hardwareVersion) throws EncodingException {
        // getBytes without an argument uses the platform default charset, and decoding uses new
        // String with the same default, so both ends must share that charset. The check counts
        // bytes, not characters, so a non-ASCII character can push a four-character version over
        // the limit. A null version throws NullPointerException here.
        byte[] hardwareVersionBytes = hardwareVersion.getBytes();
        if(hardwareVersionBytes.length != BasicSubmittalConsts.LENGTH_OF_HARDWARE_VERSION){
            throw new EncodingException("错误的硬件版本号");
        }
        return hardwareVersionBytes;
    }

    protected byte[] getNbIotVersion(String nbIotVersion) throws EncodingException {
        // Same byte-count rule as getHardwareVersion, checked against LENGTH_OF_NB_IOT_VERSION.
        byte[] nbIotVersionBytes = nbIotVersion.getBytes();
        if(nbIotVersionBytes.length != BasicSubmittalConsts.LENGTH_OF_NB_IOT_VERSION){
            throw new EncodingException("错误的NB-IOT模块固件版本号");
        }
        return nbIotVersionBytes;
    }

    protected byte[] getBluetoothVersion(String bluetoothVersion) throws EncodingException {
        // Same byte-count rule, checked against LENGTH_OF_BLUETOOTH_VERSION.
        byte[] bluetoothVersionBytes = bluetoothVersion.getBytes();
        if(bluetoothVersionBytes.length != BasicSubmittalConsts.LENGTH_OF_BLUETOOTH_VERSION){
            throw new EncodingException("错误的蓝牙模块固件版本号");
        }
        return bluetoothVersionBytes;
    }

    protected byte[] getSetVersion(int setVersion) throws EncodingException {
        byte[] result = new byte[2];
        // The unpadded hex text is converted and right-aligned in two bytes: 0x12 gives "12" and
        // the result 00 12, while 0x1234 gives 12 34. Anything that converts to more than two
        // bytes is rejected.
        byte[] setVersionBytes = ByteUtils.hexStr2bytes(Integer.toHexString(setVersion));
        if(setVersionBytes.length > result.length){
            throw new EncodingException("错误的设置版本号");
        }
        System.arraycopy(setVersionBytes,0,result,result.length - setVersionBytes.length ,setVersionBytes.length);
        return result;
    }

    protected byte[] getNbImei(String nbImei) throws EncodingException {
        // The IMEI is given as hex text, not as digits to pack, so it must convert to exactly
        // LENGTH_OF_NB_IMEI bytes; decoding turns those bytes back into hex text with
        // bytesToHexStr.
        byte[] nbImeiBytes = ByteUtils.hexStr2bytes(nbImei);
        if(nbImeiBytes.length != BasicSubmittalConsts.LENGTH_OF_NB_IMEI){
            throw new EncodingException("错误的NB IMEI");
        }
        return nbImeiBytes;
    }

    protected byte[] getBtMac(String btMac) throws EncodingException {
        // The MAC is also hex text held to an exact byte count, and it comes back as hex text on
        // decode.
        byte[] btMacBytes = ByteUtils.hexStr2bytes(btMac);
        if(btMacBytes.length != BasicSubmittalConsts.LENGTH_OF_BT_MAC){
            throw new EncodingException("错误的BT MAC");
        }
        return btMacBytes;
    }


    @Override
    public BasicSubmittaInitiator decodeInitiate(byte[] content) throws DecodingException {
        if (content == null) {
            throw new DecodingException("错误的数据内容，上报内容包为空");
        }
        // Unlike the private-settings decoder, this one needs an exact match, so both shorter and
        // longer bodies are rejected.
        if(content.length != BasicSubmittalConsts.LENGTH_OF_SET_SUBMITTAL_CONTENT){
            throw new DecodingException("错误的数据内容，基础上报内容包长度不符合,最长29，当前长度："+ content.length
                    +"，基础上报内容包内容："+ ByteUtils.bytesToHexStr(content) +"]");
        }

        // Slices are taken in the order and widths that encodeInitiate writes them.
        int index = 0;
        //传感器类型，1字节
        byte[] sensorType = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_SENSOR_TYPE);
        index += sensorType.length;

        //硬件版本号，4字节
        byte[] hardwareVersion = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_HARDWARE_VERSION);
        index += hardwareVersion.length;

        //NB-IOT模块固件版本号，4字节
        byte[] nbIotVersion = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_NB_IOT_VERSION);
        index += nbIotVersion.length;

        //蓝牙模块固件版本号，4字节
        byte[] bluetoothVersion = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_BLUETOOTH_VERSION);
        index += bluetoothVersion.length;

        //设置版本号，2字节
        byte[] setVersion = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_SET_VERSION);
        index += setVersion.length;

        //NB IMEI，8字节
        byte[] nbImei = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_NB_IMEI);
        index += nbImei.length;

        //BT MAC，6字节
        byte[] btMac = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_BT_MAC);
        index += btMac.length;

        return getBasicSubmittaInitiator(sensorType,hardwareVersion,nbIotVersion,bluetoothVersion,setVersion,nbImei,btMac);
    }

    private BasicSubmittaInitiator getBasicSubmittaInitiator(byte[] sensorType, byte[] hardwareVersion, byte[] nbIotVersion, byte[] bluetoothVersion, byte[] setVersion, byte[] nbImei, byte[] btMac) {

        BasicSubmittaInitiator basicSubmittaInitiator = new BasicSubmittaInitiator();
        // Each field is converted back the way its encoder helper built it: numbers through
        // bytesToInt, version strings through new String with the default charset, and IMEI and
        // MAC through bytesToHexStr.
        basicSubmittaInitiator.setSensorType(ByteUtils.bytesToInt(sensorType));
        basicSubmittaInitiator.setHardwareVersion(new String(hardwareVersion));
        basicSubmittaInitiator.setNbIotVersion(new String(nbIotVersion));
        basicSubmittaInitiator.setBluetoothVersion(new String(bluetoothVersion));
        basicSubmittaInitiator.setSetVersion(ByteUtils.bytesToInt(setVersion));
        basicSubmittaInitiator.setNbImei(ByteUtils.bytesToHexStr(nbImei));
        basicSubmittaInitiator.setBtMac(ByteUtils.bytesToHexStr(btMac));

        return basicSubmittaInitiator;
    }

    @Override
    public int getInitiateCode() {
        return FunctionCodeEnums.BASIC_SUBMIT.getInitiate_code();
    }


    @Override
    public byte[] encodeAnswer(BasicSubmittaAnswer basicSubmittaAnswer) throws EncodingException {
        // The reply body is the code's unpadded hex text converted to bytes, so its length follows
        // the value, e.g. 0x12 gives one byte and 0x1234 two. A null answer throws
        // NullPointerException on getCode.
        int resultCode = basicSubmittaAnswer.getCode();
        return ByteUtils.hexStr2bytes(Integer.toHexString(resultCode));
    }

    @Override
    public BasicSubmittaAnswer decodeAnswer(byte[] source) {
        BasicSubmittaAnswer basicSubmittaAnswer = new BasicSubmittaAnswer();
        // The whole received array goes to bytesToInt rather than a fixed slice, which fits the
        // variable width that encodeAnswer writes.
        basicSubmittaAnswer.setCode(ByteUtils.bytesToInt(source));
        return basicSubmittaAnswer;
    }


    @Override
    public int getAnswerCode() {
        // Takes the answer code from the same BASIC_SUBMIT entry that getInitiateCode uses, so the
        // report and its reply share one enum constant.
        return FunctionCodeEnums.BASIC_SUBMIT.getAnswer_code();
    }
}
