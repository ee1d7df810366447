/*
 * Response wrapper whose obj starts as an empty list of QiongTongBaoJianModel.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.util.ArrayList

class QiongTongBaoJianResp {
    var msg: String = ""
    var code: Int = 0
    var obj: ArrayList<QiongTongBaoJianModel> = arrayListOf()
}
