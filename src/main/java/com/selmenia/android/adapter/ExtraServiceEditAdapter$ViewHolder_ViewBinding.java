/*
 * Looks up the close icon, name, amount and currency views of an ExtraServiceEditAdapter row and
 * stores them in its holder, then nulls those fields on unbind so the holder no longer references
 * the views.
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

public class ExtraServiceEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExtraServiceEditAdapter.ViewHolder target;

  @UiThread
  public ExtraServiceEditAdapter$ViewHolder_ViewBinding(ExtraServiceEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is absent from the row or holds a view of another type.
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    target.textViewServiceName = Utils.findRequiredViewAsType(source, R.id.text_view_service_name, "field 'textViewServiceName'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", TextView.class);
    target.textviewCurrency = Utils.findRequiredViewAsType(source, R.id.text_view_curr_1, "field 'textviewCurrency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraServiceEditAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error: the first call clears the target, and the second finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.textViewServiceName = null;
    target.textViewAmount = null;
    target.textviewCurrency = null;
  }
}
