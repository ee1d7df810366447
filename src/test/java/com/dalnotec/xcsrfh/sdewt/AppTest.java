package com.dalnotec.xcsrfh.sdewt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.ApiModel;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.User;
import com.dalnotec.xcsrfh.sdewt.activity.MainActivity;
import com.dalnotec.xcsrfh.sdewt.activity.StartActivity;
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils;
import com.dalnotec.xcsrfh.sdewt.view.PrivacyDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import app.bazi.module.module.common.util.ClickThrottle;
import app.core.base.common.utils.VipConfigHolder;
import app.module.base.common.util.UserSessionManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;
import stubs.backend.BackendServer;

/**
 * Runs each test with the backend stand-in up and the app's io work done at once on the test
 * thread, so that idling the main looper delivers every answer. The app's singletons outlive a
 * Robolectric application, so each test starts them empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer();
        server.start();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        UserSessionManager.getInstance().currentUser = null;
        FuncSwitchUtils.INSTANCE.setSwitchSetData(null);
        VipConfigHolder.setVipConfig(null);
        ClickThrottle.lastClickTime = 0; // else a tap within 200 ms of the last test's is dropped
        // utilcode's ActivityUtils tracks this test's activities (its manifest provider does so in an app).
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        // The screens this test opened are destroyed, so none of them (nor its EventBus subscribers)
        // lives on into the next test.
        for (Activity activity : new ArrayList<>(ActivityUtils.getActivityList())) {
            ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(activity);
        }
        RxJavaPlugins.reset();
        server.stop();
    }

    /** The text view's text of a screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view below this one that shows the text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs what waits on the main looper (answers observed on the main thread, posted views). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers [name] (password 123456) at the stand-in and keeps the account as the login
     * screens do after a login: the session then holds it and it is saved for the next start.
     */
    protected static User logIn(String name) {
        User user = RxHttp.postForm("api/doRegisterOnNew").add("appid", "YOUR_APP_ID").add("username", name)
                .add("pwd", PASSWORD_MD5).add("loginType", "1").add("nickName", name)
                .asClass(ApiModel.class).blockingFirst().getObj();
        user.setPassword(PASSWORD_MD5);
        UserSessionManager.getInstance().updateUser(user);
        return user;
    }

    protected static final String PASSWORD_MD5 = "e10adc3949ba59abbe56e057f20f883e";

    /** The next activity [from] started, launched as the system would, or null. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        try {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The privacy consent if it is showing, else null. */
    protected static PrivacyDialog consent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof PrivacyDialog && dialog.isShowing() ? (PrivacyDialog) dialog : null;
    }

    /**
     * Starts the app from its launcher as a user does (agreeing to the privacy terms when asked)
     * and returns the main screen with its tabs built.
     */
    protected static MainActivity startApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        if (consent() != null) consent().findViewById(R.id.btn_privacy_close).performClick();
        return (MainActivity) follow(follow(start));
    }
}
