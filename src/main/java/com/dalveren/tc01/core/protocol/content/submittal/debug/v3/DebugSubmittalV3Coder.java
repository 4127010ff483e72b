/*
 * Passes debug log content through both ways without change and encodes the reply as a bare result
 * code, with both tagged by the DEBUG_SUBMIT initiate and answer function codes.
 */
package com.dalveren.tc01.core.protocol.content.submittal.debug.v3;

import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.content.AnswerCodeable;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.submittal.debug.DebugSubmittaAnswer;
import com.dalveren.tc01.core.protocol.model.submittal.debug.DebugSubmittaInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

/**
 * 调试日志编解码器（V3）
 *
 */
public class DebugSubmittalV3Coder implements InitiateCodeable<DebugSubmittaInitiator>,AnswerCodeable<DebugSubmittaAnswer> {

	@Override
	public byte[] encodeInitiate(DebugSubmittaInitiator debugSubmittaInitiator) throws EncodingException {

		// The debug content bytes form the whole body, and no length or format check is applied to
		// them.
		return debugSubmittaInitiator.getDebugContent();
	}

	@Override
	public DebugSubmittaInitiator decodeInitiate(byte[] content) throws DecodingException {
		return new DebugSubmittaInitiator(content);

	}

	@Override
	public int getInitiateCode() {
		
		return FunctionCodeEnums.DEBUG_SUBMIT.getInitiate_code();
	}

	@Override
	public byte[] encodeAnswer(DebugSubmittaAnswer debugSubmittaAnswer) throws EncodingException {
        //回复内容为处理结果码
		int resultCode = debugSubmittaAnswer.getCode();


        // Integer.toHexString writes no leading zeros, so the reply length follows the code's
        // value, e.g. 31 gives "1f".
        byte[] answerContent = ByteUtils.hexStr2bytes(Integer.toHexString(resultCode));
		return answerContent;
	}

	@Override
	public DebugSubmittaAnswer decodeAnswer(byte[] source) {
		
		//处理结果
		DebugSubmittaAnswer debugSubmittaAnswer = new DebugSubmittaAnswer();


		// All reply bytes are read as one integer code, the reverse of encodeAnswer.
		debugSubmittaAnswer.setCode(ByteUtils.bytesToInt(source));
		return debugSubmittaAnswer;
	}

	@Override
	public int getAnswerCode() {
		
		return FunctionCodeEnums.DEBUG_SUBMIT.getAnswer_code();
	}

}
