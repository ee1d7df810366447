/*
 * Response listing CompassModel items, with the code at -1 until it is set.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class CompassListModel {
    var msg: String = ""
    var code: Int = -1
    var data: MutableList<CompassModel> = arrayListOf()
}
