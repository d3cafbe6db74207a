/*
 * Lets the user pick audio files from the device for either merging or mixing, chosen by the
 * INTENT_TAG extra. initData queries audio off the main thread and hands it to
 * MultipleAudioAdapter. Child clicks on each row either play or stop a preview through one shared
 * AudioPlayer, tracked by playingPosition, or add the row to selectedList. selectedList is shared
 * with BottomDialog, which reports removals and replacements back through its listener. The
 * confirm button checks the list's size before passing it to the merge or mix screen, and playback
 * is stopped before navigating and on destroy.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityMultipleAudioListBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_ui.adapter.MultipleAudioAdapter
import com.solvatec.speechtotext.speech_to_text_ui.view.BottomDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog

import utils.AudioPlayer
import app.time.NavigationHelper
import media.query.AudioQuery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds on BaseActivityKt with the generated binding; binding and the overridden initViews,
 * initData and initListeners hooks come from that base.
 */
class MultipleAudioListActivity : BaseActivityKt<ActivityMultipleAudioListBinding>() {


    /**
     * 音频控制
     */
    private lateinit var audioPlayer : AudioPlayer //音频播放器

    /**
     * Filled from the INTENT_TAG extra in initViews; a missing extra becomes the text "null"
     * through toString.
     */
    private lateinit var intentTag : String //意图标签

    private lateinit var adapter: MultipleAudioAdapter

    private lateinit var bottomDialog : BottomDialog

    /**
     * Holds picks in tap order. selectItem does not check whether an item is already present, so
     * tapping the same row twice adds it twice and counts toward the limits.
     */
    private val selectedList = mutableListOf<MediaInfo>() //被选择的音频数据

    private val hintDialog: HintDialog by lazy { HintDialog(this) }

    /**
     * Stays null until the audio query in initData returns.
     */
    private var mediaList:  MutableList<MediaInfo>? = null

    /**
     * 当前正在播放的position
     * 未播放时为 -1
     */
    private var playingPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Rows are reset and playback stopped before the player is released; audioPlayer is
        // lateinit, so this relies on initViews having run.
        stopPlaying()
        audioPlayer.release()
    }

    override fun initListeners() {
        binding.apply {
            //选择按钮
            btSure.setOnClickListener { view ->
                when(intent.getStringExtra("INTENT_TAG")){
                    "INTENT_AUDIO_MERGE" ->{ //音频拼接
                        // Merge goes ahead with 2 to 10 items, the most selectItem lets be chosen.
                        if(selectedList.size in 2..10){
                            stopPlaying()
                            NavigationHelper.instance.navigate<AudioMergeActivity>(this@MultipleAudioListActivity,"INTENT_TAG" to selectedList)
                        }else{
                            //若少于2个或多于10个，弹框提示
                            hintDialog.showMessage("请选择2到10个音频进行拼接~~")
                        }
                    }
                    "INTENT_AUDIO_MIX" -> { //音频混合
                        // Mixing needs exactly two items; selectItem already refuses a third, so
                        // this check fails only with zero or one item.
                        if(selectedList.size == 2){
                            stopPlaying()  // 停止 勿删
                            NavigationHelper.instance.navigate<MixAudioActivity>(this@MultipleAudioListActivity,"INTENT_TAG" to selectedList)
                        }else{
                            //若不是2个，弹框提示
                            hintDialog.showMessage("请选择两个音频进行混合~~")
                        }
                    }
                }

            }
            //弹出列表
            tvLook.setOnClickListener { view ->
                bottomDialog = BottomDialog(this@MultipleAudioListActivity, selectedList,
                    object : BottomDialog.SelectionChangeListener {
                        // Called by the dialog for each removal: the count label is refreshed, and
                        // once the list is empty the selection bar is hidden and the dialog is
                        // closed.
                        override fun onMediaRemoved(info: MediaInfo?){
                            selectedList.remove(info)
                            binding.tvNumber.text = "" + selectedList.size
                            if (selectedList.size < 1) {
                                binding.viewLook.visibility = View.GONE
                                bottomDialog.dismiss()
                            }
                            //类似调用了顺序设置
                            adapter.data.forEachIndexed { index, mediaInfo ->
                                if(mediaInfo.path.contains(info!!.path)){
                                    // Rows match by substring containment of paths, so every row
                                    // whose path contains the removed path has its selectNumber
                                    // lowered, never below zero.
                                    if(adapter.data[index].selectNumber > 0){
                                        adapter.data[index].selectNumber--
                                        adapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }

                        // Replaces the shared list with the dialog's items; a null list leaves
                        // selectedList empty.
                        override fun onItemsChanged(items: MutableList<MediaInfo>?) {
                            selectedList.clear()
                            items?.let { selectedList.addAll(it) }
                        }
                    }
                )
            }
        }
    }

    override fun initViews() {
        intentTag = intent.getStringExtra("INTENT_TAG").toString()
        //播放器初始化
        audioPlayer = AudioPlayer.create()
        // Runs when a preview ends: the row at playingPosition has its play flag cleared and is
        // redrawn, and -1 then marks nothing as playing. It reads adapter at call time, so it
        // relies on initRecyclerView having assigned it.
        audioPlayer.setOnCompletionListener {
            if(playingPosition > -1){
                val mediaInfo = adapter.getItem(playingPosition)
                mediaInfo.play = false
                adapter.notifyItemChanged(playingPosition)
                playingPosition = -1
            }
        }
    }

    override fun initData() {
        initRecyclerView()
        setupTitle()
        // Launched in lifecycleScope, so the query is cancelled if the activity is destroyed
        // before it returns.
        lifecycleScope.launch {
            // The query runs on IO; its result is assigned and handed to the adapter on the main
            // thread, which the adapter update needs.
            mediaList = withContext(Dispatchers.IO) { AudioQuery.instance.queryAudio(this@MultipleAudioListActivity) }
            adapter.setList(mediaList)
        }
    }

    /**
     *  点击列表某项
     */
    private fun selectItem(view: View, position: Int) {
        playVibrateAnimation(view)
        when(intent.getStringExtra("INTENT_TAG")){
            "INTENT_AUDIO_MERGE" ->{
                // With 9 already chosen the tap adds the tenth; at 10 the hint shows instead,
                // which caps merging at 10.
                if(selectedList.size > 9){
                    hintDialog.showMessage("音频拼接最多选择10个~~")
                }else{
                    val mediaInfo = adapter.data[position]
                    // Only the item's flag changes here; no notifyItemChanged follows, and
                    // playingPosition keeps its value.
                    mediaInfo.play = false
                    selectedList.add(mediaInfo)
                    binding.viewLook.visibility = View.VISIBLE
                    binding.tvNumber.text = "" + selectedList.size
                }
            }
            "INTENT_AUDIO_MIX" -> { //音频混合
                // At 0 or 1 chosen the tap adds; at 2 it is refused, which caps mixing at two.
                // This branch also raises selectNumber and redraws the row, which onMediaRemoved
                // later lowers.
                if(selectedList.size > 1){
                    hintDialog.showMessage("音频混合最多选择2个~~")
                }else{
                    val mediaInfo = adapter.data[position]
                    selectedList.add(mediaInfo)
                    binding.viewLook.visibility = View.VISIBLE
                    binding.tvNumber.text = "" + selectedList.size
                    //类似调用了顺序设置
                    adapter.data[position].selectNumber++
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    private fun stopPlaying() {
        // Does nothing while playingPosition is -1, so callers may invoke it at any time;
        // otherwise the row flag and redraw are reset before the player stops.
        if (playingPosition != -1) {
            adapter.data[playingPosition].play = false
            adapter.notifyItemChanged(playingPosition)
            playingPosition = -1
            audioPlayer.stop()
        }
    }

    private fun initRecyclerView() {
        binding.viewRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        (binding.viewRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = MultipleAudioAdapter(this)
        binding.viewRecyclerView.adapter = adapter
        // Registers the row's three child views so the child click listener below receives taps on
        // them.
        adapter.addChildClickViewIds(R.id.avi, R.id.im_play, R.id.im_select)

        adapter.setOnItemClickListener { adapter, view, position ->
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.im_play -> {
                    println("im_play")
                    // Only one row is marked playing: the previous one is cleared first. Tapping
                    // the row that is already playing clears and then sets the same flag and
                    // restarts playback from its path.
                    if (playingPosition != -1) {
                        (adapter.data[playingPosition] as MediaInfo).play = false
                        adapter.notifyItemChanged(playingPosition)
                    }
                    (adapter.data[position] as MediaInfo).play = true
                    playingPosition = position
                    adapter.notifyItemChanged(position)
                    audioPlayer.play((adapter.data[playingPosition] as MediaInfo).path)
                }
                R.id.avi -> {
                    (adapter.data[playingPosition] as MediaInfo).play = false
                    adapter.notifyItemChanged(playingPosition)
                    playingPosition = -1
                    audioPlayer.stop()
                    println("avi")
                }
                R.id.im_select -> {
                    selectItem(view, position)
                }
            }
        }
        //设置空页面
        adapter.setEmptyView(R.layout.empty_view)
        //添加尾部布局
        val view = layoutInflater.inflate(R.layout.food,null)
        // Inflating with a null parent leaves the footer without layout params, so full width and
        // wrap-content height are set by hand.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        adapter.addFooterView(view)
    }

    private fun setupTitle() {
        // Title, hint and button text follow the same tag as the confirm logic; any other tag
        // leaves the layout's defaults.
        when(intent.getStringExtra("INTENT_TAG")){
            "INTENT_AUDIO_MERGE" ->{ //音频拼接
                setupToolbar(binding.viewToolbar,"选择音频拼接")
                binding.tvHint.text = "*音频拼接最多选择10个音频！"
                binding.btSure.text = "拼接已选"
            }
            "INTENT_AUDIO_MIX" -> { //音频混合
                setupToolbar(binding.viewToolbar,"选择音频混合")
                binding.tvHint.text = "*音频混合最多选择2个音频！"
                binding.btSure.text = "混合已选"
            }
        }
    }

    /**
     * 震动和动画
     */
    private fun playVibrateAnimation(view: View){
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(80)
        // Rotation keyframes over the 500 ms run: 0° at the start, -20° at 50 ms, +20° at 250 ms
        // and back to 0° at 500 ms, a short shake after the 80 ms vibration.
        val keyframe1 = Keyframe.ofFloat(0f, 0f)
        val keyframe2 = Keyframe.ofFloat(.1f, -20f)
        val keyframe3 = Keyframe.ofFloat(.5f, 20f)
        val keyframe4 = Keyframe.ofFloat(1f, 0f)
        val pvhRotation = PropertyValuesHolder.ofKeyframe("rotation", keyframe1, keyframe2,keyframe3,keyframe4)
        ObjectAnimator.ofPropertyValuesHolder(view, pvhRotation).apply {
            duration = 500
            start()

        }

    }
}
