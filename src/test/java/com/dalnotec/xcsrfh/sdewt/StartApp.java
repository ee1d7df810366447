package com.dalnotec.xcsrfh.sdewt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;

/**
 * The README's start command (mvn -Dtest=StartApp test): starts the backend stand-in, launches
 * the manifest's launcher activity and, as the system would, each activity it starts in turn;
 * saves target/screenshots/start.png (and start-dialog.png for a showing dialog) and prints the
 * visible texts. Surefire leaves it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        server.start();
        // the app's io work runs at once on this thread, so idling the looper delivers its answers
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            Activity activity = launch();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView().getRootView(), "start-dialog.png", "its dialog");
                // the user's part on a first launch: agree to the privacy terms
                dialog.findViewById(R.id.btn_privacy_close).performClick();
                activity = follow(activity);
            }
            save(activity.getWindow().getDecorView().getRootView(), "start.png", activity.getClass().getName());
            Activity again = launch();
            Dialog asked = ShadowDialog.getLatestDialog();
            System.out.println("second launch: " + again.getClass().getName()
                    + (asked != dialog && asked != null && asked.isShowing() ? ", with a dialog" : ", no dialog"));
        } finally {
            server.stop();
        }
    }

    private static Activity launch() throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(launcherClass()).setup().get();
        ShadowLooper.idleMainLooper();
        return follow(activity);
    }

    /** As the system would: each activity started in turn, up to the one that starts none. */
    private static Activity follow(Activity activity) throws ClassNotFoundException {
        for (int hops = 0; hops < 5; hops++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    private static void save(View root, String name, String what) throws Exception {
        // a second on the looper's clock: frames come, the views are laid out
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        File png = new File("target/screenshots/" + name);
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen of " + what + " saved to " + png.getAbsolutePath());
        printTexts(root);
    }

    private static Class<? extends Activity> launcherClass() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (found.isEmpty()) fail("the manifest names no launcher activity");
        String name = found.get(0).activityInfo.name;
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("launcher activity " + name + " is not in the build yet (build/excluded-sources.txt)");
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("text: " + text);
        }
        if (view instanceof QMUITabSegment) {
            QMUITabSegment tabs = (QMUITabSegment) view;
            for (int i = 0; i < tabs.getTabCount(); i++) System.out.println("tab: " + tabs.getTab(i).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
