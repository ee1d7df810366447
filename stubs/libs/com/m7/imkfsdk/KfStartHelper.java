// Plain stand-in for the 7moor customer-service SDK's com.m7.imkfsdk.KfStartHelper (not served, not
// rebuilt): initSdkChat opens ChatActivity, a screen that only tells that the chat is opened.
package com.m7.imkfsdk;

import android.content.Context;
import android.content.Intent;

import com.m7.imkfsdk.chat.ChatActivity;
import com.moor.imkf.listener.IMoorImageLoader;
import com.moor.imkf.utils.YKFUtils;

public final class KfStartHelper {
    private static final KfStartHelper instance = new KfStartHelper();
    private IMoorImageLoader imageLoader;

    public static KfStartHelper getInstance() {
        return instance;
    }

    public void setImageLoader(IMoorImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Context context = YKFUtils.getInstance().getApplication();
        context.startActivity(new Intent(context, ChatActivity.class)
                .putExtra(ChatActivity.USER_NAME, userName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
