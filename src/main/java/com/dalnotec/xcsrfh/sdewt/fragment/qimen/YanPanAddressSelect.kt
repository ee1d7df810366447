/*
 * Looks up the address typed into tvBirthAddress as coordinates and writes the result into the
 * owning YanPanFragment. If the lookup returns null, the fragment's dialog is dismissed and the
 * default latitude and longitude are used instead. Otherwise the found coordinates are set and
 * getLunar runs. Both paths reset the zone to an empty string.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.util.Log
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import app.core.location.geo.helper.BaseTaskListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class YanPanAddressSelect(private val fragment:YanPanFragment) {

    /**
     * The fragment must still have a view when this is called, because requireView is used to read
     * the address.
     */
    suspend fun run() {
        val coordinates = BaseTaskListener.getOrCreate()!!.geocode(fragment.requireView().findViewById<TextView>(R.id.tvBirthAddress).text.toString())
        if (coordinates == null) {
            fragment.dismissDialog()
            Log.d("testXX", "-----------coordinates is null ------------------")
            fragment.setLatitude(fragment.defaultLatitude)
            fragment.setLongitude(fragment.defaultLongitude)
            fragment.setZone("")
        } else {
            fragment.setLatitude(coordinates.latitude)
            fragment.setLongitude(coordinates.longitude)
            fragment.setZone("")
            // run suspends here until getLunar finishes on the IO dispatcher, so the latitude and
            // longitude it reads are the ones just set.
            withContext(Dispatchers.IO) {
                fragment.getLunar()
            }
            Log.d("testXX", "--coordinates: latitude" + fragment.getLatitude() + " ，" + "longitude:  " + fragment.getLongitude())
        }
    }
}
