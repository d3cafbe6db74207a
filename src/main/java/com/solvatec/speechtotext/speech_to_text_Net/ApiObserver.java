/*
 * Turns each Resource emitted by a request into a single callback. A present ApiResponse goes to
 * onSuccess or onFailure according to its own success flag. An absent one is reported through
 * onFailure with the HTTP status when the error is an HttpException, and -1 otherwise.
 */
package com.solvatec.speechtotext.speech_to_text_Net;

import androidx.lifecycle.Observer;

import com.github.leonardoxh.livedatacalladapter.Resource;

import retrofit2.HttpException;

/**
 * retrofit 返回结果：errorCode 为 0 时回调 onSuccess，否则以及网络错误时回调 onFailure
 */
public abstract class ApiObserver<T> implements Observer<Resource<ApiResponse<T>>> {

    @Override
    public void onChanged(Resource<ApiResponse<T>> resource) {
        if (resource == null) {
            return;
        }
        ApiResponse<T> response = resource.getResource();
        if (response != null) {
            if (response.isSuccess()) {
                onSuccess(response);
            } else {
                onFailure(response.getErrorCode(), String.valueOf(response.getErrorMsg()));
            }
        } else {
            Throwable error = resource.getError();
            int code = error instanceof HttpException ? ((HttpException) error).code() : -1;
            // String.valueOf turns a missing error or message into the text "null" instead of
            // passing null on.
            onFailure(code, String.valueOf(error == null ? null : error.getMessage()));
        }
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(ApiResponse<T> response);

    /**
     * 请求失败
     */
    public void onFailure(int code, String msg) {
    }
}
