/*
 * Keeps one Channel per string key in a concurrent map; a channel is created on first use and is
 * never removed. Each send stamps the value with a rising version number and publishes the pair
 * through a MutableLiveData. An observer records the version current when it subscribed and drops
 * older pairs unless it is sticky. Every setter-style method routes to send.
 */
package com.solvatec.speechtotext.speech_to_text_tools

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * 页面间的消息总线：每个 key 一个通道。
 *
 * A sticky observer also receives the last value sent before it subscribed; a non-sticky one only
 * the values sent after.
 */
object LiveDataBus {
    private val channels = ConcurrentHashMap<String, Channel<Any>>()

    /**
     * Two threads asking for the same new key get the same channel, because getOrPut on a
     * concurrent map keeps only one stored value.
     */
    fun with(key: String): Channel<Any> = channels.getOrPut(key) { Channel() }

    @Suppress("UNCHECKED_CAST")
    @JvmName("withType")
    fun <T> with(key: String): Channel<T> = with(key) as Channel<T>

    class Channel<T> internal constructor() {
        private val version = AtomicInteger()
        private val data = MutableLiveData<Pair<Int, Any?>>()

        fun <V : T> observe(owner: LifecycleOwner, sticky: Boolean, observer: Observer<V>) {
            // For example, if version is 3, a non-sticky observer gets start 3. LiveData replays
            // pair 3 at once, but 3 > 3 is false, so only 4 onward arrive. A sticky observer
            // (start -1) accepts the replay.
            val start = if (sticky) -1 else version.get()
            data.observe(owner) { (sent, value) ->
                @Suppress("UNCHECKED_CAST")
                if (sent > start) observer.onChanged(value as V)
            }
        }

        // A bare lambda observes values of the channel's own type.
        fun observe(owner: LifecycleOwner, sticky: Boolean, observer: (T) -> Unit) =
            observe(owner, sticky, Observer<T> { observer(it) })

        fun <V : T> observeSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<V>) =
            observe(owner, sticky, observer)

        fun setValue(value: T) = send(value)
        fun postValue(value: T) = send(value)
        fun post(value: T) = send(value)
        fun setStickyData(value: T) = send(value)

        fun send(value: T) {
            val sent = version.incrementAndGet() to value
            // On the main thread the value is set directly. From other threads postValue keeps
            // only the latest pending pair if several arrive before the main thread runs.
            if (Looper.myLooper() == Looper.getMainLooper()) data.value = sent else data.postValue(sent)
        }
    }
}
