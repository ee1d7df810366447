/*
 * Four usage counters, each starting at zero; the class computes nothing between them.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 使用次数model
 */
class UseCountModel {
    var freeCount: Int = 0
    var haveNumber: Int = 0
    var remainCount: Int = 0
    var useNumber: Int = 0
}
