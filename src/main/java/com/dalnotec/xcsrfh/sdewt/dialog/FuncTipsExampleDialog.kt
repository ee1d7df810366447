/*
 * Shows example images in a swipeable pager inside a dialog that the user cannot cancel, with a
 * circle indicator that follows the pages. onCreate sets the layout, makes the window 85% of the
 * screen width and turns off back-press and outside-touch cancelling. It then calls initEvent,
 * which fills the pager through initBanner and wires the close icon. The same image list sets both
 * the adapter's pages and the indicator's circle count, so the two always match.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import androidx.core.content.ContextCompat.getColor
import androidx.viewpager.widget.ViewPager
import app.ui.feature.common.adapter.GuidePagerAdapter
import com.dalnotec.xcsrfh.sdewt.view.ScaleCircleNavigator
import kotlinx.android.synthetic.main.dialog_example_info.*
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * 功能介绍示例弹窗
 */
class FuncTipsExampleDialog(context: Context, private var listExampleImg: List<Int> = mutableListOf()) :
        Dialog(context, 2131886326) {

    companion object {
        /**
         * Builds and shows the dialog in one step; the caller's list replaces the constructor's
         * default empty list.
         */
        fun showDialog(context: Context, listExampleImg: List<Int>) {
            FuncTipsExampleDialog(context, listExampleImg).show()
        }
    }

    private fun initBanner() {
        val adapter = GuidePagerAdapter(context, listExampleImg)

        vpCard.adapter = adapter
        adapter.notifyDataSetChanged()
        // The indicator is set up after vpCard has its adapter, so ViewPagerHelper.bind attaches
        // it to a pager whose pages already exist.
        initMagicIndicator1()
    }

    private fun initEvent() {
        initBanner()
        ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 初始化圆圈指示器
     */
    private fun initMagicIndicator1() {
        val navigator = ScaleCircleNavigator(context)
        // One circle per image, so an empty list gives no pages and no circles.
        navigator.setCircleCount(listExampleImg.size)
        navigator.setNormalCircleColor(Color.LTGRAY)
        navigator.setSelectedCircleColor(getColor(context, 2131099729)) //轮播图指示器点的颜色
        // Tapping circle N jumps the pager to page N; the bind below moves the indicator the other
        // way as the user swipes.
        navigator.setCircleClickListener { index -> vpCard.currentItem = index }
        magicIndicator.navigator = navigator
        ViewPagerHelper.bind(magicIndicator, vpCard)
        vpCard.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            override fun onPageSelected(i: Int) {}

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    private fun setWidth() {
        val defaultDisplay = window?.windowManager?.defaultDisplay
        val lp = window?.attributes
        val screenSize = Point()
        defaultDisplay?.getSize(screenSize)
        // For example, a 1080 px wide screen gives 918 px, and toInt drops any fraction; if window
        // is null, the safe calls leave the size unchanged.
        lp?.width = (screenSize.x * 0.85).toInt() // 宽度设置为屏幕的0.85
        window?.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492998)
        setWidth()
        setCanceledOnTouchOutside(false)
        // With both flags off, back presses and outside taps are ignored, so ivClose is the only
        // way to close the dialog.
        setCancelable(false)

        // initEvent has to run after setContentView, because vpCard, ivClose and magicIndicator
        // are looked up in that layout.
        initEvent()
    }


}
