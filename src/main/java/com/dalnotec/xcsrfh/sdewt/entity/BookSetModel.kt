/*
 * Serializable reading settings whose default color is resolved through App.getInstance(), so the
 * app instance must exist before construction.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import com.dalnotec.xcsrfh.sdewt.App
import com.dalnotec.xcsrfh.sdewt.R
import java.io.Serializable
import androidx.core.content.ContextCompat

class BookSetModel : Serializable {
    var color: Int = ContextCompat.getColor(App.getInstance(), R.color.ffffff)
    var fontSize: Int = 2
    var padding: Int = 1
    var lineSpace: Int = 2
}
