/*
 * Groups two lists of cases under a title that defaults to 相互关系.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class CorrelationsMapModel {
    var title:String = "相互关系"
    var case1:ArrayList<CorrelationsCaseModel> = ArrayList()
    var case2:ArrayList<CorrelationsCaseModel> = ArrayList()
}
