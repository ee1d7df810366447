/*
 * Coupon stored through LitePal and read with Gson, where the JSON field id fills couponId and
 * tableId fills id.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

import com.google.gson.annotations.SerializedName
import app.module.base.common.util.VipTypeNames
import org.litepal.crud.LitePalSupport

class CouponModel : LitePalSupport() {
    // 后台的id
    @SerializedName("id")
    var couponId: Long = 0
    @SerializedName(value = "tableId")
    var id: Long = 0

    var couponStartTime: Long = 0
    var cDown: Long = 0
    var notifiType: Int = 0
    var price: String = ""
    var retUrl: String = ""
    var retContent: String = ""
    var vipTimes: String? = null
    var vipType: String = ""
    /**
     * cDown is read as minutes, so 5 yields 300,000 ms.
     */
    val downTimeMills: Long
        get() = cDown * 60 * 1000
    /**
     * Display name for vipType, looked up through VipTypeNames.
     */
    val vipValueByValue: String
        get() = VipTypeNames.getVipTypeName(vipType)

}
