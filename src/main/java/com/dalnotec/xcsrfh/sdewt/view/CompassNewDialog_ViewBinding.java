/*
 * ButterKnife binding for CompassNewDialog. The constructor looks up the list RecyclerView and the
 * two QMUIAlphaTextView tabs (tv_free and tv_vip) and assigns them to the dialog's fields. unbind
 * nulls all three fields and can run only once.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.dalnotec.xcsrfh.sdewt.R;

public class CompassNewDialog_ViewBinding implements Unbinder {
    private CompassNewDialog target;

    public CompassNewDialog_ViewBinding(CompassNewDialog target) {
        // Uses the dialog itself as the view to search.
        this(target, target);
    }

    public CompassNewDialog_ViewBinding(CompassNewDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type, so the dialog
        // never runs with a partial binding.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", QMUIAlphaTextView.class);
        target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", QMUIAlphaTextView.class);
    }

    @Override
    public void unbind() {
        CompassNewDialog target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
        target.tv_free = null;
        target.tv_vip = null;
    }
}
