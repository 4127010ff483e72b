/*
 * Mutable, serializable holder for one message: a function code, a device id, an ICCID, a time in
 * whole seconds and a raw byte payload. Both argument constructors fill all five fields. The
 * no-argument one leaves them at 0 or null for the setters to fill.
 */
package com.dalveren.tc01.core.protocol.model;

import java.io.Serializable;
import java.util.Arrays;

public class ProtocolBaseData implements Serializable {

    private int functionCode;
    private String devideId;
    private String iccid;
    private long second;
    private byte[] content;

    public ProtocolBaseData() {
    }

    /**
     * Stamps second with the current Unix time, truncating the milliseconds: 1700000000999 ms
     * becomes 1700000000. The argument order differs from the five-argument constructor, which
     * takes iccid before content.
     */
    public ProtocolBaseData(int functionCode, String devideId, byte[] content, String iccid) {
        this.functionCode = functionCode;
        this.devideId = devideId;
        this.content = content;
        this.iccid = iccid;
        this.second = System.currentTimeMillis() / 1000;
    }

    /**
     * Takes second as given rather than reading the clock.
     */
    public ProtocolBaseData(int functionCode, String devideId, String iccid, long second, byte[] content) {
        this.functionCode = functionCode;
        this.devideId = devideId;
        this.iccid = iccid;
        this.second = second;
        this.content = content;
    }

    public int getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(int functionCode) {
        this.functionCode = functionCode;
    }

    public String getDevideId() {
        return devideId;
    }

    public void setDevideId(String devideId) {
        this.devideId = devideId;
    }

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public long getSecond() {
        return second;
    }

    public void setSecond(long second) {
        this.second = second;
    }

    @Override
    public String toString() {
        return "ProtocolBaseData{" +
                "functionCode=" + functionCode +
                ", devideId='" + devideId + '\'' +
                ", iccid='" + iccid + '\'' +
                ", second=" + second + '\'' +
                ", content=" + Arrays.toString(content) +
                '}';
    }
}
