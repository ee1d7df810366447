/*
 * Holds a five-movements six-qi record as mutable string fields, each defaulting to an empty
 * string rather than null, so unset values read as empty text.
 */
package com.dalnotec.xcsrfh.sdewt.entity

// 五运六气实体
class WuYunLiuQiModel {
    var id = ""
    var year = ""
    var month = ""
    var day = ""
    var nongLi = ""
    var zhongYun = ""
    var shangYun = ""
    var siTian = ""
    var zaiQuan = ""
    var yunQiZhuCong = ""
    var yunQiShunNi = ""
    var yunQiTonHua = ""
    var wuYunZhongYun = ""
    var wuYunZhuYun = ""
    var wuyun = ""
    var liuqi = ""
    var yearAnalysis = ""
    var yunqiAnalysis = ""
    var wuyunAnalysis = ""
    var liuqiAnalysis = ""

}
