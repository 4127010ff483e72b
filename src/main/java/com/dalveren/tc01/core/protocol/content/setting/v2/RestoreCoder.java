/*
 * Codes the restore-to-factory-settings initiate message, which carries no content: encoding
 * returns an empty array and decoding yields null.
 */
package com.dalveren.tc01.core.protocol.content.setting.v2;

import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;

/**
 * 恢复出厂设置启动协议内容编解码实现
 *
 */
public class RestoreCoder implements
        InitiateCodeable<Void> {

    @Override
    public byte[] encodeInitiate(Void value) throws EncodingException {
        return new byte[0];
    }
    
    @Override
    public Void decodeInitiate(byte[] content) throws DecodingException {
        // The content is not examined, so null, empty, or non-empty input all decode to null.
        return null;
    }

    @Override
    public int getInitiateCode() {
        // The function code comes from the SET_RESTORE entry in FunctionCodeEnums.
        return FunctionCodeEnums.SET_RESTORE.getInitiate_code();
    }
}
