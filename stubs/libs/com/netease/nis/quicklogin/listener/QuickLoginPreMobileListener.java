// Stand-in for NetEase quick login's com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
// (not served): the answer to a carrier number prefetch.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
