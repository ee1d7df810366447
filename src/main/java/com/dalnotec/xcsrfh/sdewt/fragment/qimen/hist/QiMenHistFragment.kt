/*
 * Shows the logged-in user's saved case history in a paged, pull-to-refresh list and lets each
 * entry be opened, renamed or deleted. onFirstShow builds the adapter, wires the listeners and
 * starts the first load. loadCases fetches one page at a time and advances the shared page counter
 * only when the server reports more pages; showLoadFailure handles empty or failed results. A
 * rename, a delete, the refresh event and any user event all reset page to 1 and reload, so the
 * list is replaced rather than appended to. With no user logged in, loading stops early and an
 * empty view offering login is shown instead.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist

import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import android.widget.Toast
import app.ui.feature.common.adapter.CaseHistoryAdapter
import app.bazi.module.module.common.util.ClickThrottle
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import app.core.common.common.interceptor.BaseFragment
import app.module.base.common.util.UserSessionManager
import com.rxjava.rxlife.RxLife
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.QimenNtklyytActivity
import com.dalnotec.xcsrfh.sdewt.dialog.InputDialog
import com.dalnotec.xcsrfh.sdewt.entity.BaseModel
import com.dalnotec.xcsrfh.sdewt.entity.QmHistModel
import com.dalnotec.xcsrfh.sdewt.entity.QmHistModelItem
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.UserEvent
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginIndexActivity
import com.dalnotec.xcsrfh.sdewt.view.DeleteNoticeView
import com.dalnotec.xcsrfh.sdewt.view.QmHistMoreView
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_qimen_hist.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser

class QiMenHistFragment : BaseFragment() {

    /**
     * Next page to request, starting at 1; loadCases moves it forward after each page that is not
     * the last, and every full reload sets it back to 1.
     */
    private var page = 1
    /**
     * Sent to the server as the limit parameter of each page request.
     */
    private var pageSize = 15

    lateinit var mAdapterCase: CaseHistoryAdapter

    override fun onFirstShow() {
        registerEventBus()
        mAdapterCase = CaseHistoryAdapter()
        recy.adapter = mAdapterCase
        loadCases(true)
        // Load-more reuses the page value the previous load already advanced; it is skipped while
        // a refresh runs, so two loads never share the counter.
        mAdapterCase.loadMoreModule.setOnLoadMoreListener {
            if (refreshLayout.isRefreshing) {
                return@setOnLoadMoreListener
            }
            loadCases(true)
        }
        refreshLayout.setOnRefreshListener {
            // The mirror check: a pull-to-refresh is ignored while a load-more is in flight, and
            // otherwise restarts from page 1.
            if (mAdapterCase.loadMoreModule.isLoading) return@setOnRefreshListener
            page = 1
            refreshLayout.isRefreshing = true
            loadCases(true)
        }
        // Only taps on the ivMore view reach the child-click listener below; other taps go to the
        // item-click listener.
        mAdapterCase.addChildClickViewIds(R.id.ivMore)
        mAdapterCase.setOnItemChildClickListener { _, _, position ->
            if (!UserSessionManager.getInstance().isLoggedIn()) {
                goLogin()
                return@setOnItemChildClickListener
            }
            val item: QmHistModelItem = mAdapterCase.getItem(position)
            val builder = XPopup.Builder(mActivity)
            val view = QmHistMoreView(mActivity).addOnCallBack(object : QmHistMoreView.OnCallBack{
                override fun rename() {
                    // The dialog opens filled with the current name. Empty input shows a toast and
                    // returns false; any other text starts the rename request and returns true.
                    val inuputDialog = InputDialog(mContext, content = item.caseName) {
                        if (it.isEmpty()) {
                            Toast.makeText(requireActivity(), "请输入文件名", Toast.LENGTH_SHORT).show()
                            false
                        } else {
                            //调接口
                            renameCase(item, it)
                            true
                        }
                    }
                    inuputDialog.show()
                }

                override fun delete() {
                    // Deletion needs a confirmation popup first; deleteCase runs only from its
                    // action callback.
                    val builder = XPopup.Builder(this@QiMenHistFragment.mActivity)
                    builder.animationDuration(XPopup.getAnimationDuration())
                    val view = DeleteNoticeView(this@QiMenHistFragment.mActivity).addOnCallBack(object : DeleteNoticeView.OnCallBack{
                        override fun action() {
                            deleteCase(item)
                        }
                    })
                    builder.asCustom(view)
                    view.show()
                }
            })
            builder.asCustom(view)
            view.show()
        }
        mAdapterCase.setOnItemClickListener { _, _, position ->
            if (!UserSessionManager.getInstance().isLoggedIn()) {
                goLogin()
                return@setOnItemClickListener
            }

            val item: QmHistModelItem = mAdapterCase.getItem(position)
            // Opens the detail screen with the case id passed as a string.
            QimenNtklyytActivity.start(mActivity, item.id.toString())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qimen_hist
    }

    /**
     * 重命名
     */
    fun renameCase(item: QmHistModelItem,caseName:String){
        // The case id goes in the path; the app id, user id and new name are sent as form fields.
        val request = RxHttp.postForm("api/dunJia/update/caseName/${item.id}")
        request.add("appid", "YOUR_APP_ID")
        request.add("userId", UserSessionManager.getInstance().userId)
        request.add("caseName",caseName)

        request.asParser(object : SimpleParser<BaseModel<Any>>(){})
            .to(RxLife.toMain(this))
            .subscribe({
                // On code 200, page is reset to 1 so the reload replaces the whole list through
                // setList instead of appending.
                if(it.code==200){
                    //修改成功
                    page = 1
                    loadCases(true)
                }else{
                    Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT).show()
                }
            }, {
                Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT).show()
            })
    }

    fun showLoadFailure() {
        refreshLayout.isRefreshing = false
        dismissDialog()
        // page keeps the request that failed, never below 1. When it is 1, the list is cleared and
        // the empty view shown; otherwise only the load-more state is reset.
        if (page < 1) page = 1
        if (page == 1) {
            // 显示空页面
            mAdapterCase.setEmptyView(createEmptyView())
            mAdapterCase.setList(null)
        } else {
            mAdapterCase.loadMoreModule.loadMoreComplete()
        }
    }

    fun createEmptyView(): View {
        val emptyView: View =
            LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, null)
        val tvMsg: TextView = emptyView.findViewById(R.id.text_view)
        val tvOpt: TextView = emptyView.findViewById(R.id.option_text_view)
        // The text and the button depend on the login state at the moment the view is built, not
        // when it is shown later.
        return if (!UserSessionManager.getInstance().isLoggedIn()) {
            tvMsg.text = "未登录，登录后可查看我的案例"
            tvOpt.text = "去登录"
            tvOpt.setOnClickListener {
                // 400ms 内的重复点击忽略
                val currentTime = System.currentTimeMillis()
                // Clicks within 400 ms of the last accepted one are dropped, and Checkable views
                // skip that check. Example: an accepted click at 1000 ms, then one at 1300 ms (300
                // ≤ 400, ignored), then one at 1500 ms, which passes because the ignored click did
                // not update the stored time. ClickThrottle must also not be throttled before
                // login opens.
                if (currentTime - getLastClickTime(tvOpt) > 400L || tvOpt is Checkable) {
                    setLastClickTime(tvOpt, currentTime)
                    if (!ClickThrottle.isThrottled()) {
                        LoginIndexActivity.start(mContext, false)
                    }
                }
            }
            emptyView
        } else {
            tvMsg.text = "暂无排盘数据"
            tvOpt.visibility = View.GONE
            emptyView
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventMessage(event: EventBusBean) {
        // Only this tag triggers a reload from page 1; every other EventBusBean is ignored.
        if (event.getTag() == EventTagConfig.TAG_TO_QM_REFRESH) {
            page = 1
            loadCases(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventMessage2(event: UserEvent) {
        //用户登录切换，刷新数据
        page = 1
        loadCases(true)
    }

    /**
     * 加载案例
     */
    fun loadCases(isLoadMore: Boolean) {
        // Logged out: no request is made; the spinner and dialog are cleared and the list is
        // emptied under a login prompt.
        if (!UserSessionManager.getInstance().isLoggedIn()) {
            dismissDialog()
            refreshLayout.isRefreshing = false
            // 显示空页面
            mAdapterCase.setEmptyView(createEmptyView())
            mAdapterCase.setList(null)
            return
        }
        // The loading dialog is shown only when isLoadMore is false.
        if (!isLoadMore) showLoadingDialog("正在加载")

        val request = RxHttp.get("api/dunJia/getPage/record")
        request.add("appid", "YOUR_APP_ID")
        request.add("userId", UserSessionManager.getInstance().userId)
        request.add("page", page)
        request.add("limit", pageSize)
        request.add("type", 0)
        request.asClass(QmHistModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe({
                dismissDialog()
                if (it.code == 200) {
                    // An empty page goes through showLoadFailure. On page 1 that clears the list
                    // to the empty view; on a later page it only finishes the pending load-more.
                    if (it.data.isEmpty()) {
                        //显示空页面
                        showLoadFailure()
                        return@subscribe
                    }

                    // Page 1 replaces the adapter contents, and any later page appends to them.
                    if (page == 1) {
                        mAdapterCase.setList(it.data)
                    } else {
                        mAdapterCase.addData(it.data)
                    }
                    // Example with pageCount 3: loading page 1 gives 3 > 1, so page becomes 2.
                    // Page 2 gives page 3. Loading page 3 gives 3 ≤ 3, so load-more ends and page
                    // stays 3.
                    if (it.pageCount <= page) {
                        mAdapterCase.loadMoreModule.loadMoreEnd()
                    } else {
                        page++
                        mAdapterCase.loadMoreModule.loadMoreComplete()
                    }
                    dismissDialog()
                    refreshLayout.isRefreshing = false
                } else {
                    //显示空页面
                    showLoadFailure()
                }
            }, {
                //显示空页面
                showLoadFailure()
            })
    }

    fun deleteCase(item: QmHistModelItem){
        // Follows the same pattern as renameCase. On code 200, it resets to page 1 and reloads;
        // any other code or an error shows the failure toast.
        val request = RxHttp.postForm("api/dunJia/delete/${item.id}")
        request.add("appid", "YOUR_APP_ID")
        request.add("userId", UserSessionManager.getInstance().userId)

        request.asParser(object : SimpleParser<BaseModel<Any>>(){})
            .to(RxLife.toMain(this))
            .subscribe({
                if(it.code==200){
                    //刪除成功
                    page = 1
                    loadCases(true)
                }else{
                    Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT).show()
                }
            }, {
                Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT).show()
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
