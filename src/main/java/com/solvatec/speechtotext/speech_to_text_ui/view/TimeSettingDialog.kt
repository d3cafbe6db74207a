/*
 * Lets the user pick a minute, second and millisecond offset bounded by a maximum duration, and
 * reports it as a start–end range in milliseconds. Callers go through showWithRange, which stores
 * the mode and bounds, rebuilds the three picker lists through setData, and shows the dialog. The
 * confirm handler set up in init reads the selected indices back out of those lists and recomposes
 * a millisecond value. It then adjusts that value against the stored startTime, endTime and
 * maxTime, calls OnTimeRangeListener once and dismisses. The lists and bounds are mutable state
 * shared by setData and that handler, so showWithRange must run before confirm is pressed.
 */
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
    /**
     * Set only in setData, where its minute, second and millisecond parts choose the initial index
     * of each list.
     */
    private var currentTime = 0L
    /**
     * Holds 21 labels, 0 to 1000 in steps of 50, which the confirm handler parses back with
     * toLong.
     */
    private val msList = ArrayList<String>()
    private var msPosition = 0
    /**
     * startTime, endTime and maxTime are copied in by showWithRange and read only by the confirm
     * handler; setData gets the same values as parameters instead.
     */
    private var startTime = 0L
    private var endTime = 0L
    private var maxTime = 0L
    /**
     * True when the pick edits a range start; it decides which clamping branch the confirm handler
     * takes.
     */
    private var isStart = true


    /**
     * Like minuteList, entries are zero-padded to two digits and entry i holds value i, so an
     * index maps straight to a number of seconds.
     */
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
            // Cancel closes the dialog without calling the listener.
            viewCancel.setOnClickListener { _ -> dismiss() }
            viewConfirm.setOnClickListener {
                // Each picker's current index is looked up in the list setData filled; for example
                // "01", "05" and "450" give 60000 + 5000 + 450 = 65450 ms.
                var minute = minuteList[epv1.curIndex]
                var second = secondList[epv2.curIndex]
                var ms = msList[epv3.curIndex]
                var time = minute.toLong() * 1000 * 60 + second.toLong() * 1000 + ms.toLong()
                // Start mode reports a start plus a one-second window, clamped so the end
                // never passes maxTime; otherwise the pick is an end time.
                if (isStart) {
                    // With endTime 10000 and maxTime 60000, a pick of 20000 reports (20000,
                    // 21000), a pick of 59500 reports (59000, 60000), and a pick of 5000 reports
                    // (5000, 60000).
                    if (time > endTime) {
                        if (time < maxTime - 1000) {
                            onTimeRangeListener!!.onTimeRangeSelected(time, time + 1000)
                        } else {
                            onTimeRangeListener!!.onTimeRangeSelected(maxTime - 1000, maxTime)
                        }
                    } else {
                        onTimeRangeListener!!.onTimeRangeSelected(time, maxTime)
                    }
                } else {
                    // The pick is clamped to maxTime first. The end must exceed startTime by more
                    // than a second to keep startTime; else a one-second window ending at the pick
                    // is used, floored at 0..1000.
                    time = time.coerceAtMost(maxTime)
                    // With startTime 3000, a pick of 8000 reports (3000, 8000), a pick of 3500
                    // reports (2500, 3500), and a pick of 800 reports (0, 1000).
                    if (time > startTime + 1000) {
                        onTimeRangeListener!!.onTimeRangeSelected(startTime, time)
                    } else if (time > 1000) {
                        onTimeRangeListener!!.onTimeRangeSelected(time - 1000, time)
                    } else {
                        onTimeRangeListener!!.onTimeRangeSelected(0, 1000)
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * Rebuilds all three lists from scratch and selects the entries matching the start or end
     * time; clearing them first lets the same dialog be shown repeatedly.
     */
    private fun setData(isStart: Boolean, startTime: Long, endTime: Long, maxTime: Long) {
        minuteList.clear()
        secondList.clear()
        msList.clear()
        // The picker opens on startTime when editing the start and on endTime otherwise.
        currentTime = if (isStart) {
            startTime
        } else {
            endTime
        }
        // Minutes run from 0 up to the whole minutes in maxTime, inclusive; for example maxTime
        // 125300 gives "00", "01" and "02", and a current time of 65450 selects index 1.
        if (maxTime / (1000 * 60) > 0) {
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
        if (minuteList.size < 3) {
            binding.epv1.setRecycleMode(false)
        }
        binding.epv1.setDataList(minuteList)

        // A current minute of 0 sets index 0 directly instead of reading minutePosition.
        if (currentTime / (1000 * 60) > 0) {
            binding.epv1.curIndex = minutePosition
        } else {
            binding.epv1.curIndex = 0
        }

        // Each remainder (0 to 59999 ms within the minute) is left-padded to five digits so that
        // its first two characters are the seconds; for example 5450 becomes "05450" and 830
        // becomes "00830".
        var maxRemainder = (maxTime % (1000 * 60)).toString() + ""
        // 秒
        var currentRemainder = (currentTime % (1000 * 60)).toString() + ""
        when (maxRemainder.length) {
            1 -> {
                maxRemainder = "0000$maxRemainder"
            }
            2 -> {
                maxRemainder = "000$maxRemainder"
            }
            3 -> {
                maxRemainder = "00$maxRemainder"
            }
            4 -> {
                maxRemainder = "0$maxRemainder"
            }
        }

        when (currentRemainder.length) {
            1 -> {
                currentRemainder = "0000$currentRemainder"
            }
            2 -> {
                currentRemainder = "000$currentRemainder"
            }
            3 -> {
                currentRemainder = "00$currentRemainder"
            }
            4 -> {
                currentRemainder = "0$currentRemainder"
            }
        }

        // The seconds are the first two characters of the padded remainder, so "05450" gives 5.
        val maxSecond: Int =
            maxRemainder.trim { it <= ' ' }.substring(0, 2).toInt()
        val currentSecond: Int =
            currentRemainder.trim { it <= ' ' }.substring(0, 2).toInt()

        // From one full minute upward, every second from 0 to 59 is offered whatever minute is
        // picked; below a minute only 0 to maxSecond is offered, so maxTime 42700 gives 43
        // entries, "00" to "42".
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


        // The milliseconds are the last three digits of currentTime, which equals currentTime %
        // 1000; values under 100 ms fall back to "0".
        var msText: String? = ""
        if (currentTime.toString().length >= 3) {
            msText = currentTime.toString()
                .substring(currentTime.toString().length - 3, currentTime.toString().length)
        } else {
            msText = "0"
        }
        // Integer division rounds down to the 50 ms grid; for example 470 gives index 9, which
        // holds "450".
        var msIndex = msText!!.toInt() / 50
        // Steps 0 through 20 make 21 labels, from "0" to "1000".
        for (i in 0..20) {
            var ms = i * 50
            if (msIndex == i) {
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
    fun showWithRange(isStart: Boolean, startTime: Long, endTime: Long, maxTime: Long) {
        this.isStart = isStart
        this.startTime = startTime
        this.endTime = endTime
        this.maxTime = maxTime
        // setData reads its arguments rather than the fields, so both must receive the same
        // values, as they do here.
        setData(isStart, startTime, endTime, maxTime)
        show()
    }

    /**
     * Called once per confirm, with both ends in milliseconds, the unit the pickers compose.
     */
    interface OnTimeRangeListener {
        fun onTimeRangeSelected(startTime: Long, endTime: Long)
    }
}
