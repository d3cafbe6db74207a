/*
 * Lists the device's audio files, lets the user preview one at a time, filter by name, and pick
 * one to pass on to a screen chosen by the tag this activity was started with. initViews reads the
 * tag and creates the player. initData builds the list, queries audio on IO and fills the adapter.
 * The search watcher, row clicks, the player's completion callback and onDestroy all share
 * playingIndex and the items' play flags, which they keep in step. The adapter and player are
 * non-null-asserted, so they rely on initViews and initData having run before any listener fires.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityAudioListBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_tools.LiveDataBus
import com.solvatec.speechtotext.speech_to_text_ui.adapter.AudioAdapter
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import utils.AudioPlayer
import media.query.AudioQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioListActivity : BaseActivityKt<ActivityAudioListBinding>() {

    private var mediaList: ArrayList<MediaInfo> = ArrayList()  // 音频列表
    private val hintDialog: HintDialog by lazy { HintDialog(this@AudioListActivity) }  // 提示对话框
    /**
     * -1 means nothing is playing; otherwise it is the adapter position whose play flag is true.
     */
    private var playingIndex: Int = -1   // 当前播放项索引
    /**
     * Selects the branch in openMediaByIntentTag; a missing extra becomes the text "null" through
     * toString, which matches no branch.
     */
    private lateinit var intentTag: String   // 传递过来的Tag
    private var player: AudioPlayer? = null   // 音频播放器
    private var adapter: AudioAdapter? = null      // 音频适配器

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping first clears the playing row's flag and stops the player before it is released.
        stopPlayingItem()
        player!!.release()
    }

    override fun initListeners() {

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Playback stops before filtering because playingIndex points into the list
                // currently shown, which the filter replaces.
                stopPlayingItem()
                // An empty query restores the full list; otherwise matching is a case-sensitive
                // substring test on displayName, so "rec" matches "record1" but not "Rec1".
                if (charSequence.toString().isEmpty()) {
                    adapter!!.setList(mediaList)
                } else {
                    val searchList: MutableList<MediaInfo> = java.util.ArrayList()
                    for (media in mediaList) {
                        if (media.displayName.contains(charSequence.toString())) {
                            searchList.add(media)
                        }
                        // Each pass posts the list built so far; the posted lambdas run later on
                        // the UI thread and all refer to the same searchList.
                        binding.viewRecyclerView.post { adapter!!.setList(searchList) }
                    }
                }
            }
        })

    }

    override fun initViews() {
        intentTag = intent.getStringExtra("INTENT_TAG").toString()
        player = AudioPlayer.create()
        // The callback is posted to the RecyclerView so the flag change and redraw run on the UI
        // thread; resetting playingIndex makes a later stopPlayingItem do nothing.
        player!!.setOnCompletionListener {
            binding.viewRecyclerView.post {
                if (playingIndex > -1) {
                    (adapter!!.getItem(playingIndex) as MediaInfo).play = false
                    adapter!!.notifyItemChanged(playingIndex)
                    playingIndex = -1
                }
            }
        }
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "音频选择")
        setupRecyclerView()

        lifecycleScope.launch {
            // The query runs on IO so the UI thread does not wait for it; the list is set back on
            // Main. The cast requires queryAudio to return an ArrayList.
            mediaList = withContext(Dispatchers.IO) { AudioQuery.queryAudio(this@AudioListActivity) } as ArrayList<MediaInfo>
            adapter!!.setList(mediaList)
        }

    }

    /**
     * Shared reset used by search, row taps and destroy: it acts only when something is playing,
     * clears the flag, redraws that row and stops the player.
     */
    private fun stopPlayingItem() {
        if (playingIndex != -1) {
            (adapter!!.data[playingIndex] as MediaInfo).play = false
            adapter!!.notifyItemChanged(playingIndex)
            playingIndex = -1
            player!!.stop()
        }
    }

    private fun setupRecyclerView() {
        // 创建一个 LinearLayoutManager 对象
        val layoutManager = LinearLayoutManager(this)
        // 设置布局管理器为垂直方向
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.viewRecyclerView.layoutManager = layoutManager
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = AudioAdapter(this)
        binding.viewRecyclerView.adapter = adapter
        // Only these two child views report through the child click listener below.
        adapter!!.addChildClickViewIds(R.id.avi, R.id.im_play)

        // A row tap hands the item on first and then stops any preview.
        adapter!!.setOnItemClickListener { _, _, position ->
            openMediaByIntentTag(adapter!!.data[position] as MediaInfo)
            stopPlayingItem()
        }

        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Stops the current preview: the flag is cleared, the row is redrawn, the index is
                // reset and the player is stopped.
                R.id.avi -> {
                    (adapter.data[playingIndex] as MediaInfo).play = false
                    adapter.notifyItemChanged(playingIndex)
                    playingIndex = -1
                    player!!.stop()
                }
                // The previous row is cleared first so at most one row shows as playing; tapping
                // item 3 while item 1 plays redraws item 1 as stopped and sets playingIndex to 3
                // before its path is played.
                R.id.im_play -> {
                    if (playingIndex != -1) {
                        (adapter.data[playingIndex] as MediaInfo).play = false
                        adapter.notifyItemChanged(playingIndex)
                    }
                    (adapter.data[position] as MediaInfo).play = true
                    playingIndex = position
                    adapter.notifyItemChanged(playingIndex)
                    player!!.play((adapter.data[playingIndex] as MediaInfo).path)
                }
            }
        }

        // 设置空视图
        adapter!!.setEmptyView(R.layout.empty_view)
    }

    /**
     * Most tags pass the whole MediaInfo under "INTENT_TAG"; the format screen gets only the path
     * plus INTENT_FORMAT false; the add case posts the item on the "INTENT_AUDIO" bus channel and
     * closes this screen; unknown tags do nothing.
     */
    private fun openMediaByIntentTag(media : MediaInfo){
        when (intentTag) {
            // 跳转到语音转文字界面
            "INTENT_AUDIO_TO_TEXT" -> {
                val intent = Intent(this, AudioToTextActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to media))
                startActivity(intent)
            }
            "INTENT_AUDIO_EFFECT" -> {
                val intent = Intent(this, AudioEffectActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to media))
                startActivity(intent)
            }
            "INTENT_AUDIO_FORMAT" -> {
                val intent = Intent(this, AudioFormatActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to media.path, "INTENT_FORMAT" to false))
                startActivity(intent)
            }
            "INTENT_AUDIO_ADD" -> {
                LiveDataBus.with("INTENT_AUDIO").post(media)
                finish()
            }
            "INTENT_AUDIO_CUT" -> {
                val intent = Intent(this, AudioCutActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to media))
                startActivity(intent)
            }
            else -> {}
        }
    }

}
