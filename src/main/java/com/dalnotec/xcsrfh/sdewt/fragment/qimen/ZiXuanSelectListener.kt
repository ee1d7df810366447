/*
 * Callback taking a time style and a name, storing both on the fragment and showing the name in
 * its tvZXqj label.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.widget.TextView

import com.dalnotec.xcsrfh.sdewt.R

class ZiXuanSelectListener(val fragment: MingLiFragment):
    Function2<Int, String, Unit> {
    override fun invoke(it: Int, ziXuanJu: String) {
        fragment.timeStyle = it
        fragment.userName = ziXuanJu
        fragment.requireView().findViewById<TextView>(R.id.tvZXqj).text = (ziXuanJu)
    }
}
