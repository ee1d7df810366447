/*
 * Supplies a tab's title and int identifiers for its selected and unselected icons.
 */
package app.ui.tab.listener;

/**
 * @description: 此类作用：每个tab需要提供的信息
 */
public interface TabItem {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

}
