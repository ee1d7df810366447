/*
 * Mutable pair of an integer type and its content text.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class FeedbackTypeModel(var type: Int, var content: String) {
}
