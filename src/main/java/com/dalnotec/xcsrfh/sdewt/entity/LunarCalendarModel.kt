/*
 * A lunar calendar entry that a wheel view shows by its lunarValue; dataList nests child entries
 * of the same type.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import com.github.gzuliyujiang.wheelview.contract.TextProvider
import java.io.Serializable
import java.util.ArrayList

class LunarCalendarModel : Serializable, TextProvider {
    var lunarValue: String = ""
    var time: String = ""
    var dataList: ArrayList<LunarCalendarModel> = arrayListOf()
    override fun provideText(): String {
        return lunarValue
    }
}
