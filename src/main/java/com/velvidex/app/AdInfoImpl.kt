/*
 * Returns fixed SDK app ids and ad position ids for IAdInfo, keeps KS SDK init off, and decides
 * when the hot splash opens.
 */
package com.velvidex.app

import com.velvidex.b.base.ad.MixAdManager
import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.library.tool.MStore

class AdInfoImpl: IAdInfo {
    override fun ttAppId() = "YOUR_TT_APP_ID"

    override fun gdtAppId() = "YOUR_GDT_APP_ID"

    override fun ksAppId() = "YOUR_KS_APP_ID"

    override fun adPosBanner() = 1007467

    override fun adPosFixedPosition() = 1007464

    override fun adPosFullscreen() = 0

    override fun adPosInsertScreen() = 1007466

    override fun adPosRewardVideo() = 1007465

    override fun adPosSplash() = 1007462

    override fun adPosStaticImage() = 1007463

    override fun initKsAdSdk() = false

    override fun showSplashHotActivityAd(appInBackgroundDuration: Long) {
        // All four checks must pass. For example, isShowAd 2 with three stored opens and hotTime
        // 30000 with 45000 in background opens the splash, unless lock two is on or the ad SDK is
        // invalid.
        if (MStore.getInt("key_open_app_times") > AppCache.Group.data.isShowAd
            && appInBackgroundDuration > AppCache.Group.data.hotTime
            && !BaseApp.getAppInfo().isLockTwo()
            && MixAdManager.adSdkIsValid()
        ) {
            SplashHotActivity.start(BaseApp.getTopActivity())
        }
    }
}
