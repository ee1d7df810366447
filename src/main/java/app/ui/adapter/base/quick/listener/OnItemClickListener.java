package app.ui.adapter.base.quick.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * item点击事件
 *
 */
public interface OnItemClickListener {

    /**
     * item点击监听
     *
     * @param adapter  BaseQuickAdapter
     * @param view     RecyclerView 的 item view
     * @param position 位置
     */
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
