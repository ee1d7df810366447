/*
 * Name and paraphrase pair, Serializable so it can go through Java serialization.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.io.Serializable

class ShenShaDataModel:Serializable {

    var shenShaName = ""
    var shenShaParaphrase = ""
}
