package app.ui.adapter.base.quick.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * item中的子view长按事件
 *
 */
public interface OnItemChildLongClickListener {

    /**
     * @param adapter  BaseQuickAdapter
     * @param view     Item 中的某个 child view
     * @param position 位置
     * @return true 消费这个方法, 不让它传递
     */
    boolean onItemChildLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
