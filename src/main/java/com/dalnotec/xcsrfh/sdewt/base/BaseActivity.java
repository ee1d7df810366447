/*
 * Serves as an abstract base for screens built on QMUIActivity: onCreate sets the status bar
 * style, fills the three self-reference fields, runs the onBeforeContentView hook, inflates
 * getLayoutId, binds views with ButterKnife and then calls init. Two dialog slots are shared by
 * the helper methods: timedDialog holds the latest auto-closing tip, and loadingDialog holds the
 * latest loading or message tip. Each show call first dismisses whatever its slot still shows.
 * onActivityResult splits results between two overridable hooks, and onDestroy unregisters from
 * EventBus and cancels both dialogs.
 */
package com.dalnotec.xcsrfh.sdewt.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.dalnotec.xcsrfh.sdewt.R;

import com.qmuiteam.qmui.arch.QMUIActivity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends QMUIActivity {
    public Context activityContext;
    public Context mContext;
    public BaseActivity instance;
    /**
     * Each slot keeps only the most recent dialog, so showing a new one replaces the reference and
     * the older dialog is then reached only through its own delayed callback.
     */
    public QMUITipDialog loadingDialog, timedDialog;

    /**
     * 显示布局文件
     **/
    public abstract int getLayoutId();

    /**
     * 初始化操作
     **/
    public abstract void init();

    /**
     * 显示样式4的消息框，一秒后关闭
     **/
    public void showTimedDialogStyle4(View View, String message) {
        // The three timed styles differ only in the icon type passed to the builder; the View
        // argument is used just to post the one-second dismiss.
        Dialog timedDialog = this.timedDialog;
        if (timedDialog != null && timedDialog.isShowing()) {
            this.timedDialog.dismiss();
        }
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(4);
        builder.setTipWord(message);
        (this.timedDialog = builder.create()).show();
        // After one second this closes only the dialog shown by this call.
        Dialog shown = this.timedDialog;
        View.postDelayed(() -> { if (shown.isShowing()) shown.dismiss(); }, 1000L);
    }

    /**
     * 显示样式3的消息框，一秒后关闭
     **/
    public void showTimedDialogStyle3(View View, String message) {
        Dialog timedDialog = this.timedDialog;
        if (timedDialog != null && timedDialog.isShowing()) {
            this.timedDialog.dismiss();
        }
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(3);
        builder.setTipWord(message);
        (this.timedDialog = builder.create()).show();
        // Capturing the dialog in a local keeps a later call, which overwrites the field, from
        // being closed by this call's timer.
        Dialog shown = this.timedDialog;
        View.postDelayed(() -> { if (shown.isShowing()) shown.dismiss(); }, 1000L);
    }

    /**
     * 显示加载消息框
     **/
    public void showLoadingDialog() {
        // An empty message gives a loading tip with no text.
        showLoadingDialog("");
    }

    /**
     * 显示样式2的消息框，一秒后关闭
     **/
    public void showTimedDialogStyle2(View View, String message) {
        Dialog timedDialog = this.timedDialog;
        if (timedDialog != null && timedDialog.isShowing()) {
            this.timedDialog.dismiss();
        }
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(2);
        builder.setTipWord(message);
        (this.timedDialog = builder.create()).show();
        Dialog shown = this.timedDialog;
        View.postDelayed(() -> { if (shown.isShowing()) shown.dismiss(); }, 1000L);
    }

    /**
     * 关闭加载消息框
     **/
    public void dismissLoadingDialog() {
        // The reference is kept after dismissing, so onDestroy can still cancel it and the next
        // show call finds it not showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the back animation pair replaces the default exit transition.
        overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
    }

    @Override
    public Resources getResources() {//还原字体大小
        // Every call resets a non-default font scale to 1 on the configuration and pushes it back
        // into res, so text ignores the system font size; for example a fontScale of 1.3 is
        // rewritten to 1 before res is returned.
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;  //设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Closes the current timed tip early; its delayed callback later finds it not showing and does
     * nothing.
     */
    public final void dismissTimedDialog() {
        Dialog timedDialog = this.timedDialog;
        if (timedDialog != null && timedDialog.isShowing()) {
            this.timedDialog.dismiss();
        }
    }

    /**
     * 显示消息框
     **/
    public void showMessageDialog(String message) {
        Dialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        // showMessageDialog and showLoadingDialog share this slot, so either one replaces the
        // other's dialog.
        this.loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(1);
        builder.setTipWord(message);
        (this.loadingDialog = builder.create()).show();
    }

    /**
     * 显示加载消息框
     **/
    public void showLoadingDialog(String message) {
        Dialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        this.loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(1);
        builder.setTipWord(message);
        (this.loadingDialog = builder.create(false)).show();
    }

    /**
     * 显示空内容消息框
     **/
    public void showEmptyMessageDialog() {
        showMessageDialog("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0x401 goes to onSystemPermissionReturned only; any other code goes to
        // handleOtherActivityResult, which does nothing unless overridden.
        if (requestCode == 0x401) {
            onSystemPermissionReturned();
        } else {
            handleOtherActivityResult(requestCode, resultCode, data);
        }
    }

    public void onSystemPermissionReturned() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    /**
     * Hook run in onCreate before setContentView; empty by default.
     */
    public void onBeforeContentView() {

    }

    public void handleOtherActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * True by default, so onCreate makes the status bar translucent; a subclass returning false
     * gets light status bar mode instead.
     */
    public boolean isImmersiveMode() {
        return true;
    }

    /**
     * Registers this activity with EventBus at most once; onDestroy unregisters it again.
     */
    public void requestSystemPermission() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersiveMode()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }

        activityContext = this;
        mContext = this;
        instance = this;

        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        onBeforeContentView();
        // The layout must be set before ButterKnife.bind, which looks up views in it, and init
        // runs last so subclasses can use the bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Both slots are cancelled and cleared here, so a dialog still showing when the activity
        // is destroyed closes with it.
        if (timedDialog != null) {
            timedDialog.cancel();
            timedDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
