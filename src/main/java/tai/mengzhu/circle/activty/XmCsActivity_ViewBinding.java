/*
 * Looks up the top bar layout and the fenshu text view by id in the given root view and stores
 * them on the target activity's fields.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

public class XmCsActivity_ViewBinding implements Unbinder {

    @UiThread
    public XmCsActivity_ViewBinding(XmCsActivity target, View source) {
        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // hold both views.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.fenshu = Utils.findRequiredViewAsType(source, R.id.fenshu, "field 'fenshu'", TextView.class);
    }

    @Override
    public void unbind() {
        // No references are kept here, so there is nothing to release.
    }

}
