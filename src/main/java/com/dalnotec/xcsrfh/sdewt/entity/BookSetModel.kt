package com.dalnotec.xcsrfh.sdewt.entity

import com.dalnotec.xcsrfh.sdewt.App
import com.dalnotec.xcsrfh.sdewt.R
import java.io.Serializable
import yeGyf1u106yeGyf1ua5bu106.Hkd0FBu108Hkd0FBu182u108.j16arju101j16arju151u101.goGyCcu100goGyCcuc03u100

class BookSetModel : Serializable {
    /**
     * Resolved on every construction, so App.getInstance() must be ready before an instance is
     * built.
     */
    var color: Int = goGyCcu100goGyCcuc03u100.j16arjāj16arjőā(App.getInstance(), R.color.ffffff)
    var fontSize: Int = 2
    var padding: Int = 1
    var lineSpace: Int = 2
}
