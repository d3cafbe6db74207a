/*
 * Lets the user order audio tracks passed in the intent, preview them, pick one of three merge
 * modes and run an FFmpeg merge into a new MP3. initViews reads mediaList and derives the
 * crossfade limit from the shortest track. initData builds the list and the drag helper, which
 * reorders mediaList in place. Row taps drive one shared AudioPlayer and keep at most one row
 * flagged as playing. The merge button checks a usage quota; startMerge then builds a command from
 * mergeMode and the chosen seconds, runs it, waits for the media scan and hands outputPath to
 * AudioPlayActivity.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.media.storage.AdQuota
import app.media.storage.MediaSaver
import utils.AudioPlayer
import app.time.MediaScanner
import audio.ffmpeg.FFmpegCommands
import audio.ffmpeg.TaskRunner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.ActivityAudioMergeBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseActivityKt
import com.solvatec.speechtotext.speech_to_text_Bean.MediaInfo
import com.solvatec.speechtotext.speech_to_text_ui.adapter.AudioAdapter
import com.solvatec.speechtotext.speech_to_text_ui.view.HintDialog
import com.solvatec.speechtotext.speech_to_text_ui.view.ShowVipDialog
import java.util.Collections
import java.util.Comparator

class AudioMergeActivity : BaseActivityKt<ActivityAudioMergeBinding>() {

    /**
     * One player shared by every row, created in initViews and released in onDestroy.
     */
    private var audioPlayer: AudioPlayer? = null
    private var adapter: AudioAdapter? = null

    private val startPosition: Int = -1
    /**
     * Adapter position where the last drag ended, written in clearView.
     */
    private var dropPosition: Int = -1

    /**
     * Tracks in merge order; drag reordering swaps entries here, and this order is what the FFmpeg
     * command builders receive.
     */
    private var mediaList: ArrayList<MediaInfo>? = null
    private var mergeCommand: Array<String>? = null

    private var touchHelper: ItemTouchHelper? = null

    /**
     * Destination of the current merge; set at the start of startMerge and read again by the task
     * callbacks when the merge finishes.
     */
    private var outputPath = ""

    //合并的模式
    private var mergeMode = 0

    //首尾拼接的秒数
    private var crossfadeSeconds = 0

    //排序已改变
    private var orderChanged = false

    /**
     * Created on first use, so the dialog is built only when a message is actually shown.
     */
    private val hintDialog: HintDialog by lazy { HintDialog(this) }

    //当前最大可设置值
    private var maxCrossfadeSeconds = 5

    //最短音频对象
    private var shortestMedia: MediaInfo? = null

    //插入的秒数
    private var gapSeconds = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer?.release()
    }

    //初始化监听器
    override fun initListeners() {
        //选择空
        binding.viewKong.setOnClickListener { selectGapMode(it) }
        //选择首尾
        binding.viewStart.setOnClickListener { selectCrossfadeMode(it) }
        //选择文
        binding.viewWen.setOnClickListener { selectConcatMode(it) }
        //增加拼接秒数
        binding.timeAdd.setOnClickListener { increaseCrossfadeSeconds(it) }
        //减少拼接秒数
        binding.timeSub.setOnClickListener { decreaseCrossfadeSeconds(it) }

        //增加空插入秒数
        binding.timeAddWrite.setOnClickListener { increaseGapSeconds(it) }
        //减少空插入秒数
        binding.timeSubWrite.setOnClickListener { decreaseGapSeconds(it) }

        //拼接按钮
        binding.viewAudioMergeCon.setOnClickListener { onMergeClick(it) }
    }

    //初始化视图
    override fun initViews() {
        // The list may be absent from the intent; in that case shortestMedia stays null and the
        // crossfade limit falls to 0.
        mediaList =
            intent.getParcelableArrayListExtra("INTENT_TAG")
        shortestMedia = mediaList?.stream()?.min(Comparator.comparing(MediaInfo::duration))?.get()
        // Treating duration as milliseconds, this is half the shortest track in whole seconds,
        // e.g. a shortest track of 9500 gives 9500 / 2000 = 4.
        maxCrossfadeSeconds = shortestMedia?.let { it.duration / 2000 }?.toInt() ?: 0

        audioPlayer = AudioPlayer.create()
        // When a track ends, onPlaybackComplete clears the play flags so the row icons reset.
        audioPlayer!!.setOnCompletionListener { onPlaybackComplete(it) }
    }

    //初始化数据
    override fun initData() {
        setupToolbar(binding.viewToolbar, "音频拼接")
        // The adapter receives mediaList here, so mediaList must already have been read from the
        // intent in initViews.
        initRecyclerView()
        initTouchHelper()
    }

    //拖动排序
    private fun initTouchHelper() {
        touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

            // 获取是否可以滑动或者拖动，返回值是一个标志位，
            // ItemTouchHelper.UP 也可以是合并的标志位
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Grid layouts may drag in all four directions; this screen uses a vertical
                // LinearLayoutManager, so only up and down apply.
                val dragFlags =
                    if (recyclerView.layoutManager is GridLayoutManager) ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else ItemTouchHelper.DOWN or ItemTouchHelper.UP
                // With no swipe directions, rows can only be dragged and never swiped away.
                val swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            //监听当前点击条目位置
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(50) // 震动50毫秒
                    // The pressed highlight stays on while dragging and is cleared in clearView.
                    viewHolder!!.itemView.isPressed = true
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            //拖动时交换位置
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // Moves the item one step at a time so the rows in between shift by one; e.g.
                // dragging A from 0 to 2 in A,B,C swaps (0,1) then (1,2), giving B,C,A.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(mediaList, i, i + 1)
                    }
                } else {
                    var i = fromPosition
                    while (i >= toPosition + 1) {
                        Collections.swap(mediaList, i, i - 1)
                        i--
                    }
                }
                // Tells the list about the single move so the rows animate along with the list
                // change.
                adapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            //释放时执行
            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) {
                super.clearView(recyclerView, viewHolder)
                //闭合长按
                viewHolder.itemView.isPressed = false
                //记录当前保存好的位置
                dropPosition = viewHolder.adapterPosition
                if (startPosition != dropPosition) {
                    //判断排序是否已改变
                    orderChanged = true
                }
                // Rebinds every row after the drop so each row shows its new position's data.
                adapter?.notifyDataSetChanged()
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun isItemViewSwipeEnabled() = true
            override fun isLongPressDragEnabled() = true
        })
        touchHelper!!.attachToRecyclerView(binding.viewMergeList)
    }

    //初始化列表
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.viewMergeList.layoutManager = layoutManager
        //关闭动画
        (binding.viewMergeList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        //设置适配器
        adapter = AudioAdapter(this)
        binding.viewMergeList.adapter = adapter
        adapter?.setNewInstance(mediaList)
        // Registers these two views so taps on them are routed to onItemChildClick instead of the
        // row click.
        adapter!!.addChildClickViewIds(R.id.avi, R.id.im_play)
        adapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onItemClick(
                adapter,
                view,
                i
            )
        }
        adapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onItemChildClick(
                adapter,
                view,
                i
            )
        }
        adapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
    }

    //item点击事件
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
    }

    //item点击事件
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (view.id) {
            R.id.avi -> {
                // Stop button: clears this row's play flag before stopping the shared player.
                val mediaInfo = adapter.data[i] as MediaInfo
                mediaInfo.play = false
                adapter.notifyItemChanged(i)

                audioPlayer!!.stop()

            }

            R.id.im_play -> {
                val size = mediaList!!.size
                // Clears the flag on any other playing row first, so only the tapped row shows as
                // playing.
                for (j in 0 until size) {
                    if (mediaList!![j].play) {
                        mediaList!![j].play = false
                        this.adapter!!.notifyItemChanged(j)
                    }
                }
                (adapter.data[i] as MediaInfo).play = true
                adapter.notifyItemChanged(i)
                // The single player switches to the tapped track's path.
                audioPlayer!!.play((adapter.data[i] as MediaInfo).path)
            }


            else -> {}
        }
    }

    //UI改变
    private fun selectConcatMode(view: View?) {
        // Each of the three select handlers sets mergeMode and checks its own radio icon while
        // unchecking the other two.
        mergeMode = 0
        binding.viewWenIm.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.baseline_radio_button_checked_24)
        )
        binding.viewStartIm.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.baseline_panorama_fish_eye_24)
        )
        binding.viewKongIm.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.baseline_panorama_fish_eye_24)
        )
    }

    //首尾拼接UI改变
    private fun selectCrossfadeMode(view: View?) {
        mergeMode = 1
        binding.viewWenIm.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.baseline_panorama_fish_eye_24)
        )
        binding.viewStartIm.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.baseline_radio_button_checked_24)
        )
        binding.viewKongIm.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.baseline_panorama_fish_eye_24)
        )
    }

    //选中拼接空音频UI改变
    private fun selectGapMode(view: View?) {
        mergeMode = 2
        binding.viewWenIm.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.baseline_panorama_fish_eye_24)
        )
        binding.viewStartIm.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.baseline_panorama_fish_eye_24)
        )
        binding.viewKongIm.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.baseline_radio_button_checked_24)
        )
    }

    private fun increaseCrossfadeSeconds(view: View?) {
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(20) // 震动20毫秒
        // Keeps the overlap at most half the shortest track, as computed in initViews; with
        // maxCrossfadeSeconds 0 every tap shows the hint instead.
        if (crossfadeSeconds < maxCrossfadeSeconds) {
            ++crossfadeSeconds
        } else {
            hintDialog.showMessage("首尾拼接时长不能超过最短音频的一半！")
        }
        // The label is refreshed on every tap, including when the value was already at its limit.
        binding.viewTime.text = crossfadeSeconds.toString()
    }

    //减少拼接秒数
    private fun decreaseCrossfadeSeconds(view: View?) {
        //震动反馈
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(20) // 震动20毫秒
        // Stays at or above 0; a tap at 0 only vibrates and redraws.
        if (crossfadeSeconds > 0) {
            --crossfadeSeconds
        }
        binding.viewTime.text = crossfadeSeconds.toString()
    }

    private fun increaseGapSeconds(view: View?) {
        // The gap is capped at 10 seconds; unlike the crossfade limit, reaching it shows no hint.
        if (gapSeconds < 10) {
            ++gapSeconds
        }
        binding.viewTimeWrite.text = gapSeconds.toString()
    }

    //减少插入秒数
    private fun decreaseGapSeconds(view: View?) {
        if (gapSeconds > 0) {
            --gapSeconds
        }
        binding.viewTimeWrite.text = gapSeconds.toString()
    }

    //拼接键
    private fun onMergeClick(view: View?) {
        // Uses the same quota key that is passed to TaskRunner.run for this merge.
        if (AdQuota.isLimitReached("TIMES_AUDIO_MERGE")) {
            ShowVipDialog(this, "TIMES_AUDIO_MERGE")
        } else {
            startMerge()
        }
    }

    //音频播放完成
    private fun onPlaybackComplete(mediaPlayer: MediaPlayer) {
        // Playback finished, so every flagged row is reset, not just the one that was playing.
        val size = mediaList!!.size
        for (j in 0 until size) {
            if (mediaList!![j].play) {
                mediaList!![j].play = false
                adapter!!.notifyItemChanged(j)
            }
        }
    }


    private fun startMerge() {
        // The loading text starts at 1% and is replaced by onProgress updates.
        showLoading("正在操作中...1%")
        // A new output path is taken on every merge attempt, including a retry after an error.
        outputPath = MediaSaver.saveAudio(this, ".mp3", "音频拼接")

        // Modes are exclusive: 0 plain concatenation, 1 crossfade using crossfadeSeconds, 2
        // concatenation with gapSeconds of delay; exactly one branch sets mergeCommand.
        if (mergeMode == 0) {
            mergeCommand = FFmpegCommands.buildConcatCommand(mediaList!!, outputPath)
        }
        if (mergeMode == 1) {//两个音频混音的模式
            mergeCommand = FFmpegCommands.buildCrossfadeCommand(
                mediaList!!, crossfadeSeconds, outputPath
            )
        }
        if (mergeMode == 2) {//空模式
            mergeCommand = FFmpegCommands.buildDelayedConcatCommand(
                mediaList!!, gapSeconds, outputPath
            )
        }

        // mergeCommand is always set here because mergeMode only takes values 0, 1 or 2 from the
        // three select handlers.
        TaskRunner.run("TIMES_AUDIO_MERGE", mergeCommand!!, object : TaskRunner.Callback {
            override fun onProgress(percent: Int) {
                // Reuses the same loading dialog and rewrites its text with the reported percent.
                showLoading("正在操作中...$percent%")
            }

            override fun onFinish() {
                // The player screen opens only after the media scan of outputPath completes.
                MediaScanner(this@AudioMergeActivity, outputPath, object : MediaScanner.ScanListener {
                    override fun onScanFinished() {
                        dismissLoading()
                        val intent = Intent(this@AudioMergeActivity, AudioPlayActivity::class.java)
                        intent.putExtras(
                            bundleOf(
                                "INTENT_TAG" to outputPath
                            )
                        )
                        startActivity(intent)
                        // Closes this screen so going back from the player does not return to the
                        // merge settings.
                        finish()
                    }
                })
            }

            override fun onError(error: String) {
                // On error the screen stays open with its settings, so the user can start another
                // merge.
                dismissLoading()
                hintDialog.showMessage("操作失败,请稍后重试！")
            }

            override fun onCancel() {
                // A cancelled run only hides the loading dialog; the chosen mode, order and
                // seconds are kept.
                dismissLoading()
            }
        })
    }

    companion object
}
