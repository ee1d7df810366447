/*
 * Shows example images in a swipeable pager with a circle indicator, like the plain example
 * dialog, and adds a VIP button. Tapping the button opens VipPayActivity and then closes the
 * dialog. Repeat taps are filtered through a last-click time stored on the button. onCreate sets
 * the layout, sizes the window to 85% of screen width and blocks cancelling, then initEvent fills
 * the pager and wires the close icon and the VIP button.
 */
package com.dalnotec.xcsrfh.sdewt.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat.getColor
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.feature.common.adapter.GuidePagerAdapter
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipPayActivity
import com.dalnotec.xcsrfh.sdewt.view.ScaleCircleNavigator
import kotlinx.android.synthetic.main.dialog_example_vip_info.*
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 *
 * 功能示例图弹窗，带开通VIP按钮
 */
class FuncTipsExampleVipDialog(context: Context, private var listExampleImg: List<Int> = mutableListOf()) :
        Dialog(context, 2131886326) {

    companion object {
        fun showDialog(context: Context, listExampleImg: List<Int>) {
            FuncTipsExampleVipDialog(context, listExampleImg).show()
        }
    }

    private fun initBanner() {
        // Typed as PagerAdapter, so only the base pager API is used here; the images come from
        // listExampleImg.
        val adapter: PagerAdapter = GuidePagerAdapter(context, listExampleImg)

        vpCard.adapter = adapter
        adapter.notifyDataSetChanged()
        initMagicIndicator1()
    }

    private fun initEvent() {
        initBanner()
        ivClose.setOnClickListener {
            dismiss()
        }
        // btn_vip is held as a View so the click-time helpers and the Checkable test apply to it.
        val vipButton: View = btn_vip
        vipButton.setOnClickListener {
            // 400ms 内的重复点击不响应
            val currentTimeMillis = System.currentTimeMillis()
            // Continues only when more than 400 ms have passed since the stored click. For
            // example, taps at 1000 and 1300 ms: the second is dropped (300 ≤ 400), while a tap at
            // 1500 ms passes (500 > 400). A button that implements Checkable skips the time test.
            if (currentTimeMillis - vipButton.getLastClickTime() > 400L || vipButton is Checkable) {
                // The time is saved before the screen opens, so the next tap is measured from this
                // accepted click.
                vipButton.setLastClickTime(currentTimeMillis)
                // The payment screen opens from the dialog's context, and the dialog then
                // dismisses itself so it is not left showing behind it.
                VipPayActivity.start(context)
                dismiss()
            }
        }
    }

    /**
     * 初始化圆圈指示器
     */
    private fun initMagicIndicator1() {
        val navigator = ScaleCircleNavigator(context)
        // Circle count comes from the same list as the adapter, so the indicator never shows more
        // dots than there are pages.
        navigator.setCircleCount(listExampleImg.size)
        navigator.setNormalCircleColor(Color.LTGRAY)
        navigator.setSelectedCircleColor(getColor(context, 2131099729)) //轮播图指示器点的颜色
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
        // A null window or display leaves the width unchanged; otherwise the width is 0.85 ×
        // screen width, rounded down.
        lp?.width = (screenSize.x * 0.85).toInt() // 宽度设置为屏幕的0.85
        window?.attributes = lp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492999)
        setWidth()
        setCanceledOnTouchOutside(false)
        // Back presses cannot close the dialog, so the close icon and the VIP button are the only
        // ways to dismiss it.
        setCancelable(false)

        initEvent()
    }


}
