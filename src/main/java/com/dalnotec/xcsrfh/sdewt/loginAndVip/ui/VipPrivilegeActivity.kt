/*
 * Shows a member-benefits screen where a tab strip and a paged details view stay in step, and lets
 * the user start a membership purchase. initViews reads the requested start index, builds the top
 * bar and then calls loadBenefits. A successful response goes to setupBenefits, which builds the
 * tabs, pages, title and description text. Tapping the buy view runs purchase, which passes a
 * throttle, a membership check and an agreement check before choosePayment hands over to doPay
 * from the base class. Price text comes from the base class's selected goods whenever
 * showPageState reports the matching state.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.PrivacyActivity
import com.dalnotec.xcsrfh.sdewt.dialog.BuyProtocolTipDialog
import com.dalnotec.xcsrfh.sdewt.dialog.CommonTipsDialog
import com.dalnotec.xcsrfh.sdewt.dialog.PayWayDialog
import com.dalnotec.xcsrfh.sdewt.entity.AppVipBenefitsModel
import com.dalnotec.xcsrfh.sdewt.entity.AppVipBenefitsResp
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipGoodsModel
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import com.dalnotec.xcsrfh.sdewt.view.VipPrivilegeDetailsView
import com.youth.banner.listener.OnPageChangeListener
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.ClickThrottle
import app.bazi.module.module.common.util.lastClickTime
import com.rxjava.rxlife.RxLife
import rxhttp.wrapper.param.RxHttp
import kotlin.math.max

/**
 * @Description: VIP特权详情页（全量权益轮播）
 */
class VipPrivilegeActivity : BasePayActivity() {

    /**
     * Benefit to show first. It comes from the "key_index" extra, is clamped at 0 on start, and is
     * reset to 0 in setupBenefits when it is past the end of the list.
     */
    private var selectedIndex = 0

    override fun getLayoutId(): Int = R.layout.activity_vip_privilege

    override fun onLoadError(code: Int) {
    }

    override fun getRootView(): View = findViewById<QMUITopBarLayout>(R.id.topBars)

    override fun getPageType(): Int = BasePayActivity.PageTypeEnum.PAGE_TYPE_VIP.type

    override fun initViews() {
        // A negative extra such as -2 becomes max(-2, 0) = 0.
        selectedIndex = max(intent.getIntExtra("key_index", 0), 0)
        findViewById<QMUITopBarLayout>(R.id.topBars)
            .setTitle("会员权益")
            .setTextColor(Color.BLACK)
        val backButton = findViewById<QMUITopBarLayout>(R.id.topBars)
            .addLeftImageButton(R.mipmap.left_back, R.id.topbar_left_button)
        // 400ms 内的重复点击不处理（可勾选控件除外）
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - backButton.lastClickTime > 400L || backButton is Checkable) {
                // The time is stored only for accepted clicks. Taps at 1000 ms and 1300 ms are 300
                // ms apart, which is not over 400, so the second is dropped, while a tap at 1500
                // ms passes.
                backButton.lastClickTime = currentTimeMillis
                handleBackPress()
            }
        }
        loadBenefits()
    }

    @SuppressLint("SetTextI18n")
    override fun showPageState(pageState: Int) {
        // Runs only when pageState is 10002 and goods are loaded; with price "30" and name "月" the
        // views read "30" and "元/月".
        if (pageState == 10002 && vipConfigList.isNotEmpty()) {
            findViewById<TextView>(R.id.totalPrice).text = getSelectedVipGoods()?.productPrice
            findViewById<TextView>(R.id.vipName).text = "元/${getSelectedVipGoods()?.productName}"
        }
    }

    override fun handleBackPress() {
        // Non-members must confirm leaving: "仍然退出" finishes the page and "继续购买" leaves it open.
        // Members leave at once.
        if (!UserSessionManager.getInstance().isVip) {
            CommonTipsDialog
                .showDialog(
                    mContext,
                    content = "确认退出页面，放弃使用“产品功能“吗？",
                    leftText = "仍然退出",
                    rightText = "继续购买",
                    rightTextColor = R.color.dialog_bt_text_aaa,
                    listener = object : CommonTipsDialog.TipListener {
                        override fun doLeftEvent(dialog: CommonTipsDialog) {
                            finish()
                        }

                        override fun doRightEvent(dialog: CommonTipsDialog) {
                        }
                    },
                )
        } else {
            finish()
        }
    }

    fun loadBenefits() {
        onLoadingMessage("正在加载")
        // The loading dialog is dismissed on both success and error. Only code 200 builds the
        // page, so any other code or a network error leaves it empty with no message.
        RxHttp.postForm("api/getAppVipBenefits")
            .add("appid", "YOUR_APP_ID")
            .add("channel", getString(R.string.app_channel))
            .add("versionCode", 181)
            .asClass(AppVipBenefitsResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ resp ->
                dismissLoadingDialog()
                if (resp.code == 200) {
                    setupBenefits(resp.`object`)
                }
            }, {
                dismissLoadingDialog()
            })
    }

    fun setupBenefits(benefits: List<AppVipBenefitsModel>) {
        // With 3 benefits and an index of 5, the index drops to 0. The list needs at least one
        // entry because index 0 is read next.
        if (selectedIndex >= benefits.size) {
            selectedIndex = 0
        }
        // Captured by both listeners below and overwritten with the benefit at each new position.
        var currentBenefit = benefits[selectedIndex]
        findViewById<QMUITopBarLayout>(R.id.topBars).setTitle(currentBenefit.functionName).setTextColor(Color.BLACK)
        findViewById<TextView>(R.id.qiv_item_tv).text = currentBenefit.details
        // Tabs are added in list order, so tab position i matches page i and benefits[i].
        for (item in benefits) {
            findViewById<TabLayout>(R.id.tl_privilege).addTab(findViewById<TabLayout>(R.id.tl_privilege)
                .newTab()
                .setText(item.functionName))
        }
        findViewById<VipPrivilegeDetailsView>(R.id.vip_privilege_details).setData(benefits)
        findViewById<TabLayout>(R.id.tl_privilege).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = findViewById<TabLayout>(R.id.tl_privilege).selectedTabPosition
                // Each listener acts only when the other view is at a different position.
                // Selecting a tab after a page swipe therefore finds the pages already in place
                // and does not loop back.
                if (findViewById<VipPrivilegeDetailsView>(R.id.vip_privilege_details).currentItem != position) {
                    findViewById<VipPrivilegeDetailsView>(R.id.vip_privilege_details).setCurrentItem(position)
                    findViewById<VipPrivilegeDetailsView>(R.id.vip_privilege_details).refreshData(position)
                    currentBenefit = benefits[position]
                    findViewById<TextView>(R.id.qiv_item_tv).text = currentBenefit.details
                    findViewById<QMUITopBarLayout>(R.id.topBars).setTitle(currentBenefit.functionName)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        findViewById<VipPrivilegeDetailsView>(R.id.vip_privilege_details).addOnPageChangeListener(object :
            OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (findViewById<TabLayout>(R.id.tl_privilege).selectedTabPosition != position) {
                    findViewById<TabLayout>(R.id.tl_privilege).selectTab(findViewById<TabLayout>(R.id.tl_privilege).getTabAt(
                            position))
                    findViewById<VipPrivilegeDetailsView>(R.id.vip_privilege_details).refreshData(position)
                    currentBenefit = benefits[position]
                    findViewById<TextView>(R.id.qiv_item_tv).text = currentBenefit.details
                    findViewById<QMUITopBarLayout>(R.id.topBars).setTitle(currentBenefit.functionName)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Index 0 needs no move. Otherwise post defers the jump until the views just filled have
        // been processed, then changes page without animation and slides the tab strip to the
        // index.
        if (selectedIndex != 0) {
            findViewById<TabLayout>(R.id.tl_privilege).post {
                findViewById<VipPrivilegeDetailsView>(R.id.vip_privilege_details).setCurrentItem(selectedIndex, false)
                findViewById<TabLayout>(R.id.tl_privilege).setScrollPosition(selectedIndex, 0f, true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun vipPrivilegeBtnClick(view: View) {
        // Clicks are told apart by comparing the view with the ones found by id; any other view
        // does nothing.
        if (view == findViewById<TextView>(R.id.openVip)) {
            purchase(selectedProductPrice)
        } else if (view == findViewById<QMUIAlphaTextView>(R.id.buyKnow)) {
            PrivacyActivity.start(this, 2)
        }
    }

    fun purchase(productPrice: String?, vipModel: VipGoodsModel? = getSelectedVipGoods()) {
        // Order matters: throttled clicks stop first, then a vipType of "0" shows a notice and
        // returns, then an empty price reports a loading failure. Only after that does the
        // agreement check run.
        if (ClickThrottle.isThrottled()) return
        if (UserSessionManager.getInstance().vipType == "0") {
            showTimedDialogStyle4(findViewById<QMUITopBarLayout>(R.id.topBars), "您已经是永久会员了")
            return
        }
        if (productPrice.isNullOrEmpty()) {
            showTimedDialogStyle3(findViewById<QMUITopBarLayout>(R.id.topBars), "会员数据加载失败")
        } else if (findViewById<CheckBox>(R.id.buyKnowCheck).isChecked) {
            choosePayment(productPrice)
        } else {
            // If the box is unticked, the agreement dialog asks first. Confirming ticks the box,
            // so the next purchase skips the dialog.
            BuyProtocolTipDialog.showDialog(mContext, object : BuyProtocolTipDialog.TipListener {
                override fun doBuy() {
                    findViewById<CheckBox>(R.id.buyKnowCheck).isChecked = true
                    choosePayment(productPrice)
                }
            })
        }
    }

    fun choosePayment(productPrice: String, vipModel: VipGoodsModel? = getSelectedVipGoods()) {
        // With switch value 1 the user picks in a dialog, and the flag passed to doPay is true
        // only for "wxpay". Any other switch value skips the dialog and passes true only when the
        // switch is 2.
        if (FuncSwitchUtils.getPayMethod() == 1) {
            PayWayDialog(mContext) { payMethod ->
                doPay(TextUtils.equals("wxpay", payMethod), vipModel)
            }.show()
        } else {
            doPay(FuncSwitchUtils.getPayMethod() == 2, vipModel)
        }
    }

    companion object {
        fun start(context: Context?, selectedIndex: Int = 0) {
            // Logged-out callers go to the login screen instead, and the index is not passed on.
            if (UserSessionManager.getInstance().isLoggedIn) {
                context?.startActivity(Intent(context, VipPrivilegeActivity::class.java)
                    .putExtra("key_index", selectedIndex))
            } else {
                LoginIndexActivity.start(context, false)
            }
        }
    }
}
