/*
 * Turns the channel name stored in the string resource xml_name_channel into a numeric channel id.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

import com.dalnotec.xcsrfh.sdewt.App
import com.dalnotec.xcsrfh.sdewt.R

object ChannelIdConfig {
    private val values = hashMapOf(
        "huawei" to 8,
        "vivo" to 9,
        "xiaomi" to 11,
        "oppo" to 12,
        "tecent" to 13,
        "wandoujia" to 14,
        "three" to 15,
        "baidu" to 16,
        "meizu" to 17,
        "honor" to 21,
        "official" to 22,
        "downly" to 24
    )

   /**
    * Returns null when the resource value matches none of the keys, and the match is
    * case-sensitive.
    */
   @JvmStatic
   fun getValue(): Int? {
        return values[App.getInstance().getString(R.string.xml_name_channel)]
    }
}
