/*
 * Shows a fixed set of build parameters as key-value rows in a debug tab. initView inflates a list
 * layout and fills an InfoAdapter with the rows that getData builds from a built-in JSON string.
 */
package com.velvidex.base.debug.page.tabs.info

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.base.R
import com.velvidex.base.debug.page.base.BaseView
import com.velvidex.base.library.tool.MScreen
import com.velvidex.base.library.tool.log.MLog
import java.lang.ref.WeakReference
import org.json.JSONObject

class JenkinsParamView(weakActivity: WeakReference<Activity>) : BaseView(weakActivity) {

    override fun initView() {
        // If the activity has been collected, nothing is built and mRootView is left as it was.
        weakActivity.get()?.run {
            mRootView = LayoutInflater.from(this).inflate(R.layout.debug_plugin_list, null) as ViewGroup
            val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val rv =  mRootView?.findViewById<RecyclerView>(R.id.debug_plugin_list_layout)
            rv?.layoutManager = llm
            rv?.adapter = InfoAdapter(this).apply {
                setKeyMinWidth(MScreen.dp2px(110))
                updateData(this@JenkinsParamView.getData())
            }
        }
    }

    override fun release() {
    }

    private fun getData(): ArrayList<InfoData> {
        val jenkins = "{init_ks_sdk_when_lock:0,BUILD_USER:group10,use_a_launch_theme:false,BRANCH:g10-yilushunfeng,PACKAGE_TYPE:toufang,BUILD_TYPE:release,CHANNELS:-ALIYUN_MAN_CHANNEL,version_code:112,version_name:1.1.2,STR_DESC:-,BUILD_NUMBER:1460,junkcode:false,market_channel_ui:default,lib_a_include_switch:0}"
        MLog.d("JenkinsParamView", "Jenkins打包参数: $jenkins")
        var json = JSONObject()
        try {
            // Encoding as Latin-1 and then decoding as UTF-8 rebuilds text whose UTF-8 bytes were
            // held one per char; this all-ASCII string comes out unchanged.
            val utf8Jenkins = String(jenkins.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            MLog.d("JenkinsParamView", "转码后Jenkins打包参数: $jenkins")
            json = JSONObject(utf8Jenkins)
        } catch (e: Exception) {
            // On a parse failure json stays the empty object, so the list comes back empty.
            MLog.e("JenkinsParamView", "Jenkins参数异常, ${e.message}")
        }
        val dataList = ArrayList<InfoData>()
        json.keys().forEach { key ->
            val value = json.optString(key)
            // optString turns numbers and booleans into text, and every row uses type 1; for
            // example, version_code becomes the row ("version_code", "112").
            dataList.add(InfoData(key, value, 1))
        }
        return dataList
    }
}
