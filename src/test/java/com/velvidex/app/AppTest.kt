/*
 * Robolectric tests that start the real App and check several things: the info objects it
 * installs; how stored preferences, the manifest channel and the lock flags drive AppInfoImpl;
 * when a return from the background opens the hot splash; and the list the launcher page shows.
 * The tests write straight into the mstore preferences that MStore reads, so stored state reaches
 * the code without going through it. Robolectric builds a fresh application for each test, so
 * stored values do not carry over between tests.
 */
package com.velvidex.app

import android.app.Activity
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.R
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.debug.page.DebugActivity
import com.velvidex.base.library.tool.MScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Field initializers run after Robolectric has created the app, so BaseApp.instance is already
     * set here.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val info = BaseApp.getAppInfo()
    /**
     * Mode 0 is MODE_PRIVATE, which matches the file MStore opens.
     */
    private val prefs = app.getSharedPreferences("mstore", 0)

    /**
     * commit writes synchronously, so the very next read sees the value.
     */
    private fun store(key: String, value: String) = prefs.edit().putString(key, value).commit()

    private fun lock(key: String) = prefs.edit().putBoolean(key, true).commit()

    /**
     * Puts CHANNEL into the package info Robolectric keeps, which getApplicationInfo returns on
     * the next call. It assumes the app already has a meta-data bundle.
     */
    private fun channel(name: String) = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        .applicationInfo!!.metaData.putString("CHANNEL", name)

    /**
     * Gives an empty string when the key is absent.
     */
    private fun shell(key: String) = info.getAppShellConfig().optString(key)

    @Test
    fun appStartsWithItsOwnInfo() {
        assertTrue(BaseApp.getAppInfo() is AppInfoImpl)
        assertTrue(BaseApp.getAdInfo() is AdInfoImpl)
    }

    @Test
    fun appInfoReadsStoredState() {
        // Starts from the build's version values. The debug keys written next must take over both
        // the getters and the JS params.
        assertEquals("1.1.2/112", "${info.appVersion()}/${info.appVersionCode()}")
        assertEquals("ALIYUN_MAN_CHANNEL", info.getJsPrams().getString("channel"))
        prefs.edit().putInt("key_debug_app_version_code", 200).commit()
        store("key_debug_app_version_name", "2.0.0")
        assertEquals("2.0.0/200", "${info.appVersion()}/${info.appVersionCode()}")
        assertEquals("2.0.0", info.getJsPrams().getString("version_name"))

        // A blank customerId must give the fallback 0, while a real one passes through unchanged.
        store("key_group_data", """{"customerId":"  "}""")
        assertEquals("0", info.keFuId())
        store("key_group_data", """{"customerId":"42"}""")
        assertEquals("42", info.keFuId())

        // Either lock flag alone must be enough to lock.
        assertFalse(info.isLock())
        lock("key_lock_two")
        assertTrue(info.isLock())
    }

    @Test
    fun shellConfigFollowsChannelAndLock() {
        // Each channel switch takes effect at once, because the manifest is read on every call.
        channel("xiaomi")
        assertEquals("https://docs.qq.com/doc/DUFlOUkxyTEFPanlj", shell("custom_privacy"))
        channel("oppo")
        assertTrue(shell("custom_privacy").endsWith("/g10ylsf2-privacy.html"))
        assertEquals("", shell("about_company_name"))
        // With lock one set, the same channel must switch to its locked privacy page and fill in
        // the company name.
        lock("key_lock_one")
        assertTrue(shell("custom_privacy").endsWith("/g10ylsf2-oppo-privacy.html"))
        assertEquals("Demo Commerce Inc.", shell("about_company_name"))
        channel("vivo")
        assertEquals("https://privacy-docs.example/app/privacy/ylsf2/ylsf2-vivo-a-agreement.html", shell("custom_agreement"))
        // An unknown channel must yield an empty config.
        channel("other")
        assertEquals(0, info.getAppShellConfig().length())

        // The guest button must show only once the app is marked debuggable.
        assertFalse(info.showGuestLoginButton())
        app.applicationInfo.flags = app.applicationInfo.flags or FLAG_DEBUGGABLE
        assertTrue(info.showGuestLoginButton())
    }

    /**
     * Takes the page to the background, advances the paused main-looper clock by millis, then
     * brings the page back, which makes BaseApp report millis in the background. It returns
     * whether that return started SplashHotActivity. The setup start of a later call also counts
     * as a return, but with almost no time away.
     */
    private fun comeBackAfter(millis: Long): Boolean {
        val page = Robolectric.buildActivity(DebugActivity::class.java).setup()
        page.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        page.restart()
        // nextStartedActivity pops the oldest intent this page started, or gives null if there is
        // none.
        val opened = shadowOf(page.get()).nextStartedActivity?.component?.className == SplashHotActivity::class.java.name
        // Destroying the page lets the next call start from zero started activities with
        // topActivity cleared.
        page.pause().stop().destroy()
        return opened
    }

    @Test
    fun hotSplashOpensOnlyWhenAllConditionsHold() {
        // Expected outcomes: isShowAd 1 blocks the splash even after 6000 ms. With isShowAd 0,
        // 4000 ms is under hotTime 5000 and blocks, while 6000 ms opens it. Setting a lock flag
        // blocks it again.
        store("key_group_data", """{"isShowAd":1,"hotTime":5000}""")
        assertFalse(comeBackAfter(6000))
        store("key_group_data", """{"isShowAd":0,"hotTime":5000}""")
        assertFalse(comeBackAfter(4000))
        assertTrue(comeBackAfter(6000))
        lock("key_lock_two")
        assertFalse(comeBackAfter(6000))

        // Starts the splash page directly, then taps the ad view that AdSdk placed in the
        // FrameLayout, which must finish the page.
        val splash = Robolectric.buildActivity(SplashHotActivity::class.java).setup().get()
        // The first child of content is the FrameLayout given to setContentView, and its first
        // child is the ad view.
        val container = splash.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        container.getChildAt(0).performClick()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun launcherListsJenkinsParams() {
        // Finds the launcher activity from the manifest instead of naming it, then expects it to
        // show the debug list.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val list = Robolectric.buildActivity(screen, intent).setup().get()
            .findViewById<RecyclerView>(R.id.debug_plugin_list_layout)!!
        // measure(0, 0) is unspecified in both directions. Laying out at 1000 by 2000 makes
        // RecyclerView create rows, and only those laid-out rows are counted.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map {
            val key = list.getChildAt(it).findViewById<TextView>(R.id.debug_info_key)!!
            // The key minimum width must take effect at no less than 110 dp.
            assertTrue(key.width >= MScreen.dp2px(110))
            key.text.toString() + " = " + list.getChildAt(it).findViewById<TextView>(R.id.debug_info_value)!!.text
        }
        println(rows.joinToString("\n"))
        // All 14 rows must fit. The first, seventh and last must match fixed key = value pairs.
        assertEquals(14, rows.size)
        assertEquals("init_ks_sdk_when_lock = 0", rows[0])
        assertEquals("CHANNELS = -ALIYUN_MAN_CHANNEL", rows[6])
        assertEquals("lib_a_include_switch = 0", rows[13])
    }
}
