/*
 * Serializable base class for answer models that carries only an integer result code.
 */
package com.dalveren.tc01.core.protocol.model;

import java.io.Serializable;

/**
 * 应答基类
 */
public class BaseAnswer implements Serializable {

    //结果码
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
