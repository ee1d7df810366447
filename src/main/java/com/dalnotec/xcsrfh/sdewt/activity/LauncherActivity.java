/*
 * Splash entry screen. If the system brought an existing task to the front, it closes at once.
 * Otherwise it reloads the saved user, zeroes AdActivity's static ad timestamps and refreshes
 * support QQ data when support config is already loaded. It then completes analytics setup, opens
 * MainActivity and finishes itself without a transition animation.
 */
package com.dalnotec.xcsrfh.sdewt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.dalnotec.xcsrfh.sdewt.R;
import com.dalnotec.xcsrfh.sdewt.ad.AdActivity;
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity;

import app.module.base.common.util.SupportConfig;
import app.module.base.common.util.UserSessionManager;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    @SuppressLint("NonConstantResourceId")
    public FrameLayout mSplashContainer;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the enter and exit animation when the splash
        // closes.
        overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        // The system sets this flag when an existing task is brought to the front. Finishing here
        // leaves the screen already on top in place instead of starting MainActivity again.
        boolean isLaunchError = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (isLaunchError) {
            finish();
            return;
        }
        UserSessionManager.getInstance().loadUser(false);
        AdActivity.adLastLoadTime = 0;
        AdActivity.adLastShowTime = 0;

        if (SupportConfig.supportLoaded) {
            SupportConfig.loadSupportQq();
        }
        startMainActivity();
    }

    @Override
    public void onDestroy() {
        if (mSplashContainer != null) {
            // Clears any views left in the splash container before the activity is torn down.
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * Analytics is initialized before MainActivity starts, and finish runs after startActivity so
     * the splash leaves the back stack.
     */
    public final void startMainActivity() {
        initAnalytics();
        Intent intent = new Intent(mContext, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public final void initAnalytics() {
        // Full analytics init with the channel and key used in App.onCreate's preInit, for phone
        // devices, with an empty final string argument.
        UMConfigure.init(this,  SupportConfig.channel, getString(R.string.UMENG_APPKEY), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
