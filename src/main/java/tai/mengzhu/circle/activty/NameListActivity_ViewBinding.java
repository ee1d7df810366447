/*
 * Assigns NameListActivity's top bar, list and two banner containers from the root view; each
 * lookup is required and cast to its type, so a missing or differently typed view fails while
 * binding. No click listeners are set here; the activity attaches its own in initViews.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

public class NameListActivity_ViewBinding implements Unbinder {

    @UiThread
    public NameListActivity_ViewBinding(NameListActivity nameListActivity, View view) {
        nameListActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        nameListActivity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        nameListActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        nameListActivity.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);

    }

    @Override
    public void unbind() {
    }
}
