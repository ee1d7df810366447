/*
 * Looks up XmFrament's two name fields and its start button by id in the given root and stores
 * them on the fragment; each lookup throws if the id is absent or the view has another type.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.dalnotec.xcsrfh.sdewt.R;

public class XmFrament_ViewBinding implements Unbinder {
    @UiThread
    public XmFrament_ViewBinding(XmFrament target, View source) {
        target.et_by = Utils.findRequiredViewAsType(source, R.id.et_by, "field 'et_by'", EditText.class);
        target.et_gl = Utils.findRequiredViewAsType(source, R.id.et_gl, "field 'et_gl'", EditText.class);
        // No click listener is attached here; the fragment sets its own in initListeners.
        target.start_peidui = Utils.findRequiredViewAsType(source, R.id.start_peidui, "field 'start_peidui'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
        // No references are kept here, so there is nothing to release.
    }
}
