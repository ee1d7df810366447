/*
 * Keeps one shared LocationManager subscription and fans each location fix out to registered
 * OnLocationChangeListener objects. getInstance lazily creates the single instance. init must run
 * with an Activity before updates arrive, and stop tears everything down so the next getInstance
 * builds a fresh instance. When location permission is held, init subscribes to whichever of the
 * network and GPS providers are enabled and pushes each provider's cached fix to listeners;
 * otherwise it asks for permission and does the same in the grant callback. lastLocation holds the
 * newest fix, which addresses reverse-geocodes and addLocationListener replays to late
 * subscribers.
 */
package app.core.base.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.util.Log

import com.hjq.permissions.XXPermissions
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig

import briveRen.OVTxxDu105OVTxxDudf3u105.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.zCpmQJu102zCpmQJu36du102.briveRen.PermissionHelper

import org.greenrobot.eventbus.EventBus

import java.util.Locale

/**
 * Registers itself as the listener for both providers, so network and GPS fixes arrive through the
 * same onLocationChanged and are not told apart.
 */
class LocationUtil private constructor() : LocationListener {
    /**
     * Null until init runs and again after stop; init treats a non-null value as already
     * initialized.
     */
    var locationManager: LocationManager? = null
        private set
    private var lastLocation: Location? = null
    private var geocoder: Geocoder? = null
    /**
     * Duplicates are allowed and each copy receives every fix; this class only empties the list in
     * stop.
     */
    private var listeners = ArrayList<OnLocationChangeListener>()

    companion object {
        private var instance: LocationUtil? = null

        // The check outside the lock keeps the common path cheap, and the second check inside it
        // stops two racing threads from each creating an instance.
        fun getInstance(): LocationUtil {
            if (instance == null) {
                synchronized(LocationUtil::class.java) {
                    if (instance == null) {
                        instance = LocationUtil()
                    }
                }
            }
            return instance!!
        }
    }


    /**
     * Callers still holding the old object keep a detached instance and must call getInstance and
     * init again to receive fixes.
     */
    fun stop() {
        locationManager?.removeUpdates(this)
        locationManager = null
        listeners.clear()
        instance = null
    }

    /**
     * 初始化
     * 目前仅使用GPS和网络定位
     *
     * @param mContext   上下文
     */
    fun init(mContext: Context) :LocationUtil {
        // A repeat call returns here, so it neither redoes provider setup nor prompts for
        // permission again.
        if (locationManager != null) {
            return this
        }
        // The check runs after the early return, so a non-Activity context is accepted once init
        // has already succeeded.
        if (mContext !is Activity) {
            throw RuntimeException("请使用Activity上下文初始化")
        }
        // The manager and geocoder are built from the application context rather than the Activity
        // passed in.
        locationManager = mContext.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        geocoder = Geocoder(mContext.applicationContext, Locale.getDefault())

        // When XXPermissions reports the two location permissions as granted, updates start right
        // away; otherwise they start only once PermissionHelper calls havePermission.
        if (XXPermissions.isGranted(
                mContext,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )) {
            try {
                locationManager!!.let { locationManager ->
                    val providers: List<String> = locationManager.getProviders(true)
                    if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                        // Callbacks come at most every 3000 ms and only after a move of at least 1
                        // metre; a device that moved 0.5 m gets no callback.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 1f, this)
                        // Reading the cached fix right after subscribing gives listeners a
                        // position before the first live update arrives.
                        val location = locationManager.getLastKnownLocation(
                            LocationManager.NETWORK_PROVIDER)
                        if (location != null) {
                            lastLocation = location
                            // Iterating a copy lets a listener add another listener during its
                            // callback without a ConcurrentModificationException.
                            for (listener in listeners.toList()) {
                                listener.onLocationChanged(location)
                            }
                        }
                        Log.e("LocationUtil", "NETWORK_PROVIDER--" + location + "size:" + listeners.size + "")
                    }

                    // GPS is handled after network, so when both have cached fixes the GPS one is
                    // delivered last and becomes lastLocation.
                    if (providers.contains(LocationManager.GPS_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 1f, this)
                        val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        if (location != null) {
                            lastLocation = location
                            for (listener in listeners.toList()) {
                                listener.onLocationChanged(location)
                            }
                        }
                        Log.e("LocationUtil", "GPS_PROVIDER--" + location + "size:" + listeners.size + "")
                    }
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }else{
            PermissionHelper.request(
                mContext,
                "用于定位当前位置，实现应用的基本功能。",
                object : PermissionHelper.PermissionCallback {
                    override fun havePermission() {
                        // The event is posted before the subscription attempt, so it goes out even
                        // if the setup below throws.
                        EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_PERMISSION_LOCATION))
                        try {
                            // This repeats the granted path, but this@LocationUtil is needed
                            // because a bare this would be the callback object.
                            locationManager!!.let { locationManager ->
                                val providers: List<String> = locationManager.getProviders(true)
                                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                                    locationManager.requestLocationUpdates(
                                        LocationManager.NETWORK_PROVIDER,
                                        3000,
                                        1f,
                                        this@LocationUtil
                                    )
                                    val location = locationManager.getLastKnownLocation(
                                        LocationManager.NETWORK_PROVIDER
                                    )
                                    if (location != null) {
                                        updateLastLocation(location)
                                        for (listener in listenerList().toList()) {
                                            listener.onLocationChanged(location)
                                        }
                                    }
                                    Log.e(
                                        "LocationUtil",
                                        "NETWORK_PROVIDER--" + location + "size:" + listenerList().size + ""
                                    )
                                }

                                if (providers.contains(LocationManager.GPS_PROVIDER)) {
                                    locationManager.requestLocationUpdates(
                                        LocationManager.GPS_PROVIDER,
                                        3000,
                                        1f,
                                        this@LocationUtil
                                    )
                                    val location = locationManager.getLastKnownLocation(
                                        LocationManager.GPS_PROVIDER)
                                    if (location != null) {
                                        updateLastLocation(location)
                                        for (listener in listenerList().toList()) {
                                            listener.onLocationChanged(location)
                                        }
                                    }
                                    Log.e(
                                        "LocationUtil",
                                        "GPS_PROVIDER--" + location + "size:" + listenerList().size + ""
                                    )
                                }
                            }
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }
                    }
                },
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
        return this
    }


    /**
     * Returns the live list rather than a copy, so changes made by callers affect who receives
     * fixes.
     */
    fun listenerList(): ArrayList<OnLocationChangeListener> {
        return listeners
    }


    val addresses: List<Address>?
        /**
         * 获取地址信息
         */
        get() {
            // Yields at most one Address, or null when there is no fix yet or init has not created
            // the geocoder; Geocoder.getFromLocation runs synchronously and can block the calling
            // thread.
            return lastLocation?.let { location ->
                geocoder?.getFromLocation(
                    location.latitude,
                    lastLocation!!.longitude, 1
                )
            }
        }

    fun updateLastLocation(location: Location){
        lastLocation = location
    }

    /**
     * LocationManager calls this for every update from either provider; the fix is stored and then
     * forwarded to the listeners in the order they were added.
     */
    override fun onLocationChanged(location: Location) {
        lastLocation = location
        for (listener in listeners.toList()) {
            listener.onLocationChanged(location)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun addLocationListener(locationListener: LocationUtil.OnLocationChangeListener) {
        listeners.add(locationListener)
        Log.e("LocationUtil", "addLocationListener" + listeners.size + "")
        // Replaying the stored fix means a listener added after init gets a position without
        // waiting for the next update.
        lastLocation?.let { location -> locationListener.onLocationChanged(location) }
    }

    interface OnLocationChangeListener {
        fun onLocationChanged(location: Location)
    }
}
