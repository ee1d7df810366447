/*
 * Shows a membership purchase screen that fills the window, lists the chosen membership product
 * and lets the user pick WeChat or Alipay before paying. The overridden hooks supply
 * BasePayActivity with the layout, root view and page type, and initViews wires the close button,
 * payment options, agreement text and product list. Two pieces of view state carry the user's
 * choices: the isSelected flags of ivWechat and ivAlipay hold the payment method, and the
 * isSelected flag of buyNow holds agreement consent. startPay checks both before calling doPay.
 * Closing goes through onExitRequested, so non-members see a retention dialog first.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.feature.common.adapter.VipGoodsAdapter
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.ClickThrottle
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.PrivacyActivity
import com.dalnotec.xcsrfh.sdewt.dialog.BuyExitTipsDialog
import com.dalnotec.xcsrfh.sdewt.dialog.BuyProtocolTipDialog
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipGoodsModel
import com.blankj.utilcode.util.SpanUtils
import com.dalnotec.xcsrfh.sdewt.view.MaxLimitRecyclerView
import org.jetbrains.anko.startActivity

@SuppressLint("SetTextI18n")
class VipPayActivity : BasePayActivity() {

    /**
     * Assigned only in initRecyclerView. showPageState reads it, so that state must not arrive
     * before initViews has run, or lateinit access throws.
     */
    lateinit var mVipConfigAdapter: VipGoodsAdapter

    companion object{
        @JvmStatic
        fun start(context: Context) {
            // Logged-in users open this screen. Everyone else is sent to LoginIndexActivity with
            // false.
            if (UserSessionManager.getInstance().isLoggedIn()){
                context.startActivity<VipPayActivity>()
            }else{
                LoginIndexActivity.start(context, false)
            }
        }
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_vip_pay
    }

    override fun getRootView(): View {
        return findViewById<ConstraintLayout>(R.id.topBar)
    }


    override fun getPageType(): Int {
        return PageTypeEnum.PAGE_TYPE_DIALOG_VIP.type
    }


    override fun showPageState(pageState: Int) {
        // Only state 10002 updates the views. Any other value leaves them as they are.
        if (pageState == 10002) {
            // selectedVipGoods must already be set when this state arrives, because the !! throws
            // otherwise.
            val selectVipList = arrayListOf(selectedVipGoods!!)

            if (selectVipList.isEmpty()) {
                for (mItem in vipConfigList) {
                    if (TextUtils.equals(mItem.productKey, "0")) {
                        selectedVipGoods = mItem
                        selectVipList.add(mItem)
                    }
                }
            }


            // The adapter is given only the selected product, so the list shows that single entry.
            mVipConfigAdapter.setList(selectVipList)

            // With accName "X" and productPrice "9.9", this reads "限时福利，X仅需9.9元".
            findViewById<TextView>(R.id.tvVipDesc).text = "限时福利，${selectedVipGoods?.accName}仅需${selectedVipGoods?.productPrice}元"
            findViewById<TextView>(R.id.tvVipDesc2).text = "“${selectedVipGoods?.accName}”限时开放"
        }
    }

    //初始化控件
    override fun initViews() {
        //跟布局全屏显示
        val window = window
        // The attributes are copied, widened to MATCH_PARENT in both directions and assigned back.
        // The change only takes effect through that reassignment.
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params

        //顶部关闭取消支付
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onExitRequested()
        }


        val viewWechat = findViewById<LinearLayout>(R.id.viewWechat)
        val viewAlipay = findViewById<LinearLayout>(R.id.viewAlipay)
        val ivWechat = findViewById<ImageView>(R.id.ivWechat)
        val ivAlipay = findViewById<ImageView>(R.id.ivAlipay)
        updatePayTypeViews(viewWechat, viewAlipay, ivWechat, ivAlipay)

        //同意协议初始化
        initAgreementText()


        initRecyclerView()
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so these transition values replace the default closing
        // animation.
        overridePendingTransition(2130772006, 2130772005)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(2130772004, 2130772006)
    }

    //支付取消时的的提示
    override fun onExitRequested() {
        // Only the dialog's doClose callback reaches the base exit. Members exit straight away.
        if (!UserSessionManager.getInstance().isVip()) {
            BuyExitTipsDialog.showVipDialog(
                    mContext,
                    object : BuyExitTipsDialog.VipTipListener {
                        override fun doClose() {
                            // The qualified super is needed because a plain super inside the
                            // anonymous object would refer to the listener's own supertype.
                            super@VipPayActivity.onExitRequested()
                        }
                    })
        } else {
            super.onExitRequested()
        }
    }


    /*
* 同意协议样式章节
* */
    fun initAgreementText() {
        val utils = SpanUtils()
        utils.append("我已阅读并同意")
        // Tapping the lead-in text toggles buyNow's selected flag. That flag is the consent state
        // startPay checks.
        utils.setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                findViewById<TextView>(R.id.buyNow).isSelected = !findViewById<TextView>(R.id.buyNow).isSelected
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(mContext,  R.color.white)
            }
        })
        utils.append("《购买协议》")
        utils.setForegroundColor(ContextCompat.getColor(mContext,  R.color.theme))
        // The agreement link opens PrivacyActivity with 2 and is drawn in the theme color without
        // an underline.
        utils.setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.start(mContext, 2)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(mContext,  R.color.theme)
                //去掉下划线
                ds.isUnderlineText = false //true为显示下划线，false则反之
            }
        })
        findViewById<TextView>(R.id.buyNow).text = utils.create()
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight hides the tap background.
        findViewById<TextView>(R.id.buyNow).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.buyNow).highlightColor = Color.TRANSPARENT
    }

    // 处理支付按钮点击
    fun startPay(price: String?, vip: VipGoodsModel? = selectedVipGoods) {
        if (ClickThrottle.isThrottled()) return

        // A vipType of "0" is treated as permanent membership, so the user is shown a timed notice
        // instead of paying.
        if (UserSessionManager.getInstance().getVipType() == "0") {
            showTimedDialogStyle4(findViewById<ConstraintLayout>(R.id.topBar), "您已经是永久会员了")
            return
        }
        if (!findViewById<ImageView>(R.id.ivAlipay).isSelected && !findViewById<ImageView>(R.id.ivWechat).isSelected) {
            showTip("请选择支付方式")
            return
        }

        if (price.isNullOrEmpty()) {
            showToast("会员数据加载失败")
            return
        }

        if (findViewById<TextView>(R.id.buyNow).isSelected) {
            doPay(findViewById<ImageView>(R.id.ivWechat).isSelected, vip)
        } else {
            BuyProtocolTipDialog.showDialog(
                    mContext,
                    object : BuyProtocolTipDialog.TipListener {
                        override fun doBuy() {
                            findViewById<TextView>(R.id.buyNow).isSelected = true
                            doPay(findViewById<ImageView>(R.id.ivWechat).isSelected, vip)
                        }
                    })
        }

    }

    /****
     * 初始化金额选择器
     * ***/
    fun initRecyclerView() {
        mVipConfigAdapter = VipGoodsAdapter()
        // The same view is fetched as MaxLimitRecyclerView to set a vertical LinearLayoutManager
        // and as RecyclerView to attach the adapter.
        findViewById<MaxLimitRecyclerView>(R.id.rvVipConfig).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvVipConfig).adapter = mVipConfigAdapter
    }



    fun vipBtnClick(view: View) {
        // Dispatches by comparing the clicked view with each known view. Choosing WeChat or Alipay
        // clears the other, so at most one payment method stays selected.
        if (view == findViewById<LinearLayout>(R.id.viewWechat)) {
            findViewById<ImageView>(R.id.ivWechat).isSelected = true
            findViewById<ImageView>(R.id.ivAlipay).isSelected = false
        } else if (view == findViewById<LinearLayout>(R.id.viewAlipay)) {
            findViewById<ImageView>(R.id.ivWechat).isSelected = false
            findViewById<ImageView>(R.id.ivAlipay).isSelected = true
        } else if (view == findViewById<ImageView>(R.id.openVip)) {
            // Pays for the currently selected product. A null price makes startPay show a
            // load-failure toast.
            startPay(selectedVipGoods?.productPrice)
        } else if (view == findViewById<TextView>(R.id.tvVipContentMore)) {
            VipPrivilegeActivity.start(mContext)
        } else if (view == findViewById<ImageView>(R.id.tvGoVip)) {
            // Leaves for VipCenterActivity and finishes this screen so it is not left behind it.
            VipCenterActivity.start(mContext)
            finish()
        }
    }


}
