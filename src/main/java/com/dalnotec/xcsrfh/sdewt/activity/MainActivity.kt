/*
 * Builds the main tabbed screen once the feature switch values arrive. A loading dialog covers the
 * wait. The callback then builds the tab bar and the fragment pager, and a flag makes sure this
 * happens only once. The tab list and the fragment list are built in the same order and check the
 * same book switch, so tab N and page N stay matched. EventBus events can jump back to the first
 * page, and each page change adjusts the status bar and broadcasts a cancel-search event.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.graphics.Color
import android.graphics.Typeface
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.ui.feature.common.adapter.TabPagerAdapter
import app.core.common.common.interceptor.BaseFragment
import com.app.main.ui.fragment.AncientBookFragment
import com.app.main.ui.fragment.QimenHistoryFragment
import com.app.main.ui.fragment.QimenMainFragment
import app.module.base.common.util.UserSessionManager
import com.vellavex.app.main.user.mine.TimeSettingFragment
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.dalnotec.xcsrfh.sdewt.App
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.ad.AdActivity
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import com.dalnotec.xcsrfh.sdewt.util.CheckVersionUtils
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AdActivity() {

    companion object {
        private var typeface: Typeface? = null

        /**
         * Loads the bold font from assets on the first call and caches it. The second null check
         * inside the lock keeps two threads from both creating it.
         */
        fun getBoldTypeface(): Typeface {
            if (typeface == null) {
                synchronized(this) {
                    if (typeface == null) {
                        typeface = Typeface.createFromAsset(
                            App.getInstance().assets,
                            "fonts/PingFang_Bold.ttf"
                        )
                    }
                }
            }
            return typeface!!
        }
    }

    /**
     * Set on the first run of the switch callback, so later runs return early instead of adding a
     * second set of tabs and adapters.
     */
    private var hasShownPages = false

    override fun init() {
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        UserSessionManager.getInstance().reloadUser()
        showLoadingDialog()

        FuncSwitchUtils.getSwitchValue {
            // Posting to the pager runs the UI work on the main thread after the view is attached,
            // whichever thread the callback came from.
            findViewById<QMUIViewPager>(R.id.pager).post {
                dismissLoadingDialog()

                // 防止重复添加
                if (hasShownPages) return@post
                hasShownPages = true
                setupTabs()   // 初始化页面
                initPager()
            }
        }

        // Runs straight away, without waiting for the switch callback.
        CheckVersionUtils.checkAppVersion()
    }

    override fun getLayoutId(): Int{ return 2131492932 }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpEvent(event: EventBusBean) {
        // Only this tag is handled. Page 0 is always QimenMainFragment, because it is added first
        // in initPager.
        if (event.tag == EventTagConfig.TAG_TO_BAZI_REFRESH) {
            findViewById<QMUIViewPager>(R.id.pager).currentItem = 0
        }
    }

    override fun onDestroy() {
        // Clearing the shared cache makes the next getBoldTypeface call load the font from assets
        // again.
        if (typeface != null) {
            typeface = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        var isVip = UserSessionManager.getInstance().isVip()
        // Checked on every resume, so any banner views already added are removed once the user is
        // a VIP.
        if (isVip) {
            if (findViewById<FrameLayout>(R.id.bannerView).childCount > 0) {
                findViewById<FrameLayout>(R.id.bannerView).removeAllViews()
            }
        }
    }

    private fun setupTabs() {
        findViewById<QMUIViewPager>(R.id.pager).setSwipeable(false)

        // The same 10sp value, converted to pixels, is used as the text size for both the normal
        // and the selected state.
        val tabGap = QMUIDisplayHelper.sp2px(this, 10)
        val builder = findViewById<QMUITabSegment>(R.id.tabs).tabBuilder()
        builder.setSelectedIconScale(1f)
        builder.setTextSize(tabGap, tabGap)
        builder.setColor(Color.parseColor("#CCCCCC"), ContextCompat.getColor(this.activityContext, 2131099705))
        builder.setDynamicChangeIconColor(false)
        builder.skinChangeWithTintColor(false)

        // The order and the isShowBook check must match initPager: with the book switch off there
        // are 3 tabs and 3 pages, and with it on there are 4 of each.
        findViewById<QMUITabSegment>(R.id.tabs).run {
            addTab(createTab(builder, 2131624316, 2131624317, "排盘"))
            addTab(createTab(builder, 2131624320, 2131624321, "记录"))
            if (FuncSwitchUtils.isShowBook()) {
                addTab(createTab(builder, 2131624324, 2131624325, "学堂"))
            }
            addTab(createTab(builder, 2131624322, 2131624323, "我的"))
            notifyDataChanged()
        }
    }

    /**
     * One shared builder is reused, so each call overwrites the drawables and text. Settings made
     * in setupTabs carry over to every tab.
     */
    private fun createTab(builder: QMUITabBuilder, normalIcon: Int, selectedIcon: Int, title: String): QMUITab {
        builder.setNormalDrawable(ContextCompat.getDrawable(this, normalIcon))
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, selectedIcon))
        builder.setText(title)
        return builder.build(this)
    }

    /** 初始化 PagerAdapter */
    private fun initPager() {
        val fragments = ArrayList<BaseFragment>().apply {
            add(QimenMainFragment())
            add(QimenHistoryFragment())
            if (FuncSwitchUtils.isShowBook()) {
                add(AncientBookFragment())
            }
            add(TimeSettingFragment())
        }

        // 绑定ViewPager与Tab
        findViewById<QMUIViewPager>(R.id.pager).adapter = TabPagerAdapter(supportFragmentManager, fragments)
        // A limit equal to the page count keeps every fragment alive while switching, for example
        // 4 when the book page is shown.
        findViewById<QMUIViewPager>(R.id.pager).offscreenPageLimit = fragments.size
        // Passing false keeps the tabs built in setupTabs instead of taking titles from the
        // adapter.
        findViewById<QMUITabSegment>(R.id.tabs).setupWithViewPager(findViewById<QMUIViewPager>(R.id.pager), false)

        // 页面切换监听
        findViewById<QMUIViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // Indexing the same list that was given to the adapter maps the selected position
                // straight to its fragment.
                when (fragments[position]) {
                    is TimeSettingFragment -> QMUIStatusBarHelper.setStatusBarDarkMode(this@MainActivity.instance)
                    else -> QMUIStatusBarHelper.setStatusBarLightMode(this@MainActivity.instance)
                }
                EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_CANCEL_SEARCH_STATUS))
            }
        })
    }
}
