// Stand-in for the ad SDK, an outside ad service that is not rebuilt here: it starts with an app id and
// shows a plain placeholder as the splash ad, which closes when tapped.
package adsdk

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

object AdSdk {
    fun init(appId: String) = appId.isNotBlank()

    fun showSplash(posId: Int, container: ViewGroup, onClose: () -> Unit) {
        val ad = TextView(container.context)
        ad.text = "AD $posId"
        ad.setTextColor(Color.WHITE)
        ad.setBackgroundColor(Color.rgb(0x20, 0x40, 0x90))
        ad.setOnClickListener { onClose() }
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
