/*
 * Holds one case's text fields, each starting as an empty string, never null.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class CorrelationsCaseModel {
    var caseName:String = ""
    var baZi:String = ""
    var caseNameAfter:String = ""
    var shenSha:String = ""
    var paraphrase:String = ""
}
