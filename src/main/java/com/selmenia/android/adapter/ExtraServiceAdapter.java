/*
 * Shows a list of AdditionalService entries in a RecyclerView, with one
 * service_history_item_layout row for each that holds the service title and its price. The holder
 * gets its views through ButterKnife when it is created, and onBindViewHolder fills them from the
 * list by position.
 */
package com.selmenia.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmenia.android.R;
import com.selmenia.android.model.AdditionalService;
import com.selmenia.android.views.BAppCompactTextView;

import java.util.List;

public class ExtraServiceAdapter extends RecyclerView.Adapter<ExtraServiceAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied, so changes the caller makes show once the adapter is
     * notified; the row count follows its size.
     */
    List<AdditionalService> additionalServices;
    private Context context;

    public ExtraServiceAdapter(Context context, List<AdditionalService> additionalServices) {
        this.additionalServices = additionalServices;
        this.context = context;
    }

    @NonNull
    @Override
    public ExtraServiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExtraServiceAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_history_item_layout, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ExtraServiceAdapter.ViewHolder holder, int position) {
        holder.mServiceName.setText(additionalServices.get(position).serviceTitle);
        // The price is prefixed with KWD and two spaces, so a price of 5 shows as "KWD  5".
        holder.mServicePrice.setText("KWD  " + additionalServices.get(position).price);
    }


    @Override
    public int getItemCount() {
        return additionalServices.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        BAppCompactTextView mServiceName;

        @BindView(R.id.tvPrice)
        BAppCompactTextView mServicePrice;

        @BindView(R.id.image_view_payment_mode)
        AppCompatImageView ivPaymentMode;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view; they are null before this runs.
            ButterKnife.bind(this, itemView);

        }
    }
}
