/*
 * Holds a single text content value, empty until assigned.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class AppTipsModel {
    var content: String = ""
}
