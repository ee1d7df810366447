/*
 * Activity response in which couponList and obj may both be null.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

class VipActivityModel {
    var msg: String = ""
    var code:Int = 0
    val couponList:List<CouponModel>? = null
    var obj:ActivityConfigModel? = null
}
