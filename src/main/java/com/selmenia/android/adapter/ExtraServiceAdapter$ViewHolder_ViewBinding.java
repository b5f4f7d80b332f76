/*
 * Binds the three views of an ExtraServiceAdapter row to its holder's fields when constructed, and
 * clears them again on unbind; one instance serves one holder and can be unbound only once.
 */
package com.selmenia.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmenia.android.R;
import com.selmenia.android.views.BAppCompactTextView;

public class ExtraServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExtraServiceAdapter.ViewHolder target;

  @UiThread
  public ExtraServiceAdapter$ViewHolder_ViewBinding(ExtraServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that message.
    target.mServiceName = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mServiceName'", BAppCompactTextView.class);
    target.mServicePrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'mServicePrice'", BAppCompactTextView.class);
    target.ivPaymentMode = Utils.findRequiredViewAsType(source, R.id.image_view_payment_mode, "field 'ivPaymentMode'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraServiceAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceName = null;
    target.mServicePrice = null;
    target.ivPaymentMode = null;
  }
}
