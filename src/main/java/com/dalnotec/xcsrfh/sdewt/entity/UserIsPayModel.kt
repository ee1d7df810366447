/*
 * Holds a single boolean flag that starts as false.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 用户显示下载 membership
 */
class UserIsPayModel {
    var isShowVipDown: Boolean = false
}
