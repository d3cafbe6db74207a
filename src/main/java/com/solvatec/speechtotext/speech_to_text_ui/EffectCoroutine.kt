/*
 * Wraps the activity's getOutputPath call as a suspending CoroutineScope block and returns its
 * result unchanged to whoever runs the block.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import kotlinx.coroutines.CoroutineScope

/**
 * 处理音频效果应用的挂起函数协程。
 *
 * 该类在挂起函数中调用 [AudioEffectActivity.getOutputPath] 方法并返回其结果。
 *
 */
class EffectCoroutine(
    private val activity : AudioEffectActivity
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return activity.getOutputPath()
    }
}
