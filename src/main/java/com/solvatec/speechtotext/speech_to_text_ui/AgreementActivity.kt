/*
 * Shows one of three agreement documents in a WebView, chosen by the INTENT_TAG string extra.
 * initViews maps the tag to a document URL. initData maps the same tag to a toolbar title and then
 * calls setupWebView, which configures the view and loads that URL. Unknown or missing tags fall
 * back to the user agreement.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.os.Bundle
import android.graphics.Bitmap
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solvatec.speechtotext.databinding.ActivityAgreementBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt

/**
 * 提供协议显示功能，支持用户协议、隐私政策和支付协议的加载和展示。
 *
 * 根据传入的 Intent，加载相应的网页并在 WebView 中展示。
 *
 */
class AgreementActivity : BaseActivityKt<ActivityAgreementBinding>() {
    /**
     * Holds the INTENT_TAG extra; when the extra is missing this becomes the text "null", so the
     * default branches are taken.
     */
    private var intentTag = ""
    /**
     * Stays empty until initViews sets it; setupWebView loads whatever it holds, so initViews must
     * have run first.
     */
    private var url = ""

    private fun setupWebView() {
        val webSettings = binding.viewWeb.settings

        binding.viewWeb.addJavascriptInterface(this,"android")
        webSettings.javaScriptEnabled = true
        // Bypasses the cache so each visit fetches the current document text from the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setSupportZoom(true)                    //support zoom
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false         //此行代码可设置webview不显示缩放控件

        binding.viewWeb.webViewClient = object : WebViewClient() {
            //拦截指定地址，其余地址交给WebView默认处理
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // Returning true stops the WebView from loading this one address; every other URL
                // gets the default behaviour and loads inside the view.
                return if (url == "http://www.google.com/")
                    true
                else
                    super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }

        binding.viewWeb.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListeners() {

    }

    override fun initViews() {
        // getStringExtra gives null when the extra is absent, and toString turns that into "null",
        // which matches no case below.
        intentTag = intent.getStringExtra("INTENT_TAG").toString()
        when (intentTag) {
            "INTENT_POLICY" -> {
                url = "https://docs.example/privacy_policy.txt"
            }
            "INTENT_DEAL" -> {
                url = "https://docs.example/user_agreement.txt"
            }
            "INTENT_PAY" -> {
                url = "https://docs.example/payment_agreement.txt"
            }
            else -> {
                url = "https://docs.example/user_agreement.txt"
            }
        }
    }

    override fun initData() {
        // Uses the same tag cases as initViews, so the title and the document stay paired; keep
        // both when blocks in step when adding a tag.
        val title : String = when(intentTag) {
            "INTENT_POLICY" -> {
                "隐私政策"
            }
            "INTENT_DEAL" -> {
                "用户协议"
            }
            "INTENT_PAY" -> {
                "支付协议"
            }
            else -> {
                "用户协议"
            }
        }
        setupToolbar(binding.toolbar, title)
        // Must come after initViews has chosen url, since it loads that value straight away.
        setupWebView()
    }
}
