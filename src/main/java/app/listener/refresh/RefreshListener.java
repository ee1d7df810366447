/*
 * Callback with a single method that takes no arguments, for refresh notifications.
 */
package app.listener.refresh;

/**
 * @description: 刷新监听
 */
public interface RefreshListener {
    void onRefresh();
}
