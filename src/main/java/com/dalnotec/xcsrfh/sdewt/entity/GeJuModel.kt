/*
 * Groups a GeJuBaZiModel, a BaZiOpinionModel and three strings, each created with a default value.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class GeJuModel {
    var baZi: GeJuBaZiModel = GeJuBaZiModel()
    var baZiOpinion: BaZiOpinionModel = BaZiOpinionModel()
    var animal:String = ""
    var solarTime:String = ""
    var geJuParaphrase: String = ""
}
