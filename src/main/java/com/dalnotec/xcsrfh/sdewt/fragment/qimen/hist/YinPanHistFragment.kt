/*
 * Shows the signed-in user's saved case records as a paged list, with pull-to-refresh, load-more
 * paging, opening a record, renaming and deleting. The shared pageNum decides which page each
 * request fetches. Refresh, rename, delete and event-bus messages reset it to 1 and call loadData.
 * On success loadData replaces or appends rows and moves pageNum on only while more pages remain.
 * handleLoadFailure and createEmptyView cover failed or empty loads and the signed-out state,
 * which shows a login prompt instead of data. onFirstShow must run first, because it assigns the
 * adapter that every other method reads through adapterCase.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist

import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lxj.xpopup.XPopup
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.QmYpActivity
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
import com.rxjava.rxlife.RxLife
import app.module.base.common.util.UserSessionManager
import app.ui.feature.common.adapter.CaseHistoryAdapter
import app.core.common.common.interceptor.BaseFragment
import app.bazi.module.module.common.util.ClickThrottle
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import rxhttp.wrapper.parse.SimpleParser
import rxhttp.wrapper.param.RxHttp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class YinPanHistFragment : BaseFragment() {
    /**
     * Set only by setAdapterCase. Reading adapterCase before onFirstShow has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapterCase: CaseHistoryAdapter

    /**
     * The page the next loadData call requests, starting at 1. It goes up only after a successful
     * page when the server reports more pages.
     */
    var pageNum = 1
    /**
     * Sent as the request's limit, so it is the number of rows asked for per page.
     */
    var pageSize = 15

    override fun getLayoutId(): Int {
        return R.layout.fragment_qm_hist
    }

    override fun onFirstShow() {
        registerEventBus()

        setAdapterCase(CaseHistoryAdapter())

        requireView().findViewById<RecyclerView>(R.id.recy).adapter = adapterCase
        loadData(true)


        // Skipped while a pull-to-refresh is running, so two requests never race to update pageNum
        // and the list.
        adapterCase.loadMoreModule.setOnLoadMoreListener {
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                return@setOnLoadMoreListener
            }

            loadData(true)
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // The same guard in the other direction: a refresh is ignored while a load-more
            // request is still pending.
            if (adapterCase.loadMoreModule.isLoading) {
                return@setOnRefreshListener
            }

            pageNum = 1
            // Sets the spinner explicitly so that every reload path turns it off in the same way
            // when loadData finishes.
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            loadData(true)
        }


        adapterCase.addChildClickViewIds(R.id.ivMore)
        // Tapping the ivMore child opens a popup with delete and rename for that row. Signed-out
        // users are sent to login instead.
        adapterCase.setOnItemChildClickListener { adapter, view, position ->
            if (!UserSessionManager.getInstance().isLoggedIn) {
                gotoLogin()
                return@setOnItemChildClickListener

            }
            // The item is captured now, so the dialogs act on this record even if the list reloads
            // while they are open.
            val item = adapterCase.getItem(position)
            // 创建 XPopup 弹窗
            val popupView = QmHistMoreView(mActivity).addOnCallBack(object : QmHistMoreView.OnCallBack {
                override fun delete() {
                    // 显示弹窗
                    val popupView1 =  DeleteNoticeView(mActivity).addOnCallBack(object : DeleteNoticeView.OnCallBack {
                    override fun action() {
                        deleteCase(item)
                    }
                })
                    val asCustom = XPopup.Builder(mActivity)
                        .animationDuration(XPopup.getAnimationDuration())
                        .asCustom(popupView1)
                    asCustom.show()
                }

                override fun rename() {
                    InputDialog(mContext,
                        content = item.caseName) { content ->
                            if (content.isEmpty()) {
                                Toast.makeText(requireActivity(), "请输入文件名", Toast.LENGTH_SHORT).show()
                                false
                            } else {
                                renameCase(item, content)
                                true
                            }
                        }.show()
                }

            })
            XPopup.Builder(mActivity)
                .asCustom(popupView)
                .show()

        }


        adapterCase.setOnItemClickListener { adapter, view, position ->
            if (!UserSessionManager.getInstance().isLoggedIn) {
                gotoLogin()
                return@setOnItemClickListener

            }

            val item = adapterCase.getItem(position)
            // Passes the record id as a string to the detail screen.
            QmYpActivity.startWithData(mActivity, item.id.toString())

        }


    }


    /**
     * Posts the new name for the record. On code 200 it reloads from page 1 so the new name
     * appears. Any other code or a network error shows a toast and leaves the list unchanged.
     */
    fun renameCase(item: QmHistModelItem, str: String) {
        val request = RxHttp.postForm(
            "api/dunJia/update/caseName/" + item.id)
        request.add("appid", "YOUR_APP_ID")
        request.add("userId", UserSessionManager.getInstance().userId) // 用户id
        request.add("caseName", str)
        request.asParser(object : SimpleParser<BaseModel<Any>>() {
        }).to(RxLife.toMain(this)).subscribe(
            { jsonObject ->
                if (jsonObject.code == 200) {
                    pageNum = 1
                    loadData(true)
                } else {
                    Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT).show()

                }
            },
            { throwable ->
                Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT).show()

            })


    }


    /**
     * Called when a load gets a non-200 code, an empty data list or an error. It stops the spinner
     * and the loading dialog in every case.
     */
    fun handleLoadFailure() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        dismissDialog()

        // pageNum keeps the request that failed, never below 1. At 1 the list is cleared and the
        // empty view shown; otherwise only the load-more spinner is stopped.
        if (pageNum < 1) pageNum = 1

        if (pageNum == 1) {

            adapterCase.setEmptyView(createEmptyView())

            // Clearing the data makes the adapter show the empty view set on the line above.
            adapterCase.setList(null)
        } else {
            adapterCase.loadMoreModule.loadMoreComplete()
        }
    }

    fun setAdapterCase(mAdapterCase: CaseHistoryAdapter) {
        this.mAdapterCase = mAdapterCase
    }

    /**
     * Builds a new empty view on each call. The text depends on whether the user is signed in at
     * that moment: a login prompt with a button, or a plain "no data" tip with the button hidden.
     */
    fun createEmptyView(): View {

        val layoutInflater = LayoutInflater.from(mContext)
        val emptyView = layoutInflater.inflate(R.layout.empty_no_login_case, null)
        val tipsText = emptyView.findViewById<TextView>(R.id.tv_tips)
        val actionButton = emptyView.findViewById<TextView>(R.id.tv_action)


        if (!UserSessionManager.getInstance().isLoggedIn) {
            // 未登录状态
            tipsText.text = "未登录，登录后可查看我的案例"
            actionButton.text = "去登录"
            actionButton.setOnClickListener {
                // Ignore repeated taps within 400 ms
                val currentTimeMillis = System.currentTimeMillis()
                // If the last recorded tap was at 1000 ms, a tap at 1300 ms is ignored (300 is not
                // over 400), while one at 1500 ms goes through. Checkable views always pass.
                if (currentTimeMillis - getLastClickTime(actionButton) > 400L || actionButton is Checkable) {
                    setLastClickTime(actionButton, currentTimeMillis)
                    // Checks the session again, since it may have changed after the view was
                    // built.
                    if (!UserSessionManager.getInstance().isLoggedIn()) {
                        LoginIndexActivity.start(mContext, false)
                    }
                }
            }
        } else {
            // 默认空数据提示
            tipsText.text = "暂无排盘数据"
            actionButton.visibility = View.GONE
        }

        return emptyView
    }


    /**
     * Only the TAG_TO_YINP_REFRESH tag triggers a reload from page 1. Other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventMessage(message: EventBusBean) {
        if (message.tag == EventTagConfig.TAG_TO_YINP_REFRESH) {
            pageNum = 1
            loadData(true)
        }


    }

    /**
     * Any UserEvent reloads from page 1, so the list and the empty view follow the new sign-in
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventMessage2(userEvent: UserEvent) {
        pageNum = 1
        loadData(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    val adapterCase: CaseHistoryAdapter
        get() = mAdapterCase


    /**
     * removeAll only decides whether a loading dialog is shown; true skips it. Whether rows are
     * replaced or appended depends on pageNum alone.
     */
    fun loadData(removeAll: Boolean) {
        // Signed-out users get the login empty view and no request is made.
        if (!UserSessionManager.getInstance().isLoggedIn) {
            dismissDialog()
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            adapterCase.setEmptyView(createEmptyView())

            adapterCase.setList(null)
            return
        }
        if (!removeAll) {
            showLoading("正在加载")
        }

        // The query sends the session user id, the current page, pageSize as limit, and type 1.
        val request = RxHttp.get("api/dunJia/getPage/record")
            .add("appid", "YOUR_APP_ID")
            .add("userId", UserSessionManager.getInstance().userId)
            .add("page", pageNum)
            .add("limit", pageSize)
            .add("type", 1)


        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // fragment's lifecycle.
        request.asClass(QmHistModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ response: QmHistModel ->
                dismissDialog()
                if (response.code == 200 && !response.data.isEmpty()) {
                    if (pageNum == 1) {
                        adapterCase.setList(response.data)
                    } else {
                        adapterCase.addData(response.data)
                    }
                    // With pageCount 3 and pageNum 2, pageNum becomes 3 and load-more stays open.
                    // On the next success pageCount <= 3, so loadMoreEnd stops further paging.
                    if (response.pageCount <= pageNum) {
                        adapterCase.loadMoreModule.loadMoreEnd()
                    } else {
                        pageNum += 1
                        adapterCase.loadMoreModule.loadMoreComplete()

                    }
                    dismissDialog()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                        false

                } else {
                    handleLoadFailure()

                }
            }, { throwable: Throwable? ->
                handleLoadFailure()
            })
    }


    /**
     * Deletes the record on the server. On code 200 it reloads from page 1; otherwise, or on
     * error, it shows a toast.
     */
    fun deleteCase(item: QmHistModelItem) {
        val request = RxHttp.postForm(
            "api/dunJia/delete/" + item.id)
        request.add("appid", "YOUR_APP_ID")
        request.add("userId", UserSessionManager.getInstance().userId) // 用户id
        request.asParser(object : SimpleParser<BaseModel<Any>>() {
        }).to(RxLife.toMain(this)).subscribe(
            { jsonObject ->
                if (jsonObject.code == 200) {
                    pageNum = 1
                    loadData(true)
                } else {
                    Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT).show()

                }
            },
            { throwable ->
                Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT).show()

            })


    }

}
