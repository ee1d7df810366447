/*
 * Binds the seven annotated view fields of TimePickerDialog to the views with matching ids, and
 * clears them again on unbind. ButterKnife.bind on the dialog reaches this class by its name. The
 * dialog itself is used as the view tree to search, since TimePickerDialog is a View.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.dalnotec.xcsrfh.sdewt.R;

public class TimePickerDialog_ViewBinding implements Unbinder {
  private TimePickerDialog target;

  public TimePickerDialog_ViewBinding(TimePickerDialog target) {
    // The dialog is both the object whose fields are set and the view hierarchy that is searched.
    this(target, target);
  }

  public TimePickerDialog_ViewBinding(TimePickerDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted field
    // name goes into that error.
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", QMUIAlphaTextView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", QMUIAlphaTextView.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", RadioButton.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", RadioButton.class);
    target.wp_year = Utils.findRequiredViewAsType(source, R.id.wp_year, "field 'wp_year'", WheelPicker.class);
    target.wp_month = Utils.findRequiredViewAsType(source, R.id.wp_month, "field 'wp_month'", WheelPicker.class);
    target.wp_day = Utils.findRequiredViewAsType(source, R.id.wp_day, "field 'wp_day'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    TimePickerDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_cancel = null;
    target.btn_confirm = null;
    target.btn_left = null;
    target.btn_right = null;
    target.wp_year = null;
    target.wp_month = null;
    target.wp_day = null;
  }
}
