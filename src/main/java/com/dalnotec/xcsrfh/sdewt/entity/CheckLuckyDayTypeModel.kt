package com.dalnotec.xcsrfh.sdewt.entity

import briveRen.zCpmQJu102zCpmQJu36du102.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.ECdOIsu107ECdOIsu33bu107.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100
import briveRen.zCpmQJu102zCpmQJu36du102.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.ECdOIsu107ECdOIsu33bu107.goGyCcu100goGyCcuc03u100.j16arju101j16arju151u101

/**
 * Unlike CheckLuckyDayChildModel, this model receives its child nodes through the constructor.
 */
class CheckLuckyDayTypeModel(
        private val childNode: MutableList<j16arju101j16arju151u101>?,
        var title: String,
        var imageRes: Int
) : goGyCcu100goGyCcuc03u100() {
    /**
     * Returns the constructor's list reference as is, which may be null when null was passed in.
     */
    override fun getChildNode(): MutableList<j16arju101j16arju151u101>? {
        return childNode
    }

}
