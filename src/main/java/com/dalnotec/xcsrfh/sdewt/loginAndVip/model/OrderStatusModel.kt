/*
 * Holds an order-status response: an integer data value, a status code and a message.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

class OrderStatusModel {
    var data = 0
    var code = 0
    var msg = ""
}
