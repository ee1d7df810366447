package com.dalnotec.xcsrfh.sdewt.entity

/**
 * Only imageResLeft and title have no defaults. mArrow is -1 when unset.
 */
class MineModel(
        var mineId: Int = 0,
        var imageResLeft: Int,
        var title: String,
        var desc: String = "",
        var mArrow: Int = -1,
        var mViewType: Int = 0,
        var mIsSwitch: Boolean = false
)
