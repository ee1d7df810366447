/*
 * One city entry that keeps its name and its longitude as text.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class GwAddress {
    var cityName = ""
    var longitude = ""
}
