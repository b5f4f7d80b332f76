/*
 * Attaches ProfileFragment's three text views from an inflated layout and detaches them on unbind.
 * The constructor looks up each id with findRequiredViewAsType, which fails if the view is missing
 * or is not a BAppCompactTextView.
 */
package com.selmenia.android.screen.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmenia.android.R;
import com.selmenia.android.views.BAppCompactTextView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'mName'", BAppCompactTextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mPhone'", BAppCompactTextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'mEmail'", BAppCompactTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mPhone = null;
    target.mEmail = null;
  }
}
