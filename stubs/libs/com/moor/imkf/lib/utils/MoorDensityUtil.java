// Stand-in for the 7moor SDK's com.moor.imkf.lib.utils.MoorDensityUtil (not served): dp to pixels.
package com.moor.imkf.lib.utils;

import android.content.res.Resources;

public final class MoorDensityUtil {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
