/*
 * Holds text, an icon resource id and an optional desc, and @JvmOverloads gives Java a
 * two-argument constructor.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SettingModel @JvmOverloads constructor(var text: String, var iconRes: Int, var desc: String = "") {

}
