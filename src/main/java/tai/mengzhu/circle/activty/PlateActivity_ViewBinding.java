/*
 * Assigns PlateActivity's top bar and ten text fields from the inflated layout, one required
 * lookup per field. A lookup fails and names the field when its id is missing or the view is not
 * the expected type. A layout change therefore shows up when the screen opens, not later as a null
 * field. No listeners are set; the activity adds its back button in code, and unbind does nothing.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

public class PlateActivity_ViewBinding implements Unbinder {

    @UiThread
    public PlateActivity_ViewBinding(final PlateActivity target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.tv_nl = Utils.findRequiredViewAsType(view, R.id.tv_nl, "field 'tv_nl'", TextView.class);
        target.tv_tg = Utils.findRequiredViewAsType(view, R.id.tv_tg, "field 'tv_tg'", TextView.class);
        target.tv_bz = Utils.findRequiredViewAsType(view, R.id.tv_bz, "field 'tv_bz'", TextView.class);
        target.tv_wh = Utils.findRequiredViewAsType(view, R.id.tv_wh, "field 'tv_wh'", TextView.class);
        target.tv_dz = Utils.findRequiredViewAsType(view, R.id.tv_dz, "field 'tv_dz'", TextView.class);
        target.tv_cg = Utils.findRequiredViewAsType(view, R.id.tv_cg, "field 'tv_cg'", TextView.class);
        target.tv_ly = Utils.findRequiredViewAsType(view, R.id.tv_ly, "field 'tv_ly'", TextView.class);
        target.tv_xk = Utils.findRequiredViewAsType(view, R.id.tv_xk, "field 'tv_xk'", TextView.class);
        target.tv_xun = Utils.findRequiredViewAsType(view, R.id.tv_xun, "field 'tv_xun'", TextView.class);
        target.tv_ds = Utils.findRequiredViewAsType(view, R.id.tv_ds, "field 'tv_ds'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
