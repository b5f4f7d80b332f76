/*
 * Ties views in a WorkDoneActivity layout to the activity. It looks up the bottom navigation view
 * and the call image, stores the first in mBottomLayout, and routes clicks on either one to
 * getPaymentInfo. Both views are kept in fields so unbind can detach their listeners and drop the
 * references.
 */
package com.selmenia.android.screen.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmenia.android.R;

public class WorkDoneActivity_ViewBinding implements Unbinder {
  private WorkDoneActivity target;

  private View view2131230770;

  private View view2131230846;

  @UiThread
  public WorkDoneActivity_ViewBinding(WorkDoneActivity target) {
    // With no root given, lookups run against the window's decor view, so the content view must
    // already be set or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkDoneActivity_ViewBinding(final WorkDoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bottom_navigation_view, "field 'mBottomLayout' and method 'getPaymentInfo'");
    target.mBottomLayout = Utils.castView(view, R.id.bottom_navigation_view, "field 'mBottomLayout'", RelativeLayout.class);
    view2131230770 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPaymentInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_view_call, "method 'getPaymentInfo'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPaymentInfo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDoneActivity target = this.target;
    // A second unbind is refused with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLayout = null;

    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
  }
}
