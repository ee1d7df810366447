/*
 * Callback that receives one string of data for each message.
 */
package sdk.mobile.module.GanzhiNames;

/**
 * 接口
 */
public interface MessageListener {
        void onMessage(String data);
    }
