package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

public class PeiDuiActivity_ViewBinding implements Unbinder {

    @UiThread
    public PeiDuiActivity_ViewBinding(final PeiDuiActivity target, View view) {
        target.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.jieguo = c.c(view, R.id.jieguo, "field 'jieguo'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
