/*
 * Turns a free-text address into a latitude/longitude pair using the platform Geocoder, with one
 * shared instance created lazily. Callers get it from getOrCreate, then call geocode, which gives
 * null when no geocoding service exists, nothing matches, or the lookup throws an IOException.
 */
package app.core.location.geo.helper

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import com.dalnotec.xcsrfh.sdewt.App
import java.io.IOException
import java.util.Locale

class BaseTaskListener {

    init {
        val manager = App.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * 将地址解析为经纬度，无法解析时返回 null
     */
    fun geocode(address: String): LatLng? {
        // Checked first so devices without a geocoding service get null with no lookup attempted.
        if (!Geocoder.isPresent()) {
            return null
        }
        val result: LatLng?
        val geocoder = Geocoder(App.getInstance(), Locale.getDefault())
        var addresses: List<Address>? = null
        result = try {
            // Requests at most one match, so only the first candidate's coordinates are used.
            addresses = geocoder.getFromLocationName(address, 1)
            if (addresses != null && addresses!!.isNotEmpty()) {
                val address1 = addresses!![0]
                LatLng(address1.latitude, address1.longitude)
            } else {
                null
            }

        } catch (e: IOException) {
            // Lookup failures are logged and turned into null instead of being thrown to the
            // caller.
            e.printStackTrace()
            null
        }

        return result
    }

    data class LatLng(val latitude: Double, val longitude: Double)

    companion object {

        @Volatile
        private var instance: BaseTaskListener? = null

        /**
         * 单例获取baseClass
         */
        fun getOrCreate(): BaseTaskListener? {
            if (instance == null) {
                synchronized(this) {
                    // The second null test, made under the lock, stops two racing threads from
                    // each creating an instance.
                    if (instance == null) {
                        instance = BaseTaskListener()
                    }
                }
            }
            return instance
        }
    }
}
