/*
 * Describes an app build: name, download URL, version, change notes and an isRenew integer
 * defaulting to 1.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class AppUpdateModel {
    var appName: String = ""
    var apkUrl: String = ""
    var versionName: String = ""
    var renewContent: String = ""
    var isRenew: Int = 1
}
