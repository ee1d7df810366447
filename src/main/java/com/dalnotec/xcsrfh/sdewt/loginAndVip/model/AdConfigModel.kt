package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

/**
 * The backend's answer to api/delAccount: code 200 once the account is gone.
 */
class AdConfigModel {
    var code = 0
    var msg = ""
}
