package app.ui.adapter.base.quick.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * item中的子view点击事件
 *
 */
public interface OnItemChildClickListener {

    /**
     * item中的子view点击监听
     *
     * @param adapter  BaseQuickAdapter
     * @param view     Item 中的某个 child view
     * @param position 位置
     */
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
