/*
 * Encodes and decodes the V4 basic-parameter submittal body, a fixed-length byte block holding
 * sensor type, hardware version, hardware version type, NB-IoT version, Bluetooth version, set
 * version, NB IMEI and Bluetooth MAC in that order. Encoding reuses the per-field converters
 * inherited from the V3 coder and adds only the hardware version type, which sits right after the
 * hardware version. Decoding slices the block at the same offsets, using the field widths in
 * BasicSubmittalConsts, and turns each slice into a model value. A change to field order or width
 * must be made the same way in encodeInitiate, decodeInitiate and the length constants.
 */
package com.dalveren.tc01.core.protocol.content.submittal.basic.v4;

import com.dalveren.tc01.core.protocol.consts.submittal.basic.BasicSubmittalConsts;
import com.dalveren.tc01.core.protocol.content.submittal.basic.v3.BasicSubmittalV3Coder;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.submittal.basic.BasicSubmittaInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

/**
 * 基础参数上报协议内容基本编解码器（V4）
 */
public class BasicSubmittalV4Coder extends BasicSubmittalV3Coder {


    /**
     * Every field is converted before any copying starts, so if a converter throws, it does so
     * before the buffer is touched; the parts are then laid end to end in a buffer sized by
     * LENGTH_OF_SET_SUBMITTAL_CONTENT_V4.
     */
    @Override
    public byte[] encodeInitiate(BasicSubmittaInitiator basicSubmittaInitiator)  throws EncodingException {

        if (basicSubmittaInitiator == null){
            throw new EncodingException("编码失败，编码对象为空");
        }

        /*----------------获取各册部分基础设置项----------------*/
        byte[] sensorType_byte = getSenserType(basicSubmittaInitiator.getSensorType());
        byte[] hardwareVersion_byte = getHardwareVersion(basicSubmittaInitiator.getHardwareVersion());
        byte[] hardwareVersionType_byte = getHardwareVersionType(basicSubmittaInitiator.getHardwareVersionType());
        byte[] nbIotVersion_byte = getNbIotVersion(basicSubmittaInitiator.getNbIotVersion());
        byte[] bluetoothVersion_byte = getBluetoothVersion(basicSubmittaInitiator.getBluetoothVersion());
        byte[] setVersion_byte = getSetVersion(basicSubmittaInitiator.getSetVersion());
        byte[] nbImei_byte = getNbImei(basicSubmittaInitiator.getNbImei());
        byte[] btMac_byte = getBtMac(basicSubmittaInitiator.getBtMac());

        /*----------------拼接byte数组--------------------------*/
        byte[] content = new byte[BasicSubmittalConsts.LENGTH_OF_SET_SUBMITTAL_CONTENT_V4];


        // index is the write offset, and each copy moves it past the part just written, so each
        // field starts directly after the one before it, with no padding or separators.
        int index = 0;
        System.arraycopy(sensorType_byte,0,content,index,sensorType_byte.length);
        index += sensorType_byte.length;


        System.arraycopy(hardwareVersion_byte,0,content,index,hardwareVersion_byte.length);
        index += hardwareVersion_byte.length;

        // The hardware version type goes between the hardware version and the NB-IoT version, and
        // decodeInitiate reads it from the same position.
        System.arraycopy(hardwareVersionType_byte,0,content,index,hardwareVersionType_byte.length);
        index += hardwareVersionType_byte.length;

        System.arraycopy(nbIotVersion_byte,0,content,index,nbIotVersion_byte.length);
        index+=nbIotVersion_byte.length;

        System.arraycopy(bluetoothVersion_byte,0,content,index,bluetoothVersion_byte.length);
        index += bluetoothVersion_byte.length;

        System.arraycopy(setVersion_byte,0,content,index,setVersion_byte.length);
        index += setVersion_byte.length;

        System.arraycopy(nbImei_byte,0,content,index,nbImei_byte.length);
        index += nbImei_byte.length;

        System.arraycopy(btMac_byte,0,content,index,btMac_byte.length);
        index += btMac_byte.length;

        // This catches parts whose total is shorter than the protocol length, which would
        // otherwise leave trailing zero bytes; parts that overrun the buffer already fail inside
        // System.arraycopy with IndexOutOfBoundsException.
        if(index != content.length){
            throw new EncodingException("生成byte数组长度异常，当前生成长度为："+index+"，协议指定长度为："+content.length);
        }

        return content;
    }

    /**
     * 获取硬件版本类型（1字节）
     */
    protected byte[] getHardwareVersionType(int hardwareVersionType) throws EncodingException {

        // Integer.toHexString writes no leading zeros and gives two's complement for negatives,
        // e.g. 300 gives "12c" and -1 gives "ffffffff", so the byte count follows the value;
        // anything that does not convert to exactly one byte is rejected below.
        byte[] hardwareVersionType_byte = ByteUtils.hexStr2bytes(Integer.toHexString(hardwareVersionType));

        if (hardwareVersionType_byte.length != 1){
            throw new EncodingException("错误的硬件版本类型");
        }
        return hardwareVersionType_byte;
    }



    /**
     * Only a body of exactly the V4 length is accepted; the eight fields are then read at the
     * offsets encodeInitiate writes them.
     */
    @Override
    public BasicSubmittaInitiator decodeInitiate(byte[] content) throws DecodingException{

        if (content == null){
            throw new DecodingException("错误的数据内容，上报内容包为空");
        }

        //基础参数上报信息包长度为30byte
        if (content.length != BasicSubmittalConsts.LENGTH_OF_SET_SUBMITTAL_CONTENT_V4){
            throw new DecodingException("错误的数据内容，基础上报内容包长度不符合，最长30，当前长度："+content.length+"，基础上报内容包内容："+ ByteUtils.bytesToHexStr(content) +"]");
        }

        /*--------------------获取各项基础设置参数----------------------------*/
        int index = 0;

        // Each slice starts at the running index, and index then moves past it, so every field's
        // offset is the sum of the widths of the fields before it.
        byte[] sensorType_byte = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_SENSOR_TYPE);
        index += sensorType_byte.length;

        byte[] hardwareVersion_byte = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_HARDWARE_VERSION);
        index += hardwareVersion_byte.length;

        byte[] hardwareVersionType_byte = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_HARDWARE_VERSION_TYPE);
        index += hardwareVersionType_byte.length;

        byte[] nbIotVersion_byte = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_NB_IOT_VERSION);
        index += nbIotVersion_byte.length;

        byte[] bluetoothVersion_byte = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_BLUETOOTH_VERSION);
        index += bluetoothVersion_byte.length;

        byte[] setVersion_byte = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_SET_VERSION);
        index += setVersion_byte.length;

        byte[] nbImei_byte = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_NB_IMEI);
        index += nbImei_byte.length;

        byte[] btMac_byte = ByteUtils.getBytes(content,index,BasicSubmittalConsts.LENGTH_OF_BT_MAC);
        index += btMac_byte.length;

        BasicSubmittaInitiator basicSubmittaInitiator = getBasicSubmittaInitiator(sensorType_byte, hardwareVersion_byte, hardwareVersionType_byte, nbIotVersion_byte, bluetoothVersion_byte, setVersion_byte, nbImei_byte, btMac_byte);
        return basicSubmittaInitiator;
    }


    /**
     * 封装获取基础设置上报内容信息
     */
    protected BasicSubmittaInitiator getBasicSubmittaInitiator(byte[] sensorType,
                                                               byte[] hardwareVersion,
                                                               byte[] hardwareVersionType,
                                                               byte[] nbIotVersion,
                                                               byte[] bluetoothVersion,
                                                               byte[] setVersion,
                                                               byte[] nbImei,
                                                               byte[] btMac){

        //组装上报内容信息
        BasicSubmittaInitiator basicSubmittaInitiator = new BasicSubmittaInitiator();
        // Sensor type, hardware version type and set version are read as integers from their
        // bytes, the version texts are built with new String, which uses the platform default
        // charset, and IMEI and MAC are kept as hex text of their raw bytes.
        basicSubmittaInitiator.setSensorType(ByteUtils.bytesToInt(sensorType));
        basicSubmittaInitiator.setHardwareVersion(new String(hardwareVersion));
        basicSubmittaInitiator.setHardwareVersionType(ByteUtils.bytesToInt(hardwareVersionType));
        basicSubmittaInitiator.setNbIotVersion(new String(nbIotVersion));
        basicSubmittaInitiator.setBluetoothVersion(new String(bluetoothVersion));
        basicSubmittaInitiator.setSetVersion(ByteUtils.bytesToInt(setVersion));
        basicSubmittaInitiator.setNbImei(ByteUtils.bytesToHexStr(nbImei));
        basicSubmittaInitiator.setBtMac(ByteUtils.bytesToHexStr(btMac));
        return  basicSubmittaInitiator;
    }
}
