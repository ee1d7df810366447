// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.module.BaseLoadMoreModule):
// the load-more footer of a BaseQuickAdapter. When the footer comes into view (or is tapped) and no
// load runs, the listener is asked for the next page; the caller then ends the load with
// loadMoreComplete (more pages may follow), loadMoreEnd (no more pages; gone hides the footer) or
// loadMoreFail (a tap on the footer asks again).
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.adapter.base.quick.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {
    private static final int COMPLETE = 0, LOADING = 1, END = 2, FAIL = 3;
    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private boolean enableLoadMore;
    private int status = COMPLETE;
    private boolean footerGone;
    private TextView footer;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setEnableLoadMore(true);
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        if (enableLoadMore == enable) return;
        enableLoadMore = enable;
        adapter.notifyDataSetChanged();
    }

    public boolean isLoading() {
        return status == LOADING;
    }

    public void loadMoreComplete() {
        setStatus(COMPLETE);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        setStatus(END);
        if (footerGone != gone) {
            footerGone = gone;
            adapter.notifyDataSetChanged();
        }
    }

    public void loadMoreFail() {
        setStatus(FAIL);
    }

    /** The footer row is shown after a non-empty list while load more is on and a listener is set. */
    public boolean hasLoadMoreView() {
        return enableLoadMore && !footerGone && listener != null && adapter.getDefItemCount() > 0;
    }

    public BaseViewHolder createViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (status == FAIL) setStatus(COMPLETE);
            load();
        });
        return new BaseViewHolder(view);
    }

    public void bind(BaseViewHolder holder) {
        footer = (TextView) holder.itemView;
        showStatus();
    }

    /** Called when the footer is attached to the window, i.e. scrolled into view. */
    public void load() {
        if (status != COMPLETE || !hasLoadMoreView()) return;
        setStatus(LOADING);
        footer.post(() -> {
            if (listener != null) listener.onLoadMore();
        });
    }

    private void setStatus(int newStatus) {
        if (newStatus != END && footerGone) {
            footerGone = false;
            adapter.notifyDataSetChanged();
        }
        status = newStatus;
        showStatus();
    }

    private void showStatus() {
        if (footer != null) footer.setText(status == END ? "没有更多数据" : status == FAIL ? "加载失败，点击重试" : status == LOADING ? "正在加载…" : "点击加载更多");
    }
}
