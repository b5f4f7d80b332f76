/*
 * ButterKnife binding that looks up the home history activity's views by id, stores them in the
 * activity's fields and wires two click handlers. unbind reverses all of it. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * A binding can be cleared once: the target is nulled first, and a second unbind throws.
 */
package com.selmenia.android.screen.activity.homehistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmenia.android.R;
import com.selmenia.android.views.BAppCompactTextView;

public class HomeHistoryActivity_ViewBinding implements Unbinder {
  private HomeHistoryActivity target;

  private View view2131230878;

  private View view2131231006;

  @UiThread
  public HomeHistoryActivity_ViewBinding(HomeHistoryActivity target) {
    // Searches the whole window tree, so the activity's layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeHistoryActivity_ViewBinding(final HomeHistoryActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, which each need both a field and a listener.
    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the stated
    // class, and names the field in the message.
    target.bottomNavigationView =
        Utils.findRequiredViewAsType(
            source, R.id.bottom_navigation_view, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.constraintLayout =
        Utils.findRequiredViewAsType(
            source, R.id.bottom_sheet, "field 'constraintLayout'", ConstraintLayout.class);
    target.coordinatorLayout =
        Utils.findRequiredViewAsType(
            source, R.id.home_history_main, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.frameLayout =
        Utils.findRequiredViewAsType(
            source, R.id.frame_layout_home_history, "field 'frameLayout'", FrameLayout.class);
    target.relativeLayout =
        Utils.findRequiredViewAsType(
            source, R.id.rel_lay_history_main, "field 'relativeLayout'", RelativeLayout.class);
    // Kept as a plain View with no type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.mName =
        Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mName'", BAppCompactTextView.class);
    target.mUserLocation =
        Utils.findRequiredViewAsType(
            source, R.id.tvLocation, "field 'mUserLocation'", BAppCompactTextView.class);
    target.mAmount =
        Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'mAmount'", BAppCompactTextView.class);
    target.mType =
        Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mType'", BAppCompactTextView.class);
    target.mPayment =
        Utils.findRequiredViewAsType(
            source, R.id.image_view_payment_mode, "field 'mPayment'", ImageView.class);
    // The description names both the field and the handler method, so a missing view reports
    // everything that depends on it.
    view =
        Utils.findRequiredView(source, R.id.linear_layout_accept, "field 'linearLayoutAccept' and method 'handleTextClick'");
    target.linearLayoutAccept =
        Utils.castView(view, R.id.linear_layout_accept, "field 'linearLayoutAccept'", LinearLayout.class);
    // Saved so unbind can detach this listener after the activity's field has been cleared.
    view2131230878 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.handleTextClick();
          }
        });
    view =
        Utils.findRequiredView(source, R.id.text_view_call, "field 'textViewCall' and method 'makeCall'");
    target.textViewCall =
        Utils.castView(view, R.id.text_view_call, "field 'textViewCall'", BAppCompactTextView.class);
    view2131231006 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.makeCall();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHistoryActivity target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so any later call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.constraintLayout = null;
    target.coordinatorLayout = null;
    target.frameLayout = null;
    target.relativeLayout = null;
    target.view = null;
    target.mName = null;
    target.mUserLocation = null;
    target.mAmount = null;
    target.mType = null;
    target.mPayment = null;
    target.linearLayoutAccept = null;
    target.textViewCall = null;

    // Listeners are removed through the saved views because the activity's own fields were nulled
    // just above.
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
  }
}
