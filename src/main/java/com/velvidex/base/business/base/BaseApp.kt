/*
 * Base Application that keeps the app's info objects behind a static instance and counts started
 * activities to tell when the app leaves and returns to the foreground. On each return it hands
 * IAdInfo the time spent in the background, which lets a hot-start splash be shown. onCreate must
 * run before any companion getter, because instance is lateinit. onCreate also bumps a stored
 * launch counter and starts the ad SDK.
 */
package com.velvidex.base.business.base

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.SystemClock
import com.velvidex.b.base.ad.MixAdManager
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.library.tool.MStore

abstract class BaseApp(private val appInfo: IAppInfo, private val adInfo: IAdInfo) : Application(),
    Application.ActivityLifecycleCallbacks {

    private var topActivity: Activity? = null
    private var startedActivities = 0
    private var backgroundSince: Long? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(this)
        // A missing key reads as 0, so the first launch stores 1.
        MStore.putInt("key_open_app_times", MStore.getInt("key_open_app_times") + 1)
        MixAdManager.init(adInfo.ttAppId())
    }

    override fun onActivityStarted(activity: Activity) {
        topActivity = activity
        // Post-increment, so only the first started activity, as the count goes from 0 to 1,
        // counts as a return to the foreground.
        if (startedActivities++ == 0) {
            // backgroundSince is null on a cold start, so nothing is shown then. For example,
            // stopped at 10000 ms and started again at 16000 ms passes 6000.
            backgroundSince?.let { adInfo.showSplashHotActivityAd(SystemClock.elapsedRealtime() - it) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Pre-decrement: when the last started activity stops, the app is in the background and
        // the time is stamped. elapsedRealtime keeps counting through deep sleep.
        if (--startedActivities == 0) backgroundSince = SystemClock.elapsedRealtime()
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the field only if the destroyed page is still the recorded top, so a newer top
        // page is kept.
        if (topActivity == activity) topActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        lateinit var instance: BaseApp

        fun getAppInfo() = instance.appInfo

        fun getAdInfo() = instance.adInfo

        fun getTopActivity() = instance.topActivity

        /**
         * The infix and binds tighter than !=, so this tests the debuggable bit of the installed
         * app's flags.
         */
        fun isDebug() = instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
