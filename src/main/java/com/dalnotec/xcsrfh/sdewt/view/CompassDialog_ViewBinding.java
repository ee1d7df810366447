/*
 * ButterKnife binding for CompassDialog. The constructor finds the RecyclerView with id list and
 * assigns it to the dialog's list field, and unbind clears that field again.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnotec.xcsrfh.sdewt.R;

public class CompassDialog_ViewBinding implements Unbinder {
    private CompassDialog target;

    public CompassDialog_ViewBinding(CompassDialog target) {
        // Uses the dialog itself as the view to search.
        this(target, target);
    }

    public CompassDialog_ViewBinding(CompassDialog target, View source) {
        this.target = target;

        // Throws if no view with this id exists or if it is not a RecyclerView.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CompassDialog target = this.target;
        // A second unbind fails rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;
    }
}
