/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each value to it.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 通用观察者类：
 * 包装一个 Kotlin 高阶函数，用于观察 LiveData 数据的变化。
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(result: T) {
        function(result)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // 两个包装同一函数的观察者视为相等
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both use the wrapped function, so two wrappers of the same
        // function match each other.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
