/*
 * Holds one chart's year, month and day as strings, plus nongLi, tianGan and diZhi values for
 * year, month and day, each also with an hour. It is Serializable, and every field starts empty or
 * zero.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.io.Serializable

 class ComposingStickModel : Serializable{
     var id:Long = 0
     var year:String = ""
     var month:String = ""
     var day:String = ""
     var nongLiYear:String = ""
     var nongLiMonth:String = ""
     var nongLiDay:String = ""
     var nongLiHour:String = ""
     var tianGanYear:String = ""
     var tianGanMonth:String = ""
     var tianGanDay:String = ""
     var tianGanHour:String = ""
     var diZhiYear:String = ""
     var diZhiMonth:String = ""
     var diZhiDay:String = ""
     var diZhiHour:String = ""
 }
