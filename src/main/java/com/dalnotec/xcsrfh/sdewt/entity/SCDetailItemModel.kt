/*
 * Mutable holder of five display strings, each defaulting to empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SCDetailItemModel {
    var title: String = ""
    var case1: String = ""
    var case2: String = ""
    var jieXi: String = ""
    var paraphrase: String = ""
}
