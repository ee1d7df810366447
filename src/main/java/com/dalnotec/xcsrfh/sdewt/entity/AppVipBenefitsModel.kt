/*
 * Describes one benefit entry by name, image reference and details text.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class AppVipBenefitsModel {
    var functionName: String = ""
    var functionImg: String = ""
    var details: String = ""
}
