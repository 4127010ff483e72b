/*
 * Holds the values of a privacy settings command: two server endpoints, each an IP string and an
 * int port, plus privacy and low-power option codes. It is a serializable bean with unchecked
 * getters and setters, and two renderings print the same six fields with English and Chinese
 * labels for logs.
 */
package com.dalveren.tc01.core.protocol.model.setting;

import java.io.Serializable;

/**
 * @Description:私有化参数设置执行者
 */

public class SetPrivateInitiator implements Serializable {

    //A服务器端口
    private int aServerPort;
    //A服务器IP
    private String aServerIp;
    //B服务器端口
    private int bServerPort;
    //B服务器IP
    private String bServerIp;
    //隐私选项
    private int privacy;
    //电量低选项
    private int lowPowerOption = 1;

    /**
     * Ports are plain ints with no range check, so a value outside 0 to 65535 is stored and
     * printed as given.
     */
    public int getaServerPort() {
        return aServerPort;
    }

    public void setaServerPort(int aServerPort) {
        this.aServerPort = aServerPort;
    }

    public String getaServerIp() {
        return aServerIp;
    }

    public void setaServerIp(String aServerIp) {
        this.aServerIp = aServerIp;
    }

    public int getbServerPort() {
        return bServerPort;
    }

    public void setbServerPort(int bServerPort) {
        this.bServerPort = bServerPort;
    }

    public String getbServerIp() {
        return bServerIp;
    }

    public void setbServerIp(String bServerIp) {
        this.bServerIp = bServerIp;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    /**
     * Returns 1 until set, because this field starts at 1 while the other int fields start at 0.
     */
    public int getLowPowerOption() {
        return lowPowerOption;
    }

    public void setLowPowerOption(int lowPowerOption) {
        this.lowPowerOption = lowPowerOption;
    }

    @Override
    public String toString() {
        return "PrivateSubmittaInitiator{" +
                "aServerPort=" + aServerPort +
                ", aServerIp='" + aServerIp + '\'' +
                ", bServerPort=" + bServerPort +
                ", bServerIp='" + bServerIp + '\'' +
                ", privacy=" + privacy +
                ", lowPowerOption=" + lowPowerOption +
                '}';
    }

    /**
     * A null IP prints as 'null' inside the quotes.
     */
    public String show() {
        return "私有化参数上报实体{" +
                "A服务器端口=" + aServerPort +
                ", A服务器IP='" + aServerIp + '\'' +
                ", B服务器端口=" + bServerPort +
                ", B服务器IP='" + bServerIp + '\'' +
                ", 隐私选项=" + privacy +
                ", 电量低选项=" + lowPowerOption +
                '}';
    }
}
