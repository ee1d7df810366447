/*
 * Assigns PeiDuiActivity's topbar and jieguo fields from the inflated layout with required
 * lookups. A lookup fails and names the field when a view is missing or has another type. It adds
 * no listeners, and unbind does nothing.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

public class PeiDuiActivity_ViewBinding implements Unbinder {

    @UiThread
    public PeiDuiActivity_ViewBinding(final PeiDuiActivity target, View view) {
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.jieguo = Utils.findRequiredViewAsType(view, R.id.jieguo, "field 'jieguo'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
