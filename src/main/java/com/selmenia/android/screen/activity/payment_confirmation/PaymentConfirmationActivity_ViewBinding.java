/*
 * Looks up the payment confirmation screen's views inside a root view, stores them in the
 * activity's fields, and routes clicks on five of them to activity methods. The constructor does
 * all the binding at once and keeps the clickable views in its own fields. unbind later clears the
 * activity's fields and detaches those listeners. It may run only once per binding, since a second
 * call finds the target already cleared and throws.
 */
package com.selmenia.android.screen.activity.payment_confirmation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmenia.android.R;

/**
 * {@link Unbinder} implementation for PaymentConfirmationActivity. Handles the binding of views.
 */
public class PaymentConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks that the bindings are gone.
   */
  private PaymentConfirmationActivity target;

  /**
   * The five clickable views are held here, apart from the activity's fields, so unbind can still
   * remove their listeners after the activity's references are nulled.
   */
  private View buttonAddServiceView;

  private View textViewEditView;

  private View textViewAddCmntView;

  private View imageViewCheckView;

  private View buttonSubmitView;

  @UiThread
  public PaymentConfirmationActivity_ViewBinding(PaymentConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentConfirmationActivity_ViewBinding(final PaymentConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the raw View is found first and then cast, so the same object both fills
    // the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.button_add_service, "field 'buttonAddService' and method 'chooseExtraService'");
    target.buttonAddService = Utils.castView(view, R.id.button_add_service, "field 'buttonAddService'", AppCompatButton.class);
    buttonAddServiceView = view;
    // A second tap that lands before the previous click's re-enable post has run on the main
    // thread is ignored. A quick double tap therefore calls chooseExtraService only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseExtraService();
      }
    });
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", AppCompatTextView.class);
    // The field textViewPlace is tied to the text_view_city id, and imageViewPaymentMode to
    // ic_payment. Renaming either side must keep these pairings.
    target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.text_view_city, "field 'textViewPlace'", AppCompatTextView.class);
    target.textViewPaidStatus = Utils.findRequiredViewAsType(source, R.id.text_view_paid_status, "field 'textViewPaidStatus'", AppCompatTextView.class);
    target.imageViewPaymentMode = Utils.findRequiredViewAsType(source, R.id.ic_payment, "field 'imageViewPaymentMode'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.text_view_edit, "field 'textViewEdit' and method 'onClickViews'");
    target.textViewEdit = Utils.castView(view, R.id.text_view_edit, "field 'textViewEdit'", AppCompatTextView.class);
    textViewEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Edit, add-comment and submit all call onClickViews. The clicked view v is the only thing
        // that lets that method tell them apart.
        target.onClickViews(v);
      }
    });
    target.recyclerViewServices = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'recyclerViewServices'", RecyclerView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", AppCompatTextView.class);
    target.textViewServiceName = Utils.findRequiredViewAsType(source, R.id.text_view_service_name, "field 'textViewServiceName'", AppCompatTextView.class);
    target.currency1 = Utils.findRequiredViewAsType(source, R.id.text_view_currency_1, "field 'currency1'", AppCompatTextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", AppCompatTextView.class);
    target.currency2 = Utils.findRequiredViewAsType(source, R.id.text_view_currency_2, "field 'currency2'", AppCompatTextView.class);
    target.textViewExtraServiceTotal = Utils.findRequiredViewAsType(source, R.id.text_view_extra_sub_total, "field 'textViewExtraServiceTotal'", AppCompatTextView.class);
    target.currency3 = Utils.findRequiredViewAsType(source, R.id.text_view_currency_3, "field 'currency3'", AppCompatTextView.class);
    target.textViewTotalAmount = Utils.findRequiredViewAsType(source, R.id.text_view_total_amnt_value, "field 'textViewTotalAmount'", AppCompatTextView.class);
    target.currency4 = Utils.findRequiredViewAsType(source, R.id.text_view_currency_4, "field 'currency4'", AppCompatTextView.class);
    target.textViewBalAmount = Utils.findRequiredViewAsType(source, R.id.text_view_bal_amnt_value, "field 'textViewBalAmount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_add_cmnt, "field 'textViewAddCmnt' and method 'onClickViews'");
    target.textViewAddCmnt = Utils.castView(view, R.id.text_view_add_cmnt, "field 'textViewAddCmnt'", AppCompatTextView.class);
    textViewAddCmntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViews(v);
      }
    });
    // The view with id ic_unselected fills imageViewCheck. Its click calls
    // cashColledctedConfirmation with no argument, unlike the views routed to onClickViews.
    view = Utils.findRequiredView(source, R.id.ic_unselected, "field 'imageViewCheck' and method 'cashColledctedConfirmation'");
    target.imageViewCheck = Utils.castView(view, R.id.ic_unselected, "field 'imageViewCheck'", AppCompatImageView.class);
    imageViewCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cashColledctedConfirmation();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onClickViews'");
    target.buttonSubmit = Utils.castView(view, R.id.button_submit, "field 'buttonSubmit'", AppCompatButton.class);
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViews(v);
      }
    });
    // Bound last and not clickable, so unbind only nulls it.
    target.textViewBalAmntToPaid = Utils.findRequiredViewAsType(source, R.id.text_view_bal_amnt_to_be_paid, "field 'textViewBalAmntToPaid'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled first, so a repeated unbind fails the null check instead of
    // touching the views again.
    PaymentConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that runs must expect every bound view field to be null.
    target.buttonAddService = null;
    target.textViewName = null;
    target.textViewPlace = null;
    target.textViewPaidStatus = null;
    target.imageViewPaymentMode = null;
    target.textViewEdit = null;
    target.recyclerViewServices = null;
    target.textViewDate = null;
    target.textViewServiceName = null;
    target.currency1 = null;
    target.textViewAmount = null;
    target.currency2 = null;
    target.textViewExtraServiceTotal = null;
    target.currency3 = null;
    target.textViewTotalAmount = null;
    target.currency4 = null;
    target.textViewBalAmount = null;
    target.textViewAddCmnt = null;
    target.imageViewCheck = null;
    target.buttonSubmit = null;
    target.textViewBalAmntToPaid = null;

    // The anonymous listeners captured target, so clearing them stops these views from keeping the
    // activity reachable.
    buttonAddServiceView.setOnClickListener(null);
    buttonAddServiceView = null;
    textViewEditView.setOnClickListener(null);
    textViewEditView = null;
    textViewAddCmntView.setOnClickListener(null);
    textViewAddCmntView = null;
    imageViewCheckView.setOnClickListener(null);
    imageViewCheckView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
