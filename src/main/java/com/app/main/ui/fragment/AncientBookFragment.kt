/*
 * Shows a paged, three-column grid of books loaded from a form POST endpoint, with pull-to-refresh
 * and load-more. The shared page counter drives every request: loadBooks sends it, onBooksLoaded
 * advances it only after a successful non-empty page, and both refresh and the first load reset it
 * to 1. Refresh and load-more each skip their work while the other is in progress. BookAdapter
 * sets each title as given and also one character per line.
 */
package com.app.main.ui.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.BookModel
import com.dalnotec.xcsrfh.sdewt.entity.BookResp
import com.dalnotec.xcsrfh.sdewt.entity.GridSpaceItemDecoration
import com.rxjava.rxlife.RxLife
import com.app.base.common.ad.BaseAdFragment
import app.bazi.module.module.common.util.ClickThrottle
import app.ui.feature.common.adapter.CheckableAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import kotlinx.android.synthetic.main.fragment_book.*
import rxhttp.wrapper.param.RxHttp
import io.reactivex.rxjava3.functions.Consumer

class AncientBookFragment : BaseAdFragment() {

    lateinit var mAdapter: BookAdapter
    /**
     * Next page number to request; it starts at 1 and is unchanged by errors or empty responses.
     */
    private var page = 1
    /**
     * A response with fewer items than this is treated as the last page.
     */
    private val pageSize = 15

    override fun getLayoutId(): Int = R.layout.fragment_book

    override fun onFirstShow() {
        topBar.setTitle("书库")

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // 适配器
        mAdapter = BookAdapter()

        rv_list.adapter = mAdapter
        rv_list.layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        rv_list.addItemDecoration(
            GridSpaceItemDecoration(3, 24, 46)
        )

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickThrottle.isThrottled()) {
            }
        }

        // 设置下拉刷新
        refreshLayout.setOnRefreshListener {
            // Skipping the refresh while load-more is running stops it from resetting page under
            // an in-flight request.
            if (mAdapter.loadMoreModule.isLoading) return@setOnRefreshListener
            tv_end.visibility = View.GONE
            page = 1
            refreshLayout.setRefreshing(true)
            loadBooks()
        }

        page = 1
        tv_end.visibility = View.GONE
        refreshLayout.setRefreshing(true)
        loadBooks()
        // 设置加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
    }

    private fun onBooksLoaded(resp: BookResp) {
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false)
        // A non-200 code or null or empty data skips this branch and ends paging below.
        if (resp.code == 200 && !resp.data.isNullOrEmpty()) {
            if (page == 1) {
                mAdapter.setNewInstance(resp.data)
            } else {
                mAdapter.addData(resp.data)
            }
            // Example: 15 items on page 1 give page 2 and loadMoreComplete; 9 items instead end
            // loading and show the end label.
            page++
            if (resp.data.size < pageSize) {
                // 加载结束
                mAdapter.loadMoreModule.loadMoreEnd(true)
                tv_end.visibility = View.VISIBLE
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            return
        }
        // An empty first page clears the list and shows the empty view; an empty later page keeps
        // the loaded items.
        if (page == 1) {
            // 空布局
            mAdapter.setNewInstance(arrayListOf())
            mAdapter.setEmptyView(R.layout.view_empty)
        }
        mAdapter.loadMoreModule.loadMoreEnd(true)
        tv_end.visibility = View.VISIBLE
    }

    private fun onBooksError(e: Throwable) {
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false)
        if (page == 1) {
            // 空布局
            mAdapter.setNewInstance(arrayListOf())
            mAdapter.setEmptyView(R.layout.view_empty)
        }
        // Marking a failure rather than the end leaves load-more able to retry, and page still
        // names the failed page.
        mAdapter.loadMoreModule.loadMoreFail()
        tv_end.visibility = View.VISIBLE
    }

    private fun onLoadMore() {
        // A refresh has reset page to 1, so loading more now would request the wrong page.
        if (refreshLayout.isRefreshing()) return
        loadBooks()
    }

    private fun loadBooks() {
        val request = RxHttp.postForm("api/baZi/getAncientBooksPage")
        request.add("page", page)
        request.add("limit", pageSize)
        // RxLife.toMain delivers both callbacks on the main thread and disposes the request with
        // the fragment's lifecycle.
        request.asClass(BookResp::class.java)
            .to(RxLife.toMain(this))
            .subscribe(
                Consumer { onBooksLoaded(it) },
                Consumer { onBooksError(it) }
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class BookAdapter : CheckableAdapter<BookModel, BaseViewHolder>(R.layout.item_book),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: BookModel) {
            holder.setText(R.id.tv_book_name, item.bookName)

            // 书名逐字换行，竖排显示
            var content = ""
            if (!item.bookName.isNullOrEmpty()) {
                // Example: "ABC" builds "A\nB\nC\n", and the substring then drops the final
                // newline to leave "A\nB\nC".
                item.bookName.toString().forEach { content += "$it" + '\n' }
                content = content.substring(0, content.lastIndexOf("\n"))
            }
            // A null or empty name leaves content as the empty string.
            holder.setText(R.id.iv_content_bg, content)
        }
    }
}
