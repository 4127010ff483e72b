/*
 * Converts signal values between the protocol's compact form and the real value, and handles two
 * special markers apart from the numeric range. Protocol value v maps to MIN_NB_IOT_SEMAPHORE +
 * 2v, and the reverse takes (real - MIN) / 2.
 */
package com.dalveren.tc01.core.protocol.utils;

import com.dalveren.tc01.core.protocol.consts.submittal.SemaphoreConsts;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;

public class SemaphoreUtils {

    /**
     * 转换协议信号量为真实信号量
     *
     * @param semaphore 协议信号量
     * @return 真实信号量
     */
    public static int getRealSemaphore(int semaphore) throws DecodingException {
        int real_semaphore = semaphore;
        if (real_semaphore != SemaphoreConsts.NO_SUPPORT_NB_IOT_SEMAPHORE) {
            // The range test runs before the NO_SOURCE test, so any value that matches both is
            // mapped numerically. E.g. v = 5 gives MIN + 10.
            if (real_semaphore >= -300 && real_semaphore <= SemaphoreConsts.MAX_SOURCE_NB_IOT_SEMAPHORE) {
                real_semaphore = SemaphoreConsts.MIN_NB_IOT_SEMAPHORE + real_semaphore * 2;
            } else if (real_semaphore == SemaphoreConsts.NO_SOURCE_NB_IOT_SEMAPHORE) {
                real_semaphore = SemaphoreConsts.NO_NB_IOT_SEMAPHORE;
            } else {
                throw new DecodingException("错误的信号量值");
            }
        }

        return real_semaphore;
    }

    /**
     * 真实信号量转换成协议信号量
     *
     * @param real_semaphore 真实信号量
     * @return 协议信号量
     */
    public static int getProtocolSemaphore(int real_semaphore) throws EncodingException {
        int protocol_semaphore = real_semaphore;
        // The special markers are checked before the range test, so they take precedence over it.
        if (real_semaphore == SemaphoreConsts.NO_NB_IOT_SEMAPHORE) {
            protocol_semaphore = SemaphoreConsts.NO_SOURCE_NB_IOT_SEMAPHORE;
        } else if (real_semaphore == SemaphoreConsts.NO_SUPPORT_NB_IOT_SEMAPHORE) {
            protocol_semaphore = SemaphoreConsts.NO_SUPPORT_NB_IOT_SEMAPHORE;
        } else if (real_semaphore <= SemaphoreConsts.MAX_NB_IOT_SEMAPHORE && real_semaphore >= SemaphoreConsts.MIN_NB_IOT_SEMAPHORE) {
            // Integer division drops odd steps: MIN + 10 gives 5, but MIN + 3 gives 1, which
            // decodes back as MIN + 2.
            protocol_semaphore = (real_semaphore - SemaphoreConsts.MIN_NB_IOT_SEMAPHORE) / 2;
        } else {
            throw new EncodingException(String.format("错误的信号量，可设置范围为：-113~-51，当前为：%d", real_semaphore));
        }

        return protocol_semaphore;
    }
}
