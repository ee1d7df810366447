/*
 * Holds one year entry: two year strings, a selection flag and a BaZiListOnSiZhuModel.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class LiuNianChildModel {
    var yearValue:String=""
    var year:String=""
    var baZiShenShaVo= BaZiListOnSiZhuModel()
    var isSelect=false

    constructor(){}
    constructor(yearValue:String,year:String){
        this.yearValue=yearValue
        this.year=year
    }
}
