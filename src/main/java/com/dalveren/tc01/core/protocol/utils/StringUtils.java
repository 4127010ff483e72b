/*
 * Reports whether a string is null or has length zero; whitespace-only text is not blank.
 */
package com.dalveren.tc01.core.protocol.utils;

public class StringUtils {

    public static boolean isBank(String str) {
        return str == null || str.length() == 0;
    }
}
