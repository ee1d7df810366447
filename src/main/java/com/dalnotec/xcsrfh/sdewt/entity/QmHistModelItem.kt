/*
 * Immutable data class for one history entry, so equality, hashing and copy come from its fields;
 * apparentSolarTime and region are typed Any.
 */
package com.dalnotec.xcsrfh.sdewt.entity

data class QmHistModelItem(
    val apparentSolarTime: Any,
    val appid: String,
    val caseName: String,
    val createTime: String,
    val id: Int,
    val isSplitZiShi: String,
    val jiGongMethod: String,
    val paiType: String,
    val qiJuDunJu: String,
    val qiJuMethod: String,
    val region: Any,
    val sex: String,
    val solarTime: String,
    val status: Int,
    val type: Int,
    val userId: Int
)
