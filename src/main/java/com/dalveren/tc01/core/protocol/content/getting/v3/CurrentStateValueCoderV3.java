/*
 * Decodes the V3 current-state answer into a CurrentStateValueAnswer. The answer holds a result
 * code, version, signal and sensor readings, a packed status word and an optional list of fence
 * MAC entries. Everything except decodeAnswer is inherited from CurrentStateValueCoder.
 * decodeAnswer slices the fixed-width fields at consecutive offsets and reads the variable-length
 * fence block only for the mobile fence type. It then passes every slice to
 * getCurrentStateValueAnswer, which converts them and splits the status word into its bit fields.
 * Any failure in either step surfaces as one DecodingException.
 */
package com.dalveren.tc01.core.protocol.content.getting.v3;

import com.dalveren.tc01.core.protocol.consts.FenceConsts;
import com.dalveren.tc01.core.protocol.consts.getting.CurrentStateValueConsts;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.content.getting.v2.CurrentStateValueCoder;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.model.getting.CurrentStateValueAnswer;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.SemaphoreUtils;

import java.util.ArrayList;
import java.util.List;

public class CurrentStateValueCoderV3 extends CurrentStateValueCoder implements InitiateCodeable<Void>, AnswerCodeable<CurrentStateValueAnswer> {

    @Override
    public CurrentStateValueAnswer decodeAnswer(byte[] sourceData) throws DecodingException {
         // Null is checked outside the try so it keeps its own message instead of the generic one
         // thrown from the catch.
         if (sourceData == null) {
            throw new DecodingException("[CurrentStateValueCoder][decodeAnswer][V3_错误的当前状态值内容，当前状态值内容包为空]");
        }
         // No total length check is made. Any exception thrown while slicing a block that is too
         // short is converted by the catch below, and bytes after the last field read are not
         // examined.
         try{
             // index is the read offset, and each field's width constant decides where the next
             // field starts, so inserting or resizing a field shifts every field after it.
             int index = 0;
             byte[] resultCode = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_RESULT_CODE);
             index += resultCode.length;

             byte[] setVersion = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_SET_VERSION);
             index += setVersion.length;

             byte[] semaphore = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_NB_IOT_SEMAPHORE);
             index += semaphore.length;

             byte[] signalnoisebyte = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.SIGNAL_NOISE_RATIO);
             index += signalnoisebyte.length;

             byte[] thresholdgear = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_THRESHOLDT_GEAR);
             index += thresholdgear.length;

             byte[] currentStatus = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_CURRENT_STATE);
             index += currentStatus.length;

             byte[] sensorPeak = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_SENSOR_PEAK);
             index += sensorPeak.length;

             byte[] sensorCurrent1 = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_SENSOR_CURRENT_1);
             index += sensorCurrent1.length;


             byte[] sensorCurrent2 = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_SENSOR_CURRENT_2);
             index += sensorCurrent2.length;


             byte[] humidity = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_HUMIDITY);
             index += humidity.length;

             byte[] temperature = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_TEMPERATURE);
             index += temperature.length;


             byte[] batteryLevel = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_BATTERY_LEVEL);
             index += batteryLevel.length;


             byte[] sreserve = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_SRESERVE);
             index += sreserve.length;

             byte[] fenceTypeBytes = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_FENCE_TYPE);
             index += fenceTypeBytes.length;

             byte[] fenceNumBytes = ByteUtils.getBytes(sourceData, index, CurrentStateValueConsts.LENGTH_OF_FENCE_NUM);
             index += fenceNumBytes.length;

             // The fence type is decoded here, before the answer is built, because it decides
             // whether any bytes are read past the fence count.
             int fenceType = ByteUtils.bytesToInt(fenceTypeBytes);

             // Starts empty so the builder always receives a non-null array. Fence bytes are read
             // only when the fence type is 2 (MACs), at 6 bytes per entry. For example, 3 fences
             // take 18 bytes, starting at offset 23.
             byte[] fenceDate = new byte[0];
             if (fenceType == FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE) {
                 // The read starts at index, which now points just past the fence-count field, and
                 // spans num entries times the single-entry width.
                 int num = ByteUtils.bytesToInt(fenceNumBytes);
                 // each fence entry takes 6 bytes
                 fenceDate = ByteUtils.getBytes(sourceData, index, num * CurrentStateValueConsts.LENGTH_OF_MACS_SINGLE);
             }

                return getCurrentStateValueAnswer( resultCode,  setVersion,  semaphore,  signalnoisebyte,  thresholdgear,
                         sensorPeak,  sensorCurrent1,  sensorCurrent2,  humidity,  temperature,  batteryLevel,  currentStatus,
                         sreserve,  fenceTypeBytes,  fenceNumBytes, fenceDate);
         }catch (Exception e){
             // Every exception in the try, including a DecodingException from
             // getCurrentStateValueAnswer, is replaced by this one generic message, and the caught
             // exception is not attached to it.
             throw new DecodingException("[CurrentStateValueCoder][decodeAnswer][V3_错误的协议内容]");
         }
    }

    private String TAG = CurrentStateValueCoderV3.class.getSimpleName();



    /**
     * Builds the answer from the raw slices: each numeric field goes through ByteUtils.bytesToInt,
     * and the NB-IoT semaphore value is first mapped by SemaphoreUtils.getRealSemaphore.
     */
    private CurrentStateValueAnswer getCurrentStateValueAnswer(byte[] resultCode,byte[] setVersion,byte[] semaphore,byte[] signalnoisebyte,byte[] thresholdgearbyte,byte[] sensorPeak,byte[] sensorCurrent1,
                                                               byte[] sensorCurrent2,byte[] humidity,byte[] temperature,byte[] batteryLevel,byte[] currentStatus,byte[] sreserve,byte[] fenceTypeBytes, byte[] fenceNumBytes, byte[] fenceDate) throws DecodingException {
        CurrentStateValueAnswer currentStateValueAnswer=new CurrentStateValueAnswer();
        currentStateValueAnswer.setResultCode(ByteUtils.bytesToInt(resultCode));
        currentStateValueAnswer.setSetVersion(ByteUtils.bytesToInt(setVersion));
        currentStateValueAnswer.setNbIotSemaphore(SemaphoreUtils.getRealSemaphore(ByteUtils.bytesToInt(semaphore)));
        currentStateValueAnswer.setSignalnoiseratio(ByteUtils.bytesToInt(signalnoisebyte));
        currentStateValueAnswer.setThresholdgear(ByteUtils.bytesToInt(thresholdgearbyte));
        currentStateValueAnswer.setSensorPeak(ByteUtils.bytesToInt(sensorPeak));
        currentStateValueAnswer.setSensorCurrent1(ByteUtils.bytesToInt(sensorCurrent1));
        currentStateValueAnswer.setSensorCurrent2(ByteUtils.bytesToInt(sensorCurrent2));
        currentStateValueAnswer.setHumidity(ByteUtils.bytesToInt(humidity));
        currentStateValueAnswer.setTemperature(ByteUtils.bytesToInt(temperature));
        currentStateValueAnswer.setBatteryLevel(ByteUtils.bytesToInt(batteryLevel));
        currentStateValueAnswer.setCurrentState(ByteUtils.bytesToInt(currentStatus));
        // The status word is stored whole and also split into bit fields: bits 0-3 alvanical
        // status, 4-5 humidity, 6-7 temperature, 8 battery level, 9 fence trigger, 10 tamper
        // protection, 11 semaphore status. For example, 0x0A53 yields 3, 1, 1, 0, 1, 0, 1 in that
        // order.
        long statusValueBin=ByteUtils.bytesToInt(currentStatus);
        currentStateValueAnswer.setAlvanicalStatus((int) (statusValueBin & 0x0F));
        currentStateValueAnswer.setHumidityStatus((int) ((statusValueBin >> 4) & 0x03));
        currentStateValueAnswer.setTemperatureStatus((int) ((statusValueBin >> 6) & 0x03));
        currentStateValueAnswer.setBatteryLevelStatus((int) ((statusValueBin >> 8) & 0x01));
        currentStateValueAnswer.setFenceTrigger((int) ((statusValueBin >> 9) & 0x01));
        currentStateValueAnswer.setTamperprotectionStatus((int) ((statusValueBin >> 10) & 0x01));
        currentStateValueAnswer.setNbIotSemaphoreStatus((int) ((statusValueBin >> 11) & 0x01));
        currentStateValueAnswer.setSreserve(ByteUtils.bytesToInt(sreserve));
        int fenceType = ByteUtils.bytesToInt(fenceTypeBytes);
        int fenceNum = ByteUtils.bytesToInt(fenceNumBytes);
        // fenceNum and fenceType are stored for every fence type, but the MAC list is set only for
        // the mobile fence type; for other types the macs field is left unset here.
        currentStateValueAnswer.setFenceNum(fenceNum);
        currentStateValueAnswer.setFenceType(fenceType);
        if (FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType) {
            List<String> macsList = new ArrayList<>();
            int index = 0;
            // The entry count comes from fenceDate's length, not from fenceNum, and any remainder
            // shorter than one entry is ignored. With an entry width of 6, 14 bytes give two
            // entries, at offsets 0 and 6.
            for (int i = 0; i < fenceDate.length / CurrentStateValueConsts.LENGTH_OF_MACS_SINGLE; i++) {
                byte[] singleMacsBytes = new byte[CurrentStateValueConsts.LENGTH_OF_MACS_SINGLE];
                System.arraycopy(fenceDate, index, singleMacsBytes, 0, singleMacsBytes.length);
                index += CurrentStateValueConsts.LENGTH_OF_MACS_SINGLE;

                // Each entry is stored as the hex string of its bytes, in wire order.
                macsList.add(ByteUtils.bytesToHexStr(singleMacsBytes));
            }
            currentStateValueAnswer.setMacs(macsList);
        }
        return currentStateValueAnswer;
    }
}
