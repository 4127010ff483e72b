/*
 * Mutable, serializable model of one protocol packet, with one field per part from the frame
 * header through the content bytes to the check code, each read and written through a plain getter
 * and setter. Nothing here encodes, decodes or validates. The setters store values as given, and
 * no field is derived from another, so dataLength and checkCode keep whatever was last set even
 * when content changes. toString and show print the same twelve fields in the same order, the
 * latter with Chinese labels.
 */
package com.dalveren.tc01.core.protocol.model;

import com.dalveren.tc01.core.protocol.consts.FrameHeaderConsts;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 协议通用数据包模型
 */
public class ProtocolData implements Serializable {

    /**
     * The only field with a non-default start value: a fresh instance holds
     * FrameHeaderConsts.FRAME_HEADER_INITIATE, while every other number starts at 0 and the
     * strings and content start at null.
     */
    private int frameHeader = FrameHeaderConsts.FRAME_HEADER_INITIATE;
    private int dataLength;
    private int protocolVersion;
    private int functionCode;
    private int dataLevel;
    private int reserve;
    private int serverStatus;
    private String deviceId;
    private String iccid;
    /**
     * Kept as a long with no unit conversion, and unlike ProtocolBaseData nothing here fills it
     * from the clock.
     */
    private long timestamp;
    private byte[] content;
    private int checkCode;

    public int getFrameHeader() {
        return frameHeader;
    }

    public void setFrameHeader(int frameHeader) {
        this.frameHeader = frameHeader;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(int functionCode) {
        this.functionCode = functionCode;
    }

    public int getDataLevel() {
        return dataLevel;
    }

    public void setDataLevel(int dataLevel) {
        this.dataLevel = dataLevel;
    }

    public int getReserve() {
        return reserve;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public int getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(int serverStatus) {
        this.serverStatus = serverStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public byte[] getContent() {
        return content;
    }

    /**
     * Stores the array reference as is; dataLength and checkCode are not recomputed, so set them
     * again after changing content.
     */
    public void setContent(byte[] content) {
        this.content = content;
    }

    public int getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(int checkCode) {
        this.checkCode = checkCode;
    }

    @Override
    public String toString() {
        return "ProtocolData{" +
                "frameHeader=" + frameHeader +
                ", dataLength=" + dataLength +
                ", protocolVersion=" + protocolVersion +
                ", functionCode=" + functionCode +
                ", dataLevel=" + dataLevel +
                ", reserve=" + reserve +
                ", serverStatus=" + serverStatus +
                ", deviceId='" + deviceId + '\'' +
                ", iccid='" + iccid + '\'' +
                ", timestamp=" + timestamp +
                ", content=" + Arrays.toString(content) +
                ", checkCode=" + checkCode +
                '}';
    }

    /**
     * Same fields and order as toString, but labelled in Chinese for display; null content prints
     * as null through Arrays.toString.
     */
    public String show(){
        return "数据包实体{" +
                "数据包起始标志(帧头)=" + frameHeader +
                ", 数据包长度=" + dataLength +
                ", 数据包协议版本号=" + protocolVersion +
                ", 功能码=" + functionCode +
                ", 数据包等级=" + dataLevel +
                ", 保留位=" + reserve +
                ", 服务器状态=" + serverStatus +
                ", 设备ID='" + deviceId + '\'' +
                ", iccid='" + iccid + '\'' +
                ", 消息时间戳=" + timestamp +
                ", 数据内容=" + Arrays.toString(content) +
                ", 检验码=" + checkCode +
                '}';
    }
}
