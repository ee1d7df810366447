/*
 * Compass entry with a name, large and small image URLs, two widths and an integer free flag.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class CompassModel {
    var bigWidth: Int = 0
    var isFree:Int = 0
    var middleWidth: Int = 0
    var name: String = ""
    var imgSmallUrl: String = ""
    var imgUrl: String = ""
}
