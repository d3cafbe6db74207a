/*
 * Generic holder whose only member reads its data value; nothing in this class assigns that value.
 */
package com.solvatec.speechtotext.speech_to_text_Net;

/**
 * 文件服务返回结果
 */
public final class OSApiResponse<T> {
    private T data;

    public final T getData() {
        return data;
    }
}
