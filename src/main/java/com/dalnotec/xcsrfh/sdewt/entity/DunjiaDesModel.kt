/*
 * Key/value pair of strings, both defaulting to empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class DunjiaDesModel {
    var key: String = ""
    var value: String = ""
}
