/*
 * Wraps the raw bytes of a debug report; toString lists them as signed numbers, while show decodes
 * them as text in the platform default charset.
 */
package com.dalveren.tc01.core.protocol.model.submittal.debug;

import java.util.Arrays;

/**
 * @Description:调试上报内容
 */

public class DebugSubmittaInitiator {

    private byte[] debugContent;


    public DebugSubmittaInitiator() {

    }

    public DebugSubmittaInitiator(byte[] debugContent) {
        this.debugContent = debugContent;
    }

    public byte[] getDebugContent() {
        return debugContent;
    }

    public void setDebugContent(byte[] debugContent) {
        this.debugContent = debugContent;
    }

    @Override
    public String toString() {
        return "DebugSubmittaInitiator{" +
                "debugContent=" + Arrays.toString(debugContent) +
                '}';
    }

    /**
     * new String on a null array throws NullPointerException, so show needs content set first.
     */
    public String show() {
        return "调试上报内容实体{" +
                "调试内容=" + new String(debugContent) +
                '}';
    }
}
