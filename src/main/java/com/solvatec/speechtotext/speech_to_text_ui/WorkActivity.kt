/*
 * Lists audio files found in a SpeechToText folder under the device's shared Music directory, and
 * opens a player for the tapped one. initViews builds the toolbar and the RecyclerView, then
 * starts an asynchronous query whose result replaces the adapter's list. It then subscribes to a
 * "REFRESH_AUDIO_LIST" bus event that reruns the same query. The adapter is created in
 * setupRecyclerView and dereferenced with !! in loadAudioList, so setup must run before any load.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityWorkBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.solvatec.speechtotext.speech_to_text_ui.adapter.AudioWorkAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.query.AudioQuery

class WorkActivity : BaseActivityKt<ActivityWorkBinding>() {
    /**
     * Null until setupRecyclerView runs; every later use asserts it is non-null.
     */
    private var audioWorkAdapter: AudioWorkAdapter? = null
    /**
     * Holds the most recent query result; each load replaces it whole.
     */
    private var audioList: List<MediaInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initListeners() {}

    /**
     * Order matters here: loadAudioList writes into the adapter that setupRecyclerView creates.
     */
    override fun initViews() {
        setupToolbar(binding.viewToolbar, "音频作品")
        setupRecyclerView()
        loadAudioList()
        observeRefreshEvent()
    }

    override fun initData() {}

    /**
     * Each call launches its own coroutine, so two refreshes close together run two queries, and
     * whichever finishes last sets the list.
     */
    private fun loadAudioList() {
        lifecycleScope.launch {
            // The query runs on IO; setList touches RecyclerView state, so it runs back on the main
            // thread. lifecycleScope also cancels this work once the activity is destroyed.
            // Resolves to something like "/storage/emulated/0/Music/SpeechToText", depending on the
            // device's external storage root.
            val exportPath = Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_MUSIC + "/SpeechToText"
            audioList = withContext(Dispatchers.IO) { AudioQuery.queryAudio(this@WorkActivity, exportPath) }
            audioWorkAdapter!!.setList(audioList)
        }
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.viewRecyclerView.layoutManager = linearLayoutManager
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        audioWorkAdapter = AudioWorkAdapter(this)
        binding.viewRecyclerView.adapter = audioWorkAdapter
        // Taps on these two child views go to onItemChildClick instead of onItemClick.
        audioWorkAdapter!!.addChildClickViewIds(R.id.avi, R.id.im_play)
        audioWorkAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int -> this.onItemClick(adapter, view, position) }
        audioWorkAdapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int -> this.onItemChildClick(adapter, view, position) }
        audioWorkAdapter!!.setEmptyView(R.layout.empty_view)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val mediaInfo = adapter.data[position] as MediaInfo
        val intent = Intent(this, AudioPlayActivity::class.java)
        // Only the file path goes to the player, under the key "INTENT_TAG".
        intent.putExtras(bundleOf("INTENT_TAG" to mediaInfo.path))
        startActivity(intent)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = view.id
    }

    private fun observeRefreshEvent() {
        // The String payload is ignored; any post to this event triggers a full reload.
        LiveDataBus.with("REFRESH_AUDIO_LIST").observe(this, false, Observer<String> { loadAudioList() })
    }
}
