/*
 * Tests ApiManager calls and DownloadUtil against the local BackendStandIn: the phone-code login
 * flow and speech synthesis. ApiManager returns LiveData of Resource. await() observes it and
 * pumps the main looper until its callback reports done or 15 s pass. call() passes each value to
 * an ApiObserver and turns its success or failure into a pair. Synthesis goes through
 * DownloadUtil's listener, which a CompletableFuture turns into a blocking result.
 */
package com.solvatec.speechtotext.speech_to_text_Net

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendStandIn
import com.github.leonardoxh.livedatacalladapter.Resource
import com.google.gson.JsonObject
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {

    @Before
    fun startBackend() {
        System.setProperty("speechtotext.api", "http://127.0.0.1:${BackendStandIn.start(0)}/")
    }

    /** Observes until the callback fires: OkHttp answers on its own threads, LiveData on the main looper. */
    private fun <T> await(live: LiveData<Resource<T>>, observer: (Resource<T>) -> Boolean) {
        var done = false
        live.observeForever { done = observer(it) }
        val end = System.currentTimeMillis() + 15_000
        // OkHttp answers on its own threads, and the result reaches the observer only once the
        // main looper is idled, so the loop pumps it and sleeps between rounds.
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Timing out fails here rather than returning a missing answer.
        assertTrue("no answer from the stand-in", done)
    }

    private fun <T> call(live: LiveData<Resource<ApiResponse<T>>>): Pair<ApiResponse<T>?, String?> {
        var answer: Pair<ApiResponse<T>?, String?>? = null
        // onSuccess gives (response, null) and onFailure gives (null, message), so a test can
        // compare the whole pair in one assertion.
        val apiObserver = object : ApiObserver<T>() {
            override fun onSuccess(response: ApiResponse<T>?) { answer = response to null }
            override fun onFailure(code: Int, msg: String) { answer = null to msg }
        }
        await(live) { apiObserver.onChanged(it); answer != null }
        return answer!!
    }

    @Test
    fun phoneLoginRefusesAWrongCodeAndAcceptsTheSentOne() {
        // Eight random digits after "137" give an 11-digit number.
        val phone = "137" + (10_000_000..99_999_999).random()  // a member no other test has touched
        val code = call(ApiManager.getPhoneCode(phone)).first!!.data!!
        // Adding one modulo a million always gives a different six-digit code: "999999" becomes
        // 1000000 % 1000000 = 0, printed as "000000".
        val wrong = String.format("%06d", (code.toInt() + 1) % 1_000_000)

        // The wrong code must fail with exactly the "验证码错误" message and no response.
        assertEquals(null to "验证码错误", call(ApiManager.getPhoneLogin(phone, wrong)))
        val bean = call(ApiManager.getPhoneLogin(phone, code)).first!!.data!!
        assertEquals("m$phone", bean.memberId)
        assertEquals(false, bean.isVIP)
    }

    @Test
    fun synthesisSavesAudioAndTreatsAJsonReplyAsFailure() {
        var token = ""
        await(ApiManager.getBaiduToken()) { object : BaseObserver<JsonObject>() {
            /**
             * The token is read from the access_token field of the JSON reply.
             */
            override fun callback(r: JsonObject) { token = r["access_token"].asString }
        }.onChanged(it); token.isNotEmpty() }
        val dir = Files.createTempDirectory("tts").toFile()

        fun synthesize(tok: String): Pair<File?, String?> {
            val form = FormBody.Builder().add("tex", "hello").add("per", "0").add("spd", "5").add("pit", "5")
                .add("vol", "5").add("cuid", "test").add("tok", tok).add("aue", "6").add("lan", "zh").add("ctp", "1").build()
            // The future blocks the test thread until the listener reports success or failure, for
            // at most 30 s.
            val result = CompletableFuture<Pair<File?, String?>>()
            DownloadUtil.get().download(form, File(dir, "$tok.wav").path, object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File?) { result.complete(file to null) }
                override fun onDownloading(progress: Int) {}
                override fun onDownloadFailed(message: String?) { result.complete(null to message) }
            })
            return result.get(30, TimeUnit.SECONDS)
        }

        val file = synthesize(token).first!!
        // A WAV file starts with the bytes "RIFF".
        assertEquals("RIFF", file.readBytes().copyOf(4).decodeToString())
        assertTrue(file.length() > 1000)
        val (none, message) = synthesize("expired")
        assertEquals(null, none)
        assertTrue(message!!, message.contains("\"err_no\":502"))
    }
}
