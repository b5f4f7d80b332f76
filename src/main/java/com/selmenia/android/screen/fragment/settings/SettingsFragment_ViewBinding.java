/*
 * Attaches SettingsFragment's logout and terms text views from the inflated layout and releases
 * them on unbind. Each lookup fails if the id is absent or the view is not a BAppCompactTextView.
 */
package com.selmenia.android.screen.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmenia.android.R;
import com.selmenia.android.views.BAppCompactTextView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.tlLogout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'tlLogout'", BAppCompactTextView.class);
    target.textviewTC = Utils.findRequiredViewAsType(source, R.id.condtn, "field 'textviewTC'", BAppCompactTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // target is nulled first, so a repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlLogout = null;
    target.textviewTC = null;
  }
}
