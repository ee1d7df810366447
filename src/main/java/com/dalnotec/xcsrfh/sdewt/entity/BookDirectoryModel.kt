/*
 * Serializable holder pairing a title with its list of child titles.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.io.Serializable

class BookDirectoryModel : Serializable {
    var title:String =""
    var childTileList: List<String> = arrayListOf()
}
