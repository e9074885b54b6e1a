/*
 * Typed read-only views over MStore preferences: a group config parsed from one stored JSON
 * string, a login flag and two lock flags.
 */
package com.velvidex.base.business.cache

import com.velvidex.base.library.tool.MStore
import org.json.JSONObject

object AppCache {

    object Group {
        // The group config, stored as one JSON string.
        class Data(json: JSONObject) {
            /**
             * The opt getters give 0, 0L or an empty string when a key is missing, so an empty
             * config means isShowAd 0 and hotTime 0.
             */
            val isShowAd = json.optInt("isShowAd")
            val hotTime = json.optLong("hotTime")
            val customerId = json.optString("customerId")
        }

        /**
         * Parsed again on every access, so new writes show at once. A missing key gives the empty
         * object, while invalid JSON makes JSONObject throw.
         */
        val data get() = Data(JSONObject(MStore.getString("key_group_data", "{}")))
    }

    object User {
        fun isLogin() = MStore.getBoolean("key_is_login")
    }

    object Lock {
        fun getLockOne() = MStore.getBoolean("key_lock_one")

        fun getLockTwo() = MStore.getBoolean("key_lock_two")

        /**
         * True if either lock flag is set. Absent flags read as false.
         */
        fun isLock() = getLockOne() || getLockTwo()
    }
}
