/*
 * Assigns OneiromancyActivity's two view fields from the inflated layout with required lookups,
 * which fail and name the field when an id is missing or the view has the wrong type. No listeners
 * are set, and unbind leaves the fields as they are.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

public class OneiromancyActivity_ViewBinding implements Unbinder {

    @UiThread
    public OneiromancyActivity_ViewBinding(final OneiromancyActivity target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.docs = Utils.findRequiredViewAsType(view, R.id.docs, "field 'docs'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
