/*
 * Application class that stores itself in a companion singleton and initializes MMKV. It also
 * supplies a Coil image loader that can decode video frames and crossfades images. At start-up it
 * calls LaunchHelper.onLaunch only when the stored TAG_FIRST_LAUNCH flag is false, then registers
 * lifecycle callbacks.
 */
package com.solvatec.speechtotext.speech_to_text_Base

import android.app.Application
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import coil.decode.VideoFrameDecoder
import utils.LaunchHelper
import app.time.MmkvStore

class BaseApplication :
    Application(),
    ImageLoaderFactory {

    companion object {
        private var instance: BaseApplication? = null

        // 腾讯开发平台
        var tencent: Tencent? = null
        lateinit var wxApi: IWXAPI

        /**
         * Throws if read before onCreate has assigned the instance.
         */
        val app: BaseApplication
            get() = instance!!
    }
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components(
                ComponentRegistry.Builder().add(VideoFrameDecoder.Factory()).build()
            )
            .crossfade(true)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this  // 初始化app全局变量

        MMKV.initialize(this)

        // A missing flag defaults to true, so on a fresh install the launch helper is skipped.
        if (!MmkvStore.getBoolean("TAG_FIRST_LAUNCH", true)) {
            LaunchHelper.onLaunch(this)
        }

        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl())
    }

}
