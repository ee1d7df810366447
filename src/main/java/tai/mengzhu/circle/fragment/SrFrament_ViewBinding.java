/*
 * Wires SrFrament's four picker text views to its fields and routes clicks on them and on
 * start_peidui to target.onClick, which tells them apart by view id. Each view is found in the
 * given root, and a missing id throws, so the layout must contain all five.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.dalnotec.xcsrfh.sdewt.R;

public class SrFrament_ViewBinding implements Unbinder {
    @UiThread
    public SrFrament_ViewBinding(final SrFrament target, View source) {
        View view = Utils.findRequiredView(source, R.id.et_month1, "field 'et_month1' and method 'onClick'");
        // castView throws if the found view is not a QMUIAlphaTextView, so the view type in the
        // layout must match the field's type.
        target.et_month1 = Utils.castView(view, R.id.et_month1, "field 'et_month1'", QMUIAlphaTextView.class);
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a fast double tap opens one picker, not
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.et_month2, "field 'et_month2' and method 'onClick'");
        target.et_month2 = Utils.castView(view2, R.id.et_month2, "field 'et_month2'", QMUIAlphaTextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.et_day1, "field 'et_day1' and method 'onClick'");
        target.et_day1 = Utils.castView(view3, R.id.et_day1, "field 'et_day1'", QMUIAlphaTextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.et_day2, "field 'et_day2' and method 'onClick'");
        target.et_day2 = Utils.castView(view4, R.id.et_day2, "field 'et_day2'", QMUIAlphaTextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // start_peidui has no field in the fragment, so only its listener is attached.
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
