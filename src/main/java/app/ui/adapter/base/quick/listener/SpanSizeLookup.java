package app.ui.adapter.base.quick.listener;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 设置GridLayoutManager行列比例的一个小接口。
 */
public interface SpanSizeLookup {

    /**
     * @param gridLayoutManager The GridLayoutManager instance in use.
     * @param viewType          The view type.
     * @param position          The position of the item whose span size is being requested.
     */
    int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position);
}
