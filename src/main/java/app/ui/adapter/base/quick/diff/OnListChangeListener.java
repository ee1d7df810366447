/*
 * Callback that receives a list's previous and current contents.
 */
package app.ui.adapter.base.quick.diff;

import java.util.List;

public interface OnListChangeListener<T> {
    void onListChanged(List<T> previousList, List<T> currentList);
}
