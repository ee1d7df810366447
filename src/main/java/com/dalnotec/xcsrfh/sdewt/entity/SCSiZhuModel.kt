/*
 * Holds a title, tianGan and diZhi plus two newline-separated texts whose line counts the getters
 * report.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SCSiZhuModel {

    var title: String = ""
    //天干
    var tianGan: String = ""
    //地支
    var diZhi: String = ""
    //主星
    var zhuXin: String = ""
    //副星
    var fuXin: String = ""

    /**
     * An empty zhuXin still gives 1, because split returns one empty element.
     */
    fun getListZhuXingSize(): Int {
        val array = zhuXin.split("\n")
        return array.size
    }

    fun getListFuXingSize(): Int {
        val array = fuXin.split("\n")
        return array.size
    }
}
