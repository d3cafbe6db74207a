/*
 * Robolectric checks that every generated view binding inflates under the app theme, and that
 * values written through MmkvStore land in the default MMKV instance. The first test finds the
 * compiled binding classes on the test classpath and calls each one's static inflate by
 * reflection. The second writes three typed values through MmkvStore and reads them back through a
 * new default MMKV handle, so a write kept only in memory or under another store would fail.
 */
package com.solvatec.speechtotext

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import app.time.MmkvStore
import com.solvatec.speechtotext.databinding.ActivityAgreementBinding
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun everyBindingInflatesItsLayout() {
        // The binding classes are looked up as a directory on the test classpath, so this only
        // works while they sit as loose class files rather than inside a jar.
        val dir = File(javaClass.classLoader!!.getResource("com/solvatec/speechtotext/databinding")!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // Without this floor, a wrong or empty directory would let the loop below pass without
        // checking anything.
        assertTrue(names.size > 50)
        // The theme wrapper lets theme attributes used by the layouts resolve; a bare application
        // context could fail to inflate them.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        for (name in names) {
            val cls = Class.forName("com.solvatec.speechtotext.databinding.$name")
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // inflate is static, so the receiver is null; a null parent with attach false gives a
            // root that is not in any window.
            val binding = inflate.invoke(null, inflater, null, false) as ViewBinding
            assertTrue(name, binding.root.isAttachedToWindow.not())
        }
        assertEquals(R.layout.activity_agreement, app.resources.getIdentifier("activity_agreement", "layout", app.packageName))
        ActivityAgreementBinding.inflate(inflater).viewWeb
    }

    @Test
    fun mmkvStoreValuesSurviveAFreshInstance() {
        MMKV.initialize(app)
        MmkvStore.put("USER_STATES", "USER_STATES_VIP")
        MmkvStore.put("MAX_TIMES", 3)
        MmkvStore.put("TAG_FIRST_LAUNCH", false)
        val fresh = MMKV.defaultMMKV()
        assertEquals("USER_STATES_VIP", fresh.decodeString("USER_STATES", ""))
        // Each default differs from the value written, so a key that was never stored fails the
        // assertion instead of passing on the default.
        assertEquals(3, fresh.decodeInt("MAX_TIMES", 2))
        assertEquals(false, fresh.decodeBool("TAG_FIRST_LAUNCH", true))
        // Initialising a second time must not drop what is already stored, as the next read
        // through MmkvStore shows.
        MMKV.initialize(app)
        assertEquals("USER_STATES_VIP", MmkvStore.getString("USER_STATES", ""))
    }
}
