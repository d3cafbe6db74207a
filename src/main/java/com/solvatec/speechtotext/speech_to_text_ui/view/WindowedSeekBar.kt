/*
 * A horizontal range bar with two thumbs placed on integer ticks from 0 to tickCount. xOf turns a
 * tick into a pixel position, and indexOf turns a pixel back into the nearest tick. onDraw and
 * touch handling share these two conversions. On ACTION_DOWN, the thumb closer to the touch is
 * chosen. Each later move calls moveThumb, which keeps the thumbs in order and at least
 * minSeparation ticks apart. Every change reaches the listener: moves made by touch report
 * fromUser true, and changes made through setRangeIndex or setTickCount report false.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.solvatec.speechtotext.R

/**
 * 双滑块进度条：在 0..tickCount 之间用起点与终点两个滑块框出一个窗口，
 * 属性见 R.styleable.RangeSlider。
 */
class WindowedSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnRangeChangeListener {
        fun onRangeChange(view: WindowedSeekBar, leftIndex: Int, rightIndex: Int, fromUser: Boolean)
    }

    private val density = resources.displayMetrics.density
    /**
     * When no drawable is set, drawThumb falls back to a circle in lineColor, the paint colour
     * left by onDraw.
     */
    private var leftThumb: Drawable?
    private var rightThumb: Drawable?
    private val lineColor: Int
    private val maskColor: Int
    private val lineHeight: Float
    private val thumbWidth: Float
    /**
     * Enforced only while dragging. setRangeIndex does not apply it.
     */
    private var minSeparation: Int

    var tickCount: Int
        private set
    var leftIndex: Int
        private set
    var rightIndex: Int
        private set

    private var listener: OnRangeChangeListener? = null
    private var dragging = 0 // 0 无, 1 起点, 2 终点
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RangeSlider, defStyleAttr, 0)
        leftThumb = a.getDrawable(R.styleable.RangeSlider_leftThumbDrawable)
        rightThumb = a.getDrawable(R.styleable.RangeSlider_rightThumbDrawable)
        lineColor = a.getColor(R.styleable.RangeSlider_lineColor, Color.parseColor("#FF6200EE"))
        maskColor = a.getColor(R.styleable.RangeSlider_maskColor, Color.parseColor("#55000000"))
        lineHeight = a.getDimension(R.styleable.RangeSlider_lineHeight, 3 * density)
        thumbWidth = a.getDimension(R.styleable.RangeSlider_thumbWidth, 16 * density)
        minSeparation = a.getInteger(R.styleable.RangeSlider_minSeparation, 0)
        // At least 1, so xOf and indexOf never divide by zero.
        tickCount = maxOf(1, a.getInteger(R.styleable.RangeSlider_tickCount, 100))
        leftIndex = a.getInteger(R.styleable.RangeSlider_leftThumbIndex, 0)
        // The default window covers the whole bar. Values from attributes are not clamped here.
        rightIndex = a.getInteger(R.styleable.RangeSlider_rightThumbIndex, tickCount)
        a.recycle()
    }

    fun setOnRangeChangeListener(l: OnRangeChangeListener?) {
        listener = l
    }

    /** 设置刻度总数，窗口重置为整段 */
    fun setTickCount(count: Int) {
        tickCount = maxOf(1, count)
        // Also notifies the listener, with fromUser false.
        setRangeIndex(0, tickCount)
    }

    fun setMinSeparation(ticks: Int) {
        minSeparation = ticks
    }

    fun setRangeIndex(left: Int, right: Int) {
        leftIndex = left.coerceIn(0, tickCount)
        // The right index is raised to at least leftIndex, so the two can be equal whatever
        // minSeparation is.
        rightIndex = right.coerceIn(leftIndex, tickCount)
        invalidate()
        listener?.onRangeChange(this, leftIndex, rightIndex, false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is twice thumbWidth because drawThumb gives a drawable thumb bounds
        // 2*thumbWidth tall.
        val h = resolveSize((thumbWidth * 2 + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), h)
    }

    /**
     * Inset by half a thumb, so a thumb centred on tick 0 or tickCount stays inside the padding.
     */
    private val trackStart get() = paddingLeft + thumbWidth / 2
    /**
     * Kept at least 1 so the conversions work before layout, when width is 0.
     */
    private val trackWidth get() = (width - paddingLeft - paddingRight - thumbWidth).coerceAtLeast(1f)

    /**
     * With paddingLeft 0, thumbWidth 16, width 216 and tickCount 100: trackStart 8, trackWidth
     * 200, and index 25 maps to 58.
     */
    private fun xOf(index: Int) = trackStart + trackWidth * index / tickCount

    /**
     * The inverse of xOf, rounded to the nearest tick. In the same setup, x 59 gives 25.5, which
     * rounds to 26.
     */
    private fun indexOf(x: Float) = Math.round((x - trackStart) / trackWidth * tickCount).coerceIn(0, tickCount)

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        val lx = xOf(leftIndex)
        val rx = xOf(rightIndex)
        paint.color = maskColor
        // The whole track is drawn in maskColor first, then the selected window is drawn over it
        // in lineColor.
        canvas.drawRect(trackStart, cy - lineHeight / 2, trackStart + trackWidth, cy + lineHeight / 2, paint)
        paint.color = lineColor
        canvas.drawRect(lx, cy - lineHeight / 2, rx, cy + lineHeight / 2, paint)
        drawThumb(canvas, leftThumb, lx, cy)
        drawThumb(canvas, rightThumb, rx, cy)
    }

    private fun drawThumb(canvas: Canvas, d: Drawable?, x: Float, cy: Float) {
        val r = thumbWidth / 2
        if (d != null) {
            d.setBounds((x - r).toInt(), (cy - r * 2).toInt(), (x + r).toInt(), (cy + r * 2).toInt())
            d.draw(canvas)
        } else {
            canvas.drawCircle(x, cy, r, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时取离得更近的滑块；两滑块重合时按在右侧拖终点
                val dl = Math.abs(event.x - xOf(leftIndex))
                val dr = Math.abs(event.x - xOf(rightIndex))
                // If the touch lands exactly on two thumbs that coincide, dl equals dr and x is
                // not left of them, so the end thumb is chosen.
                dragging = if (dl < dr || (dl == dr && event.x < xOf(leftIndex))) 1 else 2
                parent?.requestDisallowInterceptTouchEvent(true)
                // Moving at once means a tap makes the chosen thumb jump to the tapped tick.
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = 0
        }
        return true
    }

    private fun moveThumb(x: Float) {
        val index = indexOf(x)
        if (dragging == 1) {
            // With rightIndex 30, minSeparation 10 and a touch on tick 25, leftIndex becomes 20.
            // The floor at 0 is applied last, so it wins.
            leftIndex = index.coerceAtMost(rightIndex - minSeparation).coerceAtLeast(0)
        } else if (dragging == 2) {
            // The cap at tickCount is applied last, so it wins over the separation.
            rightIndex = index.coerceAtLeast(leftIndex + minSeparation).coerceAtMost(tickCount)
        }
        invalidate()
        // Fires on every move event, even when neither index changed.
        listener?.onRangeChange(this, leftIndex, rightIndex, true)
    }
}
