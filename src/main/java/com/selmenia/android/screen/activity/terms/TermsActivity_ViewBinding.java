/*
 * Binds TermsActivity's WebView and back-icon fields through ButterKnife and wires the icon's
 * click to moveBack. The one-argument constructor searches the activity window's decor view.
 * unbind clears the fields and the listener, and it can run only once because a second call
 * throws.
 */
package com.selmenia.android.screen.activity.terms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmenia.android.R;

public class TermsActivity_ViewBinding implements Unbinder {
  private TermsActivity target;

  private View ivBackView;

  @UiThread
  public TermsActivity_ViewBinding(TermsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks the id, the required lookup fails with a message built from the
    // description string, which names the field.
    target.webViewTerms = Utils.findRequiredViewAsType(source, R.id.web_view_terms, "field 'webViewTerms'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'imageViewBack' and method 'moveBack'");
    target.imageViewBack = Utils.castView(view, R.id.ivBack, "field 'imageViewBack'", AppCompatImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap calls moveBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.moveBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails the check above.
    this.target = null;

    target.webViewTerms = null;
    target.imageViewBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
