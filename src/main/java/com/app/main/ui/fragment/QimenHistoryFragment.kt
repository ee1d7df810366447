/*
 * Shows four history pages under a tab strip. initPages builds the titles, the page fragments and
 * a TabPagerAdapter, then links the tab strip to the pager. It runs on first show and again
 * whenever an EventBus event tagged TAG_SWITCH_SUCCESS arrives on the main thread, so it must be
 * safe to repeat. Selecting a tab moves the pager and posts a TAG_CANCEL_SEARCH_STATUS event.
 */
package com.app.main.ui.fragment

import com.flyco.tablayout.listener.OnTabSelectListener
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist.MingLiHistFragment
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist.QiMenHistFragment
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist.YanPanHistFragment
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist.YinPanHistFragment

import app.core.common.common.interceptor.BaseFragment
import com.app.base.common.ad.BaseAdFragment
import app.ui.feature.common.adapter.TabPagerAdapter

import kotlinx.android.synthetic.main.fragment_history_vp.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QimenHistoryFragment : BaseAdFragment() {

    private lateinit var pagerAdapter: TabPagerAdapter
    /**
     * Rebuilt by initPages, and index i must match titles[i].
     */
    private val fragments = ArrayList<BaseFragment>()
    private var titles = ArrayList<String>()
    fun initPages() {
        titles = arrayListOf("奇门遁甲", "阴盘奇门", "阳盘命理", "命理奇门")

        // Cleared first because initPages can run again; without this, a second call would leave
        // eight fragments against four titles.
        fragments.clear()
        fragments.add(QiMenHistFragment())
        fragments.add(YinPanHistFragment())
        fragments.add(YanPanHistFragment())
        fragments.add(MingLiHistFragment())

        pagerAdapter = TabPagerAdapter(childFragmentManager, fragments, titles)
        viewPager.setAdapter(pagerAdapter)
        // Swiping is off, so the tab strip is the only way to change pages and the two cannot
        // drift apart.
        viewPager.setSwipeable(false)
        // The limit equals the page count of four, so every history page stays alive once it is
        // created.
        viewPager.setOffscreenPageLimit(fragments.size)

        tab.setTabData(titles.toTypedArray())
        tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager.setCurrentItem(position)
               EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_CANCEL_SEARCH_STATUS))
            }

            // Reselecting the current tab does nothing and posts no event.
            override fun onTabReselect(position: Int) {}
        })
        tab.setCurrentTab(0)
    }



    override fun onFirstShow() {
        initPages()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEvent(event: EventBusBean) {
        // rebuild the pages on request
        if (event.tag == EventTagConfig.TAG_SWITCH_SUCCESS) {
            initPages()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_history_vp
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
