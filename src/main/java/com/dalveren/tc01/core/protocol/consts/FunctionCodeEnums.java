/*
 * Maps each message type to a level byte and a pair of 16-bit codes, one for the request sent to
 * the device and one for its response. getByCode turns a code read from a frame back into a
 * constant by testing each pair in a fixed order. A request code and its response code resolve to
 * the same constant, so the direction is lost. The setters change fields on the single shared enum
 * constant, so they alter every later lookup in the program.
 */
package com.dalveren.tc01.core.protocol.consts;

/**
 * 通用功能代码枚举
 *
 */
public enum FunctionCodeEnums {

    /**
     * 协议约定 0x10 设置 0x20 获取 0x30 上报
     *
     * level: 标识范围 initiate_code / answer_code 定义的消息范围
     * initiate_code: 下发消息使用的代码
     * answer_code: 响应消息使用的代码
     */
    SET_PARAMETER(0x10, 0x1001, 0x1002),

    /**
     * Shares the codes 0x1003 and 0x1004 with SET_SERVER_AND_PORT. getByCode tests SET_PRIVATE
     * first, so with the codes as declared, both values return SET_PRIVATE.
     */
    SET_PRIVATE(0x10, 0x1003, 0x1004),

    SET_PASSWORD(0x10, 0x1005, 0x1006),

    SET_SERVER_AND_PORT(0x10, 0x1003, 0x1004),

    /**
     * 设置电子围栏
     */
    SET_ELECTRONIC_FENCE(0x10, 0x1010, 0x1011),

    /**
     * 设置电参量阈值
     */
    SET_THRESHOLD_VALUE(0x10, 0x1030, 0x1031),

    /**
     * 设置窄带物联网触发参数
     */
    SET_NB_IOT_TRIGGER_PARAMS(0x10, 0x1032, 0x1033),

    /**
     * 设置恢复出厂配置
     */
    SET_RESTORE(0x10, 0x1041, 0x1042),

    /* 获取 */
    GET_PARAMETER(0x20, 0x2001, 0x2002),

    /**
     * 获取供电设备基本信息
     */
    GET_BASIC_INFORMATION(0x20, 0x2003, 0x2004),

    GET_SERVER_AND_PORT(0x20, 0x2005, 0x2006),

    /**
     * 获取窄带物联网触发参数
     */
    GET_NB_IOT_TOUCH_PARAMETER(0x20, 0x2007, 0x2008),

    /**
     * 获取电参量阈值
     */
    GET_THRESHOLDS(0x20, 0x2009, 0x200A),

    /**
     * 获取当前状态值
     */
    GET_CURRENT_STATE_VALUE(0x20, 0x200B, 0x200C),

    /**
     * 获取电参量当前取值
     */
    GET_CURRENT_SENSOR_VALUE(0x20, 0x200D, 0x200E),

    /* 上报 */
    SUBMITTAL_SUBMIT(0x30, 0x3001, 0x3002),

    BASIC_SUBMIT(0x30, 0x3005, 0x3006),

    SET_SUBMIT(0x30, 0x3007, 0x3008),

    /**
     * This is the only entry with level 0x31 rather than 0x30, so a check for level 0x30 alone
     * does not include it.
     */
    DEBUG_SUBMIT(0x31, 0x3101, 0x3102),

    PRIVATE_SUBMIT(0x30, 0x3009, 0x3010),
    ;



    // 功能代码范围
    private int level;

    // 下发请求消息标识字段
    private int initiate_code;

    // 设备响应消息标识字段
    private int answer_code;

    /**
     * Fields hold the values from the constant declarations above until a setter replaces them.
     */
    FunctionCodeEnums(int level, int initiate_code, int answer_code) {
        this.level = level;
        this.initiate_code = initiate_code;
        this.answer_code = answer_code;
    }

    public int getLevel() {
        return level;
    }

    /**
     * These setters modify a constant shared by the whole JVM. getByCode reads codes through the
     * getters, so a change made here is seen by every thread and by every later lookup.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getInitiate_code() {
        return initiate_code;
    }

    public void setInitiate_code(int initiate_code) {
        this.initiate_code = initiate_code;
    }

    public int getAnswer_code() {
        return answer_code;
    }

    public void setAnswer_code(int answer_code) {
        this.answer_code = answer_code;
    }

    /**
     * 根据功能代码的值获取到对应的枚举对象
     *
     * @param code 功能代码
     * @return 枚举对象
     */
    public static FunctionCodeEnums getByCode(int code) {
        // Compares the code with each constant's request and response code in the order written
        // and returns the first match. For example, 0x2004 matches GET_BASIC_INFORMATION's
        // response code, and 0x200A returns GET_THRESHOLDS. Order only decides the result where
        // two constants share a code.
        if (code == FunctionCodeEnums.SET_PARAMETER.getInitiate_code() || code == FunctionCodeEnums.SET_PARAMETER.getAnswer_code()) {
            return FunctionCodeEnums.SET_PARAMETER;
        } else if (code == FunctionCodeEnums.SET_PRIVATE.getInitiate_code() || code == FunctionCodeEnums.SET_PRIVATE.getAnswer_code()) {
            return FunctionCodeEnums.SET_PRIVATE;
        } else if (code == FunctionCodeEnums.SET_SERVER_AND_PORT.getInitiate_code() || code == FunctionCodeEnums.SET_SERVER_AND_PORT.getAnswer_code()) {
            return FunctionCodeEnums.SET_SERVER_AND_PORT;
        } else if (code == FunctionCodeEnums.SUBMITTAL_SUBMIT.getInitiate_code() || code == FunctionCodeEnums.SUBMITTAL_SUBMIT.getAnswer_code()) {
            return FunctionCodeEnums.SUBMITTAL_SUBMIT;
        } else if (code == FunctionCodeEnums.GET_PARAMETER.getInitiate_code() || code == FunctionCodeEnums.GET_PARAMETER.getAnswer_code()) {
            return FunctionCodeEnums.GET_PARAMETER;
        } else if (code == FunctionCodeEnums.GET_BASIC_INFORMATION.getInitiate_code() || code == FunctionCodeEnums.GET_BASIC_INFORMATION.getAnswer_code()) {
            return FunctionCodeEnums.GET_BASIC_INFORMATION;
        } else if (code == FunctionCodeEnums.GET_SERVER_AND_PORT.getInitiate_code() || code == FunctionCodeEnums.GET_SERVER_AND_PORT.getAnswer_code()) {
            return FunctionCodeEnums.GET_SERVER_AND_PORT;
        } else if (code == FunctionCodeEnums.GET_NB_IOT_TOUCH_PARAMETER.getInitiate_code() || code == FunctionCodeEnums.GET_NB_IOT_TOUCH_PARAMETER.getAnswer_code()) {
            return FunctionCodeEnums.GET_NB_IOT_TOUCH_PARAMETER;
        } else if (code == FunctionCodeEnums.GET_THRESHOLDS.getInitiate_code() || code == FunctionCodeEnums.GET_THRESHOLDS.getAnswer_code()) {
            return FunctionCodeEnums.GET_THRESHOLDS;
        } else if (code == FunctionCodeEnums.GET_CURRENT_STATE_VALUE.getInitiate_code() || code == FunctionCodeEnums.GET_CURRENT_STATE_VALUE.getAnswer_code()) {
            return FunctionCodeEnums.GET_CURRENT_STATE_VALUE;
        } else if (code == FunctionCodeEnums.GET_CURRENT_SENSOR_VALUE.getInitiate_code() || code == FunctionCodeEnums.GET_CURRENT_SENSOR_VALUE.getAnswer_code()) {
            return FunctionCodeEnums.GET_CURRENT_SENSOR_VALUE;
        } else if (code == FunctionCodeEnums.SET_PASSWORD.getInitiate_code() || code == FunctionCodeEnums.SET_PASSWORD.getAnswer_code()) {
            return FunctionCodeEnums.SET_PASSWORD;
        } else if (code == FunctionCodeEnums.SET_SUBMIT.getInitiate_code() || code == FunctionCodeEnums.SET_SUBMIT.getAnswer_code()) {
            return FunctionCodeEnums.SET_SUBMIT;
        } else if (code == FunctionCodeEnums.DEBUG_SUBMIT.getInitiate_code() || code == FunctionCodeEnums.DEBUG_SUBMIT.getAnswer_code()) {
            return FunctionCodeEnums.DEBUG_SUBMIT;
        } else if (code == FunctionCodeEnums.BASIC_SUBMIT.getInitiate_code() || code == FunctionCodeEnums.BASIC_SUBMIT.getAnswer_code()) {
            return FunctionCodeEnums.BASIC_SUBMIT;
        } else if (code == FunctionCodeEnums.PRIVATE_SUBMIT.getInitiate_code() || code == FunctionCodeEnums.PRIVATE_SUBMIT.getAnswer_code()) {
            return FunctionCodeEnums.PRIVATE_SUBMIT;
        } else if (code == FunctionCodeEnums.SET_ELECTRONIC_FENCE.getInitiate_code() || code == FunctionCodeEnums.SET_ELECTRONIC_FENCE.getAnswer_code()) {
            return FunctionCodeEnums.SET_ELECTRONIC_FENCE;
        } else if (code == FunctionCodeEnums.SET_THRESHOLD_VALUE.getInitiate_code() || code == FunctionCodeEnums.SET_THRESHOLD_VALUE.getAnswer_code()) {
            return FunctionCodeEnums.SET_THRESHOLD_VALUE;
        } else if (code == FunctionCodeEnums.SET_NB_IOT_TRIGGER_PARAMS.getInitiate_code() || code == FunctionCodeEnums.SET_NB_IOT_TRIGGER_PARAMS.getAnswer_code()) {
            return FunctionCodeEnums.SET_NB_IOT_TRIGGER_PARAMS;
        } else if (code == FunctionCodeEnums.SET_RESTORE.getInitiate_code() || code == FunctionCodeEnums.SET_RESTORE.getAnswer_code()) {
            return FunctionCodeEnums.SET_RESTORE;
        }

        // Any code not in the table, such as 0x3003, yields null rather than an exception, so
        // callers receive null for unknown or malformed codes.
        return null;
    }
}
