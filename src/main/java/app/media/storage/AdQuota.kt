/*
 * Counts ad displays per tag in MmkvStore and decides whether ads may show, with a VIP user state
 * overriding both checks. adjustCount writes the per-tag count, isLimitReached compares it with
 * the stored MAX_TIMES, and isAdvertEnabled reads the showAdvert switch, so all three share the
 * same keys.
 */
package app.media.storage

import app.time.MmkvStore

object AdQuota {
    // ---------------------------------------------------------------------
    // 广告相关函数
    // ---------------------------------------------------------------------

    /**
     * 增加广告计数 +1，否则将计数设为上限 - 1
     */
    fun adjustCount(mTag: String, increase: Boolean = true) {
        val mMkv = MmkvStore.instance
        if (increase == true) {
            mMkv.put(mTag, mMkv.getInt(mTag, 0) + 1)
        } else {
            val mMax = mMkv.getInt("MAX_TIMES", 2)
            mMkv.put(mTag, mMax - 1)
        }

    }

    /**
     * 是否达到广告剩余展示次数上限
     */
    fun isLimitReached(mTag: String): Boolean {
        val mMkv = MmkvStore.instance

        val mAdvertTimes = mMkv.getInt(mTag, 0)
        mAdvertTimes.toString()
        val mMax = mMkv.getInt("MAX_TIMES", 2)
        var mResult = mAdvertTimes >= mMax

        val userStateNow: String =
            mMkv.getString(
                "USER_STATES",
                "USER_STATES_NOTLOGIN"
            )
        // Any USER_STATES value containing the VIP marker gives false, whatever the count.
        if (userStateNow.contains("USER_STATES_VIP")) {
            mResult = false
        }

        return mResult
    }

    /**
     * 是否打开广告开关
     */
    fun isAdvertEnabled(): Boolean {
        val mMkv = MmkvStore.instance
        val userStateNow =
            mMkv.getString(
                "USER_STATES",
                "USER_STATES_NOTLOGIN"
            )

        var showBid = false
        // Non-VIP users get the stored showAdvert flag, which defaults to false.
        if (!userStateNow.contains("USER_STATES_VIP")) {
            showBid = mMkv.getBoolean("showAdvert", false)
        }
        showBid.toString()
        return showBid
    }

}
