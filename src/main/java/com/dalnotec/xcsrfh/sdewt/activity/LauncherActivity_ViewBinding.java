/*
 * Binds LauncherActivity's splash container from a layout view when the object is constructed, and
 * unbind later clears the container field and drops the held activity reference.
 */
package com.dalnotec.xcsrfh.sdewt.activity;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.dalnotec.xcsrfh.sdewt.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  /**
   * Kept from construction until unbind sets it to null.
   */
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;
    // Fills mSplashContainer from R.id.splash_container in source; LauncherActivity.onDestroy
    // null-checks this field.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    target.mSplashContainer = null;
    target = null;
  }
}
