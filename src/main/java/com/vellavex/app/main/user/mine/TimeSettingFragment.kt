package com.vellavex.app.main.user.mine

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.adapter.base.quick.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.AboutUsActivity
import com.dalnotec.xcsrfh.sdewt.activity.FeedbackCenterBdxbnkyActivity
import com.dalnotec.xcsrfh.sdewt.activity.MySettingJkgfddActivity
import com.dalnotec.xcsrfh.sdewt.activity.RuleSwitchzlERYActivity
import com.dalnotec.xcsrfh.sdewt.dialog.DateTimeSelectDialog
import com.dalnotec.xcsrfh.sdewt.dialog.TimeSelPopupWindow
import com.dalnotec.xcsrfh.sdewt.entity.CSDefaultTimeModel
import com.dalnotec.xcsrfh.sdewt.entity.CommonModel
import com.dalnotec.xcsrfh.sdewt.entity.ComposingStickCountModel
import com.dalnotec.xcsrfh.sdewt.entity.GridSpaceItemDecoration
import com.dalnotec.xcsrfh.sdewt.entity.MineModel
import com.dalnotec.xcsrfh.sdewt.entity.SettingModel
import com.dalnotec.xcsrfh.sdewt.entity.ToolModel
import com.dalnotec.xcsrfh.sdewt.entity.ToolResp
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.UserEvent
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipConfigModel
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipGoodsModel
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginIndexActivity
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.UserActivity
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils

import com.chad.library.adapter.base.BaseQuickAdapter as BaseListAdapter
import app.ui.feature.common.adapter.SwitchAdapter
import app.core.common.common.interceptor.BaseFragment
import app.main.feature.common.kefu.KefuManager
import app.module.base.common.util.OneKeyLoginManager
import app.module.base.common.util.UserSessionManager
import app.core.base.common.utils.DateUtils
import app.core.base.common.utils.VipConfigHolder
import app.bazi.module.module.common.util.ClickThrottle
import com.vellavex.app.main.util.formatDouble
import com.mirezo.core.app.ui.fragment.ToolItemClickListener

import com.rxjava.rxlife.RxLife

import java.util.ArrayList

import kotlinx.android.synthetic.main.kual_time_setting_fragment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.startActivity
import org.litepal.LitePal

import rxhttp.wrapper.param.RxHttp

/**
 * Lint is suppressed because several texts are built by string concatenation.
 */
@SuppressLint("SetTextI18n")
class TimeSettingFragment : BaseFragment() {


    override fun getLayoutId(): Int {
        return R.layout.kual_time_setting_fragment
    }

    companion object {
        var shouldRefresh = false
    }

    private lateinit var mineAdapter: SwitchAdapter

    private var defaultTimeModel: CSDefaultTimeModel? = null

    override fun onFirstShow() {

        registerEventBus()
        ivVellaVexReport.visibility = View.GONE
        ivHePanReport.visibility = View.GONE

        refreshUser()

        bindClicks()
        initSettings()

        loadToolList()

        // buildMineItems also loads defaultTimeModel from storage, so it must run before any time
        // dialog is shown.
        mineAdapter = SwitchAdapter(buildMineItems())
        recycler_mine.layoutManager = LinearLayoutManager(context)
        (recycler_mine.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_mine.adapter = mineAdapter

        mineAdapter.setOnItemClickListener { _, view, position ->
            val model = mineAdapter.getItem(position)
            // These ids match the MineModel ids created in buildMineItems.
            when (model.mineId) {
                1 -> openUserCenter()
                3 -> RuleSwitchzlERYActivity.start(mContext, 0)
                4 -> showTimeSettingDialog(view, model, position)
                5 -> {
                    if (UserSessionManager.getInstance().isLoggedIn()) {
                        KefuManager.getInstance().initChat()
                        shouldRefresh = true
                    } else LoginIndexActivity.start(mContext, false)
                }
                6 -> {
                    FeedbackCenterBdxbnkyActivity.start(mContext)
                }
                7 -> {
                    startActivity<AboutUsActivity>()
                }
                8 -> RuleSwitchzlERYActivity.start(mContext, 1)
            }
        }

        // Started only after mineAdapter is assigned, so the isInitialized check in the handler
        // passes from the first tick.
        handler.scheduleTick()
        refreshVipEntry()
    }

    private fun loadToolList() {

        // The tools section is hidden on a non-200 code, on empty data and on request failure; it
        // is shown only inside showTools.
        RxHttp.get("api/appChannelDownload/getChannelDownload")
            .add("appid", "YOUR_APP_ID")
            .add("channel", "${getString(R.string.channel)}")
            .asClass(ToolResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ resp ->
                if (resp.code == 200 && !resp.data.isNullOrEmpty()) {
                    showTools(resp.data)
                } else {
                    ll_tools.visibility = View.GONE
                }
            }, {
                ll_tools.visibility = View.GONE
            })

    }

    // Polls the customer service unread count every 3 seconds
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // shouldRefresh lives in the companion object, so it is shared by every instance;
            // nothing in this file sets it back to false.
            if (shouldRefresh && this@TimeSettingFragment::mineAdapter.isInitialized) {
                KefuManager.getInstance().getUnReadCount { count ->
                    MySettingJkgfddActivity.instance?.setSelectedIndex(count)
                    // Kept here so the badge count survives settingAdapter being rebound.
                    unreadCount = count
                    mineAdapter.badgeCount = unreadCount
                    settingAdapter.setUnreadCount(unreadCount)
                    // Index 1 is the "联系客服" entry in initSettings; reordering that list means
                    // changing this index.
                    settingAdapter.notifyItemChanged(1)
                }
            }
            scheduleTick()
        }
        fun scheduleTick() = sendEmptyMessageDelayed(0x102, 1000 * 3)
    }

    private var unreadCount = 0
    private lateinit var settingAdapter: SettingAdapter

    private fun refreshUser() {
        if (UserSessionManager.getInstance().isLoggedIn()) {
            val u = UserSessionManager.getInstance().currentUser
            ivHead.setImageResource(R.drawable.user_login)
            // Login type "1" shows the username; any other type shows the nickname.
            if ("1" == u.loginType) tvPersonal.text = u.username else tvPersonal.text = u.nickName
            refreshVipInfo()
            refreshTodayCount()
            loadVipPrice()
        } else {
            ivHead.setImageResource(R.drawable.user_avatar_default)
            tvPersonal.text = "点我登录"
            tvDesc.text = "点击登录，享受更多服务"
            refreshVipInfo()
            // The one-key login reset runs 500 ms later rather than inline.
            tvPersonal.postDelayed({ OneKeyLoginManager.getInstance().reset() }, 500)
        }
    }

    /**
     * Each view gets its own ThrottleClickListener, so the 400 ms window is per view, not shared
     * between views.
     */
    private fun bindClicks() {
        viewUserInfo.setOnClickListener(ThrottleClickListener(400L) { openUserCenter() })
        viewVip.setOnClickListener(ThrottleClickListener(400L) { openVipCenter() })
        ivVellaVexReport.setOnClickListener(ThrottleClickListener(400L) { })
        ivHePanReport.setOnClickListener(ThrottleClickListener(400L) { })
        iconMySetting.setOnClickListener(ThrottleClickListener(400L) { startActivity<MySettingJkgfddActivity>() })
    }

    private fun initSettings() {

        val settingIconList: MutableList<Int> = ArrayList()
        settingIconList.add(R.drawable.mine_setting_timetable)
        settingIconList.add(R.drawable.mine_setting_theme)
        settingIconList.add(R.drawable.mine_setting_qk)
        val iconAdapter = ItemIdAdapter()
        rv_setting.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        rv_setting.adapter = iconAdapter
        rv_setting.addItemDecoration(GridSpaceItemDecoration(3, 12, 80))
        iconAdapter.addChildClickViewIds(R.id.iv_img)
        // Items are the drawable ids themselves, so the click is matched by resource id.
        iconAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (adapter.getItem(position)) {
                R.drawable.mine_setting_timetable -> openVipCenter()
                R.drawable.mine_setting_theme -> {}
                R.drawable.mine_setting_qk -> {}
            }
        }
        iconAdapter.setNewInstance(settingIconList)

        rv_system.layoutManager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
        rv_system.addItemDecoration(GridSpaceItemDecoration(4, 30, 12))
        settingAdapter = SettingAdapter(unreadCount)
        rv_system.adapter = settingAdapter
        settingAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (ClickThrottle.isThrottled()) return
                val settingModel = settingAdapter.getItem(position)
                // Entries are matched by icon resource, so the order in infoList does not affect
                // routing.
                when (settingModel.iconRes) {
                    R.drawable.mine_setting_about -> {
                        startActivity<AboutUsActivity>()
                    }
                    R.drawable.mine_setting_profile -> {
                        openUserCenter()
                    }
                    R.drawable.mine_setting_feedback -> {
                        FeedbackCenterBdxbnkyActivity.start(mContext)
                    }
                    R.drawable.mine_setting_kf -> {
                        if (UserSessionManager.getInstance().isLoggedIn()) {
                            KefuManager.getInstance().initChat()
                            shouldRefresh = true
                        } else LoginIndexActivity.start(mContext, false)
                    }
                }
            }
        })
        val infoList: MutableList<SettingModel> = ArrayList()
        infoList.add(SettingModel("个人中心", R.drawable.mine_setting_profile))
        // The third argument is shown as the grey description beside the title.
        infoList.add(SettingModel("联系客服", R.drawable.mine_setting_kf, "(9:00-18:00)"))
        infoList.add(SettingModel("反馈中心", R.drawable.mine_setting_feedback))
        infoList.add(SettingModel("关于我们", R.drawable.mine_setting_about))
        settingAdapter.setNewInstance(infoList)
    }

    private fun openUserCenter() {
        if (UserSessionManager.getInstance().isLoggedIn()) {
            startActivity<UserActivity>()
        } else LoginIndexActivity.start(context, false)
    }

    private fun openVipCenter() {
        if (UserSessionManager.getInstance().isLoggedIn())
            VipCenterActivity.start(mContext)
        else LoginIndexActivity.start(context, true)
    }

    private fun refreshVipEntry() {
        // The safe call skips the update when the view is not available.
        viewVip?.let {
            if (FuncSwitchUtils.isShowFunc()) it.visibility = View.VISIBLE
            else  it.visibility = View.GONE
        }
    }

    private fun loadVipPrice() {
        if (UserSessionManager.getInstance().isLoggedIn()) {
            val param = RxHttp.postForm("api/queryVipPriceByKey")
            param.add("key", "YOUR_APP_ID")
            param.add("userId", UserSessionManager.getInstance().userId)
            param.add("isNewOld", 1)
            param.add("bullet", "welcome_page")
            param.asClass(VipConfigModel::class.java)
                .to(RxLife.toMain(this))
                .subscribe({ model ->
                    if (model.code == 200) {
                        VipConfigHolder.vipConfig = model
                        var vipDoubleBean = VipGoodsModel()
                        // If several goods have productKey "0", the last one wins; if none does,
                        // an empty VipGoodsModel is used.
                        for (bean in model.obj) {
                            if (TextUtils.equals(bean.productKey, "0")) vipDoubleBean = bean
                        }
                        // The formatted price goes into the non-VIP text; an empty or "0" result
                        // falls back to the generic promotion line.
                        val result = formatDouble(vipDoubleBean.subPrice)
                        refreshVipInfo(result)
                    }
                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * Delivered on the main thread because both handlers update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEvent(event: EventBusBean) {
        // Tag 10000 refreshes the VIP entry and tag 10005 refreshes today's count; other tags are
        // ignored.
        when (event.tag) {
            EventTagConfig.TAG_SWITCH_SUCCESS -> { refreshVipEntry() }
            EventTagConfig.TAG_COMPOSING_STICK_COUNT_UPDATE -> { refreshTodayCount() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventMessage(event: UserEvent) { refreshUser() }

    private fun refreshTodayCount() {
        // Counts are stored one row per day, keyed by DateUtils.getToday(); a missing row or a
        // count of 0 both read as "not yet".
        val model = LitePal.where("time = ?", "${DateUtils.getToday()}").findFirst(ComposingStickCountModel::class.java)
        if (null != model && model.todayCount > 0) {
            tvDesc.text = "你今日已经完成" + model.todayCount + "次起盘！"
        } else tvDesc.text = "你今日还未起盘！"
    }

    private fun showTimeSettingDialog(view: View, model: MineModel, position: Int) {
        val popupWindow = TimeSelPopupWindow(mContext, arrayListOf(
            CommonModel(1, "默认"),
            CommonModel(2, "自定义")
        ))
        popupWindow.showAsDropDownAlignRight(view)
        popupWindow.setItemClickListener { item ->
            if (item.id == 2) {
                showTimeSettingDialogFor(model, position)
            } else {
                // Type 1 means the default time; only the type is stored, with no date.
                val localModel = CSDefaultTimeModel(1)
                localModel.saveOrUpdate("id = ?", "1")
                defaultTimeModel = localModel
                model.desc = "默认"
                mineAdapter.notifyItemChanged(position)
                // Tag 10006 tells other subscribers that the default time changed.
                EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_CS_DEFAULT_TIME_UPDATE))
            }
        }
    }

    private fun showTimeSettingDialogFor(model: MineModel, position: Int) {
        // The dialog opens on the last saved custom selection, or on the values of a new type-1
        // model when none was loaded.
        if (defaultTimeModel == null) {
            defaultTimeModel = CSDefaultTimeModel(1)
        }
        val dateTimeSelectDialog = DateTimeSelectDialog(
            mContext,
            defaultTimeModel!!.typePosition,
            defaultTimeModel!!.selectDate,
            defaultTimeModel!!.isDST
        )
        dateTimeSelectDialog.setOnDateSelectListener(object : DateTimeSelectDialog.IOnDateSelectListener {
            override fun onDateSelect(selePosition: Int, seleInfo: String, dateDesc: String, DST: Boolean) {
                // Type 2 is a custom time: it stores the picked string, its display text, the
                // picker position and the daylight-saving flag.
                val localModel = CSDefaultTimeModel(2, seleInfo, dateDesc, selePosition, DST)
                localModel.saveOrUpdate("id = ?", "1")
                defaultTimeModel = localModel
                model.desc = dateDesc
                mineAdapter.notifyItemChanged(position)
                EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_CS_DEFAULT_TIME_UPDATE))
            }
            override fun onClickCancel() {}
        })
        dateTimeSelectDialog.show()
    }

    private fun buildMineItems(): MutableList<MineModel> {
        // At most one row is read, the one with id 1; every save in this class writes to that same
        // row through saveOrUpdate.
        defaultTimeModel = LitePal.where("id = ?", "1").findFirst(CSDefaultTimeModel::class.java)
        if (null == defaultTimeModel) {
            defaultTimeModel = CSDefaultTimeModel(1)
        }
        val list = mutableListOf<MineModel>()
        list.addAll(arrayListOf(
            MineModel(1, R.drawable.mine_personal, "个人中心", mArrow = R.drawable.icon_enter, mViewType = 0),
            MineModel(3, R.drawable.mine_history, "早晚子时", mViewType = 1),
            MineModel(8, R.drawable.mine_shengxiao, "生肖立春算法", mIsSwitch = true, mViewType = 1),
            MineModel(4, R.drawable.mine_vellavex, "排盘默认时间",
                desc = if (defaultTimeModel?.defaultType == 1) "默认"
                else defaultTimeModel?.dateDesc ?: DateUtils.getCurrentDate("yyyy年MM月dd日 HH:mm"),
                mArrow = R.drawable.arrow_right, mViewType = 0),
            MineModel(5, R.drawable.mine_kf, "联系客服", "9:00-18:00", mArrow = R.drawable.icon_enter, mViewType = 3),
            MineModel(6, R.drawable.mine_feedback, "反馈中心", mArrow = R.drawable.icon_enter, mViewType = 0),
            MineModel(7, R.drawable.mine_about, "关于我们", mArrow = R.drawable.icon_enter, mViewType = 0),
        ))
        return list
    }

    /**
     * With no argument the non-VIP description falls back to "限时活动开启".
     */
    private fun refreshVipInfo(desc: String = "") {
        if (UserSessionManager.getInstance().isVip()) {
            tvVipDesc.text = UserSessionManager.getInstance().vipDayText
            ivVip.text = "会员中心"
            tvVipTitle.text = UserSessionManager.getInstance().vipTypeName
        } else {
            ivVip.text = "开通会员"
            tvVipTitle.text = "开通会员,尊享专项特权"
            if (TextUtils.isEmpty(desc) || TextUtils.equals("0", desc)) tvVipDesc.text = "限时活动开启"
            else tvVipDesc.text = "永久会员限时活动立减" + desc + "元"
        }
    }

    /**
     * The badge appears only on the customer-service item, and only for a count above 0; counts
     * above 99 show "99+", so 150 displays as "99+".
     */
    class SettingAdapter(private var unreadCount: Int) :
        BaseListAdapter<SettingModel, BaseViewHolder>(R.layout.kual_setting_item) {

        fun setUnreadCount(count: Int) { unreadCount = count }

        override fun convert(
            holder: BaseViewHolder,
            item: SettingModel
        ) {
            holder.getView<ImageView>(R.id.iv_setting).setImageResource(item.iconRes)
            holder.setText(R.id.tv_setting, item.text)
            if (!item.desc.isNullOrEmpty()) {
                holder.setVisible(R.id.tv_setting_desc, true)
                holder.setText(R.id.tv_setting_desc, item.desc)
            } else holder.setGone(R.id.tv_setting_desc, true)
            if (item.iconRes == R.drawable.mine_setting_kf && unreadCount > 0) {
                holder.setVisible(R.id.tv_setting_msg_unread, true)
                holder.setText(
                    R.id.tv_setting_msg_unread,
                    if (unreadCount > 99) "99+" else unreadCount.toString() + ""
                )
            } else holder.setGone(R.id.tv_setting_msg_unread, true)
        }
    }

    class ToolAdapter : BaseListAdapter<ToolModel, BaseViewHolder>(R.layout.kual_item_qmui_alpha_image_btn) {
        override fun convert(holder: BaseViewHolder, item: ToolModel) {
            Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.iv_img))
        }
    }

    class ItemIdAdapter : BaseListAdapter<Int, BaseViewHolder>(R.layout.kual_item_qmui_alpha_image_btn) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.getView<QMUIAlphaImageButton>(R.id.iv_img).setImageResource(item)
        }
    }

    // Ignores repeated clicks that come within the given interval
    private class ThrottleClickListener(
        private val interval: Long,
        private val action: () -> Unit
    ) : View.OnClickListener {
        /**
         * Starting at 0 lets the first click always pass, since now - 0 exceeds any interval.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = System.currentTimeMillis()
            // The window is measured from the last accepted click: with 400 ms, clicks at t and
            // t+300 fire once, and a click at t+450 fires again.
            if (now - lastClickTime >= interval) {
                lastClickTime = now
                action()
            }
        }
    }

    /**
     * Returns without touching ll_tools, so the caller decides whether it stays hidden.
     */
    private fun showTools(tools: List<ToolModel>?) {
        if (tools.isNullOrEmpty()) return
        ll_tools.visibility = View.VISIBLE
        val toolAdapter = ToolAdapter()
        rv_tools.adapter = toolAdapter
        rv_tools.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        rv_tools.addItemDecoration(GridSpaceItemDecoration(3, 12, 80))
        toolAdapter.addChildClickViewIds(R.id.iv_img)
        toolAdapter.setOnItemChildClickListener(ToolItemClickListener(toolAdapter, this))
        toolAdapter.setNewInstance(tools)
    }

}
