/*
 * Static byte helpers for the protocol codecs: slicing, big-endian unsigned reads, hex conversion
 * in both directions, and single-byte sign-magnitude decoding built on bytesToInt.
 */
package com.dalveren.tc01.core.protocol.utils;

/**
 * 字节数组处理工具类
 */
public class ByteUtils {

    /**
     * 截取字节数组
     *
     * @param source 源字节数组
     * @param offset 起始位置
     * @param length 截取长度，为0时返回空数组
     * @return 截取后的新字节数组，越界时抛出 ArrayIndexOutOfBoundsException
     */
    public static byte[] getBytes(byte[] source, int offset, int length) {
        byte[] result = new byte[length];
        System.arraycopy(source, offset, result, 0, length);
        return result;
    }

    /**
     * 字节数组转无符号整数（大端，0~4个字节，空数组为0）
     *
     * @param bytes 字节数组
     * @return 整数值
     */
    public static int bytesToInt(byte[] bytes) {
        int result = 0;
        for (byte b : bytes) {
            // Each byte is masked to 0..255 before being shifted in, so {0x01, 0x2C} gives 300;
            // with more than four bytes the earliest ones are shifted out.
            result = (result << 8) | (b & 0xFF);
        }
        return result;
    }

    /**
     * 十六进制字符串转字节数组，奇数位时在前面补0
     *
     * @param hex 十六进制字符串（大小写均可）
     * @return 字节数组，字符串为空或含非十六进制字符时返回null
     */
    public static byte[] hexStr2bytes(String hex) {
        if (StringUtils.isBank(hex)) {
            return null;
        }
        if (hex.length() % 2 != 0) {
            // Padding on the left keeps the value: "abc" becomes "0abc" and yields {0x0a, 0xbc}.
            hex = "0" + hex;
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            result[i] = (byte) ((high << 4) | low);
        }
        return result;
    }

    /**
     * 字节数组转十六进制字符串，每个字节两位，无分隔符
     *
     * @param bytes 字节数组
     * @return 十六进制字符串
     */
    public static String bytesToHexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking stops sign extension, so (byte) 0xA5 prints as "a5".
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 带符号字节解码：最高位为1表示负数，低7位为绝对值
     *
     * @param bytes 单字节数组
     * @return 带符号的整数值
     */
    public static int positiveNegativeHandle(byte[] bytes) {
        int value = bytesToInt(bytes);
        // Bit 7 marks a negative value and bits 0..6 hold its size: 0xD5 gives -85, 0x55 gives 85
        // and 0x80 gives 0.
        if ((value & 0x80) != 0) {
            return -(value & 0x7F);
        }
        return value;
    }
}
