// Plain stand-in for the 7moor SDK's com.moor.imkf.requesturl.RequestUrl (not rebuilt): which
// server set the SDK would use.
package com.moor.imkf.requesturl;

public final class RequestUrl {
    public static final int TENCENT_REQUEST = 1;
    private static int requestBasic;

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }
}
