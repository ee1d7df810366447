package app.ui.adapter.base.quick.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * item长按事件
 *
 */
public interface OnItemLongClickListener {

    /**
     * item长按监听
     *
     * @param adapter  BaseQuickAdapter
     * @param view     RecyclerView 的 item view
     * @param position 位置
     */
    boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
