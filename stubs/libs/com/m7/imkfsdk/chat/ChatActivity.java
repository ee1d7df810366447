// Plain stand-in for the 7moor SDK's chat screen (com.m7.imkfsdk.chat.ChatActivity, not rebuilt):
// says that the customer-service chat is opened, for whom.
package com.m7.imkfsdk.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChatActivity extends Activity {
    public static final String USER_NAME = "userName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在线客服");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText("在线客服已接入\n" + getIntent().getStringExtra(USER_NAME));
        setContentView(text);
    }
}
