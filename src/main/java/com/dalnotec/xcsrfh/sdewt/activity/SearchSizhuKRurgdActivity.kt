/*
 * Lets the user pick a date, then fetches two things for it from the server: a calendar record
 * shown in a grid of text views, and a list of hourly entries shown in a RecyclerView. The date is
 * kept only as text in tv_year, tv_month and tv_day. The picker dialog writes to those views, and
 * both requests read them back. init fills in today's date, wires the click handlers and sets up
 * the list before the first requests. The calendar request shows a loading message and reports
 * errors, while hour-list failures are dropped.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.graphics.Color
import android.widget.Checkable
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.feature.common.adapter.PerpetualHourAdapter
import app.bazi.module.module.common.util.lastClickTime
import com.rxjava.rxlife.RxLife
import com.lxj.xpopup.XPopup
import com.dalnotec.xcsrfh.sdewt.ad.AdActivity
import com.dalnotec.xcsrfh.sdewt.entity.PerpetualCalendarHourResp
import com.dalnotec.xcsrfh.sdewt.entity.PerpetualCalendarModel
import com.dalnotec.xcsrfh.sdewt.entity.PerpetualCalendarResp
import com.dalnotec.xcsrfh.sdewt.view.TimePickerDialog
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_search_sizhu.*
import rxhttp.wrapper.param.RxHttp

class SearchSizhuKRurgdActivity : AdActivity() {

    /**
     * Created in initRecyclerView; onHourListLoaded replaces its contents, so it must exist before
     * any hour-list response arrives.
     */
    private lateinit var mAdapter: PerpetualHourAdapter

    // layout resource id
    override fun getLayoutId(): Int {
        return 2131492943
    }

    override fun init() {
        topBar.setTitle("四柱查询").setTextColor(Color.WHITE)
        val backButton = topBar.addLeftBackImageButton()
        backButton.setOnClickListener {
            // ignore clicks within 400 ms of the previous one
            val currentTime = System.currentTimeMillis()
            // A click counts only if more than 400 ms have passed since the last accepted one:
            // last at 1000, a tap at 1300 gives 300 and is dropped, a tap at 1500 gives 500 and is
            // accepted. Checkable views skip the check.
            if (currentTime - backButton.lastClickTime > 400L || backButton is Checkable) {
                backButton.lastClickTime = currentTime
                finish()
            }
        }
        val calendar = Calendar.getInstance()
        tv_year.text = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from zero, so January reads 0 and is shown as "1".
        tv_month.text = (calendar.get(Calendar.MONTH) + 1).toString()
        tv_day.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
        tv_year.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - tv_year.lastClickTime > 400L || tv_year is Checkable) {
                tv_year.lastClickTime = currentTime
                val builder = XPopup.Builder(activityContext)
                builder.enableDrag(false)
                // The picker opens on the date currently shown in the three text views.
                val popupView = TimePickerDialog(activityContext, tv_year.text.toString().toInt(), tv_month.text.toString().toInt(), tv_day.text.toString().toInt())
                    .addListener(object : TimePickerDialog.TimePickerListener {
                        // Only the text views change here; no request is sent until btn_search is
                        // tapped.
                        override fun onConfirm(year: Int, month: Int, day: Int) {
                            tv_year.text = year.toString()
                            tv_month.text = month.toString()
                            tv_day.text = day.toString()
                        }
                    })
                builder.asCustom(popupView)
                popupView.show()
            }
        }
        tv_month.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - tv_month.lastClickTime > 400L || tv_month is Checkable) {
                tv_month.lastClickTime = currentTime
                // Month and day taps forward to the year handler, so one dialog edits all three
                // fields, and tv_year's own 400 ms check applies as well.
                tv_year.performClick()
            }
        }
        tv_day.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - tv_day.lastClickTime > 400L || tv_day is Checkable) {
                tv_day.lastClickTime = currentTime
                tv_year.performClick()
            }
        }
        btn_search.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - btn_search.lastClickTime > 400L || btn_search is Checkable) {
                btn_search.lastClickTime = currentTime
                // Two independent requests; their responses may arrive in either order.
                requestCalendar()
                requestHourList()
            }
        }
        // Must run before requestHourList, because mAdapter is lateinit and is used when the hour
        // list arrives.
        initRecyclerView()
        requestCalendar()
        requestHourList()
    }

    private fun initRecyclerView() {
        mAdapter = PerpetualHourAdapter()
        rvTimeData.layoutManager = LinearLayoutManager(this)
        rvTimeData.adapter = mAdapter
    }

    private fun requestCalendar() {
        val year = tv_year.text.toString()
        // Each empty field shows a hint anchored to tv_year and returns, so no request is sent
        // with a missing year, month or day.
        if (year.isEmpty()) {
            showTimedDialogStyle3(tv_year, "请先选择年份")
            return
        }
        val month = tv_month.text.toString()
        if (month.isEmpty()) {
            showTimedDialogStyle3(tv_year, "请先选择月份")
            return
        }
        val day = tv_day.text.toString()
        if (day.isEmpty()) {
            showTimedDialogStyle3(tv_year, "请先选择日期")
            return
        }
        dismissLoadingDialog()
        showMessageDialog("查询中...")
        val request = RxHttp.postForm("api/baZi/getPerpetualCalendarByToday")
        request.add("appid", "YOUR_APP_ID")
        request.add("year", tv_year.text.toString())
        request.add("month", tv_month.text.toString())
        request.add("day", tv_day.text.toString())
        // The body is parsed into PerpetualCalendarResp; RxLife.toMain delivers the result on the
        // main thread and ends the subscription with the activity's lifecycle.
        request.asClass(PerpetualCalendarResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({
                onCalendarLoaded(this, it)
            }, {
                showLoadError(this, it)
            })
    }

    /**
     * The loading dialog is closed on both branches; only code 200 counts as success, and any
     * other code shows a toast that appends the server's msg.
     */
    private fun onCalendarLoaded(activity: SearchSizhuKRurgdActivity, resp: PerpetualCalendarResp) {
        activity.dismissLoadingDialog()
        if (resp.code == 200) {
            activity.showCalendarModel(resp.obj)
        } else {
            Toast.makeText(activity, "暂无数据，" + resp.msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Copies each model field into its matching text view; nothing is kept besides the view text.
     */
    private fun showCalendarModel(model: PerpetualCalendarModel) {
        tvSuitable.text = model.suitable
        tvAvoid.text = model.avoid
        tvCell3.text = model.fiveElements
        tvCell4.text = model.pengzuTaboos
        tvCell5.text = model.eclipticUnderworld
        tvCell6.text = model.twelveValues
        tvCell7.text = model.thoroughfare
        tvCell8.text = model.fetalGodFormula
        tvCell9.text = model.moslemCalendar
        tvCell10.text = model.fiveElementsToday
        tvCell11.text = model.luckyGod
        tvCell12.text = model.demon
        tvCell13.text = model.moon
        tvCell14.text = model.sunMoonYellowScripture
        tvCell15.text = model.mengZhongjiYue
        tvCell16.text = model.nineStars
        tvCell17Title.text = model.nineStars
        tvCell17.text = model.lizao
    }

    /**
     * The throwable is not inspected; every failure shows the same generic toast.
     */
    private fun showLoadError(activity: SearchSizhuKRurgdActivity, e: Throwable) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, "暂无数据，请退出重试", Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs the same empty-field checks as requestCalendar but shows no loading dialog of its own.
     */
    private fun requestHourList() {
        val year = tv_year.text.toString()
        if (year.isEmpty()) {
            showTimedDialogStyle3(tv_year, "请先选择年份")
            return
        }
        val month = tv_month.text.toString()
        if (month.isEmpty()) {
            showTimedDialogStyle3(tv_year, "请先选择月份")
            return
        }
        val day = tv_day.text.toString()
        if (day.isEmpty()) {
            showTimedDialogStyle3(tv_year, "请先选择日期")
            return
        }

        val request = RxHttp.postForm("api/baZi/getPerpetualCalendarHourList")
        request.add("appid", "YOUR_APP_ID")
        request.add("year", tv_year.text.toString())
        request.add("month", tv_month.text.toString())
        request.add("day", tv_day.text.toString())
        // Any failure goes to ignoreError, so the list keeps whatever it showed before.
        request.asClass(PerpetualCalendarHourResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe({
                onHourListLoaded(this, it)
            }, {ignoreError(it)})
    }

    private fun onHourListLoaded(activity: SearchSizhuKRurgdActivity, resp: PerpetualCalendarHourResp) {
        if (resp.code == 200) {
            // setList replaces the whole adapter list; a non-200 code leaves the previous hours on
            // screen.
            activity.mAdapter.setList(resp.obj)
        }
    }

    private fun ignoreError(e: Throwable) {
        // ignore
    }
}
