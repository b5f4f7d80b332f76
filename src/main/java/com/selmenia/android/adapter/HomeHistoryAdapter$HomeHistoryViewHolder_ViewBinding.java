/*
 * Fills the view fields of a HomeHistoryAdapter.HomeHistoryViewHolder from an inflated item layout
 * and clears them again. The constructor looks up each of the twelve views by id and casts it to
 * its field type, and unbind nulls the same twelve fields and forgets the holder, so unbind can
 * succeed once per binding.
 */
package com.selmenia.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmenia.android.R;
import com.selmenia.android.views.BAppCompactTextView;

public class HomeHistoryAdapter$HomeHistoryViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind, which uses the null as its marker that
     * the bindings are gone.
     */
    private HomeHistoryAdapter.HomeHistoryViewHolder target;

    @UiThread
    public HomeHistoryAdapter$HomeHistoryViewHolder_ViewBinding(HomeHistoryAdapter.HomeHistoryViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, and the quoted text names the field in that error.
        target.textViewCustomerName = Utils.findRequiredViewAsType(source, R.id.text_view_customer_name, "field 'textViewCustomerName'", TextView.class);
        target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceTitle'", TextView.class);
        target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.text_view_city, "field 'textViewLocation'", TextView.class);
        target.textViewServiceStatus = Utils.findRequiredViewAsType(source, R.id.text_view_service_type, "field 'textViewServiceStatus'", TextView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", TextView.class);
        target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.text_view_amount, "field 'textViewAmount'", TextView.class);
        target.imageViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.image_view_payment_mode, "field 'imageViewPaymentMethod'", ImageView.class);
        target.linearLayCard = Utils.findRequiredViewAsType(source, R.id.linear_lay_main, "field 'linearLayCard'", LinearLayout.class);
        target.relativeLayoutHistory = Utils.findRequiredViewAsType(source, R.id.rel_lay_history, "field 'relativeLayoutHistory'", RelativeLayout.class);
        // This view must be a BAppCompactTextView in the layout, not just any TextView, or the
        // cast check fails.
        target.textViewCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'textViewCount'", BAppCompactTextView.class);
        target.textVieSubServiceHeading = Utils.findRequiredViewAsType(source, R.id.text_view_sub_service_type_heading, "field 'textVieSubServiceHeading'", TextView.class);
        target.textVieSubServiceValue = Utils.findRequiredViewAsType(source, R.id.text_view_sub_service_type_value, "field 'textVieSubServiceValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHistoryAdapter.HomeHistoryViewHolder target = this.target;
        // A second unbind on the same binding lands here and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references lets the item views be collected even if the holder itself lives
        // on.
        target.textViewCustomerName = null;
        target.serviceTitle = null;
        target.textViewLocation = null;
        target.textViewServiceStatus = null;
        target.textViewDate = null;
        target.textViewAmount = null;
        target.imageViewPaymentMethod = null;
        target.linearLayCard = null;
        target.relativeLayoutHistory = null;
        target.textViewCount = null;
        target.textVieSubServiceHeading = null;
        target.textVieSubServiceValue = null;
    }
}
