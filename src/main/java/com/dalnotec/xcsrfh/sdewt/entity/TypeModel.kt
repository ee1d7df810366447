/*
 * Holds one group's id, name and case count, each starting at zero or empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 模板model
 */
class TypeModel {
    var id: Long = 0
    var groupName: String = ""
    var caseSize: Int = 0
}
