/*
 * Callback that receives a tab position on selection and on reselection.
 */
package app.ui.tab.listener;

/**
 * @description: 此类作用：tab集合中item被点击的监听
 */
public interface TabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
