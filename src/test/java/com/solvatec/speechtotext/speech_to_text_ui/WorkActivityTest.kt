/*
 * Checks that a WAV file saved under Music/SpeechToText on external storage is listed by the
 * saved-work screen, and that tapping its row starts the player with the file's path. The fake
 * media database is installed first so that the screen's query indexes the new file.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.testing.FakeMediaStore
import com.solvatec.speechtotext.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WorkActivityTest {
    @Before
    fun setUp() {
        FakeMediaStore.install()
    }

    @Test
    fun savedWorkIsListedAndATapOpensThePlayer() {
        val dir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC + "/SpeechToText").apply { mkdirs() }
        val work = File(dir, "work.wav")
        // ffmpeg's sine source writes one second of a 440 Hz tone, and the .wav name selects the
        // output format.
        ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=1", work.path).start().waitFor()
        val activity = Robolectric.buildActivity(WorkActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.viewRecyclerView)
        waitUntil("the list") { list.findViewById<android.widget.TextView>(R.id.tvName) != null }
        assertEquals("work.wav", list.findViewById<android.widget.TextView>(R.id.tvName).text.toString())

        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AudioPlayActivity::class.java.name, next.component!!.className)
        assertEquals(work.path, next.getStringExtra("INTENT_TAG"))
    }
}
