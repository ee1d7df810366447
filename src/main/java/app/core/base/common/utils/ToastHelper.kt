package app.core.base.common.utils

import android.widget.Toast
import com.dalnotec.xcsrfh.sdewt.App

/**
 * A short toast from anywhere, on the application's context.
 */
object ToastHelper {
    @JvmStatic
    fun showToast(message: String) = Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show()
}
