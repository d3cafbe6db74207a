/*
 * Generic wrapper for a server reply: an int status code, a message, and a payload of type T, all
 * set and read through final accessors.
 */
package com.solvatec.speechtotext.speech_to_text_Net;

/**
 * 返回结果
 */
public final class ApiResponse<T>{
    /**
     * 0 表示调用成功
     */
    private int errorCode;
    /**
     * 成功或错误信息
     */
    private String errorMsg;
    /**
     *  数据载体 Json格式或其他格式
     */
    private T  data;
    public final T getData() {
        return data;
    }
    public final int getErrorCode() {
        return errorCode;
    }
    public final String getErrorMsg() {
        return errorMsg;
    }
    /**
     * Returns true only for code 0; an int field starts at 0, so a wrapper whose code was never
     * set also reports success.
     */
    public final boolean isSuccess() {
        return errorCode == 0;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "Response{" +
                "code=" + errorCode +
                ", msg='" + errorMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
