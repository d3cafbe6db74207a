// Stand-in for the Retrofit LiveData call adapter (com.github.leonardoxh.livedatacalladapter), not
// served here: a service method returning LiveData<Resource<T>> runs its call once it is observed
// and posts the body, or the HTTP or network error.
package com.github.leonardoxh.livedatacalladapter

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class LiveDataCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        @JvmStatic
        fun create(): LiveDataCallAdapterFactory = LiveDataCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val resourceType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(resourceType) == Resource::class.java && resourceType is ParameterizedType) {
            "LiveData must hold a Resource<T>"
        }
        return Adapter<Any>(getParameterUpperBound(0, resourceType))
    }

    private class Adapter<T>(private val type: Type) : CallAdapter<T, LiveData<Resource<T>>> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<T>): LiveData<Resource<T>> = object : LiveData<Resource<T>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<T> {
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        val body = response.body()
                        postValue(
                            if (response.isSuccessful && body != null) Resource.success(body)
                            else Resource.error(HttpException(response))
                        )
                    }

                    override fun onFailure(call: Call<T>, t: Throwable) {
                        postValue(Resource.error(t))
                    }
                })
            }
        }
    }
}
