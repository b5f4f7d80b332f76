/*
 * Attaches the check image and the service name view of an ExtraServicesAdapter row to its holder,
 * and detaches them on unbind.
 */
package com.selmenia.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmenia.android.R;

public class ExtraServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExtraServicesAdapter.ViewHolder target;

  @UiThread
  public ExtraServicesAdapter$ViewHolder_ViewBinding(ExtraServicesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw, naming the field in the
    // message.
    target.checkBoxCheck = Utils.findRequiredViewAsType(source, R.id.image_view_check, "field 'checkBoxCheck'", AppCompatImageView.class);
    target.textViewServiceName = Utils.findRequiredViewAsType(source, R.id.text_view_service_name, "field 'textViewServiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraServicesAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxCheck = null;
    target.textViewServiceName = null;
  }
}
