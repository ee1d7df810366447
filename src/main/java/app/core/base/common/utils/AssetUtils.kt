package app.core.base.common.utils

import com.dalnotec.xcsrfh.sdewt.App

/**
 * Text files shipped in the app's assets.
 */
object AssetUtils {
    /** The asset at [path] as UTF-8 text. */
    @JvmStatic
    fun readAsset(path: String): String =
        App.getInstance().assets.open(path).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
