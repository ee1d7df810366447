/*
 * Connects the list field of a DividerDialog to the RecyclerView with id list, found in a given
 * view or in the dialog itself, and clears the field again on unbind.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnotec.xcsrfh.sdewt.R;

public class DividerDialog_ViewBinding implements Unbinder {
  private DividerDialog target;

  public DividerDialog_ViewBinding(DividerDialog target) {
    this(target, target);
  }

  public DividerDialog_ViewBinding(DividerDialog target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DividerDialog target = this.target;
    // A second unbind throws, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
