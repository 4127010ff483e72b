/*
 * Encodes and decodes the V3 private-parameter submittal body: A server port, A server IP, B
 * server port, B server IP and a privacy word, laid end to end at widths set in
 * PrivateSubmittalConsts. Ports are range-checked and written as four zero-padded hex digits, and
 * IPs go through ServerIpUtils in both directions. Of the privacy word, only bit 15 is used, and
 * it carries the low-power option. The answer carries just a result code, and both directions are
 * tagged with the PRIVATE_SUBMIT function codes.
 */
package com.dalveren.tc01.core.protocol.content.submittal.privates.v3;

import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.consts.submittal.privates.PrivateSubmittalConsts;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.submittal.privates.PrivateSubmittaAnswer;
import com.dalveren.tc01.core.protocol.model.submittal.privates.PrivateSubmittaInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;
import com.dalveren.tc01.core.protocol.utils.ServerIpUtils;

/**
 * 私有化参数上报协议内容基本编解码器（V3）
 *
 */
public class PrivateSubmittalV3Coder implements InitiateCodeable<PrivateSubmittaInitiator>,AnswerCodeable<PrivateSubmittaAnswer>{

	/**
	 * All parts are converted before any copy, so a bad port or privacy value fails with
	 * EncodingException without partial output; index then tracks the write offset through the
	 * fixed field order.
	 */
	@Override
	public byte[] encodeInitiate(PrivateSubmittaInitiator privateSubmittaInitiator) throws EncodingException {

        if (privateSubmittaInitiator == null){
            throw new EncodingException("编码失败，编码对象为空");
        }

		/*----------------获取各册部分基础设置项----------------*/
        byte[] aServerPort_byte = getAServerPort(privateSubmittaInitiator.getaServerPort());
        byte[] aServerIp_byte = ServerIpUtils.encode(privateSubmittaInitiator.getaServerIp());
        byte[] bServerPort_byte = getBServerPort(privateSubmittaInitiator.getbServerPort());
        byte[] bServerIp_byte = ServerIpUtils.encode(privateSubmittaInitiator.getbServerIp());
        byte[] privacy_byte = getPrivacy(privateSubmittaInitiator);

        /*----------------拼接byte数组--------------------------*/
        byte[] result = new byte[PrivateSubmittalConsts.LENGTH_OF_PRIVATE_SUBMITTAL_CONTENT];
        int index = 0;

        System.arraycopy(aServerPort_byte,0,result,index,aServerPort_byte.length);
        index += aServerPort_byte.length;

        System.arraycopy(aServerIp_byte,0,result,index,aServerIp_byte.length);
        index+=aServerIp_byte.length;

        System.arraycopy(bServerPort_byte,0,result,index,bServerPort_byte.length);
        index+=bServerPort_byte.length;

        System.arraycopy(bServerIp_byte,0,result,index,bServerIp_byte.length);
        index+=bServerIp_byte.length;

        System.arraycopy(privacy_byte,0,result,index,privacy_byte.length);
        index+=privacy_byte.length;

        // This detects a total shorter than LENGTH_OF_PRIVATE_SUBMITTAL_CONTENT, as would happen
        // if an IP part came back narrower than its field; an overrun would already have failed in
        // System.arraycopy.
        if (index != result.length){
            throw new EncodingException("生成byte数组失败，预期长度为："+result.length+"，实际长度为："+index);
        }
        return result;
	}

    /**
     * 获取A服务器端口
     */
    private byte[] getAServerPort(int aServerPort) throws EncodingException{

        // Both bounds are inclusive: 0 and 65535 pass, while -1 and 65536 are rejected before any
        // formatting.
        if (0 > aServerPort || 65535 < aServerPort){
            throw new EncodingException("错误的A服务器端口范围，正确设置范围值为：0～65535。");
        }

        // The port must give exactly two bytes. "%04x" pads to four hex digits, e.g. 80 gives
        // "0050" and 8080 gives "1f90".
        byte[] aServerPortByte = ByteUtils.hexStr2bytes(String.format("%04x", aServerPort));

        if (aServerPortByte == null || aServerPortByte.length!=PrivateSubmittalConsts.LENGTH_OF_A_SERVER_PORT){
            throw new EncodingException("错误的A服务器端口");
        }

        return aServerPortByte;
    }

    /**
     * 获取B服务器端口
     */
    private byte[] getBServerPort(int bServerPort) throws EncodingException{
        // The same range rule and padded two-byte encoding apply as for the A server port, and
        // decodeInitiate reads this field right after the A server IP.
        if (0 > bServerPort || 65535 < bServerPort){
            throw new EncodingException("错误的B服务器端口范围，正确设置范围值为：0～65535。");
        }

        byte[] bServerPortByte = ByteUtils.hexStr2bytes(String.format("%04x", bServerPort));

        if (bServerPortByte == null || bServerPortByte.length!=PrivateSubmittalConsts.LENGTH_OF_B_SERVER_PORT){
            throw new EncodingException("错误的B服务器端口");
        }

        return bServerPortByte;
    }

    /**
     * 获取Privacy信息
     */
    private byte[] getPrivacy(PrivateSubmittaInitiator privateSubmittaInitiator) throws EncodingException{
        //确认低功耗模式，四字节中，15位置1
        long lowPower = privateSubmittaInitiator.getLowPowerOption()<<15;

        // With the option set to 1 the word is 0x8000, giving the hex text "8000", which becomes
        // two bytes; Long.toHexString drops leading zeros, so the result can be shorter than
        // LENGTH_OF_PRIVACY, and only a longer one is rejected.
        byte[] privacyByte = ByteUtils.hexStr2bytes(Long.toHexString(lowPower));
        if (privacyByte == null || privacyByte.length>PrivateSubmittalConsts.LENGTH_OF_PRIVACY){
            throw new EncodingException("错误的隐私选项");
        }

        //不满四字节，前部补零
        byte[] result = new byte[PrivateSubmittalConsts.LENGTH_OF_PRIVACY];
        // The short value is copied into the tail of the zero-filled buffer so its numeric value
        // is kept, e.g. with a four-byte field the bytes 80 00 become 00 00 80 00.
        System.arraycopy(privacyByte,0,result,PrivateSubmittalConsts.LENGTH_OF_PRIVACY-privacyByte.length,privacyByte.length);
        return result;
    }


	/**
	 * Content must be at least the full body length, and any bytes past it are ignored; the fields
	 * are read at the same offsets encodeInitiate writes them.
	 */
	@Override
	public PrivateSubmittaInitiator decodeInitiate(byte[] content) throws DecodingException {

		if (content == null){
            throw new DecodingException("错误的数据内容，上报内容包为空");
        }

        //私有化参数上报信息包长度至少为16byte
        if (content.length < PrivateSubmittalConsts.LENGTH_OF_PRIVATE_SUBMITTAL_CONTENT){
            throw new DecodingException("错误的数据内容，私有化参数上报内容包长度不符合，预期：16，当前长度："+content.length+"，设置项上报内容包内容："+ ByteUtils.bytesToHexStr(content) +"]");
        }

        /*--------------------获取各项基础设置参数----------------------------*/
        int index = 0;
        byte[] aServerPort_byte = ByteUtils.getBytes(content,index,PrivateSubmittalConsts.LENGTH_OF_A_SERVER_PORT);
        index += aServerPort_byte.length;

        byte[] aServerIp_byte = ByteUtils.getBytes(content,index,PrivateSubmittalConsts.LENGTH_OF_A_SERVER_IP);
        index += aServerIp_byte.length;

        byte[] bServerPort_byte = ByteUtils.getBytes(content,index,PrivateSubmittalConsts.LENGTH_OF_B_SERVER_PORT);
        index += bServerPort_byte.length;

        byte[] bServerIp_byte = ByteUtils.getBytes(content,index,PrivateSubmittalConsts.LENGTH_OF_B_SERVER_IP);
        index += bServerIp_byte.length;

        byte[] privacy_byte = ByteUtils.getBytes(content,index,PrivateSubmittalConsts.LENGTH_OF_PRIVACY);
        index+= privacy_byte.length;

        PrivateSubmittaInitiator privateSubmittaInitiator = getPrivateSubmittaInitiator(aServerPort_byte, aServerIp_byte, bServerPort_byte, bServerIp_byte, privacy_byte);
        return privateSubmittaInitiator;
	}

    /**
     * 返回设置内容封装对象
     */
    private PrivateSubmittaInitiator getPrivateSubmittaInitiator(byte[] aServerPort_byte,byte[] aServerIp_byte,byte[] bServerPort_byte,byte[] bServerIp_byte,byte[] privacy_byte) throws DecodingException {

        // Ports and the privacy word are read as integers from their raw bytes, and IPs through
        // ServerIpUtils.decode; of the privacy word only bit 15 survives, so 00 00 80 00 gives
        // low-power option 1 and 00 00 7f ff gives 0.
        PrivateSubmittaInitiator privateSubmittaInitiator = new PrivateSubmittaInitiator();
        privateSubmittaInitiator.setaServerPort(ByteUtils.bytesToInt(aServerPort_byte));
        privateSubmittaInitiator.setaServerIp(ServerIpUtils.decode(aServerIp_byte));
        privateSubmittaInitiator.setbServerPort(ByteUtils.bytesToInt(bServerPort_byte));
        privateSubmittaInitiator.setbServerIp(ServerIpUtils.decode(bServerIp_byte));
        //解析低功耗设置选项

        //将原byte数组转成long
        long privacy = ByteUtils.bytesToInt(privacy_byte);

        //确认低功耗选项，四字节中，15位置1
        //将privacy右移15位，然后与1按位与，取出第15位的值作为低功耗选项
        privateSubmittaInitiator.setLowPowerOption((int) ((privacy>>15)&1L));
        return privateSubmittaInitiator;
    }

    @Override
	public int getInitiateCode() {

		// The initiate code and answer code both come from the same PRIVATE_SUBMIT entry, which
		// pairs this coder's requests with their replies.
		return FunctionCodeEnums.PRIVATE_SUBMIT.getInitiate_code();
	}

	@Override
	public byte[] encodeAnswer(PrivateSubmittaAnswer privateSubmittaAnswer) throws EncodingException {

		//回复内容为处理结果码
        int resultCode = privateSubmittaAnswer.getCode();

        // The reply is the result code in hex with no leading zeros, e.g. 16 gives "10" and 255
        // gives "ff", so its byte length follows the value.
        byte[] answerContent = ByteUtils.hexStr2bytes(Integer.toHexString(resultCode));
        return answerContent;
	}

	@Override
	public PrivateSubmittaAnswer decodeAnswer(byte[] source) {

		//处理结果
        PrivateSubmittaAnswer privateSubmittaAnswer = new PrivateSubmittaAnswer();


        // All reply bytes are read as one integer code, the reverse of encodeAnswer.
        privateSubmittaAnswer.setCode(ByteUtils.bytesToInt(source));
        return privateSubmittaAnswer;
	}

	@Override
	public int getAnswerCode() {
		
		return FunctionCodeEnums.PRIVATE_SUBMIT.getAnswer_code();
	}

}
