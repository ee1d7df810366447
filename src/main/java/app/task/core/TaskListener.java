package app.task.core;

import java.util.List;

/**
 * Selection is tracked by position; removeSelected takes positions, not items.
 */
public interface TaskListener {

    /**
     * 判断当前位置是否被选中.
     *
     * @param position 位置.
     * @return selected.
     */
    boolean isSelected(int position);

    /**
     * 得到全部被选中的资源数量.
     *
     * @return 选中的资源数量.
     */
    int getSelectedCount();

    /**
     * 清空选中状态.
     */
    void clearSelection();

    /**
     * 移除选中.
     *
     * @param positions 位置.
     */
    void removeSelected(List<Integer> positions);
}
