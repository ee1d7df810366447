/*
 * Base list adapter that tracks one selected row by its index in baseCheckPosition. Subclasses
 * compare a row's index with it in convert, and updateCheckPosition moves it and re-binds the
 * affected rows.
 */
package app.ui.feature.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class CheckableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public int baseCheckPosition;

    public T checkData() {
        // Any index outside the data, including a negative one, gives null instead of reaching
        // getItem.
        if (baseCheckPosition < 0 || baseCheckPosition >= getDefItemCount()) {
            return null;
        }
        return getItem(baseCheckPosition);
    }

    public void updateCheckData(T data) {
        // Replaces the selected item in place; a negative index leaves the data untouched.
        if (baseCheckPosition >= 0) {
            setData(baseCheckPosition, data);
        }
    }

    public CheckableAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CheckableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }

    /**
     * 更新选中项下标
     *
     * @param position 下标
     */
    public boolean updateCheckPosition(int position) {
        if (baseCheckPosition == position) {
            return false;
        }
        // An index past the last row is refused and the selection stays as it was.
        if (position > getItemCount() - 1) {
            return false;
        }
        int lastChecked = baseCheckPosition;
        baseCheckPosition = position;

        // Both rows are re-bound so the old row clears its mark and the new row draws it.
        notifyItemChanged(lastChecked);
        notifyItemChanged(baseCheckPosition);
        return true;
    }

}
