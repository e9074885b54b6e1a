/*
 * Reads the CHANNEL meta-data of the running app from its manifest and compares it with fixed
 * market names.
 */
package com.velvidex.base.business.utlis

import android.content.pm.PackageManager
import com.velvidex.base.business.base.BaseApp

object ChannelUtils {
    /**
     * Queried on every call and not cached. A missing meta-data bundle or a missing CHANNEL entry
     * gives an empty string, which matches none of the checks below.
     */
    fun getChannel(): String = BaseApp.instance.packageManager
        .getApplicationInfo(BaseApp.instance.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("CHANNEL") ?: ""

    fun isMarketHuaWei() = getChannel() == "huawei"

    fun isMarketHonor() = getChannel() == "honor"

    fun isMarketXiaomi() = getChannel() == "xiaomi"

    fun isMarketOppo() = getChannel() == "oppo"

    fun isMarketViVo() = getChannel() == "vivo"
}
