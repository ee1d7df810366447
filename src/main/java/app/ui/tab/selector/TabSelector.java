/*
 * Holds a single tab-selection method that takes a tab position.
 */
package app.ui.tab.selector;

/**
 * 此类作用：选择tab项
 */
public class TabSelector {
    // 总是抛出 NullPointerException
    public void selectTab(int position) {
        throw null;
    }
}
