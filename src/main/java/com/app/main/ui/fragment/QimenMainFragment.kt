/*
 * Hosts four chart pages in a ViewPager that is driven by a horizontal RecyclerView of title tabs
 * instead of a tab layout. onFirstShow wires the pager first and the tabs second, so the pager
 * listener checks that mAdapter exists before touching it. Tab clicks move the pager and page
 * changes move the checked tab, which keeps both on the same index. An EventBus event tagged
 * TAG_TO_BAZI_REFRESH resets both to page 0. The checked index lives in the tab adapter and
 * decides how each tab is drawn.
 */
package com.app.main.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import com.dalnotec.xcsrfh.sdewt.fragment.QiMenDunJiaFragment
import com.dalnotec.xcsrfh.sdewt.fragment.QmYpFragment
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.MingLiFragment
import com.dalnotec.xcsrfh.sdewt.fragment.qimen.YanPanFragment

import app.core.common.common.interceptor.BaseFragment
import com.app.base.common.ad.BaseAdFragment
import app.ui.feature.common.adapter.CheckableAdapter
import app.ui.feature.common.adapter.TabPagerAdapter
import com.tools.view.topbar.TopBarAdjuster

import kotlinx.android.synthetic.main.fragment_yinyangbu.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QimenMainFragment : BaseAdFragment() {
    override fun onFirstShow(){
      setupViewPager()
        setupTabs()
    }

    fun setupViewPager() {
        // The order here is the page order, and vpTitles in setupTabs must list the same pages at
        // the same indices.
        val fragList = ArrayList<BaseFragment>()
        fragList.add(QiMenDunJiaFragment())
        fragList.add(QmYpFragment())
        fragList.add(YanPanFragment())
        fragList.add(MingLiFragment())

        // No titles are passed to this adapter; the labels come only from the tab RecyclerView.
        viewPager.setAdapter(TabPagerAdapter(childFragmentManager, fragList))
        viewPager.offscreenPageLimit=fragList.size
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                // Runs on every scroll frame and adjusts the top bar whenever TopBarAdjuster
                // reports that an adjustment is needed.
                if (TopBarAdjuster.needsTopBarAdjust(mActivity)) {
                    TopBarAdjuster.adjustTopBar(topBar)
                }
            }

            override fun onPageSelected(i: Int) {
                // keep the tab strip in sync with the swiped page
                if (::mAdapter.isInitialized) {
                    mAdapter.updateCheckPosition(i)
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpEvent(event: EventBusBean) {
        // jump back to the first page
        if (event.tag==EventTagConfig.TAG_TO_BAZI_REFRESH){
            mAdapter.updateCheckPosition(0)
            viewPager.setCurrentItem(0)
        }
    }
    private lateinit var mAdapter : TabAdapter
    fun setupTabs() {
        mAdapter = TabAdapter()
        // Position 0 is checked before the titles are loaded, so the first tab is drawn as
        // selected on its first bind.
        mAdapter.updateCheckPosition(0)
        val recyclerView = rv_tabs
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.updateCheckPosition(position)) {
                if (TopBarAdjuster.needsTopBarAdjust(mActivity)) {
                    TopBarAdjuster.adjustTopBar(topBar)
                }
                viewPager.setCurrentItem(position, true)
            }
        }

        val vpTitles = arrayListOf("奇门遁甲", "阴盘奇门", "阳盘命理", "命理奇门")
        mAdapter.setNewInstance(vpTitles)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_yinyangbu
    }

    class TabAdapter : CheckableAdapter<String, BaseViewHolder>(R.layout.widget_tab_vp) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val tv_sel=holder.getView<TextView>(R.id.tv_sel)
            val tv=holder.getView<TextView>(R.id.tv)
            val iv=holder.getView<ImageView>(R.id.iv)
           // The item's index is found by value and compared with the checked index. For example,
           // with position 2 checked, only the third title shows tv_sel and iv, so the titles must
           // be distinct. tv is hidden with INVISIBLE rather than GONE, so it keeps its space.
           if ( getItemPosition(item)==this.baseCheckPosition){
               tv_sel.visibility=View.VISIBLE
               tv.visibility=View.INVISIBLE
               iv.visibility=View.VISIBLE
           }else{
               tv_sel.visibility=View.INVISIBLE
               tv.visibility=View.VISIBLE
               iv.visibility=View.INVISIBLE
           }
            tv.text=item
            tv_sel.text=item
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
