/*
 * Builds the shell config JSON read by the app info. It holds a G5 flag, then privacy and
 * agreement document links picked by the market channel, with the isMarketOppo case switching
 * documents and company name when the app is locked.
 */
package com.velvidex.config

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.GroupUtils
import org.json.JSONObject

object ShellConfig {

    fun shellInfo(): JSONObject {

        val jsonObject = JSONObject()
        // Built on every call even though only the vivo branch uses it; the product value serves
        // as both folder and file stem.
        val productPrivacyTextUrl =
            "https://privacy-docs.example/app/privacy/${BaseApp.getAppInfo().product()}/${BaseApp.getAppInfo().product()}"
        if (GroupUtils.isG5()) {
            jsonObject.put("IS_NEED_SKIP_CALLBACK_G5", true)
        }
        when {
            // Only the first matching market applies; with no match, the object holds at most the
            // G5 flag.
            ChannelUtils.isMarketHuaWei() -> {
                // Huawei and Honor get empty strings rather than absent keys.
                jsonObject.put("custom_privacy", "")
                jsonObject.put("custom_agreement", "")
            }
            ChannelUtils.isMarketHonor() -> {
                jsonObject.put("custom_privacy", "")
                jsonObject.put("custom_agreement", "")
            }
            ChannelUtils.isMarketXiaomi() -> {
                jsonObject.put("custom_privacy", "https://docs.qq.com/doc/DUFlOUkxyTEFPanlj")
                jsonObject.put("custom_agreement", "https://docs.qq.com/doc/DUFRCSWhmV3hORU11")
            }
            ChannelUtils.isMarketOppo() -> {
                jsonObject.put("custom_privacy", "https://privacy-docs.example/app/privacy/g10ylsf2/g10ylsf2-privacy.html") //隐私政策文档
                jsonObject.put("custom_agreement", "https://privacy-docs.example/app/privacy/g10ylsf2/g10ylsf2-agreement.html") //用户协议文档

                // Putting the same keys again replaces the defaults set just above.
                if (AppCache.Lock.isLock()) {
                    jsonObject.put("custom_privacy", "https://privacy-docs.example/app/privacy/g10ylsf2/g10ylsf2-oppo-privacy.html") //oppo 隐私政策文档
                    jsonObject.put("custom_agreement", "https://privacy-docs.example/app/privacy/g10ylsf2/g10ylsf2-oppo-agreement.html")//oppo 用户协议文档
                    jsonObject.put("about_company_name", "Demo Commerce Inc.")
                }
            }
            ChannelUtils.isMarketViVo() -> {

                // For example, product ylsf2 gives a file named ylsf2-vivo-a-privacy.html inside a
                // ylsf2 folder.
                jsonObject.put("custom_privacy", "${productPrivacyTextUrl}-vivo-a-privacy.html") //隐私政策文档
                jsonObject.put("custom_agreement", "${productPrivacyTextUrl}-vivo-a-agreement.html") //用户协议文档
            }
        }
        return jsonObject
    }

}
