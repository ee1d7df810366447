package com.appconfig.core.review

import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils

/**
 * App-store review mode: while a store reviews the app the backend switches the paid functions
 * off (is_show_func).
 */
object ReviewMode {
    @JvmStatic
    fun isEnabled() = !FuncSwitchUtils.isShowFunc()
}
