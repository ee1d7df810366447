/*
 * Serializable title, value and analysis strings, each defaulting to empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.io.Serializable

/**
 * 喜用神实体
 */
class XiYongShenModel : Serializable {
    var title = ""
    var xiYonShen = ""
    var xiYonShenAnalysis = ""
}
