/*
 * Debug page whose content comes from the info view it owns. It builds that view in onCreate,
 * shows its root, and releases the view before the activity is torn down.
 */
package com.velvidex.base.debug.page

import android.app.Activity
import android.os.Bundle
import com.velvidex.base.debug.page.tabs.info.JenkinsParamView
import java.lang.ref.WeakReference

class DebugActivity : Activity() {
    /**
     * Holds the activity only weakly. It is created at construction, but its layout is built only
     * in onCreate, after super.
     */
    private val view = JenkinsParamView(WeakReference(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view.initView()
        setContentView(view.mRootView)
    }

    override fun onDestroy() {
        view.release()
        super.onDestroy()
    }
}
