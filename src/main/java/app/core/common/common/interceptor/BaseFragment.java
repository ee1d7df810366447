/*
 * Serves as the base for QMUI fragments: onCreateView inflates the subclass layout, binds
 * ButterKnife views to it and calls afterViewInflated, then onViewCreated runs onFirstShow once
 * per instance. It tracks one wait dialog and one short-lived tip dialog, and offers several names
 * for showing and hiding the wait dialog and for opening the login screen. Registration with the
 * default EventBus happens only on request, while onDestroy always unregisters and cancels and
 * clears both dialogs.
 */
package app.core.common.common.interceptor;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.LoginIndexActivity;

public abstract class BaseFragment extends QMUIFragment {
    public QMUITipDialog waitDialog;
    public QMUITipDialog delayedDialog;
    /**
     * Cleared after the first onViewCreated, so onFirstShow runs only once even if this fragment
     * instance creates its view again.
     */
    public boolean isFirstShow = true;

    public Activity activity;
    public Context context;
    public Activity mActivity;
    public Context mContext;

    public abstract int getLayoutId();

    public final void dismissDelayedDialog() {
        if (delayedDialog != null && delayedDialog.isShowing()) {
            delayedDialog.dismiss();
        }
    }

    public void afterViewInflated() {
    }

    public void onFirstShow() {
    }

    public void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    public void showWaitDialog(String text) {
        // The old wait dialog is dismissed before it is replaced, so at most one tracked wait
        // dialog is on screen.
        dismissDialog();
        waitDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this.getActivity());
        builder.setIconType(1);
        builder.setTipWord(text);
        waitDialog = builder.create();
        waitDialog.show();
    }

    public void dismissDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * The wait dialog and the login screen under the names the pages call them by.
     */
    public void showLoading(String text) {
        showWaitDialog(text);
    }

    public void showLoadingDialog(String text) {
        showWaitDialog(text);
    }

    public void hideLoading() {
        dismissDialog();
    }

    public void goLogin() {
        LoginIndexActivity.start(getContext(), false);
    }

    public void gotoLogin() {
        goLogin();
    }

    public void showDelayedDialog(View view, String text) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this.getActivity());
        builder.setIconType(4);
        builder.setTipWord(text);
        delayedDialog = builder.create();
        delayedDialog.show();

        // Dismisses the tip after 1000 ms on the given view's handler; dismissDelayedDialog checks
        // isShowing, so a tip already closed by hand is not dismissed twice.
        view.postDelayed(() -> dismissDelayedDialog(), 1000);
    }

    public void registerEventBus() {
        // The isRegistered check lets subclasses call this repeatedly without EventBus rejecting a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView() {
        activity = getActivity();
        context = getContext();
        mActivity = activity;
        mContext = context;
        // getLayoutId is read here, before any view exists, so a subclass must return its layout
        // without depending on views; a null parent means the root's layout params are not
        // applied.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        afterViewInflated();

        return view;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        if (isFirstShow) {
            onFirstShow();
            isFirstShow = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1025 reaches turnSystemPermissionBack; any other result goes only to
        // the superclass.
        if (requestCode == 1025) {
            turnSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with registerEventBus so the bus keeps no reference to the destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Cancelling and nulling both dialogs lets them go along with the fragment.
        if (delayedDialog != null) {
            delayedDialog.cancel();
            delayedDialog = null;
        }

        if (waitDialog != null) {
            waitDialog.cancel();
            waitDialog = null;
        }
    }
}
