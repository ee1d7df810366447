package com.dalnotec.xcsrfh.sdewt.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text one character wide, so it reads top to bottom beside the palaces. */
class VerticalTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setEms(1)
    }
}
