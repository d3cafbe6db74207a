/*
 * Lists videos with a search box and forwards the tapped video to a follow-up screen chosen by the
 * caller's "INTENT_TAG" extra. initData first builds the RecyclerView and adapter, then loads
 * videos through VideoQuery into mediaList, which remains the full unfiltered source. The search
 * watcher hands the adapter filtered copies of mediaList. Item clicks read the adapter's current
 * data, so positions match what is on screen. "INTENT_AUDIO_VIDEO" opens audio extraction with the
 * file path; "INTENT_VIDEO_TEXT" opens VideoToTextActivity with the whole item.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityVideoListBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_ui.adapter.VideoAdapter
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.query.VideoQuery
import app.time.NavigationHelper

// 视频列表
class VideoListActivity : BaseActivityKt<ActivityVideoListBinding>() {
    /**
     * Holds the full query result. Searching never modifies it; it only copies matching entries
     * into a new list.
     */
    private var mediaList: ArrayList<MediaInfo> = ArrayList()
    /**
     * Created in setupRecyclerView, which initData calls before the query result is set. Its
     * non-null assertions depend on that order.
     */
    private var adapter: VideoAdapter? = null
    private lateinit var intentTag: String
    private val hintDialog by lazy { HintDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initListeners() {
        binding.etSearch.addTextChangedListener( object : TextWatcher {
            //编辑框内容改变前
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {}
            //编辑框内容改变中
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the search box restores the full list.
                if (s.toString().isEmpty()) {
                    adapter!!.setList(mediaList)
                } else {
                    //过滤出正在搜索的列表，得到新的列表
                    val newList = ArrayList<MediaInfo>()
                    for (media in mediaList) {
                        // Case-sensitive substring match on the display name. For example, "Trip"
                        // matches "Trip_01.mp4" but "trip" does not.
                        if (media.displayName.contains(s.toString())) {
                            //把搜索出来的结果存放到新的列表中
                            newList.add(media)
                        }
                        binding.viewRecyclerView.post {
                            adapter!!.setList(newList)
                        }
                    }
                }
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun initViews() {
        // If the extra is missing, the template turns it into the text "null", which matches
        // neither branch in openSelectedMedia.
        intentTag = "${intent.getStringExtra("INTENT_TAG")}"
    }

    override fun initData() {
        setupToolbar(binding.viewToolbar, "视频选择")
        setupRecyclerView()
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                //获取媒体文件列表
                mediaList = VideoQuery.queryVideos(this@VideoListActivity) as ArrayList<MediaInfo>
                adapter!!.setList(mediaList)
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.viewRecyclerView.layoutManager = linearLayoutManager
        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = VideoAdapter(this)
        binding.viewRecyclerView.adapter = adapter
        // Child click ids are registered here, but only an item click listener is attached.
        adapter!!.addChildClickViewIds(R.id.avi, R.id.im_play)
        adapter!!.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        adapter!!.setEmptyView(R.layout.empty_view)
    }

    /**
     * 项目点击监听
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Indexes the adapter's current data rather than mediaList, so in a filtered view the
        // position maps to the item actually shown.
        val item = this.adapter!!.data[position] as MediaInfo
        openSelectedMedia(item)
    }

    /**
     * 跳转到指定Activity
     */
    private fun openSelectedMedia(item: MediaInfo) {
        // Any other tag value makes a tap do nothing.
        if (intentTag == "INTENT_AUDIO_VIDEO") {
            NavigationHelper.toActivity<VideoExtractAudioActivity>(this, "INTENT_TAG" to item.path)
        } else if (intentTag == "INTENT_VIDEO_TEXT") {
            NavigationHelper.toActivity<VideoToTextActivity>(this, "INTENT_TAG" to item,
                "INTENT_FORMAT" to false)
        }
    }
}
