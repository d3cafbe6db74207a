/*
 * Draws a vertical wheel of strings and lets the user drag it to change the selected row. Drag
 * distance builds up in offsetY. Once the drag passes half a row, step moves curIndex by one and
 * offsetY jumps by a full row, so the text stays under the finger. onDraw places rows around the
 * centre from curIndex and offsetY. Rows nearer the centre are drawn larger and more opaque.
 * setDataList resets the selection and asks for a new measure, because the width depends on the
 * longest string.
 */
package com.solvatec.speechtotext.speech_to_text_ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.solvatec.speechtotext.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 滚轮选择器
 *
 * 竖直滚动的文字滚轮，居中项为当前选中项 [curIndex]；循环模式下首尾相接。
 * 属性 epvTextSize、epvTextColor、epvTextPadding、epvTextMaxScale、epvTextMinAlpha、epvRecycleMode、epvMaxShowNum。
 */
class EasyPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textSize: Float
    private val textColor: Int
    private val textPadding: Float
    private val textMaxScale: Float
    private val textMinAlpha: Float
    private var isRecycleMode: Boolean
    private val maxShowNum: Int

    private val dataList = ArrayList<String>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var offsetY = 0f
    private var lastY = 0f

    /** 当前选中项下标 */
    var curIndex = 0
        set(value) {
            // Clamps any value into range, and an empty list forces 0. Zeroing offsetY here means
            // every outside assignment also drops a drag that is in progress.
            field = if (dataList.isEmpty()) 0 else value.coerceIn(0, dataList.size - 1)
            offsetY = 0f
            invalidate()
        }

    init {
        val dm = resources.displayMetrics
        val a = context.obtainStyledAttributes(attrs, R.styleable.EasyPickerView, defStyleAttr, 0)
        textSize = a.getDimension(R.styleable.EasyPickerView_epvTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, dm))
        textColor = a.getColor(R.styleable.EasyPickerView_epvTextColor, Color.BLACK)
        textPadding = a.getDimension(R.styleable.EasyPickerView_epvTextPadding,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm))
        textMaxScale = a.getFloat(R.styleable.EasyPickerView_epvTextMaxScale, 2.0f)
        textMinAlpha = a.getFloat(R.styleable.EasyPickerView_epvTextMinAlpha, 0.4f)
        isRecycleMode = a.getBoolean(R.styleable.EasyPickerView_epvRecycleMode, true)
        maxShowNum = a.getInteger(R.styleable.EasyPickerView_epvMaxShowNum, 3)
        a.recycle()
        paint.textSize = textSize
        paint.color = textColor
    }

    /**
     * One row's height in pixels, for example 54px text with 30px padding gives 114.
     */
    private val itemHeight: Float get() = textSize + textPadding * 2

    fun setDataList(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
        curIndex = 0
        requestLayout()
    }

    fun setRecycleMode(recycleMode: Boolean) {
        isRecycleMode = recycleMode
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the base text size, which onDraw restores after it finishes, times textMaxScale so
        // the enlarged centre row still fits.
        val longest = dataList.maxOfOrNull { paint.measureText(it) } ?: 0f
        val w = (longest * textMaxScale + textPadding * 2).roundToInt() + paddingLeft + paddingRight
        // The view is maxShowNum rows tall, plus padding.
        val h = (itemHeight * maxShowNum).roundToInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dataList.isEmpty()) return
        val cx = width / 2f
        val cy = height / 2f
        // One extra row on each side, so rows partly scrolled in at the edges are drawn. With
        // maxShowNum 3, half is 2 and rows -2..2 are drawn, five in all.
        val half = maxShowNum / 2 + 1
        for (i in -half..half) {
            var index = curIndex + i
            if (isRecycleMode) {
                // floorMod wraps negative indexes: curIndex 0, i -1 and size 5 give 4.
                index = Math.floorMod(index, dataList.size)
            } else if (index < 0 || index >= dataList.size) {
                continue
            }
            val y = cy + i * itemHeight + offsetY
            // Items grow and brighten toward the centre line.
            val ratio = (1f - abs(y - cy) / (itemHeight * (half))).coerceIn(0f, 1f)
            paint.textSize = textSize * (1f + (textMaxScale - 1f) * ratio)
            paint.alpha = ((textMinAlpha + (1f - textMinAlpha) * ratio) * 255).toInt()
            // Moves the baseline so the glyphs are centred vertically on y.
            val baseline = y - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(dataList[index], cx, baseline, paint)
        }
        // Resets the size left over from the last scaled row, because onMeasure measures text with
        // this same paint.
        paint.textSize = textSize
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on an empty list lets the touch pass to other views.
        if (dataList.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                // Stops the parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // A downward drag is positive and moves the wheel toward earlier items.
                offsetY += event.y - lastY
                lastY = event.y
                // Each full item height scrolled moves the selection by one.
                while (offsetY >= itemHeight / 2) {
                    // In non-recycle mode the end of the list stops the drag and snaps the wheel
                    // flush.
                    if (!step(-1)) { offsetY = 0f; break }
                    offsetY -= itemHeight
                }
                while (offsetY <= -itemHeight / 2) {
                    if (!step(1)) { offsetY = 0f; break }
                    offsetY += itemHeight
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // On release the wheel snaps back to the selected row at once, with no animation.
                offsetY = 0f
                invalidate()
            }
        }
        return true
    }

    /**
     * Returns false only in non-recycle mode at either end. offsetY is saved and put back because
     * the curIndex setter zeroes it.
     */
    private fun step(delta: Int): Boolean {
        val next = curIndex + delta
        val saved = offsetY
        curIndex = when {
            isRecycleMode -> Math.floorMod(next, dataList.size)
            next < 0 || next >= dataList.size -> return false
            else -> next
        }
        offsetY = saved
        return true
    }
}
