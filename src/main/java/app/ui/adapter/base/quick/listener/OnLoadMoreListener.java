/*
 * Callback with no arguments, used to request loading more items.
 */
package app.ui.adapter.base.quick.listener;

/**
 * 加载更多
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
