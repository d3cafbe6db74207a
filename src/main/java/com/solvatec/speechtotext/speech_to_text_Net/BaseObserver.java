package com.solvatec.speechtotext.speech_to_text_Net;

import androidx.lifecycle.Observer;

import com.github.leonardoxh.livedatacalladapter.Resource;

/**
 * when retrofit return value, only want to deal with success, then using BaseObserver
 */
public abstract class BaseObserver<R> implements Observer<Resource<R>> {

    @Override
    public void onChanged(Resource<R> liveDataSource) {
        // Only a non-null result reaches callback; errors go to onError, which does nothing, so
        // failures are dropped.
        if (liveDataSource != null) {
            R value = liveDataSource.getResource();
            if (value!=null){
                callback(value);
            }else if (liveDataSource.getError()!=null){
                onError(liveDataSource.getError());
            }
        }
    }

    private void onError(Throwable error) {

    }
    /**
     * 结果回调
     * @param r
     **/
    public abstract void callback(R r);
}
