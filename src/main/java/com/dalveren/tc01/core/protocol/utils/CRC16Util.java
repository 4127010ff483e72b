/*
 * Computes the CRC-16/MODBUS of a slice of a byte array bit by bit, without a lookup table, and
 * returns it as lowercase hex.
 */
package com.dalveren.tc01.core.protocol.utils;

/**
 * CRC16校验码工具类（CRC-16/MODBUS：初始值0xFFFF，反转多项式0xA001）
 */
public class CRC16Util {

    /**
     * 计算校验码
     *
     * @param bytes  字节数组
     * @param offset 起始位置
     * @param length 参与校验的长度
     * @return 4位十六进制校验码，高字节在前
     */
    public static String getCRC(byte[] bytes, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc = crc >> 1;
                }
            }
        }
        // %04x keeps leading zeros, so the result always converts back to exactly two bytes.
        return String.format("%04x", crc);
    }
}
