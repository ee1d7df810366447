/*
 * Application class that stores itself in a static field at start-up and then initializes HTTP,
 * the LitePal database, analytics pre-init, the updater, time-zone data and the support chat
 * library, in that order. It also offers a helper that copies text to the clipboard.
 */
package com.dalnotec.xcsrfh.sdewt;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;

import com.doris.media.picker.app.MediaPickerApp;
import com.moor.imkf.utils.YKFUtils;
import com.umeng.commonsdk.UMConfigure;

import app.time.tzdb.TzdbInitializer;
import app.module.base.common.util.SupportConfig;
import app.core.base.common.utils.HttpInitializer;

import org.litepal.LitePal;

import update.UpdateAppUtils;

@SuppressLint("SdCardPath")
public class App extends MediaPickerApp {
    /**
     * Null until onCreate runs; getInstance returns this field as it stands.
     */
    public static App instance;

    public static App getInstance() {
        return instance;
    }

    public void copyToClipboard(String msg) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", msg));
        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initializers so that UpdateAppUtils.init receives a non-null
        // instance.
        instance = this;
        HttpInitializer.init(this);
        LitePal.initialize(this);

        // Only pre-initializes analytics; LauncherActivity.initAnalytics later completes it with
        // the same channel and key.
        UMConfigure.preInit(this,  SupportConfig.channel, getString(R.string.UMENG_APPKEY));

        UpdateAppUtils.init(instance);
        TzdbInitializer.init(this);
        YKFUtils.init(this);
    }

}
