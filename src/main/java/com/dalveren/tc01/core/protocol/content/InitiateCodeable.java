package com.dalveren.tc01.core.protocol.content;

import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;

/**
 * <p>
 * 召测内容编码器和解码器接口。
 * 每个召测功能码对应的内容编码器都必须实现该接口。
 * </p>
 */
public interface InitiateCodeable<I> {

    /**
     * 编码召测内容。
     * @param initiateMessage 召测对象
     * @return 召测内容字节流
     * @throws EncodingException 编码失败
     */
    byte[] encodeInitiate(I initiateMessage) throws EncodingException;

    /**
     * 解码召测内容。
     * @param source 召测内容字节流
     * @return 召测对象
     * @throws DecodingException 解码失败
     */
    I decodeInitiate(byte[] source) throws DecodingException;

    /**
     * 获取召测功能码
     * @return 召测功能码
     */
    int getInitiateCode();
}
