package com.dalveren.tc01.core.protocol.content;

import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;

/**
 * <p>
 * 应答内容编码器和解码器接口。
 * 每个应答功能码对应的内容编码器都必须实现该接口。
 * </p>
 */
public interface AnswerCodeable<A> {

    /**
     * 编码应答内容。
     *
     * @param answerMessage 应答对象
     * @return 内容字节流
     * @throws EncodingException 编码失败
     */
    byte[] encodeAnswer(A answerMessage) throws EncodingException;

    /**
     * 解码应答内容
     *
     * @param source 内容字节流
     * @return 应答对象
     * @throws DecodingException 解码失败
     */
    A decodeAnswer(byte[] source) throws DecodingException;

    /**
     * 获取应答功能码
     *
     * @return 应答功能码
     */
    int getAnswerCode();

}
