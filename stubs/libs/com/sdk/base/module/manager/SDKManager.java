// Plain stand-in for the carrier SDK's com.sdk.base.module.manager.SDKManager bundled with NetEase
// quick login (not served, not rebuilt): there is no carrier connection to release.
package com.sdk.base.module.manager;

import android.content.Context;

public final class SDKManager {
    public static void releaseConnect(Context context) {
    }
}
