/*
 * Serializable holder for a longitude and a zone, both stored as strings.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.io.Serializable

class GwAddressInfoModel : Serializable {
    var longitude: String = ""
    var zone: String = ""
}
