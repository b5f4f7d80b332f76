/*
 * Lists chosen extra services for editing, with each alert_edit_extra_service row showing title,
 * currency and cost beside a close icon. Tapping the icon removes that service from the list,
 * updates the RecyclerView, and asks the hosting PaymentConfirmationActivity to recompute its
 * total from what remains. The list is a static field, so every instance and any other code
 * reading it share one list.
 */
package com.selmenia.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmenia.android.R;
import com.selmenia.android.db.RealmManager;
import com.selmenia.android.model.ExtraService;
import com.selmenia.android.screen.activity.payment_confirmation.PaymentConfirmationActivity;

import java.util.ArrayList;
import java.util.List;

public class ExtraServiceEditAdapter extends RecyclerView.Adapter<ExtraServiceEditAdapter.ViewHolder> {

    /**
     * The constructor overwrites this shared field, so the most recently created adapter decides
     * what it holds.
     */
    public static List<ExtraService> extraServices = new ArrayList<>();
    private Context context;
    private RealmManager realmManager;
    private List<AppCompatImageView> Data=new ArrayList<>();
    private SparseBooleanArray itemStateArray = new SparseBooleanArray();

    /**
     * The context must be a PaymentConfirmationActivity, since removeAt casts it to one; any other
     * context throws ClassCastException on the first removal.
     */
    public ExtraServiceEditAdapter(Context context, List<ExtraService> extraServices) {
        this.context = context;
        this.extraServices = extraServices;
    }

    @NonNull
    @Override
    public ExtraServiceEditAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExtraServiceEditAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alert_edit_extra_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExtraServiceEditAdapter.ViewHolder holder, int position) {
        holder.textViewServiceName.setText(extraServices.get(position).extraServiceTitle);
        holder.textviewCurrency.setText(extraServices.get(position).currency);
        holder.textViewAmount.setText(extraServices.get(position).extraServiceCost);
        // A new listener replaces the old one each time a recycled row is rebound.
        holder.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current position, not the one it was bound at; a removed row has none.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    removeAt(holder.getAdapterPosition());

            }
        });
    }

    /**
     * Removes the item at its current position, tells the RecyclerView which row went and to
     * rebind the rows from there on so they show the right contents, then passes the shortened
     * list to reduceTotal.
     */
    private void removeAt(int position) {
        extraServices.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, extraServices.size());
        ((PaymentConfirmationActivity)context).reduceTotal(extraServices);
    }

    @Override
    public int getItemCount() {
        return extraServices.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_service_name)
        TextView textViewServiceName;

        @BindView(R.id.text_view_amount)
        TextView textViewAmount;

        @BindView(R.id.text_view_curr_1)
        TextView textviewCurrency;


        @BindView(R.id.image_view_close)
        AppCompatImageView imageViewClose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
