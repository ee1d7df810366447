/*
 * Groups SeniorShenShaChildModel entries under a single title, and both fields are mutable.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 高级神煞
 */
class SeniorShenShaModel {

    var title = ""
    var list = ArrayList<SeniorShenShaChildModel>()
}
