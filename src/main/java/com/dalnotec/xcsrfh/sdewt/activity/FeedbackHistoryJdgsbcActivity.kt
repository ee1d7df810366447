/*
 * Shows the logged-in user's feedback history as a paged list with pull-to-refresh and load-more.
 * init sets up the back button and adapter, shows a loading dialog and requests the first page.
 * requestData posts the current page and limit. onDataLoaded either replaces or appends the rows
 * and then advances page or ends load-more, while network errors and bad responses go to
 * showLoadFailed. The page field is shared by these paths: refresh resets it to 1, and refresh and
 * load-more each return early while the other is running.
 */
package com.dalnotec.xcsrfh.sdewt.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.feature.common.adapter.FeedbackHistoryAdapter
import app.module.base.common.util.UserSessionManager
import app.core.base.common.utils.TextColorPicker
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.ad.AdActivity
import com.dalnotec.xcsrfh.sdewt.entity.FeedbackHistoryResp
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginIndexActivity
import com.rxjava.rxlife.RxLife
import kotlinx.android.synthetic.main.activity_feedback_history_jdgsbc.*
import org.jetbrains.anko.startActivity
import rxhttp.wrapper.param.RxHttp

@SuppressLint("SetTextI18n")
class FeedbackHistoryJdgsbcActivity : AdActivity() {

    companion object {
        fun launch(context: Context) {
            // Only a logged-in user reaches this screen; anyone else is sent to the login screen
            // instead.
            if (UserSessionManager.getInstance().isLoggedIn) {
                context.startActivity<FeedbackHistoryJdgsbcActivity>()
            } else {
                LoginIndexActivity.start(context, false)
            }
        }
    }

    /**
     * page is the next page to request and starts at 1; limit is the page size sent with every
     * request.
     */
    var page = 1
    var limit = 15
    lateinit var mAdapterHistory: FeedbackHistoryAdapter

    override fun init() {
        topBar.setTitle("反馈记录")
        val backButton = topBar.addLeftBackImageButton()
        backButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 400 ms
            if (currentTimeMillis - getLastClickTime(backButton) > 400L || backButton is Checkable) {
                setLastClickTime(backButton, currentTimeMillis)
                finish()
            }
        }

        initAdapter()

        // The dialog stays up until either onDataLoaded or showLoadFailed dismisses it.
        showMessageDialog("正在加载")
        requestData()

        swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    private fun onRefresh() {
        // Refresh is ignored while a load-more request is pending, so page is not reset to 1
        // underneath a request whose result would be appended.
        if (mAdapterHistory.loadMoreModule.isLoading){
            return
        }
        swipeRefreshLayout.isRefreshing = true
        page = 1
        requestData()
    }

    /**
     * 初始化数据适配器
     */
    fun initAdapter() {
        mAdapterHistory = FeedbackHistoryAdapter()
        mAdapterHistory.setEmptyView(createEmptyView())

        rvFeedbackHistory.layoutManager = LinearLayoutManager(mContext)
        rvFeedbackHistory.adapter = mAdapterHistory
        //设置加载更多
        mAdapterHistory.loadMoreModule.isEnableLoadMore = true
        mAdapterHistory.loadMoreModule.setOnLoadMoreListener { loadMore() }

        // Only tvContact is registered for child clicks, so the listener receives taps on that
        // view alone.
        mAdapterHistory.addChildClickViewIds(R.id.tvContact)
        mAdapterHistory.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.tvContact) {
                TextColorPicker.checkLogin(mContext)
            }
        }
    }

    fun requestData() {
        RxHttp.postForm("api/baZi/getUserContactOnPage")
                .add("appid", "YOUR_APP_ID")
                .add("userId", UserSessionManager.getInstance().userId)
                .add("page", page)
                .add("limit", limit)
                .asClass(FeedbackHistoryResp::class.java)
                .to(RxLife.toMain(this))
                .subscribe({ onDataLoaded(it) }, { handleError(it) })
    }

    private fun onDataLoaded(it: FeedbackHistoryResp) {
        dismissLoadingDialog()
        swipeRefreshLayout.isRefreshing = false
        // A 200 response with an empty data list is treated as a failure: on page 1 this clears
        // the list and shows the empty view.
        if (it.code == 200 && !it.data.isEmpty()) {
            if (page == 1) {
                mAdapterHistory.setList(it.data)
            } else {
                mAdapterHistory.addData(it.data)
            }
            // If pageCount is 3 and page is 2, page becomes 3 and the footer is reset for the next
            // load. When page 3 loads, 3 <= 3 ends load-more without incrementing page.
            if (it.pageCount <= page) {
                mAdapterHistory.loadMoreModule.loadMoreEnd()
            } else {
                page++
                mAdapterHistory.loadMoreModule.loadMoreComplete()
            }
            dismissLoadingDialog()
        } else {
            showLoadFailed()
        }
    }

    fun showLoadFailed() {
        swipeRefreshLayout.isRefreshing = false
        dismissLoadingDialog()
        // On failure page keeps the request that failed, never below 1. At page 1 the list is
        // cleared so the empty view shows; otherwise the load-more footer is reset so it can be
        // tried again.
        if (page < 1) page = 1
        if (page == 1) {
            mAdapterHistory.setList(null)
        } else {
            mAdapterHistory.loadMoreModule.loadMoreComplete()
        }
    }

    private fun handleError(it: Throwable) {
        showLoadFailed()
    }

    private fun loadMore() {
        // Load-more waits while a refresh is running, because the refresh has set page back to 1.
        if (swipeRefreshLayout.isRefreshing) {
            return
        }
        requestData()
    }

    fun createEmptyView(): View {
        // This full-size image is what the adapter shows whenever its list is empty, for example
        // after setList(null).
        return ImageView(mContext).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setImageResource(R.mipmap.blank_page)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }

    override fun getLayoutId() = R.layout.activity_feedback_history_jdgsbc

}
