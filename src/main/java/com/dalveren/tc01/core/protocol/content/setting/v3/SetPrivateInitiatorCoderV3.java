/*
 * Converts settings for an A server, a B server and a low-power flag to and from a fixed 16-byte
 * message body tied to the SET_PRIVATE function code. encodeInitiate turns each field into a byte
 * chunk through the port and privacy helpers and ServerIpUtils, then lays the chunks end to end as
 * port A, IP A, port B, IP B, privacy. decodeInitiate slices a received body in that same order
 * and hands the slices to getSetPrivateInitiator. Both directions must keep the same field order
 * and widths, and the class keeps no state between calls.
 */
package com.dalveren.tc01.core.protocol.content.setting.v3;

import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.consts.submittal.privates.PrivateSubmittalConsts;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.setting.SetPrivateInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.ServerIpUtils;

/**
 * Description:<br/>
 * 设置A/B服务器接口及私有化参数(V3版本)
 *
 */
public class SetPrivateInitiatorCoderV3 implements InitiateCodeable<SetPrivateInitiator> {

    @Override
    public byte[] encodeInitiate(SetPrivateInitiator setPrivateInitiator) throws EncodingException {
        if (setPrivateInitiator == null) {
            throw new EncodingException("编码失败，编码对象为空");
        }
        //A服务器端口，2字节
        byte[] aServerPort = getAServerPort(setPrivateInitiator.getaServerPort());
        //A服务器IP地址，4字节
        byte[] aServerIp = ServerIpUtils.encode(setPrivateInitiator.getaServerIp());
        //B服务器端口，2字节
        byte[] bServerPort = getBServerPort(setPrivateInitiator.getbServerPort());
        //B服务器IP地址，4字节
        byte[] bServerIp = ServerIpUtils.encode(setPrivateInitiator.getbServerIp());
        //私有化参数，4字节
        byte[] privacy = getPrivacy(setPrivateInitiator);

        //2+4+2+4+4=16
        byte[] content = new byte[PrivateSubmittalConsts.LENGTH_OF_PRIVATE_SUBMITTAL_CONTENT];
        // index is the write offset, and each chunk starts where the previous one ended, so for
        // valid input the offsets run 0, 2, 6, 8, 12 and finish at 16.
        int index = 0;
        System.arraycopy(aServerPort,0,content,index,aServerPort.length);
        index += aServerPort.length;
        System.arraycopy(aServerIp,0,content,index,aServerIp.length);
        index+= aServerIp.length;
        System.arraycopy(bServerPort,0,content,index,bServerPort.length);
        index+= bServerPort.length;
        System.arraycopy(bServerIp,0,content,index,bServerIp.length);
        index+= bServerIp.length;
        System.arraycopy(privacy,0,content,index,privacy.length);
        index+= privacy.length;
        // This catches chunks that total less than the buffer, which would otherwise leave
        // trailing zero bytes; chunks that total more make System.arraycopy throw an
        // IndexOutOfBoundsException before this point.
        if(index != content.length){
            throw new EncodingException("生成byte数组失败，预期长度为："+ content.length +"，实际长度为："+ index);
        }

        return content;
    }

    /**
     * The range is checked first, so negative or over-16-bit ports get the range message; inside
     * the range %04x always gives four hex digits, e.g. 8080 becomes "1f90", and the conversion
     * must come back as exactly LENGTH_OF_A_SERVER_PORT bytes.
     */
    private byte[] getAServerPort(int aServerPort) throws EncodingException {
        if(0 <= aServerPort && 65535 >= aServerPort){
            byte[] aServerPortByte = ByteUtils.hexStr2bytes(String.format("%04x", aServerPort));
            if(aServerPortByte != null && aServerPortByte.length == PrivateSubmittalConsts.LENGTH_OF_A_SERVER_PORT){
                return aServerPortByte;
            }
            throw new EncodingException("错误的A服务器端口");
        }
        throw new EncodingException("错误的A服务器端口范围，正确设置范围值为：0～65535。");
    }

    /**
     * Same steps as getAServerPort, checked against LENGTH_OF_B_SERVER_PORT and with B-specific
     * messages.
     */
    private byte[] getBServerPort(int bServerPort) throws EncodingException {
        if(0 <= bServerPort && 65535 >= bServerPort){
            byte[] bServerPortByte = ByteUtils.hexStr2bytes(String.format("%04x", bServerPort));
            if(bServerPortByte != null && bServerPortByte.length == PrivateSubmittalConsts.LENGTH_OF_B_SERVER_PORT){
                return bServerPortByte;
            }
            throw new EncodingException("错误的B服务器端口");
        }
        throw new EncodingException("错误的B服务器端口范围，正确设置范围值为：0～65535。");
    }

    private byte[] getPrivacy(SetPrivateInitiator setPrivateInitiator) throws EncodingException {
        //低功耗选项位于第15位
        int lowPowerOption = setPrivateInitiator.getLowPowerOption();
        // The shift is done in int arithmetic and only then widened to long, so an option of 1
        // gives 0x8000, hex "8000". A negative option stays negative after widening, and
        // Long.toHexString then gives 16 digits, far more than the four-byte field holds.
        long shiftedOption = lowPowerOption << 15;
        byte[] privacyByte = ByteUtils.hexStr2bytes(Long.toHexString(shiftedOption));
        if(privacyByte != null && privacyByte.length <= PrivateSubmittalConsts.LENGTH_OF_PRIVACY){
            byte[] result = new byte[PrivateSubmittalConsts.LENGTH_OF_PRIVACY];
            //不足的高位自动填充0
            System.arraycopy(privacyByte,0,result,PrivateSubmittalConsts.LENGTH_OF_PRIVACY-privacyByte.length,privacyByte.length);
            return result;
        }
        throw new EncodingException("错误的隐私选项");
    }

    @Override
    public SetPrivateInitiator decodeInitiate(byte[] content) throws DecodingException {
        if (content == null) {
            throw new DecodingException("错误的数据内容，上报内容包为空");
        }
        // Only a body shorter than expected is rejected; a longer body is accepted, and bytes
        // after the fifth field are never read.
        if(content.length < PrivateSubmittalConsts.LENGTH_OF_PRIVATE_SUBMITTAL_CONTENT){
            throw new DecodingException("错误的数据内容，私有化参数上报内容包长度不符合，预期：16，当前长度："+ content.length
                    +"，设置项上报内容包内容："+ ByteUtils.bytesToHexStr(content) +"]");
        }
       // Fields are cut in the same order and widths that encodeInitiate writes them.
       int index = 0;
        //A服务器端口，2字节
        byte[] aServerPort = ByteUtils.getBytes(content,index,PrivateSubmittalConsts.LENGTH_OF_A_SERVER_PORT);
        index += aServerPort.length;

        //A服务器IP地址，4字节
        byte[] aServerIp = ByteUtils.getBytes(content,index,PrivateSubmittalConsts.LENGTH_OF_A_SERVER_IP);
        index += aServerIp.length;

        //B服务器端口，2字节
        byte[] bServerPort = ByteUtils.getBytes(content,index,PrivateSubmittalConsts.LENGTH_OF_B_SERVER_PORT);
        index += bServerPort.length;

        //B服务器IP地址，4字节
        byte[] bServerIp = ByteUtils.getBytes(content,index,PrivateSubmittalConsts.LENGTH_OF_B_SERVER_IP);
        index += bServerIp.length;

        //私有化参数，4字节
        byte[] privacy = ByteUtils.getBytes(content,index,PrivateSubmittalConsts.LENGTH_OF_PRIVACY);
        index+= privacy.length;

        return getSetPrivateInitiator(aServerPort,aServerIp,bServerPort,bServerIp,privacy);
    }

    private SetPrivateInitiator getSetPrivateInitiator(byte[] aServerPort, byte[] aServerIp, byte[] bServerPort, byte[] bServerIp, byte[] privacy) throws DecodingException {

        SetPrivateInitiator setPrivateInitiator = new SetPrivateInitiator();
        setPrivateInitiator.setaServerPort(ByteUtils.bytesToInt(aServerPort));
        setPrivateInitiator.setaServerIp(ServerIpUtils.decode(aServerIp));
        setPrivateInitiator.setbServerPort(ByteUtils.bytesToInt(bServerPort));
        setPrivateInitiator.setbServerIp(ServerIpUtils.decode(bServerIp));

        // Only bit 15 survives: if the four bytes read as 0x8000, shifting right by 15 gives 1,
        // and the mask drops every higher bit.
        long privacyBin = ByteUtils.bytesToInt(privacy);
        setPrivateInitiator.setLowPowerOption((int) ((privacyBin >> 15) & 1L));

        return setPrivateInitiator;
    }

    @Override
    public int getInitiateCode() {
        return FunctionCodeEnums.SET_PRIVATE.getInitiate_code();
    }
}
