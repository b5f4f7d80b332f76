/*
 * Lets the user pick extra services from a list of Service items, with each item_extra_service row
 * showing a title and a check image. A tap toggles that position's flag in itemStateArray,
 * switches the image background, and adds or removes an ExtraService copy in the static
 * hashMapExtraService, keyed by service id. That map is shared by all instances and is not cleared
 * by this class.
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
import com.selmenia.android.model.ExtraService;
import com.selmenia.android.model.getPymntInfo.Service;

import java.util.HashMap;
import java.util.List;

public class ExtraServicesAdapter extends RecyclerView.Adapter<ExtraServicesAdapter.ViewHolder> {

    private Context context;


    private List<Service> serviceList;

    /**
     * Keyed by service id, so two services with the same id share one entry and unchecking either
     * removes it.
     */
    public static HashMap<String, ExtraService> hashMapExtraService = new HashMap<>();

    /**
     * Selection flag per adapter position; positions never stored read as false.
     */
    private SparseBooleanArray itemStateArray = new SparseBooleanArray();

    /**
     * The raw list is used as a List<Service>; an element of any other type fails with
     * ClassCastException when bound.
     */
    public ExtraServicesAdapter(Context context, List list) {
        this.context = context;
        this.serviceList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_extra_service, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        holder.textViewServiceName.setText(serviceList.get(i).serviceTitle);
        // A recycled row takes the stored state of the position it now shows.
        holder.checkBoxCheck.setBackground(context.getResources().getDrawable(itemStateArray.get(i, false)
                ? R.drawable.ic_lang_btn_background : R.drawable.ic_unselected_background));
        holder.checkBoxCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound, not the holder's current
                // position.
                int adapterPosition = i;
                if (!itemStateArray.get(adapterPosition, false)) {
                    holder.checkBoxCheck.setBackground(context.getResources().getDrawable(R.drawable.ic_lang_btn_background));
                    itemStateArray.put(adapterPosition, true);

                    // For example, tapping row 2 the first time sets flag 2 to true and stores a
                    // copy of its id, title, currency and cost; a second tap sets the flag to
                    // false and drops that id.
                    hashMapExtraService.put(serviceList.get(i).id, new ExtraService(serviceList.get(i).id, serviceList.get(i).
                            serviceTitle, serviceList.get(i).currency, serviceList.get(i).serviceCost));
                } else {
                    holder.checkBoxCheck.setBackground(context.getResources().getDrawable(R.drawable.ic_unselected_background));
                    itemStateArray.put(adapterPosition, false);
                    if (hashMapExtraService.containsKey(serviceList.get(i).id)) {
                        hashMapExtraService.remove(serviceList.get(i).id);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_service_name)
        TextView textViewServiceName;

        @BindView(R.id.image_view_check)
        AppCompatImageView checkBoxCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
