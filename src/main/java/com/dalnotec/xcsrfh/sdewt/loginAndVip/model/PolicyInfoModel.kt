/*
 * Wraps a policy response; obj starts as an empty object rather than null.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

class PolicyInfoModel {
    var code = 0
    var msg = ""
    var obj = PolicyInfoObjModel()
    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }
}
