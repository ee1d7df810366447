/*
 * Shows the VIP purchase screen to a logged-in user. initViews fills in the top bar, today's count
 * read through LitePal, a horizontal goods list, a vertical image list, the payment radios and the
 * agreement text. Views are fetched through findCachedViewById, which keeps each one in viewCache,
 * so the many repeated lookups in handlers read from the map. Goods data arrives later through
 * showPageState, which fills the goods adapter, restores the flagged selection and shows prices.
 * startPay runs its checks in order and reaches doPay only once the selected state on buyNow is
 * set, either already or through the protocol dialog.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.feature.common.adapter.ImageListAdapter
import app.ui.feature.common.adapter.VipGoodsAdapter2
import app.module.base.common.util.UserSessionManager
import app.core.base.common.utils.DateUtils
import app.bazi.module.module.common.util.ClickThrottle
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.PrivacyActivity
import com.dalnotec.xcsrfh.sdewt.dialog.BuyExitTipsDialog
import com.dalnotec.xcsrfh.sdewt.dialog.BuyProtocolTipDialog
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickCountModel
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipGoodsModel
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import com.blankj.utilcode.util.SpanUtils
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

class VipCenterActivity : BasePayActivity() {

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // Looks a view up by id once and keeps it for later calls
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // A null result is not stored, so an id that is not found is searched again on every
            // call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Callers who are not logged in are sent to the login screen, with true as the second
            // argument, instead of this screen.
            if (UserSessionManager.getInstance().isLoggedIn()) {
                context.startActivity<VipCenterActivity>()
            } else {
                LoginIndexActivity.start(context, true)
            }
        }
    }

    override fun initViews() {
        val tBar = findCachedViewById(R.id.topBar) as QMUITopBarLayout
        tBar.setTitle("会员中心")
        // The back button goes through onExitRequested rather than finishing directly, so the exit
        // dialog logic below also applies to it.
        tBar.addLeftImageButton(2131624019, R.id.topbar_left_button).setOnClickListener {
            onExitRequested()
        }

        tBar.setBackgroundAlpha(0)
        val user = UserSessionManager.getInstance().getCurrentUser()
        // A loginType of "1" shows the username; any other value, including null, shows the
        // nickname.
        if (user.loginType == "1") {
            (findCachedViewById(R.id.tvPersonal) as TextView).text = user.username
        } else {
            (findCachedViewById(R.id.tvPersonal) as TextView).text = user.nickName

        }
        updateTodayCount()

        // The goods adapter gets no items here; its list is first set when showPageState receives
        // state 10002.
        initConfigList()
        initContentList()
        val rbWechat = findCachedViewById(R.id.rbWechat) as RadioButton
        val rbAlipay = findCachedViewById(R.id.rbAlipay) as RadioButton
        // startPay later reads these same two radios to decide whether a pay method was chosen and
        // which channel to use.
        updatePayTypeRadios(rbWechat, rbAlipay)

        initAgreementText()

    }

    override fun getPageType(): Int {
        return BasePayActivity.PageTypeEnum.PAGE_TYPE_VIP.type
    }


    fun updateTodayCount() {
        // Takes the first LitePal row whose time column equals today's date as a string. For
        // example, todayCount 3 shows "你今日已经完成3次起盘！". No row, or a count of 0, falls through to
        // the not-yet message.
        val dataModel = LitePal.where("time = ?", DateUtils.getToday().toString())
            .findFirst(ComposingStickCountModel::class.java)
        if (dataModel != null && dataModel.todayCount > 0) {
            (findCachedViewById(R.id.tvDesc) as TextView).text =
                "你今日已经完成" + dataModel.todayCount + "次起盘！"

        } else {
            (findCachedViewById(R.id.tvDesc) as TextView).text =
                "你今日还未起盘！"

        }
    }

    lateinit var mVipContentAdapter: ImageListAdapter

    fun initContentList() {
        mVipContentAdapter = ImageListAdapter()
        val layoutManager = LinearLayoutManager(this)
        (findCachedViewById(R.id.rvVipContent) as RecyclerView).layoutManager = layoutManager
        (findCachedViewById(R.id.rvVipContent) as RecyclerView).adapter = mVipContentAdapter

        // The list always starts with one image; four more are appended only when the function
        // switch is on, giving one or five items.
        val listContent = arrayListOf(
            2131624243
        )
        if (FuncSwitchUtils.isShowFunc()) {
            listContent.add(2131624219)
            listContent.add(2131624220)
            listContent.add(2131624229)
            listContent.add(2131624230)
        }
        FuncSwitchUtils.isHaveVellaVexReport()
        val list = arrayListOf<Int>()
        listContent.addAll(list)

        mVipContentAdapter.setList(listContent)


        // Only position 0, the always-present first image, opens VipPrivilegeActivity; taps on the
        // other items do nothing.
        mVipContentAdapter.setOnItemClickListener { adapter, view, position ->
            run {
                if (position == 0) {
                    VipPrivilegeActivity.start(mContext)
                }
            }
        }
    }

    lateinit var mVipConfigAdapter: VipGoodsAdapter2

    fun initConfigList() {
        mVipConfigAdapter = VipGoodsAdapter2()
        val layoutManger = LinearLayoutManager(this)
        layoutManger.orientation = LinearLayoutManager.HORIZONTAL
        (findCachedViewById(R.id.rvVipConfig) as RecyclerView).layoutManager = layoutManger
        (findCachedViewById(R.id.rvVipConfig) as RecyclerView).adapter = mVipConfigAdapter
        // Order matters: selectVipGoods must run before getSelectedVipGoods is read for the
        // prices, or the previous item's prices would be shown. A null goods or price gives an
        // empty price span and hides the original price.
        mVipConfigAdapter.setOnItemClickListener { adapter, view, position ->
            run {
                mVipConfigAdapter.updateCheckPosition(position)
                selectVipGoods(mVipConfigAdapter.getItem(position))
                (findCachedViewById(R.id.tvTotalPrice) as TextView).text =
                    buildPriceSpan(getSelectedVipGoods()?.productPrice ?: "")
                showOriginPrice(getSelectedVipGoods()?.productOriginalPrice ?: "")
                onVipGoodsSelected()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showOriginPrice(price: String?) {
        // Null or empty hides the row. Otherwise the existing paint flags are OR-ed with
        // strikethrough, so other flags already on the view are kept.
        if (!TextUtils.isEmpty(price)) {
            (findCachedViewById(R.id.tvOriginPrice) as TextView).text = "原价¥${price}"
            (findCachedViewById(R.id.tvOriginPrice) as TextView).setTextColor(
                ContextCompat.getColor(mContext, 2131099810)
            )
            (findCachedViewById(R.id.tvOriginPrice) as TextView).paintFlags =
                (findCachedViewById(R.id.tvOriginPrice) as TextView).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG///加中划线
            (findCachedViewById(R.id.tvOriginPrice) as TextView).visibility = View.VISIBLE
        } else {
            (findCachedViewById(R.id.tvOriginPrice) as TextView).visibility = View.GONE
        }


    }

    @SuppressLint("SetTextI18n")
    override fun showPageState(pageState: Int) {
        // Only page state 10002 is handled; any other value leaves the screen unchanged.
        when (pageState) {
            10002 -> {
                mVipConfigAdapter.setList(getVipConfigList())
                // position advances in step with the list, so each goods item whose isSelect is 1
                // gets updateCheckPosition with its own index. For example, flags on items 0 and 2
                // give calls with 0 and then 2.
                var position = 0
                getVipConfigList().forEach {
                    if (it.isSelect == 1) {
                        mVipConfigAdapter.updateCheckPosition(position)
                    }
                    position += 1
                }
                showOriginPrice(getSelectedVipGoods()?.productOriginalPrice ?: "")
                (findCachedViewById(R.id.tvTotalPrice) as TextView).text =
                    buildPriceSpan(getSelectedVipGoods()?.productPrice ?: "")


            }
        }
    }

    fun initAgreementText() {
        // The first span toggles buyNow's selected state, which startPay treats as agreement
        // consent. The second span opens PrivacyActivity with 2.
        val spanUtils = SpanUtils()
        spanUtils.append("我已阅读并同意")
        spanUtils.setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                (findCachedViewById(R.id.buyNow) as TextView).isSelected =
                    !(findCachedViewById(R.id.buyNow) as TextView).isSelected
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(mContext, 2131099810)

            }
        })
        spanUtils.append("《购买协议》")
        spanUtils.setForegroundColor(ContextCompat.getColor(mContext, 2131099912))
        spanUtils.setClickSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(mContext, 2131099912)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                PrivacyActivity.start(mContext, 2)
            }
        })

        (findCachedViewById(R.id.buyNow) as TextView).text = spanUtils.create()
        (findCachedViewById(R.id.buyNow) as TextView).movementMethod =
            LinkMovementMethod.getInstance()
        (findCachedViewById(R.id.buyNow) as TextView).highlightColor =
            Color.TRANSPARENT

    }

    @SuppressLint("SetTextI18n")
    fun vipBtnClick(view: View) {
        // Views other than openVip and buyNow are ignored.
        if (view == (findCachedViewById(R.id.openVip) as ConstraintLayout?)) {
            startPay(getSelectedProductPrice())
        } else if (view == (findCachedViewById(R.id.buyNow) as TextView?)) {
            PrivacyActivity.start(this, 2)
        }
    }


    /**
     * The default currentData is evaluated at call time, so callers that pass nothing pay for
     * whichever goods item is selected at that moment.
     */
    fun startPay(price: String?, currentData: VipGoodsModel? = getSelectedVipGoods()) {
        // Each check returns early on failure, in this order: throttle, vip type "0", no radio
        // checked, empty price, then consent.
        if (ClickThrottle.isThrottled()) {
            return
        }
        ///是否是永久会员
        if (UserSessionManager.getInstance().getVipType() == "0") {
            showTimedDialogStyle4(findCachedViewById(R.id.topBar) as QMUITopBarLayout?, "您已经是永久会员了")
            return
        }
        ///判断是否选择支付方式
        if (!(findCachedViewById(R.id.rbAlipay) as RadioButton).isChecked
            && !(findCachedViewById(R.id.rbWechat) as RadioButton).isChecked
        ) {
            showTimedDialogStyle4(findCachedViewById(R.id.topBar) as QMUITopBarLayout?, "请选择支付方式")
            return
        }
        if (price.isNullOrEmpty()) {
            showToast("会员数据加载失败")
            return
        }

        ///是否勾选协议
        val isSelect = (findCachedViewById(R.id.buyNow) as TextView).isSelected
        // The first doPay argument is true only when rbWechat is checked; an unchecked rbWechat at
        // this point means rbAlipay passed the earlier check.
        if (isSelect) {
            doPay((findCachedViewById(R.id.rbWechat) as RadioButton).isChecked, currentData)
        } else {
            // Without consent, the dialog's buy action sets the agreement state and pays, reading
            // the radios as they are when that button is pressed.
            BuyProtocolTipDialog.showDialog(mContext, object : BuyProtocolTipDialog.TipListener {
                override fun doBuy() {
                    (findCachedViewById(R.id.buyNow) as TextView).isSelected = true
                    doPay(
                        (findCachedViewById(R.id.rbWechat) as RadioButton).isChecked,
                        currentData
                    )
                }

            })
        }


    }


    /**
     * The same top bar also anchors the timed dialogs shown by startPay.
     */
    override fun getRootView(): View {
        return findCachedViewById(R.id.topBar) as QMUITopBarLayout
    }

    override fun getLayoutId(): Int {
        return 2131492952
    }

    override fun onExitRequested() {
        // For a user who is not logged in, a dialog is shown first, and leaving happens only from
        // its close action. Logged-in users exit straight away through the base class.
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            BuyExitTipsDialog.showVipDialog(
                mContext,
                object : BuyExitTipsDialog.VipTipListener {
                    override fun doBuy() {
                        super.doBuy()
                    }

                    override fun doClose() {
                        // The qualified super is needed inside the anonymous listener to reach
                        // BasePayActivity's onExitRequested rather than a member of the listener.
                        super@VipCenterActivity.onExitRequested()
                    }
                }

            )

        } else {
            super.onExitRequested()
        }
    }
}
