/*
 * Binds MineActivity's views inside a given root view: it assigns the three annotated fields and
 * attaches click listeners to six ids, each of which forwards to viewClick. Every lookup is
 * required, so a layout missing any of these ids fails during binding with the quoted field or
 * method description.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotec.xcsrfh.sdewt.R;

public class MineActivity_ViewBinding implements Unbinder {
    @UiThread
    public MineActivity_ViewBinding(final MineActivity mineActivity, View view) {
        // qib_user_notice is both a field and a click target, so the view is looked up once and
        // used for both.
        View noticeView = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        mineActivity.qib_user_notice = Utils.castView(noticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling
        // doClick.
        noticeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                mineActivity.viewClick(view);
            }
        });
        mineActivity.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        mineActivity.tvRecordNumber = Utils.findRequiredViewAsType(view, R.id.tvRecordNumber, "field 'tvRecordNumber'", TextView.class);
        // The remaining ids are click targets only; no field keeps a reference to them.
        Utils.findRequiredView(view, R.id.back, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                mineActivity.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                mineActivity.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                mineActivity.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                mineActivity.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.layoutAbout, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                mineActivity.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
