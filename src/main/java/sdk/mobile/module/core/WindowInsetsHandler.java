/*
 * Window-insets listener that keeps the view given to its constructor. On each dispatch it passes
 * that view, the dispatching view and the insets to a static H5PayActivity method. It then returns
 * the insets unchanged, so they continue to be dispatched as they were received.
 */
package sdk.mobile.module.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.alipay.sdk.app.H5PayActivity;

public final class WindowInsetsHandler implements OnApplyWindowInsetsListener {
    public final View view;

    public WindowInsetsHandler(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        H5PayActivity.goGyCcĀgoGyCcఃĀ(this.view, view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
