/*
 * Device identifiers: a settable OAID string, and the ANDROID_ID read from system settings.
 */
package com.velvidex.base.library.tool

import android.provider.Settings
import com.velvidex.base.business.base.BaseApp

object MDevice {
    // Set once the device's OAID service answers; this host has none.
    var oaid = ""

    /**
     * Read on each call through BaseApp's content resolver, so BaseApp must have started. A null
     * setting becomes an empty string.
     */
    fun getAndroidId(): String =
        Settings.Secure.getString(BaseApp.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
