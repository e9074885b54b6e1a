/*
 * Starts the ad SDK and remembers whether the start succeeded, so later code can check it.
 */
package com.velvidex.b.base.ad

import adsdk.AdSdk

object MixAdManager {
    private var sdkStarted = false

    fun init(appId: String) {
        sdkStarted = AdSdk.init(appId)
    }

    fun adSdkIsValid() = sdkStarted
}
