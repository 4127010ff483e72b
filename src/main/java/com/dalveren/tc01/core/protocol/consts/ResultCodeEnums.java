/*
 * Lists the result codes a server response can carry, each with a Chinese description. It also
 * converts a numeric code back to its constant. getByCode compares the value against each
 * constant's current code in a fixed chain and returns null when none matches.
 */
package com.dalveren.tc01.core.protocol.consts;

/**
 * 服务器响应码
 *
 */
public enum ResultCodeEnums {

    /* 通用操作结果 */
    SUCCESS(0, "成功"),

    OPERATION_WOULD_BLOCK(11, "操作阻塞"),

    OUT_OF_MEMORY_ERROR(12, "内存溢出"),

    INVALID_ARGUMENT(22, "参数错误"),

    TIMER_EXPIRED(62, "超时结束"),

    UNKNOWN_ERROR(100, "未知错误"),

    SOFTWARE_CAUSED_CONNECTION_ABORT(103, "上位机关闭连接"),

    CONNECTION_RESET_BY_PEER(104, "服务器复位连接"),

    TRANSPORT_ENDPOINT_IS_NOT_CONNECTED(105, "远端不能连接"),

    NO_ROUTE_TO_HOST(113,  "没有路由到服务器"),

    OPERATION_NOW_IN_PROGRESS(115, "操作进行中"),

    NO_INSTANCE(653, "没有实例"),

    NETWORK_NOT_READY(655, "网络没有准备好"),

    CONFIGURATION_ERROR(656, "配置错误"),
    ;

    /**
     * 响应值
     */
    private int code;

    /**
     * 响应码对应的信息
     */
    private String message;

    ResultCodeEnums(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Changing the code on a constant affects every later getByCode lookup, because matching reads
     * through getCode.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns an empty string instead of null. Null can only occur after setMessage(null), and
     * this lets callers use the result directly in text.
     */
    public String getMessage() {
        if (message == null) {
            return "";
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Matches by the numeric value, not by ordinal. For example, 104 returns
     * CONNECTION_RESET_BY_PEER, while an unlisted value such as 1 or any negative number falls
     * through every test.
     */
    public static ResultCodeEnums getByCode(int resultCode) {
        if (resultCode == ResultCodeEnums.SUCCESS.getCode()) {
            return ResultCodeEnums.SUCCESS;
        } else if (resultCode == ResultCodeEnums.OPERATION_WOULD_BLOCK.getCode()) {
            return ResultCodeEnums.OPERATION_WOULD_BLOCK;
        } else if (resultCode == ResultCodeEnums.OUT_OF_MEMORY_ERROR.getCode()) {
            return ResultCodeEnums.OUT_OF_MEMORY_ERROR;
        } else if (resultCode == ResultCodeEnums.INVALID_ARGUMENT.getCode()) {
            return ResultCodeEnums.INVALID_ARGUMENT;
        } else if (resultCode == ResultCodeEnums.TIMER_EXPIRED.getCode()) {
            return ResultCodeEnums.TIMER_EXPIRED;
        } else if (resultCode == ResultCodeEnums.UNKNOWN_ERROR.getCode()) {
            return ResultCodeEnums.UNKNOWN_ERROR;
        } else if (resultCode == ResultCodeEnums.SOFTWARE_CAUSED_CONNECTION_ABORT.getCode()) {
            return ResultCodeEnums.SOFTWARE_CAUSED_CONNECTION_ABORT;
        } else if (resultCode == ResultCodeEnums.CONNECTION_RESET_BY_PEER.getCode()) {
            return ResultCodeEnums.CONNECTION_RESET_BY_PEER;
        } else if (resultCode == ResultCodeEnums.TRANSPORT_ENDPOINT_IS_NOT_CONNECTED.getCode()) {
            return ResultCodeEnums.TRANSPORT_ENDPOINT_IS_NOT_CONNECTED;
        } else if (resultCode == ResultCodeEnums.NO_ROUTE_TO_HOST.getCode()) {
            return ResultCodeEnums.NO_ROUTE_TO_HOST;
        } else if (resultCode == ResultCodeEnums.NO_INSTANCE.getCode()) {
            return ResultCodeEnums.NO_INSTANCE;
        } else if (resultCode == ResultCodeEnums.NETWORK_NOT_READY.getCode()) {
            return ResultCodeEnums.NETWORK_NOT_READY;
        } else if (resultCode == ResultCodeEnums.OPERATION_NOW_IN_PROGRESS.getCode()) {
            return ResultCodeEnums.OPERATION_NOW_IN_PROGRESS;
        } else if (resultCode == ResultCodeEnums.CONFIGURATION_ERROR.getCode()) {
            return ResultCodeEnums.CONFIGURATION_ERROR;
        }

        // Null is the only signal of an unknown code; no exception is thrown.
        return null;
    }
}
