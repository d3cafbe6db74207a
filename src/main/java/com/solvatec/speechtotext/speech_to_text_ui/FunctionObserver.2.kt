package com.solvatec.speechtotext.speech_to_text_ui

import androidx.lifecycle.Observer

/**
 * 通用观察者类：
 * 包装一个 Kotlin 高阶函数，用于观察 LiveData<Any?> 类型数据的变化。
 *
 * @param function 当 LiveData 数据发生变化时调用的回调函数
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    /**
     * 当观察的数据发生变化时触发。
     *
     * @param value 新的 LiveData 数据值（可能为 null）
     */
    override fun onChanged(value: Any?) {
        // A null value is passed straight to the function, so it must handle null.
        function.invoke(value)
    }
}
