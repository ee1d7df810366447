/*
 * Reads the birth address from the fragment's view, geocodes it, and stores the coordinates on the
 * fragment, or the fragment's defaults when geocoding returns null. Both paths clear the time
 * zone. Only a successful lookup goes on to the main thread to dismiss the dialog and request
 * solar time.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import android.util.Log
import android.widget.TextView
import com.dalnotec.xcsrfh.sdewt.R
import app.core.location.geo.helper.BaseTaskListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * <pre>
 * 地址选择回调中的“出生地坐标解析”协程逻辑。
 *
 * 流程：
 * 1. 读取 tvBirthAddress 文本 → LocationGeocoder 解析坐标
 * 2. 坐标为 null：
 *    onAddressInvalid + latitude/longitude 回落到默认值 + 时区置空 → 返回
 * 3. 坐标有效：写入 latitude/longitude，时区置空，再切换到 IO 调度器继续处理
 * </pre>
 */
internal suspend fun resolveBirthLocation(fragment: MingLiFragment) {
    // requireView throws if the fragment has no view, so call this only while the view exists.
    val birthAddressView = fragment.requireView().findViewById<TextView>(R.id.tvBirthAddress)
    val address = birthAddressView.text.toString()

    // 解析地址坐标
    val coordinates = BaseTaskListener.getOrCreate()!!.geocode(address)

    // 坐标为 null：回落到默认值后直接返回
    if (coordinates == null) {
        fragment.onAddressInvalid()

        Log.d("testXX", "-----------coordinates is null ------------------")
        fragment.latitude = fragment.DEFAULT_LATITUDE
        fragment. longitude=fragment.DEFAULT_LONGITUDE
        fragment.timeZone = ""
        return
    }

    fragment. latitude=coordinates.latitude
    fragment. longitude=coordinates. longitude
    fragment.timeZone = ""
    // fetchBirthCoordinates switches straight back to Main, so the log below runs only after
    // requestSolarTime returns.
    withContext(Dispatchers.IO) {
        fetchBirthCoordinates(fragment)
    }
    Log.d("testXX", "--coordinates: latitude" + fragment.latitude + " ，longitude:  " + fragment.longitude)
}

/** 出生地有了经纬度：回到主线程查真太阳时 */
internal suspend fun fetchBirthCoordinates(fragment: MingLiFragment) = withContext(Dispatchers.Main) {
    // The dialog is dismissed before the solar-time request starts.
    fragment.dismissDialog()
    fragment.requestSolarTime()
}
