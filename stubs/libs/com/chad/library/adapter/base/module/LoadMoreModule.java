// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.module.LoadMoreModule):
// an adapter that implements it gets a load-more footer through BaseQuickAdapter.getLoadMoreModule().
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
