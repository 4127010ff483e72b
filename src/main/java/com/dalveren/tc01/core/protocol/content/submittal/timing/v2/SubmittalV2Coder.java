/*
 * Encodes and decodes a version 2 periodic sensor report that ends with a fence block, plus an
 * answer that carries a single integer code. encodeInitiate turns each field into bytes with
 * inherited SubmittalCoder helpers or the local ones, then copies them in a fixed order into one
 * array of LENGTH_OF_SUBMITTAL_CONTENT_V2 bytes. decodeInitiate slices the same fields, in the
 * same order and with the same SubmittalConsts lengths, and getSubmittaInitiator turns the slices
 * back into a SubmittaInitiator. The layout of the fence block depends on the fence type:
 * FENCE_TYPE_OF_ELECTRONIC_FENCE carries only a status byte, while FENCE_TYPE_OF_MOBILE_FENCE
 * carries a status byte followed by MAC addresses. Any change to field order or length must be
 * made in both directions.
 */
package com.dalveren.tc01.core.protocol.content.submittal.timing.v2;

import com.dalveren.tc01.core.protocol.consts.FenceConsts;
import com.dalveren.tc01.core.protocol.consts.submittal.timing.SubmittalConsts;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.content.submittal.timing.v1.SubmittalCoder;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.submittal.timing.SubmittaAnswer;
import com.dalveren.tc01.core.protocol.model.submittal.timing.SubmittaInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description  <p>定期上报-coder-V2-启用/禁用电子围栏</p>
 *
 */
public class SubmittalV2Coder extends SubmittalCoder implements InitiateCodeable<SubmittaInitiator>, AnswerCodeable<SubmittaAnswer>
{
    /**
     * Throws EncodingException if any field helper rejects its value or if the field lengths do
     * not add up to the full V2 length, so the method returns only a completely filled layout.
     */
    @Override
    public byte[] encodeInitiate(SubmittaInitiator submittaContent) throws EncodingException {
        // 定义byte数组长度
        // Bytes that no field writes stay zero, which pads the unused MAC slots and the fence
        // block for types other than 2.
        byte[] content =  new byte[SubmittalConsts.LENGTH_OF_SUBMITTAL_CONTENT_V2];
        // 传感器类型
        byte[] sensorType = super.getSenserType(submittaContent.getSensorType());
        // 传感器版本
        byte[] setVersion = super.getSetVersion(submittaContent.getSetVersion());
        // nbiot 信号量
        byte[] semaphore = super.getNbIotSemaphore(submittaContent.getNbIotSemaphore());
        // 软件韧性版本
        byte[] touchType = super.getTouchType(submittaContent.getTouchType());
        // 震动状态
        byte[] alvanicalStatus = super.getAlvanicalStatus(submittaContent.getAlvanicalStatus());
        // 传感震动峰值
        byte[] sensorPeak =  super.getSensorPeak(submittaContent.getSensorPeak());
        // 第一组传感器电流值
        byte[] sensorCurrent1 = getSensorCurrent1(submittaContent.getSensorCurrent1());
        // 第二组传感器电流值
        byte[] sensorCurrent2 = getSensorCurrent2(submittaContent.getSensorCurrent2());
        // 湿度
        byte[] humidity = super.getHumidity(submittaContent.getHumidity());
        // 温度
        byte[] temperature = super.getTemperature(submittaContent.getTemperature());
        // 电池电量
        byte[] batteryLevel = super.getBatteryLevel(submittaContent.getBatteryLevel());
        // 防拆保护界面
        byte[] tamperprotectionStatus = super.getTamperprotectionStatus(submittaContent.getTamperprotectionStatus());
        // 保留
        byte[] sreserve = super.getSreserve(submittaContent.getSreserve());

        // 电子围栏类型
        byte[] fenceTypeBytes = getFenceType(submittaContent.getFenceType());
        // mac地址个数
        byte[] macNumBytes = getMacNum(submittaContent.getMacNum());

        // The fence block is built from the raw int values rather than from fenceTypeBytes,
        // because getFenceDateBytes chooses its layout by comparing the type against the
        // FenceConsts values.
        int fenceType = submittaContent.getFenceType();
        int fenceStatus = submittaContent.getFenceStatus();
        List<String > submittaContentMacs = submittaContent.getMacs();
        byte[] fenceDate = getFenceDateBytes(fenceType,fenceStatus,submittaContentMacs);

        // i is the write cursor. Each copy moves it forward by that field's length, so a helper
        // that returns a different length shifts every later field.
        int i = 0;

        System.arraycopy(sensorType, 0, content, i, sensorType.length);
        i +=sensorType.length;

        System.arraycopy(setVersion, 0, content, i, setVersion.length);
        i +=setVersion.length;

        System.arraycopy(semaphore, 0, content,i, semaphore.length);
        i +=semaphore.length;

        System.arraycopy(touchType, 0, content, i, touchType.length);
        i +=touchType.length;

        System.arraycopy(alvanicalStatus,0, content, i, alvanicalStatus.length);
        i +=alvanicalStatus.length;

        System.arraycopy(sensorPeak, 0, content, i, sensorPeak.length);
        i +=sensorPeak.length;

        System.arraycopy(sensorCurrent1, 0,content, i, sensorCurrent1.length);
        i +=sensorCurrent1.length;

        System.arraycopy(sensorCurrent2, 0, content, i, sensorCurrent2.length);
        i +=sensorCurrent2.length;

        System.arraycopy(humidity, 0, content, i, humidity.length);
        i +=humidity.length;

        System.arraycopy(temperature, 0, content,i, temperature.length);
        i +=temperature.length;

        System.arraycopy(batteryLevel, 0, content, i, batteryLevel.length);
        i +=batteryLevel.length;

        System.arraycopy(tamperprotectionStatus, 0, content, i, tamperprotectionStatus.length);
        i += tamperprotectionStatus.length;

        System.arraycopy(sreserve, 0, content,i, sreserve.length);
        i +=sreserve.length;

        System.arraycopy(fenceTypeBytes, 0, content, i, fenceTypeBytes.length);
        i +=fenceTypeBytes.length;

        System.arraycopy(macNumBytes,0,content,i,macNumBytes.length);
        i +=macNumBytes.length;

        System.arraycopy(fenceDate,0,content,i,fenceDate.length);
        i +=fenceDate.length;

        // A total that falls short of the buffer is caught here. A total that runs past the buffer
        // fails earlier, because System.arraycopy throws an IndexOutOfBoundsException.
        if (i != content.length) {
            throw new EncodingException("生成byte数组失败");
        }
        return content;
    }

    /**
     * Returns a zero-filled block of LENGTH_OF_V2_FENCE_DATE bytes. A fence type that matches
     * neither constant gets the block back with every byte still zero.
     */
    private byte[] getFenceDateBytes( int fenceType,int fenceStatus,List<String> submittaContentMacs) throws EncodingException {
        byte[] fenceDateBytes = new byte[SubmittalConsts.LENGTH_OF_V2_FENCE_DATE];
        if (FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType) {
            // The status is converted through its hex text, for example 1 becomes "1". The
            // converted bytes are copied to offset 0, which is where getSubmittaInitiator reads
            // the status.
            byte[] fenceStatusBytes = ByteUtils.hexStr2bytes(Integer.toHexString(fenceStatus));
            System.arraycopy(fenceStatusBytes, 0, fenceDateBytes, 0 , fenceStatusBytes.length);
        }else if(FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType){
            // 围栏状态(1字节) + 各mac地址(每个6字节)
            byte[] fenceStatusBytes = ByteUtils.hexStr2bytes(Integer.toHexString(fenceStatus));
            // The mobile layout needs the status to be exactly one byte so that the first MAC
            // starts at offset 1. Decoding always skips exactly one byte before it reads the MACs.
            if(1 != fenceStatusBytes.length){
                throw new EncodingException("错误的围栏状态");
            }
            int index = 0;
            System.arraycopy(fenceStatusBytes, 0, fenceDateBytes, index , fenceStatusBytes.length);
            index +=fenceStatusBytes.length;

            // Type 2 takes one to five MACs, as many as fit after the status byte. Type 1 never
            // reads the list.
            if(submittaContentMacs == null || submittaContentMacs.isEmpty() || submittaContentMacs.size() > 5){
                throw new EncodingException("错误的围栏数据");
            }

            // Each MAC string is parsed as hex and must come to LENGTH_OF_MACS_SINGLE bytes. The
            // MACs are copied back to back, so MAC k starts at 1 + k * LENGTH_OF_MACS_SINGLE.
            for (String mac : submittaContentMacs) {
                byte[] macsBytes = ByteUtils.hexStr2bytes(mac);

                if(SubmittalConsts.LENGTH_OF_MACS_SINGLE != macsBytes.length){
                    throw new EncodingException("错误的MAC长度");
                }

                System.arraycopy(macsBytes,0,fenceDateBytes,index,macsBytes.length);
                index +=macsBytes.length;
            }
        }
       return fenceDateBytes;
    }

    /**
     * Accepts reports that are shorter than the full V2 length, down to 21 bytes. In a shorter
     * report the fence block is simply cut off at the end, and null or out-of-range input throws
     * DecodingException.
     */
    @Override
    public SubmittaInitiator decodeInitiate(byte[] content) throws DecodingException
    {
        if (content == null)
        {
            throw new DecodingException("[SubmittalV2Coder][decodeInitiate][V2_错误的数据内容，上报内容包为空]");
        }
        if (content.length < 21 || content.length > SubmittalConsts.LENGTH_OF_SUBMITTAL_CONTENT_V2)
        {
            throw new DecodingException("[SubmittalV2Coder][decodeInitiate][V2_错误的数据内容，上报内容包长度不符合，当前长度：" + content.length + "，上报内容包内容："
                                        + ByteUtils.bytesToHexStr(content) + "]");
        }
        // 传感器类型
        int index = 0;
        // index is the read cursor. Slices are taken in exactly the order and with exactly the
        // lengths that encodeInitiate writes them.
        byte[] sensorType = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SENSOR_TYPE);
        index += sensorType.length;
        // 传感器版本
        byte[] setVersion = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SET_VERSION);
        index += setVersion.length;
        // nbiot 信号量
        byte[] semaphore = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_NB_IOT_SEMAPHORE);
        index += semaphore.length;
        // 软件韧性版本
        byte[] touchType = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_TOUCH_TYPE);
        index += touchType.length;
        // 震动状态
        byte[] alvanicalStatus = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_GALVANICAL_STATUS);
        index += alvanicalStatus.length;
        // 传感震动峰值
        byte[] sensorPeak =  ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SENSOR_PEAK);
        index += sensorPeak.length;
        // 第一组传感器电流值
        byte[] sensorCurrent1 = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SENSOR_CURRENT_1);
        index += sensorCurrent1.length;
        // 第二组传感器电流值
        byte[] sensorCurrent2 = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SENSOR_CURRENT_2);
        index += sensorCurrent2.length;
        // 湿度
        byte[] humidity = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_HUMIDITY);
        index += humidity.length;
        // 温度
        byte[] temperature = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_TEMPERATURE);
        index += temperature.length;
        // 电池电量
        byte[] batteryLevel = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_BATTERY_LEVEL);
        index += batteryLevel.length;
        // 防拆保护界面
        byte[] tamperprotectionStatus = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_TAMPERPROTECTION_STATUS);
        index += tamperprotectionStatus.length;
        // 保留
        byte[] sreserve = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_SRESERVE);
        index += sreserve.length;
        // 电子围栏类型
        byte[] fenceTypeBytes = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_FENCE_TYPE);
        index += fenceTypeBytes.length;
        // mac个数
        byte[] macNumBytes = ByteUtils.getBytes(content, index, SubmittalConsts.LENGTH_OF_MAC_NUM);
        index += macNumBytes.length;
        // 围栏数据
        byte[] fenceDate = ByteUtils.getBytes(content, index, Math.min(content.length - index,SubmittalConsts.LENGTH_OF_V2_FENCE_DATE));
        return getSubmittaInitiator(sensorType, setVersion, semaphore, touchType, alvanicalStatus, sensorPeak, sensorCurrent1, sensorCurrent2, humidity, temperature, batteryLevel, tamperprotectionStatus, sreserve, fenceTypeBytes, macNumBytes,fenceDate);
    }

    /**
     * Most slices become unsigned values through ByteUtils.bytesToInt. The semaphore goes through
     * the inherited getRealSemaphore instead, and the temperature goes through
     * ByteUtils.positiveNegativeHandle.
     */
    private SubmittaInitiator getSubmittaInitiator(byte[] sensorType, byte[] setVersion, byte[] semaphore, byte[] touchType, byte[] alvanicalStatus, byte[] sensorPeak, byte[] sensorCurrent1, byte[] sensorCurrent2, byte[] humidity, byte[] temperature, byte[] batteryLevel, byte[] tamperprotectionStatus, byte[] sreserve, byte[] fenceTypeBytes,byte[] macNumBytes,byte[] fenceDate) throws DecodingException {
        SubmittaInitiator submittaContent = new SubmittaInitiator();
        // 传感器类型
        submittaContent.setSensorType(ByteUtils.bytesToInt(sensorType));
        // 传感器版本
        submittaContent.setSetVersion(ByteUtils.bytesToInt(setVersion));
        // nbiot 信号量
        submittaContent.setNbIotSemaphore(super.getRealSemaphore(semaphore));
        // 软件韧性版本
        submittaContent.setTouchType(ByteUtils.bytesToInt(touchType));
        // 震动状态
        submittaContent.setAlvanicalStatus(ByteUtils.bytesToInt(alvanicalStatus));
        // 传感震动峰值
        submittaContent.setSensorPeak(ByteUtils.bytesToInt(sensorPeak));
        // 第一组传感器电流值
        submittaContent.setSensorCurrent1(ByteUtils.bytesToInt(sensorCurrent1));
        // 第二组传感器电流值
        submittaContent.setSensorCurrent2(ByteUtils.bytesToInt(sensorCurrent2));
        // 湿度
        submittaContent.setHumidity(ByteUtils.bytesToInt(humidity));
        // 温度
        submittaContent.setTemperature(ByteUtils.positiveNegativeHandle(temperature));
        // 电池电量
        submittaContent.setBatteryLevel(ByteUtils.bytesToInt(batteryLevel));
        // 防拆保护界面
        submittaContent.setTamperprotectionStatus(ByteUtils.bytesToInt(tamperprotectionStatus));
        // 保留
        submittaContent.setSreserve(ByteUtils.bytesToInt(sreserve));
        // 电子围栏类型
        int fenceType = ByteUtils.bytesToInt(fenceTypeBytes);
        submittaContent.setFenceType(fenceType);

        // 设置mac个数
        int macNum = ByteUtils.bytesToInt(macNumBytes);
        // The MAC count is stored exactly as reported. It does not control how many MACs are read
        // below.
        submittaContent.setMacNum(macNum);

        // Types 1 and 2 start their fence block with the status byte, so a report that ends
        // before the block cannot be read as either.
        if ((FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType || FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) && fenceDate.length == 0) {
            throw new DecodingException("[SubmittalV2Coder][decodeInitiate][V2_错误的围栏数据，围栏数据为空]");
        }
        if(FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType){
            // Masking with 0xFF gives a status from 0 to 255 rather than a negative Java byte. For
            // example, the byte 0x80 becomes 128, not -128.
            submittaContent.setFenceStatus(fenceDate[0] & 0xFF);
        }else if(FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType){
            List<String> macsList = new ArrayList<>();
            submittaContent.setFenceStatus(fenceDate[0]& 0xFF);
            // Everything after the status byte is copied into a zero-filled buffer of
            // LENGTH_OF_MACS bytes. In a cut-off report, the slots that are missing therefore
            // decode from zero bytes.
            byte[] macsBytes = new byte[SubmittalConsts.LENGTH_OF_MACS];
            System.arraycopy(fenceDate,1,macsBytes,0,fenceDate.length -1);
            int index = 0;
            // Exactly five MACs are always produced, whatever macNum says. Slot i is read from
            // offset i * LENGTH_OF_MACS_SINGLE, which matches the limit of five that encoding
            // enforces.
            for (int i = 0; i < 5; i++) {
                byte[] singleMacsBytes = new byte[SubmittalConsts.LENGTH_OF_MACS_SINGLE];
                System.arraycopy(macsBytes,index,singleMacsBytes,0,SubmittalConsts.LENGTH_OF_MACS_SINGLE);
                index +=SubmittalConsts.LENGTH_OF_MACS_SINGLE;
                macsList.add(ByteUtils.bytesToHexStr(singleMacsBytes));
            }
            submittaContent.setMacs(macsList);
        }
        return submittaContent;
    }

    // 第一组传感器电流值
    protected byte[] getSensorCurrent1(int  sensorCurrent1)throws EncodingException{
        // Builds a two-byte field with the value right-aligned. If the converted value is one
        // byte, it goes to index 1 and index 0 stays zero. A value that converts to more than two
        // bytes throws EncodingException.
        byte[] result = new byte[2];
        byte[] sensorCurrent1Bytes =  ByteUtils.hexStr2bytes(Integer.toHexString(sensorCurrent1));
        if(sensorCurrent1Bytes.length > result.length){
            throw  new EncodingException("错误的第一组传感器电流值");
        }
        System.arraycopy(sensorCurrent1Bytes,0,result,result.length - sensorCurrent1Bytes.length,sensorCurrent1Bytes.length);
        return result;
    }
    // 第二组传感器电流值
    protected byte[] getSensorCurrent2(int sensorCurrent2)throws EncodingException{
        // Follows the same rule as the first current: right-aligned in two bytes, with zero
        // padding on the high side and a rejection when the value is longer than two bytes.
        byte[] result = new byte[2];
        byte[] sensorCurrent2Bytes =  ByteUtils.hexStr2bytes(Integer.toHexString(sensorCurrent2));
        if(sensorCurrent2Bytes.length > result.length){
            throw  new EncodingException("错误的第二组传感器电流值");
        }
        System.arraycopy(sensorCurrent2Bytes,0,result,result.length - sensorCurrent2Bytes.length,sensorCurrent2Bytes.length);
        return result;
    }
    // 电子围栏类型
    protected byte[] getFenceType(int fenceType) throws EncodingException{
        // The fence type must convert to exactly one byte. A null result and a result of any other
        // length both throw EncodingException.
        byte[] fenceTypeBytes = ByteUtils.hexStr2bytes(Integer.toHexString(fenceType));
        if(fenceTypeBytes == null || fenceTypeBytes.length != 1){
            throw  new EncodingException("错误的围栏类型");
        }
        return fenceTypeBytes;
    }

    // 蓝牙mac个数
    private byte[] getMacNum(int macNum) throws EncodingException {
        // The count must convert to exactly one byte. It is written as given and is not compared
        // with the size of the MAC list.
        byte[] macNumBytes =  ByteUtils.hexStr2bytes(Integer.toHexString(macNum));
        if(macNumBytes == null || macNumBytes.length != 1 ){
            throw  new EncodingException("错误的mac个数");
        }
        return macNumBytes;
    }

    @Override
    public byte[] encodeAnswer(SubmittaAnswer submittaAnswer) {
        // The code's hex text is converted without padding, so the length of the answer depends on
        // the code value. decodeAnswer reads it back with bytesToInt.
        int resultCode = submittaAnswer.getCode();
        // 响应的内容
        return ByteUtils.hexStr2bytes(Integer.toHexString(resultCode));
    }
    @Override
    public SubmittaAnswer decodeAnswer(byte[] source) {
        // The whole source array is read as one integer code, so the answer has no other fields.
        SubmittaAnswer submittaAnswer = new SubmittaAnswer();
        // 响应的内容
        submittaAnswer.setCode(ByteUtils.bytesToInt(source));
        return submittaAnswer;
    }
}
