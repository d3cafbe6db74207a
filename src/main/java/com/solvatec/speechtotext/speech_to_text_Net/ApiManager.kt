/*
 * Builds every server request of the app against one base address and returns each as LiveData
 * from a Retrofit service, in the shape ApiObserver consumes. The base address is read from a
 * system property on every access, and the service is rebuilt whenever that value differs from the
 * one it was built for. Request bodies are JSON objects from json(), multipart parts for the
 * upload, or plain parameters. Many endpoints also get a complete URL joined from the current base
 * address, so changing the property redirects them as well.
 */
package com.solvatec.speechtotext.speech_to_text_Net

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import com.github.leonardoxh.livedatacalladapter.LiveDataCallAdapterFactory
import com.github.leonardoxh.livedatacalladapter.Resource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solvatec.speechtotext.speech_to_text_Bean.*
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * 网络请求管理：所有接口都在同一个服务地址下
 */
object ApiManager {
    /**
     * These constants identify the app to the server in appInfo, times, ids, authorization,
     * getPrice2 and getBaiduToken. The payment calls send the context's package name instead.
     */
    private const val PACKAGE_NAME = "com.solvatec.speechtotext"
    private const val FUNCTION_NAME = "speechtotext"
    private const val VERSION_NUMBER = "1.0"

    /**
     * 服务地址，系统属性 speechtotext.api 可改，默认本机的后端替身
     */
    val baseUrl: String
        get() = System.getProperty("speechtotext.api", "http://127.0.0.1:18080/")

    /** 语音合成地址 */
    val synthesisUrl: String
        get() = baseUrl + "text2audio"

    /**
     * Holds the built service together with the address it was built for, so the getter can tell
     * when the address has changed.
     */
    private var service: Pair<String, ApiService>? = null

    private val api: ApiService
        /**
         * Synchronized so concurrent callers cannot each build and store a service at once. The
         * first call, or the first call after speechtotext.api changes, builds a new Retrofit
         * instance; later calls with the same address reuse it.
         */
        @Synchronized get() {
            val url = baseUrl
            service?.let { if (it.first == url) return it.second }
            val created = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
            service = url to created
            return created
        }

    /**
     * Each value goes through Gson.toJsonTree, so strings stay strings and objects such as QQLogin
     * become nested JSON objects. For example, json("mobile" to "123") sends {"mobile":"123"} as
     * UTF-8 JSON.
     */
    private fun json(vararg pairs: Pair<String, Any?>): RequestBody {
        val body = JsonObject()
        pairs.forEach { (key, value) -> body.add(key, Gson().toJsonTree(value)) }
        return body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * Used for the plain text fields of the multipart upload.
     */
    private fun text(value: String) = value.toRequestBody("text/plain".toMediaType())

    /**
     * wxLogin calls this twice, once for the version name and once for the version code.
     */
    private fun packageInfo(ctx: Context) = ctx.packageManager.getPackageInfo(ctx.packageName, 0)

    val appInfo: LiveData<Resource<ApiResponse<AppInfo>>>
        get() = api.getAppInfo(PACKAGE_NAME, FUNCTION_NAME, VERSION_NUMBER)

    val times: LiveData<Resource<ApiResponse<TimesBean>>>
        get() = api.getTimes(PACKAGE_NAME)

    /**
     * Passes a complete URL built from the current base address, with the package name as a query
     * parameter.
     */
    val ids: LiveData<Resource<ApiResponse<IdBean>>>
        get() = api.getIds(baseUrl + "service/api/getIds?packageName=" + PACKAGE_NAME)

    val authorization: LiveData<Resource<ApiResponse<Authorization>>>
        get() = api.getAuthorization(json("packageName" to PACKAGE_NAME))

    fun getVipMember(memberId: String?) =
        api.getVipMember(json("memberId" to memberId), baseUrl + "speechtotext/getVipMember")

    /**
     * Sends the app's version name and code, the device brand, model and OS release, an empty
     * string, and the login code.
     */
    fun wxLogin(ctx: Context, code: String?) = api.wxLogin(
        packageInfo(ctx).versionName, packageInfo(ctx).versionCode, Build.BRAND, Build.MODEL, Build.VERSION.RELEASE, "", code,
        baseUrl + "speechtotext/wxLogin"
    )

    fun qqLogin(openId: String?, accessToken: String?, qqLogin: QQLogin?) = api.QQLogin(
        json("openId" to openId, "accessToken" to accessToken, "userInfo" to qqLogin),
        baseUrl + "speechtotext/qqLogin"
    )

    fun getPhoneCode(phone: String?) = api.getPhoneCode(json("mobile" to phone))

    fun getPhoneLogin(phone: String?, code: String?) =
        api.phoneLogin(json("mobile" to phone, "code" to code))

    fun getPrice2() = api.getPrice2(baseUrl + "speechtotext/getPrice2?packageName=" + PACKAGE_NAME)

    /**
     * The payment, query and order calls below all identify the app by ctx.packageName rather than
     * PACKAGE_NAME.
     */
    fun aLiPay(ctx: Context, userId: String, priceId: String) = api.aLiPay(
        json("memberId" to userId, "priceId" to priceId, "packageName" to ctx.packageName),
        baseUrl + "pay/aliPay"
    )

    fun wechatPay(ctx: Context, userId: String, priceId: String) = api.wechatPay(
        json("memberId" to userId, "priceId" to priceId, "packageName" to ctx.packageName),
        baseUrl + "pay/wechatPay"
    )

    fun queryOrder(ctx: Context, userId: String, orderNo: String) = api.queryOrder(
        json("memberId" to userId, "orderNo" to orderNo, "packageName" to ctx.packageName),
        baseUrl + "pay/queryOrder"
    )

    /**
     * 视频链接解析：签名为 accessKey:HmacSHA1(curTime)
     */
    fun parseVideoLink(link: String, accessKey: String, secretKey: String): LiveData<Resource<ApiResponse<All_Bean>>> {
        // The same millisecond string is sent as a value and signed, so the timestamp and the
        // signature always refer to the same instant.
        val curTime = System.currentTimeMillis().toString()
        return api.parseVideoLink(
            json("link" to link), curTime, Base64Utils.encodeToString(curTime, accessKey, secretKey)
        )
    }

    /**
     * Sends the file as a stream plus text fields. A null mediaInfo sends 0 for duration, size and
     * lastModified. lastModified is multiplied by 1000, so 5 becomes 5000. The language index is
     * sent as its decimal number.
     */
    fun upLoadOss(path: String, memberId: String, displayName: String, mediaInfo: MediaInfo?, languageIndex: Int) =
        api.upLoadOss(
            baseUrl + "asr/upload", listOf(
                MultipartBody.Part.createFormData(
                    "file", File(path).name, File(path).asRequestBody("application/octet-stream".toMediaType())
                ),
                MultipartBody.Part.createFormData("memberId", null, text(memberId)),
                MultipartBody.Part.createFormData("displayName", null, text(displayName)),
                MultipartBody.Part.createFormData("duration", null, text("${mediaInfo?.duration ?: 0}")),
                MultipartBody.Part.createFormData("size", null, text("${mediaInfo?.size ?: 0}")),
                MultipartBody.Part.createFormData("lastModified", null, text("${(mediaInfo?.lastModified ?: 0) * 1000}")),
                MultipartBody.Part.createFormData("localUrl", null, text(path)),
                MultipartBody.Part.createFormData("language", null, text("$languageIndex"))
            )
        )

    fun asrCreateByExternal(fileName: String?, memberId: String?, url: String?) = api.asrCreate(
        baseUrl + "asr/create", json("fileName" to fileName, "memberId" to memberId, "url" to url)
    )

    fun asrListPage(memberId: String?) = api.asrListPage(baseUrl + "asr/listPage", json("memberId" to memberId))

    fun asrQuery(taskId: String?) = api.asrQuery(baseUrl + "asr/query", json("taskId" to taskId))

    fun asrDelete(memberId: String?, id: String?) =
        api.asrDelete(baseUrl + "asr/delete", json("memberId" to memberId, "id" to id))

    /**
     * Sends client_credentials as the grant type, followed by the two app constants.
     */
    fun getBaiduToken() =
        api.getBaiduToken(baseUrl + "oauth/2.0/token", "client_credentials", PACKAGE_NAME, FUNCTION_NAME)
}
