package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

/**
 * 会员商品：productKey "0" is the permanent one; isSelect 1 marks the goods shown selected.
 */
class VipGoodsModel {
    var productKey = ""
    var productName = ""
    var accName = ""
    var vipType = ""
    var productPrice = ""
    var productOriginalPrice = ""
    var subPrice = ""
    var isSelect = 0
    var remark = ""
    var paperWork = ""
}
