/*
 * Converts the get-parameters answer between a GetParametersAnswer object and a fixed-length byte
 * block, and gives the initiate side an empty payload. encodeAnswer turns each field into bytes
 * with its own helper, which checks the width and throws EncodingException. It then copies the
 * pieces in a fixed order into an array of LENGTH_OF_GET_PARAMETERS_CONTENT bytes. decodeAnswer
 * checks the length, slices the same fields in the same order using widths from
 * GetParametersConsts, and getGetParametersAnswer converts each slice back. The fence block's
 * layout depends on the fence type in both directions, and the widths hard-coded in the encoder
 * helpers must match the decoder's constants.
 */
package com.dalveren.tc01.core.protocol.content.getting.v2;

import com.dalveren.tc01.core.protocol.consts.FenceConsts;
import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.consts.ServiceIpConsts;
import com.dalveren.tc01.core.protocol.consts.getting.GetParametersConsts;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.getting.GetParametersAnswer;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.ServerIpUtils;
import com.dalveren.tc01.core.protocol.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取参数
 *
 */
public class GetParametersCoder implements InitiateCodeable<Void>, AnswerCodeable<GetParametersAnswer> {
    /**
     * The initiate message carries no payload, so encoding ignores its argument and returns an
     * empty array.
     */
    @Override
    public byte[] encodeInitiate(Void content) {
        return new byte[0];
    }

    /**
     * Decoding the initiate ignores the bytes and returns null, which matches the Void content
     * type.
     */
    @Override
    public Void decodeInitiate(byte[] initiate) {
        return null;
    }

    /**
     * This method and getAnswerCode both read the same FunctionCodeEnums entry,
     * GET_BASIC_INFORMATION, so the request and its answer are paired under one function.
     */
    @Override
    public int getInitiateCode() {
        return FunctionCodeEnums.GET_BASIC_INFORMATION.getInitiate_code();
    }

    /**
     * Every field is converted before anything is copied, so an EncodingException from any helper
     * stops the encoding before the buffer is built. The offset comments mark each field's byte
     * range, and this field order must match the slicing order in decodeAnswer.
     */
    @Override
    public byte[] encodeAnswer(GetParametersAnswer getParametersAnswer) throws EncodingException {
        //0-2  结果码
        byte[] resultCodeByte = getResultCode(getParametersAnswer.getResultCode());

        //2-3 传感器类型
        byte[] sensorTypeByte = getSenserType(getParametersAnswer.getSensorType());

        //3-7 硬件版本
        byte[] hardwareVersionByte = getHardwareVersion(getParametersAnswer.getHardwareVersion());

        // 7-11 NB-IOT模块固件版本号
        byte[] nbIotVersionByte = getNbIotVersion(getParametersAnswer.getNbIotVersion());

        // 11-15 蓝牙固件版本号
        byte[] bluetoothVersionByte = getBluetoothVersion(getParametersAnswer.getBluetoothVersion());

        // 15-23 IMEI
        byte[] nbImeiByte = getNbImei(getParametersAnswer.getNbImei());

        // 23-29 BTMAC
        byte[] bTMacByte = getBTMac(getParametersAnswer.getbTMac());

        // 29-30 采样周期
        byte[] samplingPeriodByte = getSamplingPeriod(getParametersAnswer.getSamplingPeriod());

        // 30-31 采样时间
        byte[] samplingTimeByte = getSamplingTime(getParametersAnswer.getSamplingTime());

        // 31-33 传感器1 峰峰值下限
        byte[] lowersensor1PeakThresholdsByte = getLowerSensor1PeakThresholds(getParametersAnswer.getLowersensor1PeakThresholds());

        // 33-35 传感器1 峰峰值上限
        byte[] uppersensor1PeakThresholdsByte = getUpperSensor1PeakThresholds(getParametersAnswer.getUppersensor1PeakThresholds());

        // 35-37 传感器2 峰峰值下限
        byte[] lowersensor2PeakThresholdsByte = getLowerSensor2PeakThresholds(getParametersAnswer.getLowersensor2PeakThresholds());

        // 37-39 传感器2 峰峰值上限
        byte[] uppersensor2PeakThresholdsByte = getUpperSensor2PeakThresholds(getParametersAnswer.getUppersensor2PeakThresholds());

        // 39-40 温度下限阈值
        byte[] lowerTemperaturThresholdsByte = getLowerTemperaturThresholds(getParametersAnswer.getLowerTemperaturThresholds());

        // 40-41 温度上限阈值
        byte[] upperTemperatureLimitThresholdsByte = getUpperTemperatureLimitThresholds(getParametersAnswer.getUpperTemperatureLimitThresholds());

        // 41-42 湿度上限阈值
        byte[] humidityLimitThresholdsByte = getHumidityLimitThresholds(getParametersAnswer.getHumidityLimitThresholds());

        // 42-44 电池电量下限阈值
        byte[] lowerBatteryLevelThresholdsByte = getLowerBatteryLevelThresholds(getParametersAnswer.getLowerBatteryLevelThresholds());

        // 44 NB-IOT 定时发送时间
        byte[] nbIotSendTimeByte = getNbIotSendTime(getParametersAnswer.getNbIotSendTime());

        // 45 NB-IOT 发射功率
        byte[] nbIotTransmittedPowerByte = getNbIotTransmittedPower(getParametersAnswer.getNbIotTransmittedPower());

        // 46 上报重试次数
        byte[] submittalRetryTimeByte = getSubmittalRetryTime(getParametersAnswer.getSubmittalRetryTime());

        // 47 Nb iot的网络类型
        byte[] nbIotNetworkTypeByte = getNbIotNetworkType(getParametersAnswer.getNbIotNetworkType());

        // 48 围栏模式（1：电子围栏 2：移动围栏）
        byte[] fenceTypeByte = getFenceType(getParametersAnswer.getFenceType());

        // 49 电子围栏mac个数
        byte[] fenceNumByte = getFenceNum(getParametersAnswer.getFenceNum());

        // 50-80 围栏数据
        byte[] fenceDateByte = getFenceDate(getParametersAnswer);

        // 80-82 服务器端口号
        byte[] portByte = getServerPort(getParametersAnswer.getPort());

        // 82-86 服务器IP
        byte[] serverIpByte = ServerIpUtils.encode(getParametersAnswer.getServerIp());

        // The buffer is sized by the protocol constant, not by the sum of the pieces. Each copy
        // advances currentIndex by the length of the piece just written, so each field starts
        // where the previous one ended.
        byte[] data = new byte[GetParametersConsts.LENGTH_OF_GET_PARAMETERS_CONTENT];
        int currentIndex = 0;
        // The result code goes first and always takes two bytes, because getResultCode pads it to
        // that width.
        System.arraycopy(resultCodeByte, 0, data, currentIndex, resultCodeByte.length);
        currentIndex += resultCodeByte.length;

        System.arraycopy(sensorTypeByte, 0, data, currentIndex, sensorTypeByte.length);
        currentIndex += sensorTypeByte.length;

        System.arraycopy(hardwareVersionByte, 0, data, currentIndex, hardwareVersionByte.length);
        currentIndex += hardwareVersionByte.length;

        System.arraycopy(nbIotVersionByte, 0, data, currentIndex, nbIotVersionByte.length);
        currentIndex += nbIotVersionByte.length;

        System.arraycopy(bluetoothVersionByte, 0, data, currentIndex, bluetoothVersionByte.length);
        currentIndex += bluetoothVersionByte.length;

        System.arraycopy(nbImeiByte, 0, data, currentIndex, nbImeiByte.length);
        currentIndex += nbImeiByte.length;

        System.arraycopy(bTMacByte, 0, data, currentIndex, bTMacByte.length);
        currentIndex += bTMacByte.length;

        // From here the single-byte and two-byte numeric fields alternate by helper. Their widths
        // come from each helper's own check, not from GetParametersConsts.
        System.arraycopy(samplingPeriodByte, 0, data, currentIndex, samplingPeriodByte.length);
        currentIndex += samplingPeriodByte.length;

        System.arraycopy(samplingTimeByte, 0, data, currentIndex, samplingTimeByte.length);
        currentIndex += samplingTimeByte.length;

        System.arraycopy(lowersensor1PeakThresholdsByte, 0, data, currentIndex, lowersensor1PeakThresholdsByte.length);
        currentIndex += lowersensor1PeakThresholdsByte.length;

        System.arraycopy(uppersensor1PeakThresholdsByte, 0, data, currentIndex, uppersensor1PeakThresholdsByte.length);
        currentIndex += uppersensor1PeakThresholdsByte.length;

        System.arraycopy(lowersensor2PeakThresholdsByte, 0, data, currentIndex, lowersensor2PeakThresholdsByte.length);
        currentIndex += lowersensor2PeakThresholdsByte.length;

        System.arraycopy(uppersensor2PeakThresholdsByte, 0, data, currentIndex, uppersensor2PeakThresholdsByte.length);
        currentIndex += uppersensor2PeakThresholdsByte.length;

        System.arraycopy(lowerTemperaturThresholdsByte, 0, data, currentIndex, lowerTemperaturThresholdsByte.length);
        currentIndex += lowerTemperaturThresholdsByte.length;

        System.arraycopy(upperTemperatureLimitThresholdsByte, 0, data, currentIndex, upperTemperatureLimitThresholdsByte.length);
        currentIndex += upperTemperatureLimitThresholdsByte.length;

        System.arraycopy(humidityLimitThresholdsByte, 0, data, currentIndex, humidityLimitThresholdsByte.length);
        currentIndex += humidityLimitThresholdsByte.length;

        System.arraycopy(lowerBatteryLevelThresholdsByte, 0, data, currentIndex, lowerBatteryLevelThresholdsByte.length);
        currentIndex += lowerBatteryLevelThresholdsByte.length;

        // These six one-byte settings run back to back from offset 44 to 49, as the offset
        // comments above state.
        System.arraycopy(nbIotSendTimeByte, 0, data, currentIndex, nbIotSendTimeByte.length);
        currentIndex += nbIotSendTimeByte.length;

        System.arraycopy(nbIotTransmittedPowerByte, 0, data, currentIndex, nbIotTransmittedPowerByte.length);
        currentIndex += nbIotTransmittedPowerByte.length;

        System.arraycopy(submittalRetryTimeByte, 0, data, currentIndex, submittalRetryTimeByte.length);
        currentIndex += submittalRetryTimeByte.length;

        System.arraycopy(nbIotNetworkTypeByte, 0, data, currentIndex, nbIotNetworkTypeByte.length);
        currentIndex += nbIotNetworkTypeByte.length;

        System.arraycopy(fenceTypeByte, 0, data, currentIndex, fenceTypeByte.length);
        currentIndex += fenceTypeByte.length;

        System.arraycopy(fenceNumByte, 0, data, currentIndex, fenceNumByte.length);
        currentIndex += fenceNumByte.length;

        // The fence block comes from getFenceDate. Every branch there allocates
        // LENGTH_OF_FENCE_DATE bytes, so this copy keeps the port and IP at fixed offsets whatever
        // the fence type.
        System.arraycopy(fenceDateByte, 0, data, currentIndex, fenceDateByte.length);
        currentIndex += fenceDateByte.length;

        System.arraycopy(portByte, 0, data, currentIndex, portByte.length);
        currentIndex += portByte.length;

        // The server IP bytes come from ServerIpUtils.encode, and their length is not checked on
        // its own. Only the total comparison below covers it.
        System.arraycopy(serverIpByte, 0, data, currentIndex, serverIpByte.length);
        currentIndex += serverIpByte.length;

        // The running offset must land exactly on the end of the buffer. A total that falls short,
        // such as a helper returning fewer bytes than the layout expects, is rejected here rather
        // than sent with a trailing gap of zeros. A total longer than the buffer already fails
        // inside System.arraycopy with IndexOutOfBoundsException.
        if(currentIndex != data.length){
            throw new EncodingException("生成byte数组失败");
        }

        return data;
    }

    /**
     * Converts the value to hex text, turns that into bytes and right-aligns them in a two-byte
     * field. A result longer than two bytes is rejected. Integer.toHexString gives eight hex
     * digits for any negative value, so negative codes cannot fit.
     */
    protected byte[] getResultCode(int resultCode)throws EncodingException {
        byte[] bytes = new byte[2];
        byte[] data = ByteUtils.hexStr2bytes(Integer.toHexString(resultCode));
        if (data.length > bytes.length) throw new EncodingException("错误的结果码");
        // Copying at offset bytes.length - data.length leaves leading zero bytes. A one-byte
        // result 0x07 becomes {0x00, 0x07}, and a two-byte result fills the field from offset 0.
        System.arraycopy(data, 0, bytes, bytes.length - data.length, data.length);
        return bytes;
    }

    /**
     * Unlike the padded fields, single-byte fields take the converted result as is and require
     * exactly one byte. A value that needs two bytes, or yields no bytes, fails with
     * EncodingException.
     */
    protected byte[] getSenserType(int type)throws EncodingException{
        byte[] sensorType = ByteUtils.hexStr2bytes(Integer.toHexString(type));
        if (sensorType == null || sensorType.length != 1) {
            throw new EncodingException("错误的传感器类型");
        }
        return sensorType;
    }

    /**
     * Version strings are sent as the raw bytes of String.getBytes in the platform default
     * charset, and getGetParametersAnswer rebuilds them with new String in the same default
     * charset. Blank text, or a byte count other than LENGTH_OF_HARDWARE_VERSION, is rejected.
     */
    protected byte[] getHardwareVersion(String hardwareVersion)throws EncodingException{
        if(StringUtils.isBank(hardwareVersion)){
            throw new EncodingException("错误的硬件版本");
        }
        byte[] hardwareVersionByte = hardwareVersion.getBytes();
        if(hardwareVersionByte.length != GetParametersConsts.LENGTH_OF_HARDWARE_VERSION){
            throw new EncodingException("错误的硬件版本");
        }
        return hardwareVersionByte;
    }

    /**
     * Same rule as the hardware version, with the width LENGTH_OF_NB_IOT_VERSION.
     */
    protected byte[] getNbIotVersion(String nbIotVersion)throws EncodingException{
        if(StringUtils.isBank(nbIotVersion)){
            throw new EncodingException("错误的NB-IOT模块固件版本号");
        }
        byte[] nbIotVersionByte = nbIotVersion.getBytes();
        if(nbIotVersionByte.length != GetParametersConsts.LENGTH_OF_NB_IOT_VERSION){
            throw new EncodingException("错误的NB-IOT模块固件版本号");
        }
        return nbIotVersionByte;
    }

    /**
     * Same rule again, with LENGTH_OF_BLUETOOTH_VERSION. The three version strings sit back to
     * back at bytes 3 to 15.
     */
    protected byte[] getBluetoothVersion(String bluetoothVersion)throws EncodingException{
        if(StringUtils.isBank(bluetoothVersion)){
            throw new EncodingException("错误的蓝牙模块固件版本号");
        }
        byte[] bluetoothVersionByte = bluetoothVersion.getBytes();
        if(bluetoothVersionByte.length != GetParametersConsts.LENGTH_OF_BLUETOOTH_VERSION){
            throw new EncodingException("错误的蓝牙模块固件版本号");
        }
        return bluetoothVersionByte;
    }

    /**
     * The IMEI is hex text that must convert to exactly eight bytes, as decodeAnswer reads it back.
     */
    protected byte[] getNbImei(String nbImei)throws EncodingException{
        // Blank text is rejected before conversion. A null result from hexStr2bytes is checked
        // together with the length.
        if(StringUtils.isBank(nbImei)){
            throw new EncodingException("错误的NB-IOT模块的IMEI");
        }
        // The IMEI is carried as raw bytes, not as text, and getGetParametersAnswer turns the
        // slice back into hex text with bytesToHexStr.
        byte[] nbImeiByte = ByteUtils.hexStr2bytes(nbImei);
        if(nbImeiByte == null || nbImeiByte.length != GetParametersConsts.LENGTH_OF_NB_IMEI){
            throw new EncodingException("错误的NB-IOT模块的IMEI");
        }
        return nbImeiByte;
    }

    /**
     * The Bluetooth MAC is hex text converted to exactly LENGTH_OF_BT_MAC bytes. On decoding it
     * comes back as hex text through bytesToHexStr.
     */
    protected byte[] getBTMac(String bTMac)throws EncodingException{
        if(StringUtils.isBank(bTMac)){
            throw new EncodingException("错误的蓝牙模块的MAC");
        }
        byte[] bTMacByte = ByteUtils.hexStr2bytes(bTMac);
        if(bTMacByte.length != GetParametersConsts.LENGTH_OF_BT_MAC){
            throw new EncodingException("错误的蓝牙模块的MAC");
        }
        return bTMacByte;
    }

    /**
     * Sampling period and sampling time each take one byte, at offsets 29 and 30.
     */
    protected byte[] getSamplingPeriod(int samplingPeriod)throws EncodingException{
        byte[] samplingPeriodByte = ByteUtils.hexStr2bytes(Integer.toHexString(samplingPeriod));
        if (samplingPeriodByte == null || samplingPeriodByte.length != 1) {
            throw new EncodingException("错误的采样周期");
        }
        return samplingPeriodByte;
    }

    protected byte[] getSamplingTime(int samplingTime)throws EncodingException{
        byte[] samplingTimeByte = ByteUtils.hexStr2bytes(Integer.toHexString(samplingTime));
        if (samplingTimeByte == null || samplingTimeByte.length != 1) {
            throw new EncodingException("错误的采样时间");
        }
        return samplingTimeByte;
    }

    /**
     * The four sensor peak helpers share one body: they right-align the converted bytes in a
     * two-byte field and reject anything longer. For example, 4660 gives hex text "1234", which
     * fills both bytes with no padding.
     */
    protected byte[] getLowerSensor1PeakThresholds(int sensorPeak)throws EncodingException{
        byte[] bytes = new byte[2];
        byte[] data = ByteUtils.hexStr2bytes(Integer.toHexString(sensorPeak));
        if (data.length > bytes.length) throw new EncodingException("错误的传感器峰峰值");
        System.arraycopy(data, 0, bytes, bytes.length - data.length, data.length);
        return bytes;
    }

    protected byte[] getUpperSensor1PeakThresholds(int sensorPeak)throws EncodingException{
        byte[] bytes = new byte[2];
        byte[] data = ByteUtils.hexStr2bytes(Integer.toHexString(sensorPeak));
        if (data.length > bytes.length) throw new EncodingException("错误的传感器峰峰值");
        System.arraycopy(data, 0, bytes, bytes.length - data.length, data.length);
        return bytes;
    }

    protected byte[] getLowerSensor2PeakThresholds(int sensorPeak)throws EncodingException{
        byte[] bytes = new byte[2];
        byte[] data = ByteUtils.hexStr2bytes(Integer.toHexString(sensorPeak));
        if (data.length > bytes.length) throw new EncodingException("错误的传感器峰峰值");
        System.arraycopy(data, 0, bytes, bytes.length - data.length, data.length);
        return bytes;
    }

    protected byte[] getUpperSensor2PeakThresholds(int sensorPeak)throws EncodingException{
        byte[] bytes = new byte[2];
        byte[] data = ByteUtils.hexStr2bytes(Integer.toHexString(sensorPeak));
        if (data.length > bytes.length) throw new EncodingException("错误的传感器峰峰值");
        System.arraycopy(data, 0, bytes, bytes.length - data.length, data.length);
        return bytes;
    }

    /**
     * The two temperature limits each take one byte, at offsets 39 and 40, and must convert to
     * exactly one byte.
     */
    protected byte[] getLowerTemperaturThresholds(int lowerTemperaturThresholds)throws EncodingException{
        byte[] lowerTemperaturThresholdsByte = ByteUtils.hexStr2bytes(Integer.toHexString(lowerTemperaturThresholds));
        if (lowerTemperaturThresholdsByte == null || lowerTemperaturThresholdsByte.length != 1) {
            throw new EncodingException("错误的温度下限阈值");
        }
        return lowerTemperaturThresholdsByte;
    }

    protected byte[] getUpperTemperatureLimitThresholds(int upperTemperatureLimitThresholds)throws EncodingException{
        byte[] upperTemperatureLimitThresholdsByte = ByteUtils.hexStr2bytes(Integer.toHexString(upperTemperatureLimitThresholds));
        if (upperTemperatureLimitThresholdsByte == null || upperTemperatureLimitThresholdsByte.length != 1) {
            throw new EncodingException("错误的温度上限阈值");
        }
        return upperTemperatureLimitThresholdsByte;
    }

    /**
     * Humidity uses the padded pattern with a one-byte field. An empty converted result therefore
     * gives a single zero byte, and two or more bytes are rejected, whereas the other one-byte
     * fields demand exactly one byte.
     */
    protected byte[] getHumidityLimitThresholds(int humidityLimitThresholds)throws EncodingException{
        byte[] bytes = new byte[1];
        byte[] data = ByteUtils.hexStr2bytes(Integer.toHexString(humidityLimitThresholds));
        if (data.length > bytes.length) throw new EncodingException("错误的湿度上限阈值");
        System.arraycopy(data, 0, bytes, bytes.length - data.length, data.length);
        return bytes;
    }

    /**
     * The battery threshold uses the two-byte right-aligned form, at offsets 42 to 44.
     */
    protected byte[] getLowerBatteryLevelThresholds(int lowerBatteryLevelThresholds)throws EncodingException{
        byte[] bytes = new byte[2];
        byte[] data = ByteUtils.hexStr2bytes(Integer.toHexString(lowerBatteryLevelThresholds));
        if (data.length > bytes.length) throw new EncodingException("错误的电池电量下限阈值");
        System.arraycopy(data, 0, bytes, bytes.length - data.length, data.length);
        return bytes;
    }

    /**
     * The send time, transmit power, retry count and network type each must convert to exactly one
     * byte.
     */
    protected byte[] getNbIotSendTime(int nbIotSendTime)throws EncodingException{
        byte[] nbIotSendTimeByte = ByteUtils.hexStr2bytes(Integer.toHexString(nbIotSendTime));
        if (nbIotSendTimeByte == null || nbIotSendTimeByte.length != 1) {
            throw new EncodingException("错误的NB-IOT定时发送时间");
        }
        return nbIotSendTimeByte;
    }

    protected byte[] getNbIotTransmittedPower(int nbIotTransmittedPower)throws EncodingException{
        byte[] nbIotTransmittedPowerByte = ByteUtils.hexStr2bytes(Integer.toHexString(nbIotTransmittedPower));
        if (nbIotTransmittedPowerByte == null || nbIotTransmittedPowerByte.length != 1) {
            throw new EncodingException("错误的NB-IOT发射功率");
        }
        return nbIotTransmittedPowerByte;
    }

    protected byte[] getSubmittalRetryTime(int submittalRetryTime)throws EncodingException{
        byte[] submittalRetryTimeByte = ByteUtils.hexStr2bytes(Integer.toHexString(submittalRetryTime));
        if (submittalRetryTimeByte == null || submittalRetryTimeByte.length != 1) {
            throw new EncodingException("错误的上报重试次数");
        }
        return submittalRetryTimeByte;
    }
    protected byte[] getNbIotNetworkType(int nbIotNetworkType)throws EncodingException{
        byte[] nbIotNetworkTypeByte = ByteUtils.hexStr2bytes(Integer.toHexString(nbIotNetworkType));
        if (nbIotNetworkTypeByte == null || nbIotNetworkTypeByte.length != 1) {
            throw new EncodingException("错误的NB-IOT 网络类型");
        }
        return nbIotNetworkTypeByte;
    }

    /**
     * getFenceDate reads the same fence type from the answer to choose the fence block layout, so
     * the type byte and the block written after it always agree.
     */
    protected byte[] getFenceType(int fenceType)throws EncodingException{
        byte[] fenceTypeByte = ByteUtils.hexStr2bytes(Integer.toHexString(fenceType));
        if (fenceTypeByte == null || fenceTypeByte.length != 1) {
            throw new EncodingException("错误的围栏类型");
        }
        return fenceTypeByte;
    }

    /**
     * The count is written as given. Nothing here compares it with the number of MACs placed in
     * the fence block.
     */
    protected byte[] getFenceNum(int fenceNum)throws EncodingException{
        byte[] fenceNumByte = ByteUtils.hexStr2bytes(Integer.toHexString(fenceNum));
        if (fenceNumByte == null || fenceNumByte.length != 1) {
            throw new EncodingException("错误的围栏类型");
        }
        return fenceNumByte;
    }

    /**
     * Chooses the fence block layout from the answer's fence type: the MAC list for the electronic
     * type, or the interval and feature message for the mobile type. Any other type returns this
     * freshly allocated block, which is all zeros.
     */
    protected byte[] getFenceDate(GetParametersAnswer answer)throws EncodingException {
        byte[] fenceDateByte = new byte[GetParametersConsts.LENGTH_OF_FENCE_DATE];
        int fenceType = answer.getFenceType();
        //当围栏为电子围栏时
        if(FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType){
            return getFenceDateBytesByElectronic(answer);
        }

        //当为移动围栏时
        else if(FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType){
            return getFenceDateBytesByMobile(answer);
        }
        return fenceDateByte;
    }

    /**
     * The port is written as two right-aligned bytes. A value above 0xFFFF has five or more hex
     * digits and cannot fit, so it is rejected.
     */
    protected byte[] getServerPort(int serverPort)throws EncodingException{
        byte[] bytes = new byte[2];
        byte[] data = ByteUtils.hexStr2bytes(Integer.toHexString(serverPort));
        if (data.length > bytes.length) throw new EncodingException("错误的服务器端口");
        System.arraycopy(data, 0, bytes, bytes.length - data.length, data.length);
        return bytes;
    }

    /**
     * Both checks run before any slicing, so the fixed-offset reads below stay inside the array.
     * The length error message includes the whole packet in hex.
     */
    @Override
    public GetParametersAnswer decodeAnswer(byte[] data) throws DecodingException {
        if (data == null) {
            throw new DecodingException("[GetParametersCoder][decodeAnswer][V2_错误的获取参数内容，获取参数内容包为空]");
        }

        // The length must match exactly, since every field below is read at a fixed position with
        // no length prefix.
        if (GetParametersConsts.LENGTH_OF_GET_PARAMETERS_CONTENT != data.length) {
            throw new DecodingException("[GetParametersCoder][decodeAnswer][V2_错误的数据内容，获取参数内容包长度不符合，当前长度：" + data.length + "，获取参数内容包内容：" + ByteUtils.bytesToHexStr(data) + "]");
        }

        // Each slice is taken at the running offset with its width from GetParametersConsts. The
        // order of these reads therefore defines the layout and must mirror encodeAnswer.
        int currentIndex = 0;
        //结果码
        byte[] resultCode = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_RESULT_CODE);
        currentIndex += resultCode.length;
        //类型
        byte[] sensorType = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_SENSOR_TYPE);
        currentIndex += sensorType.length;
        //硬件版本
        byte[] hardwareVersion = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_HARDWARE_VERSION);
        currentIndex += hardwareVersion.length;
        //NB-IOT模块固件版本
        byte[] nbIotVersion = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_NB_IOT_VERSION);
        currentIndex += nbIotVersion.length;
        //蓝牙固件版本号
        byte[] bluetoothVersion = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_BLUETOOTH_VERSION);
        currentIndex += bluetoothVersion.length;
        //NB模块IMEI
        byte[] nbImei = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_NB_IMEI);
        currentIndex += nbImei.length;
        //mac
        byte[] bTMac = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_BT_MAC);
        currentIndex += bTMac.length;
        //采样周期
        byte[] samplingPeriod = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_SAMPLING_PERIOD);
        currentIndex += samplingPeriod.length;
        //采样时间
        byte[] samplingTime = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_SAMPLING_TIME);
        currentIndex += samplingTime.length;
        //传感器1 峰峰值下限
        byte[] lowersensor1PeakThresholds = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_LOWER_SENSOR1_PEAK_THRESHOLDS);
        currentIndex += lowersensor1PeakThresholds.length;
        //传感器1 峰峰值上限
        byte[] uppersensor1PeakThresholds = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_UPPER_SENSOR1_PEAK_THRESHOLDS);
        currentIndex += uppersensor1PeakThresholds.length;
        //传感器2 峰峰值下限
        byte[] lowersensor2PeakThresholds = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_LOWER_SENSOR2_PEAK_THRESHOLDS);
        currentIndex += lowersensor2PeakThresholds.length;
        //传感器2 峰峰值上限
        byte[] uppersensor2PeakThresholds = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_UPPER_SENSOR2_PEAK_THRESHOLDS);
        currentIndex += uppersensor2PeakThresholds.length;
        //温度下限阈值
        byte[] lowerTemperaturThresholds = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_LOWER_TEMPERATUR_THRESHOLDS);
        currentIndex += lowerTemperaturThresholds.length;
        //温度上限阈值
        byte[] upperTemperatureLimitThresholds = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_UPPER_TEMPERATURE_LIMIT_THRESHOLDS);
        currentIndex += upperTemperatureLimitThresholds.length;
        //湿度上限阈值
        byte[] humidityLimitThresholds = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_HUMIDITY_LIMIT_THRESHOLDS);
        currentIndex += humidityLimitThresholds.length;
        //电池电量下限阈值
        byte[] lowerBatteryLevelThresholds = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_LOWER_BATTERY_LEVEL_THRESHOLDS);
        currentIndex += lowerBatteryLevelThresholds.length;
        //NB-IOT定时发送时间
        byte[] nbIotSendTime = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_NB_IOT_SEND_TIME);
        currentIndex += nbIotSendTime.length;
        //NB-IOT发射功率
        byte[] nbIotTransmittedPower = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_NB_IOT_TRANSMITTED_POWER);
        currentIndex += nbIotTransmittedPower.length;
        //上报重试次数
        byte[] submittalRetryTime = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_SUBMITTAL_RETRY_TIME);
        currentIndex += submittalRetryTime.length;
        //NB-IOT 网络类型
        byte[] nbIotNetworkType = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_NB_IOT_NETWORK_TYPE);
        currentIndex += nbIotNetworkType.length;
        //围栏类型
        byte[] fenceType = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_FENCE_TYPE);
        currentIndex += fenceType.length;
        //围栏数量
        byte[] fenceNum = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_FENCE_NUM);
        currentIndex += fenceNum.length;
        //围栏数据 30字节
        byte[] fenceDate = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_FENCE_DATE);
        currentIndex += fenceDate.length;
        //服务器端口
        byte[] serverPort = ByteUtils.getBytes(data, currentIndex, GetParametersConsts.LENGTH_OF_SERVER_PORT);
        currentIndex += serverPort.length;
        //服务器IP
        byte[] serverIp = ByteUtils.getBytes(data, currentIndex, ServiceIpConsts.LENGTH_OF_SERVER_IP);

        // Slicing and conversion are kept apart. The IP is the last field, so currentIndex is not
        // advanced after it, and its width comes from ServiceIpConsts.
        return getGetParametersAnswer(resultCode, sensorType, hardwareVersion, nbIotVersion, bluetoothVersion, nbImei, bTMac, samplingPeriod, samplingTime, lowersensor1PeakThresholds, uppersensor1PeakThresholds, lowersensor2PeakThresholds, uppersensor2PeakThresholds,
                lowerTemperaturThresholds, upperTemperatureLimitThresholds, humidityLimitThresholds, lowerBatteryLevelThresholds, nbIotSendTime, nbIotTransmittedPower, submittalRetryTime,
                nbIotNetworkType, fenceType, fenceNum, fenceDate, serverPort, serverIp);
    }

    /**
     * Turns the raw slices into an answer. Numeric fields go through ByteUtils.bytesToInt, version
     * strings through new String in the default charset, and the IMEI and Bluetooth MAC through
     * bytesToHexStr. The fence block is interpreted by fence type, and the IP is formatted as
     * dotted decimal.
     */
    private GetParametersAnswer getGetParametersAnswer(byte[] resultCode, byte[] sensorType, byte[] hardwareVersion, byte[] nbIotVersion, byte[] bluetoothVersion, byte[] nbImei, byte[] bTMac, byte[] samplingPeriod, byte[] samplingTime, byte[] lowersensor1PeakThresholds, byte[] uppersensor1PeakThresholds, byte[] lowersensor2PeakThresholds, byte[] uppersensor2PeakThresholds, byte[] lowerTemperaturThresholds, byte[] upperTemperatureLimitThresholds, byte[] humidityLimitThresholds, byte[] lowerBatteryLevelThresholds, byte[] nbIotSendTime, byte[] nbIotTransmittedPower, byte[] submittalRetryTime, byte[] nbIotNetworkType, byte[] fenceTypeBytes, byte[] fenceNumBytes, byte[] fenceDate, byte[] serverPort, byte[] serverIp) {
        GetParametersAnswer getParametersAnswer = new GetParametersAnswer();
        getParametersAnswer.setResultCode(ByteUtils.bytesToInt(resultCode));
        getParametersAnswer.setSensorType(ByteUtils.bytesToInt(sensorType));
        // new String uses the platform default charset, the same one encodeAnswer used through
        // getBytes, so the text round-trips only when both sides share that charset.
        getParametersAnswer.setHardwareVersion(new String(hardwareVersion));
        getParametersAnswer.setNbIotVersion(new String(nbIotVersion));
        getParametersAnswer.setBluetoothVersion(new String(bluetoothVersion));
        getParametersAnswer.setNbImei(ByteUtils.bytesToHexStr(nbImei));
        getParametersAnswer.setbTMac(ByteUtils.bytesToHexStr(bTMac));
        getParametersAnswer.setSamplingPeriod(ByteUtils.bytesToInt(samplingPeriod));
        getParametersAnswer.setSamplingTime(ByteUtils.bytesToInt(samplingTime));
        getParametersAnswer.setLowersensor1PeakThresholds(ByteUtils.bytesToInt(lowersensor1PeakThresholds));
        getParametersAnswer.setUppersensor1PeakThresholds(ByteUtils.bytesToInt(uppersensor1PeakThresholds));
        getParametersAnswer.setLowersensor2PeakThresholds(ByteUtils.bytesToInt(lowersensor2PeakThresholds));
        getParametersAnswer.setUppersensor2PeakThresholds(ByteUtils.bytesToInt(uppersensor2PeakThresholds));
        getParametersAnswer.setLowerTemperaturThresholds(ByteUtils.bytesToInt(lowerTemperaturThresholds));
        getParametersAnswer.setUpperTemperatureLimitThresholds(ByteUtils.bytesToInt(upperTemperatureLimitThresholds));
        getParametersAnswer.setHumidityLimitThresholds(ByteUtils.bytesToInt(humidityLimitThresholds));
        getParametersAnswer.setLowerBatteryLevelThresholds(ByteUtils.bytesToInt(lowerBatteryLevelThresholds));
        getParametersAnswer.setNbIotSendTime(ByteUtils.bytesToInt(nbIotSendTime));
        getParametersAnswer.setNbIotTransmittedPower(ByteUtils.bytesToInt(nbIotTransmittedPower));
        getParametersAnswer.setSubmittalRetryTime(ByteUtils.bytesToInt(submittalRetryTime));
        getParametersAnswer.setNbIotNetworkType(ByteUtils.bytesToInt(nbIotNetworkType));
        // The fence type and count are kept in locals because the type also decides how fenceDate
        // is parsed below.
        int fenceType = ByteUtils.bytesToInt(fenceTypeBytes);
        int fenceNum = ByteUtils.bytesToInt(fenceNumBytes);
        getParametersAnswer.setFenceNum(fenceNum);
        getParametersAnswer.setFenceType(fenceType);
        // For an electronic fence, all five slots are read regardless of fenceNum. A slot whose
        // hex text is twelve zeros counts as empty and is left out, so the list holds only the
        // filled slots.
        if(FenceConsts.FENCE_TYPE_OF_ELECTRONIC_FENCE == fenceType){
            List<String> macsList = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < 5; i++) {
                // A new buffer for each slot keeps every MAC string independent of the next copy.
                byte[] singleMacsBytes = new byte[GetParametersConsts.LENGTH_OF_MACS_SINGLE];
                System.arraycopy(fenceDate,index,singleMacsBytes,0,GetParametersConsts.LENGTH_OF_MACS_SINGLE);
                index += GetParametersConsts.LENGTH_OF_MACS_SINGLE;
                String mac = ByteUtils.bytesToHexStr(singleMacsBytes);
                if(!mac.equalsIgnoreCase("000000000000")){
                    macsList.add(mac);
                }
            }
            getParametersAnswer.setMacs(macsList);
        }else if(FenceConsts.FENCE_TYPE_OF_MOBILE_FENCE == fenceType){
            byte[] featureMessageBytes = new byte[FenceConsts.LENGTH_OF_FEATURE_MESSAGE];
            // Masking with 0xFF reads the byte as unsigned, so a stored byte 0xC8 gives 200 rather
            // than -56.
            getParametersAnswer.setReporInterval(fenceDate[0] & 0xFF);
            // The 29 bytes after the interval are copied into a 30-byte buffer, so the last byte
            // and any padding stay zero. These trailing zeros are dropped from the feature message.
            System.arraycopy(fenceDate, 1, featureMessageBytes, 0, fenceDate.length -1);
            getParametersAnswer.setFeatureMessage(new String(featureMessageBytes).replaceAll("\\x00+$", ""));
        }
        // The port is read from its two-byte slice as an integer, the reverse of getServerPort.
        getParametersAnswer.setPort(ByteUtils.bytesToInt(serverPort));
        // Each IP byte is masked to the range 0 to 255 and prefixed with a dot. For bytes C0 A8 01
        // 0A the builder holds ".192.168.1.10".
        StringBuilder ipBuilder = new StringBuilder();
        for (byte b : serverIp) {
            int x = b & 0xFF;
            ipBuilder.append(".").append(x);
        }
        String ip = ipBuilder.toString().substring(1, ipBuilder.length());
        getParametersAnswer.setServerIp(ip);
        return getParametersAnswer;
    }

    /**
     * Uses the same GET_BASIC_INFORMATION entry as getInitiateCode, taking its answer code.
     */
    @Override
    public int getAnswerCode() {
        return FunctionCodeEnums.GET_BASIC_INFORMATION.getAnswer_code();
    }

    /**
     * Packs the answer's MAC list into a zero-filled block, each MAC being twelve hex characters.
     */
    private byte[] getFenceDateBytesByElectronic(GetParametersAnswer parametersAnswer) throws EncodingException {
        byte[] fenceDateByte = new byte[GetParametersConsts.LENGTH_OF_FENCE_DATE];
        //当围栏为电子围栏时
        List<String> macs = parametersAnswer.getMacs();
        // An electronic fence needs one to five MACs. A null or empty list is rejected instead of
        // being sent as 30 zero bytes, and a sixth MAC would not fit the 30-byte block.
        if(macs == null || macs.isEmpty() || macs.size() > 5){
            throw new EncodingException("错误的macs");
        }

        // The offset starts at zero and grows by each converted MAC. With three MACs, bytes 0 to
        // 17 hold them and the remaining bytes stay zero.
        int index = 0;
        for (String mac : macs) {
            // Each entry must be twelve hex digits, so that it fills its whole 6-byte slot.
            if(mac.length() != 12){
                throw new EncodingException("错误的macs");
            }

            byte[] macsByte = ByteUtils.hexStr2bytes(mac);
            // Entries are packed at a running offset, and decodeAnswer reads fixed 6-byte slots,
            // so each six-byte entry lands in its slot. Unused slots stay zero.
            System.arraycopy(macsByte, 0, fenceDateByte, index, macsByte.length);
            index += macsByte.length;
        }
        return fenceDateByte;
    }

    /**
     * Lays out the mobile block as one interval byte followed by the feature message bytes, with
     * the rest left zero. decodeAnswer reads the interval from byte 0 and the message from byte 1
     * onward, dropping trailing zeros.
     */
    private byte[] getFenceDateBytesByMobile(GetParametersAnswer parametersAnswer) throws EncodingException {
        byte[] fenceDateByte = new byte[GetParametersConsts.LENGTH_OF_FENCE_DATE];
        byte[] reporIntervalByte = ByteUtils.hexStr2bytes(Integer.toHexString(parametersAnswer.getReporInterval()));
        // The interval must convert to at most one byte. An empty converted result copies nothing
        // and leaves byte 0 at zero.
        if(reporIntervalByte.length > 1){
            throw new EncodingException("错误的上报间隔");
        }

        String featureMessage = parametersAnswer.getFeatureMessage();
        if(StringUtils.isBank(featureMessage)){
            throw new EncodingException("错误的特征报文");
        }
        // The message bytes come from the default charset. They must fit in the bytes left after
        // the interval; a longer message makes arraycopy throw IndexOutOfBoundsException rather
        // than EncodingException.
        byte[] featureMessageBytes = featureMessage.getBytes();

        int index = 0;
        System.arraycopy(reporIntervalByte,0,fenceDateByte,index,reporIntervalByte.length);
        index += reporIntervalByte.length;

        System.arraycopy(featureMessageBytes,0,fenceDateByte,index,featureMessageBytes.length);
        return fenceDateByte;
    }

}
