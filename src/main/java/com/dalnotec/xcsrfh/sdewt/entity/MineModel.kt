package com.dalnotec.xcsrfh.sdewt.entity

/**
 * Only imageResLeft and title have no defaults. imageResRight is -1 when unset.
 */
class MineModel(
        var mineId: Int = 0,
        var imageResLeft: Int,
        var title: String,
        var desc: String = "",
        var imageResRight: Int = -1,
        var type: Int = 0,
        var isSwitchCheck: Boolean = false
)
