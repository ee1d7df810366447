/*
 * Mutable holder; every property has a default except pointArr, which callers must pass.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SiZhuGanZhiModel1(

    var listOnSiZhuModel: MutableList<BaZiListOnSiZhuModel> = arrayListOf(),
    var restrictiveRelation: String = "",
    var isTianGan: Boolean = false,
    var pointArr: IntArray
)
