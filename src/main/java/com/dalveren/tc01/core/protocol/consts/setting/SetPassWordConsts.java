/*
 * Fixed widths for a set-password request: one byte, and a 21-byte maximum.
 */
package com.dalveren.tc01.core.protocol.consts.setting;

/**
 * 设置密码
 */

public class SetPassWordConsts {
    public static final int LENGTH_OF_PASSWORD = 1;
    public static final int LENGTH_OF_PASSWORD_MAXLEN = 21;
}
