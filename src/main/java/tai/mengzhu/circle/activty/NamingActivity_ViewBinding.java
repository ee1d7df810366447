/*
 * Connects NamingActivity's annotated fields to views in the inflated layout and routes their
 * clicks to its onClick. Each view is looked up by id in source with a required lookup. Views that
 * are also fields are cast and assigned; tv_male, tv_female and start only get listeners. Every
 * listener is a DebouncingOnClickListener whose doClick forwards the clicked view, so onClick sees
 * the real id.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

public class NamingActivity_ViewBinding implements Unbinder {

    @UiThread
    public NamingActivity_ViewBinding(final NamingActivity target, View source) {
        // A required lookup fails with an error naming the field when the id is absent from the
        // layout or the view has the wrong type, instead of leaving the field null.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // One lookup serves both the field and the listener; the description names both uses so a
        // failure message points at each.
        View view = Utils.findRequiredView(source, R.id.malebg, "field 'malebg' and method 'onClick'");
        target.malebg = Utils.castView(view, R.id.malebg, "field 'malebg'", ImageView.class);
        // Debouncing drops rapid repeat clicks, so one tap reaches onClick once. The forwarded v
        // carries the id that onClick's switch reads.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.femalebg, "field 'femalebg' and method 'onClick'");
        target.femalebg = Utils.castView(view2, R.id.femalebg, "field 'femalebg'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // et_name gets no listener; its text is read only when start is tapped.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);

        View view3 = Utils.findRequiredView(source, R.id.et_date, "field 'et_date' and method 'onClick'");
        target.et_date = Utils.castView(view3, R.id.et_date, "field 'et_date'", QMUIAlphaTextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.singleName, "field 'singleName' and method 'onClick'");
        target.singleName = Utils.castView(view4, R.id.singleName, "field 'singleName'", TextView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.doubleName, "field 'doubleName' and method 'onClick'");
        target.doubleName = Utils.castView(view5, R.id.doubleName, "field 'doubleName'", TextView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // tv_male has no field in the activity, so this view is used only to attach the listener;
        // onClick handles it the same way as malebg.
        View view6 = Utils.findRequiredView(source, R.id.tv_male, "method 'onClick'");
        view6.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view7 = Utils.findRequiredView(source, R.id.tv_female, "method 'onClick'");
        view7.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // start is the view whose click runs validation and opens the name list.
        View view8 = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
        view8.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears nothing, so the target keeps its view references and listeners after this call.
     */
    @Override
    public void unbind() {
    }
}
