package com.dalnotec.xcsrfh.sdewt.entity

import briveRen.zCpmQJu102zCpmQJu36du102.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.ECdOIsu107ECdOIsu33bu107.goGyCcu100goGyCcuc03u100.j16arju101j16arju151u101
import java.io.Serializable

class CheckLuckyDayChildModel(
        var title: String,
        var childType: String
) : j16arju101j16arju151u101(), Serializable {
    /**
     * Always null, so this model never supplies nested nodes of its own.
     */
    override fun getChildNode(): MutableList<j16arju101j16arju151u101>? {
        return null
    }
}
