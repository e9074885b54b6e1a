/*
 * Builds a JSON parameter object. with() gives an empty instance, and putDefault() fills it with
 * app, build and device fields read from BaseApp's IAppInfo.
 */
package com.velvidex.b.base

import com.velvidex.base.business.base.BaseApp
import org.json.JSONObject

class MParams private constructor() {
    val params = JSONObject()

    /**
     * Needs BaseApp.onCreate to have run, because getAppInfo reads the lateinit instance. It
     * returns this through apply, so calls can chain after it.
     */
    fun putDefault() = apply {
        val info = BaseApp.getAppInfo()
        params.put("app_id", info.appId())
            .put("pkg_id", info.pkgId())
            .put("version_name", info.appVersion())
            .put("version_code", info.appVersionCode())
            .put("channel", info.channel())
            .put("os", info.os())
            .put("oaid", info.oaid())
            .put("android_id", info.androidId())
    }

    companion object {
        fun with() = MParams()
    }
}
