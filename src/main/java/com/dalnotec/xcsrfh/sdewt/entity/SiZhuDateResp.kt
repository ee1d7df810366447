/*
 * Response envelope with a code, a message and a list of SiZhuDateModel entries.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SiZhuDateResp {
    var code = 0
    var msg = ""
    var obj:ArrayList<SiZhuDateModel> = ArrayList()
}
