/*
 * Adds activity coupons to the payment screen. initViews reads the saved coupon flag and the
 * stored coupon rows, then posts the activity key to fetch the activity config. A reply with code
 * 200 stores the coupons and config, sets up coupon timers on special devices, and merges stored
 * start times into the fetched coupons through LitePal, matching rows by vipType. It then calls
 * onVipGoodsReady, which picks the default coupon for the selected goods and passes it to the
 * subclass through onCouponSelected. getSelectedCoupon returns that choice.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui

import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.ActivityConfigModel
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.CouponModel
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipActivityModel

import com.rxjava.rxlife.RxLife
import app.module.base.common.util.UserSessionManager
import com.app.base.common.ad.DeviceBrand

import org.litepal.LitePal

import rxhttp.wrapper.param.RxHttp

abstract class BaseVipActivity : BasePayActivity() {
    private var activityModel = VipActivityModel()   //活动配置总对象
    /**
     * Holds coupon rows as last read from LitePal; it is re-read after resets and syncs.
     */
    private var dbCouponList: List<CouponModel>? = null
    var activityKey: String = "YOUR_ACTIVITY_KEY"
    /**
     * Holds the coupons from the last code-200 reply; it stays null until then.
     */
    private var couponList: ArrayList<CouponModel>? = null
    private var activityConfig = ActivityConfigModel()
    private var selectedCoupon: CouponModel? = null

    /**
     * 获取默认选择的优惠券
     */
    override fun getDefaultCoupon(): CouponModel? {
        // With no fetched coupons, this returns null without asking the parent.
        if (couponList == null) {
            return null
        }
        // The first coupon whose vipType equals the selected goods' productKey and whose start
        // time is non-negative wins. For example, with coupons for A and B and goods key B, the B
        // coupon is returned. With no match, the parent's default is used.
        couponList?.forEach {
            if (getSelectedVipGoods()?.productKey == it.vipType) {
                if (it.couponStartTime >= 0) {
                    return it
                }
            }
        }
        return super.getDefaultCoupon()
    }

    override fun onVipGoodsReady() {
        super.onVipGoodsReady()
        // The subclass is notified even when no coupon is found and the value is null.
        selectedCoupon = getDefaultCoupon()
        onCouponSelected(selectedCoupon)
    }

    abstract fun onCouponSelected(selectedCoupon: CouponModel?)

    /**
     * A start time below 1000 counts as not started, so it is set to now and saved. Times of 1000
     * or more are kept.
     */
    private fun activateCouponStartTimes() {
        couponList?.forEach { coupon ->
            if (coupon.couponStartTime < 1000) {
                coupon.couponStartTime = System.currentTimeMillis()
                coupon.saveOrUpdate("viptype=?", coupon.vipType)
            }
        }
        dbCouponList?.forEach { dbCoupon ->
            if (dbCoupon.couponStartTime < 1000) {
                dbCoupon.couponStartTime = System.currentTimeMillis()
                dbCoupon.saveOrUpdate("viptype=?", dbCoupon.vipType)
            }
        }
    }

    private fun initCouponState() {
        // Saves the flag so that initViews turns coupon use on at the next start.
        spUtils.put("key_is_has_coupon", true)
        // Outside coupon mode, every timer restarts from now; in coupon mode, only unstarted ones
        // begin.
        if (!isCouponMode()) {
            resetCouponStartTimes()
        } else {
            activateCouponStartTimes()
        }
        setUseCoupon(true)
        // A coupon is chosen here only when goods are already selected.
        if (getSelectedVipGoods() != null) {
            onVipGoodsReady()
        }
    }

    override fun initViews() {
        // Coupon use turns on if the flag was saved earlier or the device is special.
        setUseCoupon(spUtils.getBoolean("key_is_has_coupon", false) ||
                DeviceBrand.isSpecialDevice())
        // Rows are read before the wipe below, so dbCouponList still lists them until it is read
        // again.
        dbCouponList = LitePal.findAll(CouponModel::class.java)

        // 非优惠券模式时，清空数据库中的优惠券
        if (!isCouponMode()) {
            LitePal.deleteAll(CouponModel::class.java)
        }

        fetchActivityConfig()
    }


    private fun fetchActivityConfig() {
        // This is a form post with the key, the user id and isNewOld set to 1, and its result is
        // observed on the main thread.
        RxHttp.postForm("api/vip/queryActivityConfig")
            .add("key", activityKey)
            .add("userId", UserSessionManager.getInstance().getUserId())
            .add("isNewOld", 1)
            .asClass(VipActivityModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ model ->
                if (model.code == 200) {
                    // Other codes leave all state untouched.
                    activityModel = model
                    couponList = model.couponList as ArrayList<CouponModel>?   //活动使用的优惠券
                    activityConfig = model.obj ?: ActivityConfigModel()

                    // A missing or empty coupon list skips coupon setup entirely.
                    val loadedCouponCount = couponList?.size ?: 0
                    if (loadedCouponCount > 0) {
                        if (DeviceBrand.isSpecialDevice()) {
                            // This can itself call onVipGoodsReady, so on special devices that
                            // call may run twice.
                            initCouponState()
                        }
                        syncCouponsWithDb()  // 同步数据库中记录的优惠券开始时间
                        onVipGoodsReady()
                    }

                    // 如果活动开始时间为 0，并且后台配置需要保存，则通过 SP 记录
                    if (getActivityStartTime() <= 0 && activityConfig.isNeedSaveStartTime) {
                        recordSpTime("key_activity_start_time")
                    }
                    showPageState(10001)
                }
            }, {
                // A failure reports an order error instead of a page state.
                onOrderError(10001)
            })
    }

    /** 重置优惠券计时（普通模式下用） */
    private fun resetCouponStartTimes() {
        // 重置内存中的 couponList
        couponList?.forEach { coupon ->
            coupon.couponStartTime = System.currentTimeMillis()
            // Every coupon restarts from now, whatever its earlier time was.
            coupon.saveOrUpdate("viptype=?", coupon.vipType)
        }
        // 刷新 dbCouponList
        dbCouponList = LitePal.findAll(CouponModel::class.java)
    }

    /** 同步内存数据与DB数据 */
    private fun syncCouponsWithDb() {
        if (isCouponMode()) {// 当处于优惠卷模式时，数据库（是否清除）
            couponList?.forEach {
                dbCouponList?.forEach { dbModel ->
                    if (dbModel.vipType == it.vipType) {
                        // Each fetched coupon takes the stored start time for its vipType and is
                        // then saved, so its timer keeps running. A new vipType is saved with its
                        // fetched time.
                        it.couponStartTime = dbModel.couponStartTime
                    }
                }
                it.saveOrUpdate("viptype=?", it.vipType)
            }
            dbCouponList?.forEach {
                // isDelete becomes true when the fetched list has the same vipType; only rows left
                // false are deleted. For example, stored A and C with fetched A and B removes C.
                var isDelete = false
                couponList?.forEach { orderModel ->
                    if (it.vipType == orderModel.vipType) {
                        isDelete = true
                    }
                }
                if (!isDelete) {
                    it.delete()
                }
            }
            // Re-reads the rows so that dbCouponList reflects the saves and deletions.
            dbCouponList = LitePal.findAll(CouponModel::class.java)
        }
    }

    /**
     * 获取当前选中的优惠券
     */
    override fun getSelectedCoupon(): CouponModel?{
        return selectedCoupon
    }
}
