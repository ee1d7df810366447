/*
 * Shows the signed-in user's saved case records as a paged list and lets the user open, rename or
 * delete each one. onFirstShow attaches the adapter and wires the paging and click listeners.
 * loadPage requests the current page and hands the result to onPageResponse, which fills or
 * extends the list and moves the shared page counter forward. A rename, a delete, an event-bus
 * refresh or a user event sets page back to 1 and reloads. When nobody is logged in, no request is
 * sent and the list is replaced by a login prompt.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist

import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.feature.common.adapter.CaseHistoryAdapter
import app.core.common.common.interceptor.BaseFragment
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.ClickTimeUtils
import com.app.base.common.ad.BaseAdFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.qimen.YanPanActivity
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.asClass
import rxhttp.wrapper.param.RxHttp

class YanPanHistFragment : BaseAdFragment() {
    /**
     * Set only in onFirstShow, so loadPage, the event handlers and the click handlers need
     * onFirstShow to have run first.
     */
    lateinit var mAdapterCase: CaseHistoryAdapter
    /**
     * Page number sent with the next list request. onPageResponse raises it only after a page
     * arrives and more pages remain, and a full reload resets it to 1.
     */
    private var page: Int = 1
    /**
     * Page size sent as the limit parameter of every list request.
     */
    private var limit = 15

    /**
     * Attaches a new adapter, starts loading the first page, and then connects load-more,
     * pull-to-refresh and the two item click handlers.
     */
    override fun onFirstShow() {
        mAdapterCase = CaseHistoryAdapter()

        requireView().findViewById<RecyclerView>(R.id.recy).adapter = mAdapterCase

        loadPage(true)

        // Load-more and pull-to-refresh each do nothing while the other is running, so they never
        // change page at the same time.
        mAdapterCase.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                this.onRefreshData()
            }

        // Taps on the ivMore child go to the rename/delete menu, and taps anywhere else on the row
        // open the record.
        mAdapterCase.addChildClickViewIds(R.id.ivMore)
        mAdapterCase.setOnItemChildClickListener { adapter, view, position ->
            onCaseMoreClick(adapter, view, position)
        }
        mAdapterCase.setOnItemClickListener { adapter, view, position ->
            onCaseItemClick(adapter, view, position)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_qm_hist_page
    }


    /**
     * A logged-out user gets startAdFlow instead. Otherwise the record's id is passed as a string
     * to YanPanActivity.
     */
    private fun onCaseItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!UserSessionManager.getInstance().isLoggedIn) {
            startAdFlow()
            return
        }
        val model = mAdapterCase.getItem(position)
        YanPanActivity.start(mActivity, model.id.toString())
    }

    /**
     * A refresh is ignored while a load-more is running, because both requests would use the same
     * page counter.
     */
    private fun onRefreshData() {
        if (mAdapterCase.loadMoreModule.isLoading) return
        page = 1
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .isRefreshing = true

        loadPage(true)
    }

    private fun onLoadPageError(e: Throwable) {
        showLoadFailure()
    }

    private fun onRenameResponse(model: BaseModel<Any>) {
        if (model.code == 200) {
            page = 1
            loadPage(true)
        } else {
            Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun onDeleteError(e: Throwable) {
        Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * For example, with pageCount 3 the first reply replaces the list and sets page to 2. The
     * reply for page 3 is appended and ends paging, and page stays at 3.
     */
    private fun onPageResponse(model: QmHistModel) {
        dismissDialog()
        if (model.code == 200 && model.data.isNotEmpty()) {
            if (page == 1)
                mAdapterCase.setList(model.data)
            else
                mAdapterCase.addData(model.data)

            // The page counter only advances when a later page exists, so the next load-more asks
            // for the following page.
            if (model.pageCount <= page) {
                mAdapterCase.loadMoreModule.loadMoreEnd()
            } else {
                page += 1
                mAdapterCase.loadMoreModule.loadMoreComplete()
            }

            dismissDialog()
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
                .isRefreshing = false
        } else {
            // A non-200 code and an empty data list are handled alike. On page 1 the empty view
            // appears, and on later pages the loaded rows stay.
            showLoadFailure()
        }
    }

    private fun onDeleteResponse(model: BaseModel<Any>) {
        if (model.code == 200) {
            page = 1
            loadPage(true)
        } else {
            Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun onRenameError(e: Throwable) {
        Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT)
            .show()
    }

    private fun onLoadMore() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) return

        loadPage(true)
    }

    /**
     * Opens a menu popup. Delete opens a second confirmation popup, and only its action() sends
     * the delete request.
     */
    private fun onCaseMoreClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!UserSessionManager.getInstance().isLoggedIn) {
            startAdFlow()
            return
        }
        val model = mAdapterCase.getItem(position)
        XPopup.Builder(mActivity).asCustom(
            QmHistMoreView(mActivity).addOnCallBack(
                object : QmHistMoreView.OnCallBack {
                    override fun delete() {
                        XPopup.Builder(mActivity).animationDuration(XPopup.getAnimationDuration())
                            .asCustom(
                                DeleteNoticeView(mActivity).addOnCallBack(object :
                                    DeleteNoticeView.OnCallBack {
                                    override fun action() {
                                        deleteCase(model)
                                    }
                                })
                            )
                            .show()
                    }

                    override fun rename() {
                        // The name field starts with the current case name. The callback returns
                        // false after a toast when the name is empty, and true once the rename
                        // request is sent.
                        InputDialog(
                            mContext,
                            content = model.caseName
                        ) { string ->
                            if (string.isEmpty()) {
                                Toast.makeText(requireActivity(), "请输入文件名", Toast.LENGTH_SHORT)
                                    .show()
                                return@InputDialog false
                            }
                            renameCase(model, string)
                            true
                        }
                            .show()
                    }
                }
            )
        ).show()
    }

    /**
     * Posts the new name to the record's id path. The result arrives on the main thread and is
     * bound to this fragment's lifecycle.
     */
    fun renameCase(model: QmHistModelItem, string: String) {
        RxHttp
            .postForm("api/dunJia/update/caseName/${model.id}")
            .add("appid", "YOUR_APP_ID")
            .add("userId", UserSessionManager.getInstance().userId)
            .add("caseName", string)
            .asClass<BaseModel<Any>>()
            .to(RxLife.toMain(this))
            .subscribe(
                {
                    onRenameResponse(it)
                },
                {
                    onRenameError(it)
                }
            )
    }

    /**
     * Used by the list-load error path and by replies that fail or contain no data. It stops the
     * refresh spinner and closes any dialog before choosing between the empty view and keeping the
     * rows.
     */
    fun showLoadFailure() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .isRefreshing = false
        dismissDialog()
        // Page keeps the request that failed, never below 1. At page 1 the list is cleared and the
        // empty view shown; otherwise the items already loaded stay.
        if (page < 1) page = 1
        if (page == 1) {
            mAdapterCase.setEmptyView(createEmptyView())
            mAdapterCase.setList(null)
        } else {
            mAdapterCase.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Builds a fresh empty view on each call, so its text matches the login state at that moment:
     * a plain no-data message, or a login prompt with a clickable link.
     */
    fun createEmptyView(): View {
        val emptyV = LayoutInflater.from(mContext)
            .inflate(R.layout.empty_qm_hist_data, null)
        val textView1 = emptyV.findViewById<TextView>(R.id.empty_title)
        val textView2 = emptyV.findViewById<TextView>(R.id.tv_qu_denglu)
        //未登入提示登入，已登入无数据提示，我的排盘记录是空的
        if (UserSessionManager.getInstance().isLoggedIn) {
            textView1.text = "暂无排盘数据"
            textView2.visibility = View.GONE
        } else {
            textView1.text = "未登录，登录后可查看我的案例"
            textView2.text = "去登录"
            textView2.setOnClickListener {
                val cureTime: Long = System.currentTimeMillis()
                // ignore repeated clicks within 400 ms
                if (cureTime - ClickTimeUtils.getLastClickTime(it) > 400L || it is Checkable) {
                    ClickTimeUtils.setLastClickTime(it, cureTime)
                    // Login is checked again at click time because the view can outlive the login
                    // state it was built for.
                    if (!UserSessionManager.getInstance().isLoggedIn())
                        LoginIndexActivity.start(mContext, false)
                }
            }
        }
        return emptyV
    }


    /**
     * Only the refresh tag triggers a reload from page 1, and other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventMessage(event: EventBusBean) {
        if (event.tag == EventTagConfig.TAG_TO_YP_REFRESH) {
            page = 1
            loadPage(true)
        }
    }

    /**
     * Any UserEvent reloads from page 1. If the user is now logged out, loadPage shows the login
     * prompt instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventMessage2(event: UserEvent) {
        page = 1
        loadPage(true)
    }


    /**
     * The logged-out branch clears the list and stops the spinner without sending a request.
     */
    fun loadPage(silenceLoad: Boolean) {
        //未登录的情况下  关掉刷新按钮，显示提示
        if (!UserSessionManager.getInstance().isLoggedIn) {
            dismissDialog()
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
                .isRefreshing = false
            mAdapterCase.setEmptyView(createEmptyView())
            mAdapterCase.setList(null)
            return
        }

        // A false silenceLoad shows a loading dialog first. The dismissDialog calls in the
        // response and failure paths close it.
        if (!silenceLoad) showLoading("正在加载")

        // Requests the current page with the fixed limit and type 2. Success goes to
        // onPageResponse and any error goes to onLoadPageError.
        RxHttp
            .get("api/dunJia/getPage/record")
            .add("appid", "YOUR_APP_ID")
            .add("userId", UserSessionManager.getInstance().userId)
            .add("page", page)
            .add("limit", limit)
            .add("type", 2)
            .asClass(QmHistModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe(
                {
                    onPageResponse(it)
                },
                {
                    onLoadPageError(it)
                }
            )
    }

    /**
     * Posts a delete for the record's id. A 200 code reloads the list from page 1, and any other
     * code or error shows a failure toast.
     */
    fun deleteCase(model: QmHistModelItem) {
        RxHttp
            .postForm("api/dunJia/delete/${model.id}")
            .add("appid", "YOUR_APP_ID")
            .add("userId", UserSessionManager.getInstance().userId)
            .asClass<BaseModel<Any>>()
            .to(RxLife.toMain(this))
            .subscribe(
                {
                    onDeleteResponse(it)
                },
                {
                    onDeleteError(it)
                }
            )
    }


}
