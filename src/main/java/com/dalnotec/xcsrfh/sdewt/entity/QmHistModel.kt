/*
 * Immutable data class holding code, msg, count, pageCount and a QmHistModelItem list. Its
 * generated equality compares all five properties.
 */
package com.dalnotec.xcsrfh.sdewt.entity

data class QmHistModel(
    val code: Int,
    val count: Int,
    val data: List<QmHistModelItem>,
    val msg: String,
    val pageCount: Int
)
