/*
 * Supplies the app identity, version, channel, device, lock and login values behind IAppInfo. Most
 * answers are constants. Version values and device ids come from MStore and MDevice, login and
 * lock state come from AppCache, and the shell settings are rebuilt by ShellConfig on each call.
 */
package com.velvidex.app

import com.velvidex.b.base.MParams
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.FlavorUtils
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.MDevice
import com.velvidex.base.library.tool.MStore
import com.velvidex.config.ShellConfig
import org.json.JSONObject

class AppInfoImpl : IAppInfo {


    override fun appName(): String {
        return "一路顺风"
    }

    override fun product(): String {
        return "ylsf2"
    }

    override fun applicationId(): String {
        return "com.fyhk.ylsf"
    }

    override fun appId(): String {
        return "1868"
    }

    override fun pkgId(): String {
        return "1473"
    }

    // bugly AppId
    override fun buglyId(): String {
        return "YOUR_BUGLY_APP_ID"
    }

    override fun publicKeyG1(): String {
        return ""
    }

    override fun jsKeyG10(): String {
        return "YOUR_JS_KEY"
    }

    override fun companyName(): String {
        return "Sample Network Inc."
    }

    override fun appVersion(): String {
        // A stored debug override wins. Otherwise this falls back to 1.1.2, and appVersionCode
        // likewise falls back to 112, the same pair listed in the debug build parameters.
        return MStore.getString("key_debug_app_version_name", "1.1.2")
    }

    override fun appVersionCode(): Int {
        return MStore.getInt("key_debug_app_version_code", 112)
    }

    override fun adSdkVersion(): String {
        return "20.0.0.0.2.1"
    }

    override fun channel(): String {
        return ChannelUtils.getChannel()
    }

    override fun wxAppId(): String {
        return "YOUR_WX_APP_ID"
    }

    override fun os(): String {
        return "android"
    }

    override fun oaid(): String {
        return MDevice.oaid
    }

    /**
     * Returns the same value as oaid, so the device id follows the OAID.
     */
    override fun deviceId(): String {
        return MDevice.oaid
    }

    override fun androidId(): String {
        return MDevice.getAndroidId()
    }

    override fun keFuId(): String {
        // A blank or whitespace-only customer id falls back to "0"; for example, "  " yields "0".
        return if (AppCache.Group.data.customerId.isNotBlank()) {
            AppCache.Group.data.customerId
        } else {
            "0"
        }
    }

    override fun isLogin(): Boolean {
        return AppCache.User.isLogin()
    }

    override fun isLockOne(): Boolean {
        return AppCache.Lock.getLockOne()
    }

    override fun isLockTwo(): Boolean {
        return AppCache.Lock.getLockTwo()
    }

    override fun isLock(): Boolean {
        return AppCache.Lock.isLock()
    }

    override fun flavor(): String {
        return "toufang"
    }

    override fun gameType(): String {
        return "cocos"
    }

    override fun group(): String {
        return "g10"
    }

    // market_channel_ui 标识
    override fun marketChannelUi(): String {
        return "default"
    }

    //调试包、审核包或G5剪辑包强制显示访客登录按钮，其他情况按壳配置走
    override fun showGuestLoginButton(): Boolean {
        // The checks run left to right and stop at the first true one, so the shell config is only
        // built when the debug, isShenHeApp and G5 clip checks all fail. ShellConfig.shellInfo
        // puts no showGuestBtn key, so with that config optBoolean yields false.
        return (BaseApp.isDebug() || FlavorUtils.isShenHeApp()) || (GroupUtils.isG5() && FlavorUtils.isClipApp())
                || BaseApp.getAppInfo().getAppShellConfig().optBoolean("showGuestBtn", false)
    }

    /**
     * Returns a fresh object on each call, so it reflects the channel and lock state at the moment
     * of the call.
     */
    override fun getAppShellConfig(): JSONObject = ShellConfig.shellInfo()

    override fun getJsPrams(): JSONObject {
        return MParams.with().putDefault().params
    }

    override fun containA(): Boolean {
        return false
    }

    override fun getOppoKey(): String {
        return "0"
    }

    override fun getOppoSecret(): String {
        return "0"
    }

    override fun isDebug(): Boolean = false

    override fun showPrivacyConfirm(): Boolean = false
}
