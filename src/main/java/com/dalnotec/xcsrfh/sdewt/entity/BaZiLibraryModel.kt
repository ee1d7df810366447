package com.dalnotec.xcsrfh.sdewt.entity

import app.core.base.common.utils.TextColorPicker
import java.io.Serializable

/**
 * Serializable with no serialVersionUID, so changing fields breaks reading instances serialized
 * earlier.
 */
class BaZiLibraryModel: Serializable {

    var id: Long = 0
    var sex: Int = 0//性别
    var name: String = ""
    var dynasty: String = ""//朝代
    var identity: String = ""//身份
    var type: String = ""//类型
    var tianGanYear = ""//天干 年
    var tianGanMonth = ""//天干 月
    var tianGanDay = ""//天干 日
    var tianGanHour = ""//天干 时
    var diZhiYear = ""//地支 年
    var diZhiMonth = ""//地支 月
    var diZhiDay = ""//地支 日
    var diZhiHour = ""//地支 时

    /**
     * Colour comes from the text alone, not from any field of this model.
     */
    fun getColorInt(text: String): Int {
        return TextColorPicker.getColorRes(text)
    }
}
