/*
 * Generic response wrapper that pairs a status code and a nullable message with a nullable payload
 * of type T.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class BaseModel<T> {
    var code = 0
    var msg: String? = null
    var `data`: T? = null
}
