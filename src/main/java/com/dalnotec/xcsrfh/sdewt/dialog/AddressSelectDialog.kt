/*
 * Shows a bottom-sheet picker for a domestic or an overseas address, plus a solar-time switch, and
 * reports the choice to an IOnAddressSelectListener. initView first reads the saved switch state.
 * initAddressView then parses two bundled JSON assets on a worker thread and fills the two linkage
 * wheels on the UI thread, while initListener wires the close, confirm, locate and tab controls.
 * The selected tab decides which wheel setAddressSelectData reads on confirm. The locate button
 * gets a device Address through LocationUtil and passes it to setLocationData, which matches its
 * names against the domestic wheel and moves that wheel to them.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Location
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout
import com.hjq.permissions.XXPermissions
import com.app.base.common.ad.DeviceBrand
import app.core.common.common.interceptor.BaseBottomSheetDialog
import app.core.base.common.utils.AssetUtils
import app.core.base.common.utils.LocationUtil
import app.core.base.common.utils.PrefsHelper
import app.core.base.common.utils.TextColorPicker
import app.bazi.module.module.common.util.singleClick
import briveRen.OVTxxDu105OVTxxDudf3u105.goGyCcu100goGyCcuc03u100.goGyCcu100goGyCcuc03u100.zCpmQJu102zCpmQJu36du102.briveRen.PermissionHelper
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.github.gzuliyujiang.wheelpicker.impl.AddressProvider
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlin.concurrent.thread
import org.jetbrains.anko.runOnUiThread

/**
 * mode picks the starting tab and which wheel gets the preselection. With 0, mProvince, mCity and
 * mCounty go to the domestic wheel; with any other value, mProvince and mCity go to the overseas
 * wheel. mContext is cast to BaseActivity by getLocation and getVivoLocation, so it must be one
 * whenever the locate button is used.
 */
class AddressSelectDialog(
    private val mContext: Context,
    private val mode: Int,
    private val mProvince: ProvinceEntity?,
    private val mCity: CityEntity?,
    private val mCounty: CountyEntity?
) :
    BaseBottomSheetDialog(mContext) {
    /**
     * Created in initView before any other use. setAddressSelectData writes the switch state back
     * under the key initView reads, so the last confirmed choice becomes the next default, which
     * starts as true.
     */
    private lateinit var sharedPreferencesUtils: PrefsHelper
    /**
     * Null until setOnAddressSelectListener is called. Every callback goes through a safe call, so
     * closing or confirming without a listener just dismisses.
     */
    private var mListener: IOnAddressSelectListener? = null
    /**
     * Both wheels show loading before the worker thread starts, and hideLoading runs only after
     * setData and the default values are applied, so the wheels are never shown half filled.
     */
    private fun initAddressView() {
        findViewById<LinkageWheelLayout>(R.id.wheelLayout).showLoading()
        findViewById<LinkageWheelLayout>(R.id.wheelLayout1).showLoading()
        thread {
            val provinceData = AssetUtils.readAsset("json_data/china_address.json")
            // The domestic tree has three levels, province, cityList and areaList, and each level
            // is keyed by code and name.
            val jsonParser = AddressJsonParser.Builder().apply {
                provinceCodeField("code")
                provinceNameField("name")
                provinceChildField("cityList")
                cityCodeField("code")
                cityNameField("name")
                cityChildField("areaList")
                countyCodeField("code")
                countyNameField("name")
            }.build()
            // An empty asset gives an empty list instead of a parse call, so the wheel is set with
            // no entries.
            val provinceList: List<ProvinceEntity> = if (TextUtils.isEmpty(provinceData)) {
                ArrayList()
            } else {
                jsonParser.parseData(provinceData)
            }
            val provinceData1 = AssetUtils.readAsset("json_data/overseas_address.json")
            // The overseas file has only two levels, countries and their cities, and no county
            // fields are configured. That is why the overseas wheel's third default value is
            // always null below.
            val jsonParser1 = AddressJsonParser.Builder().apply {
                provinceNameField("countryName")
                provinceChildField("cityDataList")
                cityNameField("cityName")
                cityCodeField("data")
            }.build()
            val provinceList1: List<ProvinceEntity> = if (TextUtils.isEmpty(provinceData1)) {
                ArrayList()
            } else {
                jsonParser1.parseData(provinceData1)
            }
            // Widgets are touched only on the main thread, so setData and the defaults are posted
            // back from the parsing thread.
            mContext.runOnUiThread {
                findViewById<LinkageWheelLayout>(R.id.wheelLayout).setData(AddressProvider(provinceList, 0))
                findViewById<LinkageWheelLayout>(R.id.wheelLayout1).setData(AddressProvider(provinceList1, 1))
                // Example: mode 0 with all three entities set puts the domestic wheel on them and
                // the overseas wheel on its fixed default. If any of the three is null, both
                // wheels use their fixed defaults.
                if (mode == 0) {
                    if (mProvince != null && mCity != null && mCounty != null) {
                        findViewById<LinkageWheelLayout>(R.id.wheelLayout).setDefaultValue(
                            mProvince.name,
                            mCity.name,
                            mCounty.name
                        )
                    } else {
                        findViewById<LinkageWheelLayout>(R.id.wheelLayout).setDefaultValue(
                            "北京市",
                            "北京市",
                            "东城区"
                        )
                    }
                    findViewById<LinkageWheelLayout>(R.id.wheelLayout1).setDefaultValue(
                        "新加坡GMT+8",
                        "新加坡",
                        null
                    )
                } else {
                    // Only province and city are needed because the overseas wheel has no third
                    // level. In this branch the domestic wheel always gets its fixed default.
                    if (mProvince != null && mCity != null) {
                        findViewById<LinkageWheelLayout>(R.id.wheelLayout1).setDefaultValue(
                            mProvince.name,
                            mCity.name,
                            null
                        )
                    } else {
                        findViewById<LinkageWheelLayout>(R.id.wheelLayout1).setDefaultValue(
                            "新加坡GMT+8",
                            "新加坡",
                            null
                        )
                    }
                    findViewById<LinkageWheelLayout>(R.id.wheelLayout).setDefaultValue(
                        "北京市",
                        "北京市",
                        "东城区"
                    )
                }
                //隐藏loading
                findViewById<LinkageWheelLayout>(R.id.wheelLayout).hideLoading()
                findViewById<LinkageWheelLayout>(R.id.wheelLayout1).hideLoading()
            }
        }
    }

    private fun initListener() {
        // Closing reports onClickCancel and then dismisses. Confirming leaves both reporting and
        // dismissing to setAddressSelectData.
        findViewById<ImageView>(R.id.ivClose).singleClick {
            mListener?.onClickCancel()
            dismiss()
        }
        findViewById<TextView>(R.id.tvOk).singleClick {
            setAddressSelectData()
        }

        // Visibility of the locate button is set from DeviceBrand.isVivo() here, and the click
        // handler below branches on the same check.
        if (DeviceBrand.isVivo()) {
            findViewById<TextView>(R.id.tvSelLocation).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvSelLocation).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tvSelLocation).singleClick {
            if (DeviceBrand.isVivo()) {
                // In the isVivo branch, when permission is already held, a click starts no new
                // lookup. It reads the tag that getVivoLocation leaves on this view: an Address is
                // applied again through setLocationData, false shows the failure toast, and
                // anything else shows the in-progress toast.
                if (XXPermissions.isGranted(
                        mContext,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    // tag 中缓存定位结果：Address 为成功，false 为失败
                    if (findViewById<TextView>(R.id.tvSelLocation).tag != null && findViewById<TextView>(
                            R.id.tvSelLocation
                        ).tag is Address
                    ) {
                        val address: Address =
                            findViewById<TextView>(R.id.tvSelLocation).tag as Address
                        setLocationData(address)
                    } else if (findViewById<TextView>(R.id.tvSelLocation).tag != null && findViewById<TextView>(
                            R.id.tvSelLocation
                        ).tag == false
                    ) {
                        Toast.makeText(mContext, "未获取到地址", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(mContext, "正在获取地址...", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Without permission, getVivoLocation requests it and, once it is held, runs a
                    // lookup that fills the tag.
                    getVivoLocation()
                }
            } else {
                // Outside the isVivo branch, every click runs a fresh lookup and nothing is
                // cached.
                getLocation()
            }
        }

        findViewById<TextView>(R.id.tvSolarTimeTitle).singleClick {
            HtmlParaphraseDialog(mContext, "真太阳时", TextColorPicker.description).show()
        }
        //标签切换监听
        findViewById<SegmentTabLayout>(R.id.tabType).setTabData(arrayOf("国内", "国外"))
        // The tab listener only swaps which container is visible. Each wheel keeps its position,
        // so switching back restores the earlier selection.
        findViewById<SegmentTabLayout>(R.id.tabType).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    findViewById<ConstraintLayout>(R.id.cl_gn).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.cl_gw).visibility = View.GONE
                } else {
                    findViewById<ConstraintLayout>(R.id.cl_gn).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.cl_gw).visibility = View.VISIBLE
                }
            }

            override fun onTabReselect(position: Int) {}
        })
        // Visibility is also applied directly here, so the starting panel matches mode without
        // relying on onTabSelect being fired.
        findViewById<SegmentTabLayout>(R.id.tabType).currentTab = mode
        if (mode == 0) {
            findViewById<ConstraintLayout>(R.id.cl_gn).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_gw).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.cl_gn).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_gw).visibility = View.VISIBLE
        }
    }

    /**
     * Saves the switch state first, so the preference is stored even with no listener. Tab 0
     * reports all three domestic wheel items. Tab 1 reports the overseas country and city with a
     * new empty CountyEntity, since that tree has no third level. The tab index is passed as mode,
     * so a caller can hand it back to the constructor to reopen on the same tab.
     */
    fun setAddressSelectData() {
        sharedPreferencesUtils.putBoolean("key_switch_solar_time", findViewById<SwitchCompat>(R.id.switchSolarTime).isChecked)
        if (findViewById<SegmentTabLayout>(R.id.tabType).currentTab == 0) {
            // getCurrentItem takes its type from the caller. The entity types here follow the
            // three levels the domestic parser builds.
            val first = findViewById<LinkageWheelLayout>(R.id.wheelLayout).firstWheelView.getCurrentItem<ProvinceEntity>()
            val second = findViewById<LinkageWheelLayout>(R.id.wheelLayout).secondWheelView.getCurrentItem<CityEntity>()
            val third = findViewById<LinkageWheelLayout>(R.id.wheelLayout).thirdWheelView.getCurrentItem<CountyEntity>()
            mListener?.onAddressSelect(
                first,
                second,
                third,
                findViewById<SegmentTabLayout>(R.id.tabType).currentTab,
                findViewById<SwitchCompat>(R.id.switchSolarTime).isChecked
            )
        } else {
            val first = findViewById<LinkageWheelLayout>(R.id.wheelLayout1).firstWheelView.getCurrentItem<ProvinceEntity>()
            val second = findViewById<LinkageWheelLayout>(R.id.wheelLayout1).secondWheelView.getCurrentItem<CityEntity>()
            mListener?.onAddressSelect(
                first,
                second,
                CountyEntity(),
                findViewById<SegmentTabLayout>(R.id.tabType).currentTab,
                findViewById<SwitchCompat>(R.id.switchSolarTime).isChecked
            )
        }
        dismiss()
    }

    /**
     * Asks for fine and coarse location through PermissionHelper with a reason text. Only inside
     * havePermission does it initialise the LocationUtil singleton and register a listener. Each
     * failure path hides the loading tip, stops updates and shows a toast. The number of trailing
     * exclamation marks (one, two or three) tells which check failed: no usable fix, no geocoded
     * addresses, or a null first address.
     */
    fun getLocation() {
        PermissionHelper.request(mContext as BaseActivity, "用于选择定位功能，展示您当前位置。", object : PermissionHelper.PermissionCallback {
            override fun havePermission() {
                val locationUtil = LocationUtil.getInstance()
                locationUtil.init(mContext)
                locationUtil.addLocationListener(object : LocationUtil.OnLocationChangeListener {
                    override fun onLocationChanged(location: Location) {
                        // A fix at exactly latitude 0.0 and longitude 0.0 counts as no fix.
                        if (location == null || (location.latitude == 0.0 && location.longitude == 0.0)) {
                            hideLoading()
                            LocationUtil.getInstance().stop()
                            Toast.makeText(getContext(), "未获取到地址!", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // Addresses are read from the LocationUtil singleton, not derived from the
                        // Location argument, and only the first entry is used.
                        val addressList = LocationUtil.getInstance().addresses
                        if (addressList == null || addressList.isEmpty()) {
                            hideLoading()
                            LocationUtil.getInstance().stop()
                            Toast.makeText(getContext(), "未获取到地址!!", Toast.LENGTH_SHORT).show()
                            return
                        }
                        val address = addressList[0]
                        if (address == null) {
                            hideLoading()
                            LocationUtil.getInstance().stop()
                            Toast.makeText(getContext(), "未获取到地址!!!", Toast.LENGTH_SHORT).show()
                            return
                        }
                        setLocationData(address)
                        // Location updates are stopped on success and on each failure path.
                        LocationUtil.getInstance().stop()
                    }
                })
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Follows the same flow as getLocation, but it also stores the outcome in the locate button's
     * tag: false on any failure, the Address on success. Later clicks in initListener reuse that
     * tag instead of running another lookup.
     */
    fun getVivoLocation() {
        PermissionHelper.request(mContext as BaseActivity, "用于选择定位功能，展示您当前位置。", object : PermissionHelper.PermissionCallback {
            override fun havePermission() {
                val locationUtil = LocationUtil.getInstance()
                locationUtil.init(mContext)
                locationUtil.addLocationListener(object : LocationUtil.OnLocationChangeListener {
                    override fun onLocationChanged(location: Location) {
                        if (location == null || (location.latitude == 0.0 && location.longitude == 0.0)) {
                            hideLoading()
                            findViewById<TextView>(R.id.tvSelLocation).tag = false
                            LocationUtil.getInstance().stop()
                            Toast.makeText(getContext(), "未获取到地址!", Toast.LENGTH_SHORT).show()
                            return
                        }
                        val addressList = LocationUtil.getInstance().addresses
                        if (addressList == null || addressList.isEmpty()) {
                            hideLoading()
                            findViewById<TextView>(R.id.tvSelLocation).tag = false
                            LocationUtil.getInstance().stop()
                            Toast.makeText(getContext(), "未获取到地址!!", Toast.LENGTH_SHORT).show()
                            return
                        }
                        val address = addressList[0]
                        if (address == null) {
                            hideLoading()
                            findViewById<TextView>(R.id.tvSelLocation).tag = false
                            LocationUtil.getInstance().stop()
                            Toast.makeText(getContext(), "未获取到地址!!!", Toast.LENGTH_SHORT).show()
                            return
                        }
                        setLocationData(address)
                        // The tag is set once setLocationData returns, while the matching itself
                        // continues on its worker thread.
                        findViewById<TextView>(R.id.tvSelLocation).tag = address
                        LocationUtil.getInstance().stop()
                    }
                })
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Matches the geocoded names against the domestic wheel on a worker thread, then moves that
     * wheel on the UI thread. The province is found by the first two characters of adminArea, and
     * the first wheel province whose name contains them wins. The city is found the same way by
     * the first two characters of locality, inside that province's cityList. The district must
     * contain the whole subLocality, inside that city's countyList. When a level finds no match,
     * its name from the Address is kept unchanged and the next level searches the wheel's current
     * data instead.
     */
    fun setLocationData(address: Address) {
        thread {
            var provinceName = address.adminArea
            var cityName = address.locality
            var districtName = address.subLocality
            var provinceEntity: ProvinceEntity? = null
            var cityEntity: CityEntity? = null
            // A missing locality ends the lookup with a toast and leaves the wheel unchanged. The
            // toast is posted because this code runs off the main thread.
            if (TextUtils.isEmpty(cityName)) {
                context.runOnUiThread {
                    Toast.makeText(getContext(), "未获取到城市位置", Toast.LENGTH_SHORT).show()
                }
                return@thread
            }
            // 用定位结果匹配滚轮中的省市区名称
            if (!TextUtils.isEmpty(provinceName) && provinceName.length >= 2) {
                if (findViewById<LinkageWheelLayout>(R.id.wheelLayout).firstWheelView != null) {
                    val province = provinceName.substring(0, 2)
                    for (item in findViewById<LinkageWheelLayout>(R.id.wheelLayout).firstWheelView.data) {
                        if (item is ProvinceEntity && !TextUtils.isEmpty(province)) {
                            if (item.name.contains(province)) {
                                provinceName = item.name
                                provinceEntity = item
                                break
                            }
                        }
                    }
                }
                if (findViewById<LinkageWheelLayout>(R.id.wheelLayout).secondWheelView != null) {
                    val city = cityName.substring(0, 2)
                    // Searching the matched province's cityList keeps a city with the same prefix
                    // in another province from being picked. With no province match, the search
                    // falls back to the second wheel's current entries.
                    for (item in provinceEntity?.cityList ?: findViewById<LinkageWheelLayout>(R.id.wheelLayout).secondWheelView.data) {
                        if (item is CityEntity && !TextUtils.isEmpty(city)) {
                            if (item.name.contains(city)) {
                                cityName = item.name
                                cityEntity = item
                                break
                            }
                        }
                    }
                }
                if (findViewById<LinkageWheelLayout>(R.id.wheelLayout).thirdWheelView != null) {
                    for (item in cityEntity?.countyList ?: findViewById<LinkageWheelLayout>(R.id.wheelLayout).thirdWheelView.data) {
                        // An empty subLocality skips this level, and the district name then stays
                        // empty.
                        if (item is CountyEntity && !TextUtils.isEmpty(districtName)) {
                            if (item.name.contains(districtName)) {
                                districtName = item.name
                                break
                            }
                        }
                    }
                }
            }
            // hideLoading and setDefaultValue run together on the main thread after matching, so
            // the wheel moves only once.
            context.runOnUiThread {
                hideLoading()
                findViewById<LinkageWheelLayout>(R.id.wheelLayout).setDefaultValue(provinceName, cityName, districtName)
            }
        }
    }

    /**
     * Holds the current tip dialog so hideLoading can dismiss it. hideLoading does nothing when no
     * dialog has been created.
     */
    private var loadingDialog: QMUITipDialog? = null
    /**
     * Builds a new tip dialog showing message and keeps it in loadingDialog so hideLoading can
     * close it.
     */
    private fun showLoadingC(message: String) {
        loadingDialog = null
        loadingDialog = QMUITipDialog.Builder(getContext()).apply {
            setIconType(1)
            setTipWord(message)
        }.create()
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun getContentViewId() = R.layout.dialog_address_select

    /**
     * The order matters. sharedPreferencesUtils must exist before the switch is read and before
     * setAddressSelectData can run. initAddressView starts loading the wheels before the listeners
     * are attached.
     */
    override fun initView() {
        sharedPreferencesUtils = PrefsHelper(getContext(), "sp_name_constant")
        findViewById<SwitchCompat>(R.id.switchSolarTime).isChecked = sharedPreferencesUtils.getBoolean("key_switch_solar_time", true)
        initAddressView()
        initListener()
    }

    /**
     * 设置城市选择的监听
     */
    fun setOnAddressSelectListener(listener: IOnAddressSelectListener) {
        // Replaces any earlier listener, so only the last one set receives callbacks.
        mListener = listener
    }

    /**
     * The country parameter receives a real county for tab 0 and an empty CountyEntity for tab 1.
     * mode is the tab index at confirm time. onClickCancel has an empty default body, so
     * implementers may skip it.
     */
    interface IOnAddressSelectListener {
        fun onAddressSelect(
            province: ProvinceEntity,
            city: CityEntity,
            country: CountyEntity,
            mode: Int,
            isSwitchSolarTime: Boolean
        )

        fun onClickCancel() {}
    }
}
