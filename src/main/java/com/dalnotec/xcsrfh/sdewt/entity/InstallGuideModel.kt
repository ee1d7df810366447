/*
 * Guide step text fields plus a drawable resource id that defaults to -1.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class InstallGuideModel(
    var stepNum:String = "",
    var title:String = "",
    var content:String = "",
    var drawableRes:Int =-1)
