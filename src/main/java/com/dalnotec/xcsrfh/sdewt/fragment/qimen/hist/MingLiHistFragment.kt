/*
 * Shows the signed-in user's saved case history in a paged list with pull-to-refresh and
 * load-more, and lets the user open, rename or delete a case. onFirstShow wires the adapter and
 * listeners and runs the first load. loadData fetches one page and either replaces or appends
 * rows, while showLoadError and createEmptyView handle the failure and empty states. The page
 * field is shared state: refresh, rename, delete and both event handlers reset it to 1 before
 * reloading, and a successful load advances it. Signed-out users get an empty view with a login
 * prompt instead of a request.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen.hist

import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import android.widget.Toast
import app.ui.feature.common.adapter.CaseHistoryAdapter
import app.module.base.common.util.UserSessionManager
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime
import com.app.base.common.ad.BaseAdFragment
import com.rxjava.rxlife.RxLife
import com.lxj.xpopup.XPopup
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.qimen.MingLiActivity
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
import kotlinx.android.synthetic.main.f_qm_his.*
import rxhttp.wrapper.parse.SimpleParser
import rxhttp.wrapper.param.RxHttp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MingLiHistFragment : BaseAdFragment() {


    /**
     * Next page to request: a successful load advances it only while more pages remain, and a
     * failed load keeps it, never below 1.
     */
    private var page = 1
    /**
     * Sent as the request's limit, so each requested page asks the server for 15 cases.
     */
    private var pageSize = 15
    /**
     * Assigned only in onFirstShow; loadData, showLoadError and the event handlers all touch it,
     * so they rely on that having run first.
     */
    lateinit var mAdapterCase: CaseHistoryAdapter
    override fun getLayoutId(): Int
        =R.layout.f_qm_his
    override fun onFirstShow() {
        mAdapterCase = CaseHistoryAdapter()
        recy.adapter = mAdapterCase
        loadData(true)


        // No page reset here: after the previous successful load, page already points at the next
        // page to fetch.
        mAdapterCase.loadMoreModule.setOnLoadMoreListener {
            // Skipped while a refresh is running, so the two loads don't both write into the list.
            if(refreshLayout.isRefreshing) return@setOnLoadMoreListener
            loadData(true)
        }

        refreshLayout.setOnRefreshListener {
            // Likewise ignored while a load-more request is in progress.
            if(mAdapterCase.loadMoreModule.isLoading)
            {

                return@setOnRefreshListener
            }
            // Restarting at page 1 makes the response replace the list instead of being appended
            // to it.
            page = 1
            refreshLayout.isRefreshing = true
            loadData(true)
        }

        mAdapterCase.addChildClickViewIds(R.id.ivMore)
        mAdapterCase.setOnItemChildClickListener { adapter, view, position ->


            if(!UserSessionManager.getInstance().isLoggedIn)
            {
                // Signed-out users get startAdFlow and no menu opens.
                startAdFlow()
                return@setOnItemChildClickListener
            }
            // Read from the adapter at tap time; the callbacks below capture this item for delete
            // and rename.
            val item = mAdapterCase.getItem(position)
            val view = QmHistMoreView(mActivity).addOnCallBack(object: QmHistMoreView.OnCallBack{
                override fun delete() {
                    // Delete asks for confirmation in a second popup; deleteCase runs only from
                    // that popup's action callback.
                    val dialog = XPopup.Builder(mActivity).animationDuration(XPopup.getAnimationDuration()).asCustom(
                        DeleteNoticeView(mActivity).addOnCallBack(object:DeleteNoticeView.OnCallBack{
                            override fun action() {
                                deleteCase(item)
                            }
                        })
                    )
                    dialog.show()
                }

                override fun rename() {
                    val name = InputDialog(mContext, content = item.caseName){
                        // An empty name shows a toast and returns false without calling
                        // renameCase; a non-empty name calls renameCase and returns true.
                        if(it.isEmpty())
                        {
                            Toast.makeText(requireActivity(), "请输入文件名", Toast.LENGTH_SHORT).show()
                            return@InputDialog false
                        }
                        renameCase(item,it)
                        return@InputDialog true
                    }
                    name.show()
                }

            })
            val dialog = XPopup.Builder(mActivity).asCustom(view)
            dialog.show()
        }
        mAdapterCase.setOnItemClickListener { adapter, view, position ->
            if(!UserSessionManager.getInstance().isLoggedIn)
            {
                startAdFlow()
                return@setOnItemClickListener
            }
            val item = mAdapterCase.getItem(position)
            // Opens the tapped case, passing its id as a string.
            MingLiActivity.start(mActivity,item.id.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventMessage(event: EventBusBean) {
        // Events with any other tag are ignored.
        if (event.tag == EventTagConfig.TAG_TO_ML_REFRESH) {
            page = 1
            loadData(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doEventMessage2(event: UserEvent) {
        // Every UserEvent reloads from page 1, whatever its content, and loadData then shows
        // either the list or the login prompt depending on the current login state.
        page = 1
        loadData(true)
    }

    fun renameCase(item: QmHistModelItem, str:String)
    {
        // The case id goes in the path and the new name goes in the form body.
        RxHttp.postForm("api/dunJia/update/caseName/${item.id}")
            .add("appid", "YOUR_APP_ID")
            .add("userId", UserSessionManager.getInstance().userId)
            .add("caseName", str)
            .asParser(object : SimpleParser<BaseModel<Any>>() {})
            .to(RxLife.toMain(this))
            .subscribe({
                // On code 200 the list reloads from page 1 to show the new name; any other code or
                // a request error only shows a toast and leaves the list as it is.
                if (it.code== 200) {
                    page = 1
                    loadData(true)
                } else {
                    Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT).show()
                }
            }, {
                Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT).show()
            })
    }

    fun showLoadError()
    {
        refreshLayout.isRefreshing = false
        hideLoading()
        // Keeps the page that failed, clamped so page stays at least 1.
        if(page<1)
            page = 1
        // When on the first page, the list is cleared and the empty view shown; otherwise
        // only the load-more state is released.
        if(page==1)
        {
            mAdapterCase.setEmptyView(
                createEmptyView()
            )
            mAdapterCase.setList(null)
        }else
        {
            mAdapterCase.loadMoreModule.loadMoreComplete()
        }

    }
    /**
     * 空数据页面，未登录时提示去登录
     */
    fun createEmptyView(): View {
        // Inflated without a parent; the adapter attaches it as its empty view.
        val rootView: View = LayoutInflater.from(mContext).inflate(R.layout.empty_nologin, null)
        val emptyText: TextView = rootView.findViewById(R.id.emptyText)

        val goLogin: TextView = rootView.findViewById(R.id.goLogin)
        if (!UserSessionManager.getInstance().isLoggedIn) {
            emptyText.text = "未登录，登录后可查看我的案例"
            goLogin.text = "去登录"
            goLogin.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val currentTime = System.currentTimeMillis()
                    // A click counts only if more than 400 ms have passed since the last accepted
                    // one. For example, taps at 1000 ms and 1300 ms open login once. The time
                    // check is bypassed when the view is Checkable.
                    if (currentTime - goLogin.getLastClickTime() > 400 || goLogin is Checkable) {
                        goLogin.setLastClickTime(currentTime)
                        // Login state is checked again at click time, because the view was built
                        // for the state at inflation.
                        if (!UserSessionManager.getInstance().isLoggedIn()) {
                            LoginIndexActivity.start(mContext, false)
                        }
                    }
                }
            })
        } else {
            emptyText.text = "暂无排盘数据"
            // When signed in, the hint says there is no data and the login button is hidden.
            goLogin.visibility = View.GONE
        }
        return rootView
    }

    fun loadData(silent:Boolean)
    {
        // When signed out, no request is made: spinners stop, the list is cleared and the login
        // empty view is shown.
        if(!UserSessionManager.getInstance().isLoggedIn)
        {
            hideLoading()
            refreshLayout.isRefreshing = false
            mAdapterCase.setEmptyView(createEmptyView())
            mAdapterCase.setList(null)
            return
        }
        // With silent set to true, no loading dialog is shown, and only the refresh spinner, if
        // active, shows progress.
        if(!silent) {
            showLoading("正在加载")
        }
        RxHttp.get("api/dunJia/getPage/record")
            .add("appid","YOUR_APP_ID")
            .add("userId", UserSessionManager.getInstance().userId)
            .add("page",page)
            .add("limit",pageSize)
            .add("type",3)
            .asClass(QmHistModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe({ model ->
                hideLoading()
                // A 200 response with an empty list is treated like a failure. On page 1 this
                // shows the empty view; on later pages it only completes the load-more state.
                if (model.code== 200&& model.data.isNotEmpty()) {
                    if(page==1)
                    {
                        mAdapterCase.setList(model.data)
                    }else
                    {
                        mAdapterCase.addData(model.data)
                    }
                    // Example: with pageCount 3, a load at page 1 moves page to 2. A load at page
                    // 3 ends load-more and leaves page at 3.
                    if(model.pageCount<=page)
                    {
                        mAdapterCase.loadMoreModule.loadMoreEnd()
                    }else
                    {
                        page++
                        mAdapterCase.loadMoreModule.loadMoreComplete()
                    }

                    hideLoading()
                    refreshLayout.isRefreshing = false

                }else
                {
                    showLoadError()
                }
            }, { it ->
                showLoadError()
            })
    }

    fun deleteCase(item: QmHistModelItem)
    {
        // Deletes by the id in the path and reloads from page 1 on success, handling failures the
        // same way as renameCase.
        RxHttp.postForm("api/dunJia/delete/${item.id}")
            .add("appid", "YOUR_APP_ID")
            .add("userId", UserSessionManager.getInstance().userId)
            .asParser(object : SimpleParser<BaseModel<Any>>() {})
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.code== 200) {
                    page = 1
                    loadData(true)
                } else {
                    Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT).show()
                }
            }, {
                Toast.makeText(requireActivity(), "操作失败", Toast.LENGTH_SHORT).show()
            })
    }



    override fun onDestroyView() {

        // Only delegates to the base class; nothing extra is released here.
        super.onDestroyView()
    }
}
