/*
 * Draws a dimmed mask outside a selected time range, two handles at its edges and a red cursor
 * line, mapping milliseconds linearly onto the view width. A touch chooses what to drag by its
 * distance to the handles. Each move then clamps the dragged value, redraws and reports a
 * ScrollInfo, and lifting the finger reports once more as finished. Touches are ignored until
 * setDuration has given a positive duration.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 音频裁剪区间选择视图
 *
 * 在波形图上方绘制选中区间（左右两个拖动把手）与播放光标，时间单位均为毫秒。
 * 拖动把手或光标时回调 [OnScrollListener.onScrollChanged]，松手时回调 [OnScrollListener.onScrollFinished]。
 */
class AudioEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * @property position 拖动处对应的播放位置
     * @property start 区间开始
     * @property end 区间结束
     * @property cursor 播放光标位置
     * @property limit 光标可到达的上限（区间结束）
     */
    data class ScrollInfo(val position: Int, val start: Long, val end: Long, val cursor: Long, val limit: Long)

    interface OnScrollListener {
        fun onScrollChanged(info: ScrollInfo)
        fun onScrollFinished(info: ScrollInfo)
    }

    private var duration = 0
    private var start = 0L
    private var end = 0L
    private var cursor = 0L
    private var dragging = NONE
    private var listener: OnScrollListener? = null
    /**
     * 12dp in pixels, for example 36px at density 3.
     */
    private val handleWidth = 12f * resources.displayMetrics.density

    /**
     * Half-transparent black over the parts outside the range.
     */
    private val maskPaint = Paint().apply { color = Color.parseColor("#80000000") }
    private val handlePaint = Paint().apply { color = Color.parseColor("#7B61FF") }
    private val cursorPaint = Paint().apply {
        color = Color.RED
        strokeWidth = 2f * resources.displayMetrics.density
    }

    fun setOnScrollListener(listener: OnScrollListener) {
        this.listener = listener
    }

    /** 设置总时长，区间重置为整段 */
    fun setDuration(duration: Int) {
        this.duration = duration
        start = 0
        // Resets the range to the whole length but leaves the cursor where it was.
        end = duration.toLong()
        invalidate()
    }

    /**
     * The values are taken as given, without the clamping that dragging applies.
     */
    fun setRange(start: Long, end: Long) {
        this.start = start
        this.end = end
        invalidate()
    }

    /** 设置播放光标位置 */
    fun setPosition(position: Int) {
        cursor = position.toLong()
        invalidate()
    }

    private fun timeToX(time: Long): Float =
        if (duration <= 0) 0f else time.toFloat() / duration * width

    private fun xToTime(x: Float): Long =
        if (width <= 0) 0 else (x.coerceIn(0f, width.toFloat()) / width * duration).toLong()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val left = timeToX(start)
        val right = timeToX(end)
        canvas.drawRect(0f, 0f, left, h, maskPaint)
        canvas.drawRect(right, 0f, width.toFloat(), h, maskPaint)
        canvas.drawRect(left, 0f, left + handleWidth, h, handlePaint)
        // Both handles lie inside the range: the left one to the right of start and the right one
        // to the left of end.
        canvas.drawRect(right - handleWidth, 0f, right, h, handlePaint)
        val cx = timeToX(cursor)
        canvas.drawLine(cx, 0f, cx, h, cursorPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the touch to the parent until a duration is set.
        if (duration <= 0) return false
        val time = xToTime(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                dragging = when {
                    // Each handle catches touches within two handle widths (72px at density 3).
                    // Start is tested first, so it wins when both handles are that close.
                    abs(x - timeToX(start)) <= handleWidth * 2 -> START
                    abs(x - timeToX(end)) <= handleWidth * 2 -> END
                    else -> CURSOR
                }
                // Keeps a scrolling parent from taking over the gesture mid-drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // A touch away from the handles moves the cursor there at once.
                move(time)
            }
            MotionEvent.ACTION_MOVE -> move(time)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                move(time)
                dragging = NONE
                // Sent after the final move, so the listener sees onScrollChanged and then
                // onScrollFinished for the lift point.
                listener?.onScrollFinished(info(cursor))
            }
        }
        return true
    }

    private fun move(time: Long) {
        // Start and end keep at least one second between them, as the cut screen's buttons do.
        when (dragging) {
            START -> {
                // Example: with end 5000, start is clamped to 0..4000. If end is below 1000 the
                // upper bound is 0, so start stays 0.
                start = time.coerceIn(0, maxOf(0, end - 1000))
                cursor = start
            }
            END -> {
                // Example: with a duration of 10000 and start 3000, end is clamped to 4000..10000.
                // If start + 1000 exceeds the duration, both bounds equal the duration.
                end = time.coerceIn(minOf(duration.toLong(), start + 1000), duration.toLong())
                cursor = end
            }
            // The cursor is kept within the current range.
            CURSOR -> cursor = time.coerceIn(start, end)
        }
        invalidate()
        listener?.onScrollChanged(info(cursor))
    }

    /**
     * Position and cursor carry the same value here, and limit always equals end.
     */
    private fun info(position: Long) = ScrollInfo(position.toInt(), start, end, cursor, end)

    private companion object {
        const val NONE = 0
        const val START = 1
        const val END = 2
        const val CURSOR = 3
    }
}
