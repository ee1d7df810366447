/*
 * Holds one year entry's values as strings, each empty by default.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class QiMenLiuNianModel {
    var liuNianDiZhi: String = ""
    var liuNianYear: String = ""
    var liuNianZhuXinStr: String = ""
    var liuNianFuXinStr: String = ""
    var liuNianAge: String = ""
    var liuNianIndex: String = ""
    var liuNianTianGan: String = ""
}
