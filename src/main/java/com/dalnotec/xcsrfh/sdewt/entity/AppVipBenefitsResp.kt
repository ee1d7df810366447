/*
 * Pairs a code and message with a list of benefit entries, initially empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.util.ArrayList

class AppVipBenefitsResp {
    var code: Int = 0
    var msg: String = ""
    var `object`: ArrayList<AppVipBenefitsModel> = arrayListOf()
}
