/*
 * Four string values for year, month, day and hour, all defaulting to empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SiZhuGanZhiBasicInfoModel(var yearValue:String = "",var monthValue:String = "",var dayValue:String = "",var hourValue:String = "") {
}
