/*
 * Full-screen page that lets the ad SDK show a splash ad inside a bare FrameLayout. It finishes
 * itself when the SDK calls back that the ad closed.
 */
package com.velvidex.b.base.ad

import adsdk.AdSdk
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.velvidex.base.business.base.BaseApp

class SplashHotActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        AdSdk.showSplash(BaseApp.getAdInfo().adPosSplash(), container) { finish() }
    }

    companion object {
        /**
         * A null activity, such as when no page is on top, makes this do nothing. The caller's own
         * activity is used as the launching context.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, SplashHotActivity::class.java))
        }
    }
}
