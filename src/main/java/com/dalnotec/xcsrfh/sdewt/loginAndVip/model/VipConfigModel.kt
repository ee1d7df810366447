package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

/**
 * api/queryVipPriceByKey: the VIP goods in obj; isOpen nonzero sends the paywall to the compact
 * pay page instead of the VIP centre.
 */
class VipConfigModel {
    var code = 0
    var msg = ""
    var obj: List<VipGoodsModel> = ArrayList()
    @get:JvmName("getIsOpen")
    var isOpen = 0
}
