// Plain stand-in for the 7moor SDK's com.moor.imkf.IMChatManager (not rebuilt): takes the user's
// extra info and answers an unread count of 0, as no chat service is reached.
package com.moor.imkf;

import org.json.JSONObject;

public final class IMChatManager {
    private static final IMChatManager instance = new IMChatManager();
    private JSONObject userOtherParams;

    public interface HttpUnReadListen {
        void getUnRead(int count);
    }

    public static IMChatManager getInstance() {
        return instance;
    }

    public void setUserOtherParams(String userLabel, JSONObject params, boolean isUpdate, Object listener) {
        userOtherParams = params;
    }

    public void getMsgUnReadCountFromService(String accessId, String userName, String userId, HttpUnReadListen listener) {
        if (listener != null) listener.getUnRead(0);
    }
}
