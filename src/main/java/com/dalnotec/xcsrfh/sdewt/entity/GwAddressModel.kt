/*
 * Groups a country name with its list of GwAddress city entries.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.util.ArrayList

class GwAddressModel {
    var countryName = ""
    var cityDataList: List<GwAddress> = ArrayList()
}
