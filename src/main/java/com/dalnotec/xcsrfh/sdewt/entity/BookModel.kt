/*
 * Serializable record of one book's id, name, author, image source and introduction.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.io.Serializable

class BookModel :Serializable{
    var id:Long=0
    var isHaveVernacular:Int=0
    var bookName:String=""
    var author:String=""
    var imgSrc:String=""
    var introduction:String=""
}
