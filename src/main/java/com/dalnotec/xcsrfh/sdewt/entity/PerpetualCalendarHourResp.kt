/*
 * Response wrapper holding a status code, message and hour entries.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.util.ArrayList

class PerpetualCalendarHourResp {
    var code: Int = 0
    var msg = ""
    var obj: ArrayList<PerpetualCalendarHourModel> = arrayListOf()
}
