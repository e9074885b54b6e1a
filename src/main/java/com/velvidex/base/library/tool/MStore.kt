/*
 * Thin wrapper over the private mstore SharedPreferences file. The file is fetched through BaseApp
 * on every access, so it must not be used before BaseApp.onCreate.
 */
package com.velvidex.base.library.tool

import android.content.Context
import com.velvidex.base.business.base.BaseApp

object MStore {
    private val sp get() = BaseApp.instance.getSharedPreferences("mstore", Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int = 0) = sp.getInt(key, default)

    /**
     * The fallback also applies if the stored string comes back null.
     */
    fun getString(key: String, default: String) = sp.getString(key, default) ?: default

    fun getBoolean(key: String) = sp.getBoolean(key, false)

    /**
     * apply writes to disk in the background, but later reads see the new value at once.
     */
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
}
