/*
 * Tests that run real ffmpeg commands through TaskRunner, the per-tag use counter in MmkvStore,
 * and MediaScanner indexing into FakeMediaStore so that AudioQuery can find the output. The host's
 * ffmpeg binary makes the input tone. run() hands TaskRunner a callback that appends one event per
 * outcome, then blocks until the first event arrives. A successful conversion should report finish
 * on the main looper, raise the counter to 1 and be found after the scan. A failing one should
 * report an error and leave the counter at 0.
 */
package com.solvatec.speechtotext

import android.app.Application
import android.os.Looper
import app.media.storage.MediaSaver
import app.time.MediaScanner
import app.time.MmkvStore
import audio.ffmpeg.FFmpegCommands
import audio.ffmpeg.TaskRunner
import com.solvatec.speechtotext.testing.FakeMediaStore
import com.solvatec.speechtotext.testing.waitUntil
import media.query.AudioQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlumbingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each callback adds one entry; finish also records whether it ran on the main thread.
     */
    private val events = ArrayList<String>()

    @Before
    fun setUp() {
        // Each test gets a fresh fake media store, so scans and queries see only that test's
        // files.
        FakeMediaStore.install()
    }

    private fun run(tag: String, command: Array<String>) {
        TaskRunner.execute(tag, command, object : TaskRunner.Callback {
            override fun onProgress(progress: Int) {}
            // The test expects "finish:true", so onFinish has to be posted back to the main
            // looper, not called on the worker thread.
            override fun onFinish() { events.add("finish:" + (Looper.myLooper() == Looper.getMainLooper())) }
            override fun onCancel() { events.add("cancel") }
            override fun onError(message: String?) { events.add("error") }
        })
        // onProgress records nothing, so only finish, cancel or error ends the wait.
        waitUntil("the command") { events.isNotEmpty() }
    }

    @Test
    fun convertRunsThroughTaskRunnerAndIsFoundAfterTheScan() {
        val wav = File(app.cacheDir, "tone.wav")
        // Makes a 2 s, 440 Hz sine with lavfi; waitFor blocks until the file is written.
        ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=2", wav.path).start().waitFor()
        val output = MediaSaver.saveAudioWithTimestamp(app, ".mp3", "转换格式")
        run("TIMES_AUDIO_FORMAT", FFmpegCommands.buildConvertCommand(wav.path, "mp3", "128", "44100", output) )
        assertEquals(listOf("finish:true"), events)
        assertTrue(File(output).length() > 1000)
        // A successful command raises the counter stored under its tag, from 0 to 1.
        assertEquals(1, MmkvStore.getInt("TIMES_AUDIO_FORMAT", 0))
        var scanned = false
        MediaScanner(app, output) { scanned = true }
        waitUntil("the scan") { scanned }
        // single() also fails if the folder holds more than one indexed audio file.
        val found = AudioQuery.queryAudio(app, File(output).parent).single()
        assertEquals(output, found.path)
        // The tone is 2000 ms long; the 1800..2300 window leaves room for encoder padding in the
        // mp3.
        assertTrue(found.duration in 1800..2300)
    }

    @Test
    fun aFileTheMediaStoreCannotIndexStillFinishesTheScan() {
        val outside = File(app.cacheDir, "unindexed.mp3").apply { writeBytes(ByteArray(16)) }
        var scanned = false
        MediaScanner(app, outside.path) { scanned = true }
        // The test only passes if the callback still fires for a 16-byte file that the media store
        // does not index.
        waitUntil("the scan") { scanned }
    }

    @Test
    fun failingCommandReportsAnErrorAndCountsNoUse() {
        // The missing input makes ffmpeg fail, which must end in onError.
        run("TIMES_AUDIO_FORMAT", FFmpegCommands.buildConvertCommand("/no/such.wav", "mp3", "128k", "44100", File(app.cacheDir, "x.mp3").path) )
        assertEquals(listOf("error"), events)
        // A failed run must not use up a free use.
        assertEquals(0, MmkvStore.getInt("TIMES_AUDIO_FORMAT", 0))
    }
}
