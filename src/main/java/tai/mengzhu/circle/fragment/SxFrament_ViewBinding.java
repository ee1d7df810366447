/*
 * Finds SxFrament's two picker text views and start_peidui in the given root, stores the two text
 * views on the fragment, and sends clicks on all three views to target.onClick. A missing id or a
 * view of another type throws while binding.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.dalnotec.xcsrfh.sdewt.R;

public class SxFrament_ViewBinding implements Unbinder {
    @UiThread
    public SxFrament_ViewBinding(final SxFrament target, View source) {
        View view = Utils.findRequiredView(source, R.id.et_by, "field 'et_by' and method 'onClick'");
        target.et_by = Utils.castView(view, R.id.et_by, "field 'et_by'", QMUIAlphaTextView.class);
        // The debouncing listener drops a repeat tap that comes before clicks are re-enabled on
        // the main thread, so one tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.et_gl, "field 'et_gl' and method 'onClick'");
        target.et_gl = Utils.castView(view2, R.id.et_gl, "field 'et_gl'", QMUIAlphaTextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a listener is attached here, because the fragment keeps no field for this button.
        Utils.findRequiredView(source, R.id.start_peidui, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // No references are kept here, so there is nothing to release.
    }
}
