/*
 * Checks the personal page against the login state held in MmkvStore. A guest's avatar tap opens
 * LoginActivity, while a logged-in member sees the id and non-VIP title and each row starts its
 * own screen. Logging out on the settings screen turns the still-open personal page back to the
 * guest view, with no new PersonActivity built.
 */
package com.solvatec.speechtotext.speech_to_text_ui

import android.app.Activity
import android.widget.TextView
import app.time.MmkvStore
import com.solvatec.speechtotext.R
import com.solvatec.speechtotext.speech_to_text_Bean.LoginBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonActivityTest {
    /**
     * Writes both the state and the member; the page shows the id as ID: followed by memberId.
     */
    private fun login() {
        MmkvStore.put("USER_STATES", "USER_STATES_LOGIN")
        MmkvStore.encodeParcelable("USER_BEAN", LoginBean(memberId = "m42"))
    }

    private fun opened(activity: Activity, id: Int): String {
        activity.findViewById<android.view.View>(id).performClick()
        // nextStartedActivity removes the intent it returns, so each call sees only what its own
        // click started.
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun guestTapOpensLogin() {
        val activity = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, opened(activity, R.id.viewPersonImg))
    }

    @Test
    fun loggedInUserShowsNameAndNonVipStateAndEachRowOpensItsScreen() {
        login()
        val activity = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        assertEquals("ID:m42", text(activity, R.id.viewPersonName))
        assertEquals("普通用户", text(activity, R.id.viewVipTitle))
        // Once logged in, the avatar tap starts nothing.
        activity.findViewById<android.view.View>(R.id.viewPersonImg).performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(VipActivity::class.java.name, opened(activity, R.id.viewVip))
        assertEquals(WorkActivity::class.java.name, opened(activity, R.id.viewWorks))
        assertEquals(TextListActivity::class.java.name, opened(activity, R.id.viewTextList))
        assertEquals(IdeaActivity::class.java.name, opened(activity, R.id.viewFeedback))
        assertEquals(SetActivity::class.java.name, opened(activity, R.id.viewMore))
    }

    @Test
    fun logoutOnSettingsLeavesAGuest() {
        login()
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        val settings = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        assertEquals(AgreementActivity::class.java.name, opened(settings, R.id.viewYH))
        // viewTC logs out: the state becomes USER_STATES_NOTLOGIN and the stored LoginBean is
        // removed, so decoding gives null.
        settings.findViewById<android.view.View>(R.id.viewTC).performClick()
        assertEquals("USER_STATES_NOTLOGIN", MmkvStore.getString("USER_STATES", ""))
        assertEquals(null, MmkvStore.getStore()!!.decodeParcelable("USER_BEAN", LoginBean::class.java))
        // The page opened before the logout now shows the guest label.
        assertEquals("点击登录", text(person, R.id.viewPersonName))
    }
}
