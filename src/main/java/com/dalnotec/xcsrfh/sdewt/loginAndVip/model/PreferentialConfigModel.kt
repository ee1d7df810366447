/*
 * Response listing coupons; obj starts as an empty list, not null.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

class PreferentialConfigModel {
    var code = 0
    var msg: String = ""
    var obj: ArrayList<CouponModel> = ArrayList()

}
