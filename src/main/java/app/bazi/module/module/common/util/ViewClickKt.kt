/*
 * Debounces clicks on any View by keeping the time of the last accepted click in the view's own
 * tag, so each view tracks its own interval. setSingleClickListener and singleClick both read and
 * write that same tag value, and Checkable views skip the interval so every toggle reaches the
 * handler. The other functions and ClickTimeUtils expose the same value under distinct JVM names.
 */
package app.bazi.module.module.common.util

import android.view.View
import android.widget.Checkable

/**
 * 设置View的点击事件
 * 去抖动
 * @receiver T
 * @param onClickListener OnClickListener
 * @param delay Long 延时
 */
fun <T : View> T.setSingleClickListener(onClickListener: View.OnClickListener, delay: Long = 200) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        //点击时间间隔
        val clickIntervalTime: Long = currentTimeMillis - lastClickTime
        //1.checkModel状态改变  2.过滤  click
        if (clickIntervalTime > delay || this is Checkable) {
            // Only accepted clicks move the timestamp: with delay 200, taps at t, t+150 and t+250
            // run the handler at t and t+250.
            lastClickTime = currentTimeMillis
            onClickListener.onClick(this)
        }
    }
}

// 上次点击时间，保存在View的tag中
var <T : View> T.lastClickTime: Long
    get() = getTag(1766613352) as? Long ?: 0L
    set(value) = setTag(1766613352, value)

// Call forms used by the click listeners: View.getLastClickTime(), getLastClickTime(view), ClickTimeUtils.*
@JvmName("lastClickTimeOf")
fun View.getLastClickTime(): Long = lastClickTime

/**
 * Distinct JVM names keep these from clashing with the getter and setter the JVM generates for the
 * lastClickTime extension property.
 */
@JvmName("updateLastClickTime")
fun View.setLastClickTime(time: Long) { lastClickTime = time }

@JvmName("lastClickTimeOfView")
fun getLastClickTime(view: View): Long = view.lastClickTime

@JvmName("updateLastClickTimeOfView")
fun setLastClickTime(view: View, time: Long) { view.lastClickTime = time }

object ClickTimeUtils {
    @JvmStatic
    fun getLastClickTime(view: View): Long = view.lastClickTime

    @JvmStatic
    fun setLastClickTime(view: View, time: Long) { view.lastClickTime = time }
}

// 防止重复点击，Checkable 视图不受间隔限制
inline fun <T : View> T.singleClick(time: Long = 400, crossinline block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // Strict comparison: a tap exactly time ms after the last accepted one is still dropped.
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            block(this)
        }
    }
}
