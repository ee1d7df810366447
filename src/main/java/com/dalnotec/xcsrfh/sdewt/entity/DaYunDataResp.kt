/*
 * Holds an Int code, a msg and a list of DaYunDataModel entries.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class DaYunDataResp {
    var code: Int = 0
    var msg: String = ""
    var obj: ArrayList<DaYunDataModel> = arrayListOf()
}
