package com.solvatec.speechtotext.speech_to_text_ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.databinding.DialogTimeBinding
import com.solvatec.speechtotext.speech_to_text_Base.BaseBindingDialog

@SuppressLint("SetTextI18n")
class TimeSettingDialog(
    context: Context?,
    onTimeRangeListener: OnTimeRangeListener?,
) : BaseBindingDialog<DialogTimeBinding>(context!!, R.style.DialogTheme) {
    private var currentTime = 0L
    private val msList = ArrayList<String>()
    private var msPosition = 0
    private var startTime = 0L
    private var minTime = 0L
    private var maxTime = 0L
    private var isIncreased = true


    private val secondList = ArrayList<String>()
    private var secondsPosition = 0


    private val minuteList = ArrayList<String>()
    private var minutePosition = 0

    init {
        window?.let { it ->
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.BottomDialog_Animation)
            it.decorView.setPadding(0, 0, 0, 0)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCancelable(true)
        binding.run {
            viewCancel.setOnClickListener { _ -> dismiss() }
            viewConfirm.setOnClickListener {
                var minute = minuteList[epv1.curIndex]
                var second = secondList[epv2.curIndex]
                var ms = msList[epv3.curIndex]
                // Picker values are zero-padded strings, so toLong() parses them directly; 02:05
                // with 150 gives 2*60000 + 5*1000 + 150 = 125150 ms.
                var times = minute.toLong() * 1000 * 60 + second.toLong() * 1000 + ms.toLong()
                // Increasing mode reports a start plus a one-second window, clamped so the end
                // never passes maxTime; otherwise the pick is an end time.
                if (isIncreased) {
                    if (times > minTime) {
                        if (times < maxTime - 1000) {
                            onTimeRangeListener!!.onTimeRangeSelected(times, times + 1000)
                        } else {
                            // Picks within the last second of maxTime snap to the final one-second
                            // window ending exactly at maxTime.
                            onTimeRangeListener!!.onTimeRangeSelected(maxTime - 1000, maxTime)
                        }
                    } else {
                        onTimeRangeListener!!.onTimeRangeSelected(times, maxTime)
                    }
                } else {
                    // The pick is clamped to maxTime first. The end must exceed startTime by more
                    // than a second to keep startTime; else a one-second window ending at the pick
                    // is used, floored at 0..1000.
                    times = times.coerceAtMost(maxTime)
                    if (times > startTime + 1000) {
                        onTimeRangeListener!!.onTimeRangeSelected(startTime, times)
                    } else if (times > 1000) {
                        onTimeRangeListener!!.onTimeRangeSelected(times - 1000, times)
                    } else {
                        onTimeRangeListener!!.onTimeRangeSelected(0, 1000)
                    }
                }
                dismiss()
            }
        }
    }

    private fun setData(isIncreased: Boolean, startTime: Long, minTime: Long, maxTime: Long) {
        minuteList.clear()
        secondList.clear()
        msList.clear()
        // The picker opens on startTime when increasing and on minTime otherwise.
        currentTime = if (isIncreased) {
            startTime
        } else {
            minTime
        }
        if (maxTime / (1000 * 60) > 0) {
            // Inclusive range so the minute holding maxTime is selectable; 125150 ms gives minutes
            // 00, 01, 02.
            for (i in 0..maxTime / (1000 * 60)) {
                if (i == currentTime / (1000 * 60)) {
                    minutePosition = i.toInt()
                }
                if (i < 10) {
                    minuteList.add("0$i")
                } else {
                    minuteList.add(i.toString())
                }
            }
        } else {
            minuteList.add("00")
        }
        // With fewer than three entries the wheel does not wrap.
        if (minuteList.size < 3) {
            binding.epv1.setRecycleMode(false)
        }
        binding.epv1.setDataList(minuteList)

        if (currentTime / (1000 * 60) > 0) {
            binding.epv1.curIndex = minutePosition
        } else {
            binding.epv1.curIndex = 0
        }

        // Remainder within the minute padded to five digits, so the first two are whole seconds:
        // 5150 becomes "05150", giving 05.
        var s1 = (maxTime % (1000 * 60)).toString() + ""
        // 秒
        var s2 = (currentTime % (1000 * 60)).toString() + ""
        when (s1.length) {
            1 -> {
                s1 = "0000$s1"
            }
            2 -> {
                s1 = "000$s1"
            }
            3 -> {
                s1 = "00$s1"
            }
            4 -> {
                s1 = "0$s1"
            }
        }

        when (s2.length) {
            1 -> {
                s2 = "0000$s2"
            }
            2 -> {
                s2 = "000$s2"
            }
            3 -> {
                s2 = "00$s2"
            }
            4 -> {
                s2 = "0$s2"
            }
        }

        val maxSecond: Int =
            s1.trim { it <= ' ' }.substring(0, 2).toInt()
        val currentSecond: Int =
            s2.trim { it <= ' ' }.substring(0, 2).toInt()

        // If maxTime spans a minute or more, all 60 seconds are listed regardless of the chosen
        // minute; only sub-minute maxima cap the list at maxSecond.
        if (maxTime / (1000 * 60) > 0) {
            // 循环秒
            for (i in 0..59) {
                if (i == currentSecond) {
                    secondsPosition = i
                }
                if (i < 10) {
                    secondList.add("0$i")
                } else {
                    secondList.add(i.toString() + "")
                }
            }
        } else {
            if (maxSecond > 0) {
                // 循环秒
                for (i in 0..maxSecond) {
                    if (i == currentSecond) {
                        secondsPosition = i
                    }
                    if (i < 10) {
                        secondList.add("0$i")
                    } else {
                        secondList.add(i.toString() + "")
                    }
                }
            } else {
                secondList.add("00")
                binding.epv2.setRecycleMode(false)
            }
        }

        binding.epv2.setDataList(secondList)
        // A sub-minute maxTime with a zero maxSecond lists only "00", so index 0 is selected.
        if (maxTime / (1000 * 60) > 0 || maxSecond > 0) {
            binding.epv2.curIndex = secondsPosition
        } else {
            binding.epv2.curIndex = 0
        }


        var s: String? = ""
        // Last three digits of currentTime are its millisecond part; values under 100 fall to "0"
        // and select 0.
        if (currentTime.toString().length >= 3) {
            s = currentTime.toString()
                .substring(currentTime.toString().length - 3, currentTime.toString().length)
        } else {
            s = "0"
        }
        // Milliseconds snap down to 50 ms steps; 150 gives index 3. The list runs 0..1000, so 21
        // entries.
        var m = s!!.toInt() / 50
        for (i in 0..20) {
            var ms = i * 50
            if (m == i) {
                msPosition = i
            }
            msList.add("$ms")
        }

        binding.epv3.setDataList(msList)
        binding.epv3.curIndex = msPosition
    }

    /**
     * Fields are stored before setData so the confirm handler sees the same bounds.
     */
    fun showWithRange(isIncreased: Boolean, startTime: Long, minTime: Long, maxTime: Long) {
        this.isIncreased = isIncreased
        this.startTime = startTime
        this.minTime = minTime
        this.maxTime = maxTime
        setData(isIncreased, startTime, minTime, maxTime)
        show()
    }

    /**
     * Both values are milliseconds.
     */
    interface OnTimeRangeListener {
        fun onTimeRangeSelected(starTime: Long, endTime: Long)
    }
}
