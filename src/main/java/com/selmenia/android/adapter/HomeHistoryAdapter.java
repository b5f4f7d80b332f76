/*
 * Shows a list of History records as cards in a RecyclerView owned by a HomeFragment.
 * onBindViewHolder reads the record at each position and picks colours, icons and visible rows
 * from its fields. It turns the record's coordinates into a place name through the platform
 * Geocoder, and sends card and count taps back to the fragment's updateHistory and
 * showAdditionalServices. The list given to the constructor is held by reference and grows in
 * place through addItems, which tells the RecyclerView the range that was added.
 */
package com.selmenia.android.adapter;

import android.location.Address;
import android.location.Geocoder;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmenia.android.R;
import com.selmenia.android.helper.HistoryClickListener;
import com.selmenia.android.model.History;
import com.selmenia.android.screen.fragment.home.HomeFragment;
import com.selmenia.android.util.BDriverUtil;
import com.selmenia.android.views.BAppCompactTextView;

import java.util.List;
import java.util.Locale;

public class HomeHistoryAdapter extends RecyclerView.Adapter<HomeHistoryAdapter.HomeHistoryViewHolder> {

    private HistoryClickListener onHistoryClickListener;
    /**
     * Must be non-null and modifiable, since getItemCount reads its size and addItems appends to
     * it in place.
     */
    private List<History> historyList;
    private HomeFragment homeFragment;


    public HomeHistoryAdapter(HomeFragment homeFragment, List<History> historyList) {
        this.homeFragment = homeFragment;
        this.historyList = historyList;
    }

    /*Create view holder*/
    @NonNull
    @Override
    public HomeHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the inflated row out of the parent, leaving the RecyclerView to
        // attach it.
        return new HomeHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_history, parent, false));
    }


    @Override
    public void onBindViewHolder(HomeHistoryViewHolder holder, final int position) {
        /*bind data*/
        if (position % 2 == 1) {
            // Rows alternate colours: even positions 0, 2, 4 get backgroundColor and odd positions
            // 1, 3, 5 get whiteColor.
            holder.linearLayCard.setBackgroundColor(homeFragment.getResources().getColor(R.color.whiteColor));
        } else {
            holder.linearLayCard.setBackgroundColor(homeFragment.getResources().getColor(R.color.backgroundColor));
        }
        // serviceStatus and paymentBy must be non-null, because equals is called on them against
        // the localized strings.
        if (historyList.get(position).serviceStatus.equals(homeFragment.getResources().getString(R.string.cancelled))) {
            holder.textViewServiceStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cancel, 0);
        } else {
            holder.textViewServiceStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick, 0);
        }
        if (historyList.get(position).paymentBy.equals(homeFragment.getResources().getString(R.string.visa))) {
            holder.imageViewPaymentMethod.setImageResource(R.drawable.ic_visa);
        } else if (historyList.get(position).paymentBy.equals(homeFragment.getResources().getString(R.string.cash))) {
            holder.imageViewPaymentMethod.setImageResource(R.drawable.ic_icon_payment);
        } else if (historyList.get(position).paymentBy.equals(homeFragment.getResources().getString(R.string.mastro))) {
            holder.imageViewPaymentMethod.setImageResource(R.drawable.ic_knet_selected);
        } else {
            // Any paymentBy other than the three matched strings hides the icon rather than
            // showing a default.
            holder.imageViewPaymentMethod.setVisibility(View.GONE);
        }

        // Marking the holder non-recyclable makes the RecyclerView inflate fresh rows instead of
        // reusing this one.
        holder.setIsRecyclable(false);
        holder.serviceTitle.setText(historyList.get(position).serviceTitle);
        holder.textViewCustomerName.setText(historyList.get(position).name);
        // The place name is looked up synchronously while binding, and the text is left as it was
        // if the lookup fails.
        findCountryAndCity(historyList.get(position).latitude, historyList.get(position).longitude, holder.textViewLocation);
        holder.textViewServiceStatus.setText(historyList.get(position).serviceStatus);
        holder.textViewDate.setText(BDriverUtil.getConvertedDate(BDriverUtil.INPUT_PATTERN, BDriverUtil.OUTPUT_PATTERN, historyList.get(position).lastUpdatedDate));
        holder.textViewAmount.setText(historyList.get(position).currency + " " + historyList.get(position).price);

        holder.relativeLayoutHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener uses the position captured at bind time to pick the record and
                // report which row was tapped.
                homeFragment.updateHistory(historyList.get(position), position);
            }
        });

        // The count badge is shown only when there are additional services, e.g. a list of 3 shows
        // "+3", and tapping it passes that list to the fragment.
        if (historyList.get(position).additionalService.size() > 0) {
            holder.textViewCount.setVisibility(View.VISIBLE);
            holder.textViewCount.setText("+" + historyList.get(position).additionalService.size());
            holder.textViewCount.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            holder.textViewCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    homeFragment.showAdditionalServices(historyList.get(position).additionalService, position);
                }
            });
        }

        // Only the first entry's productName is shown, even when serviceType holds several
        // entries.
        if (historyList.get(position).serviceType.size() > 0) {
            holder.textVieSubServiceHeading.setVisibility(View.VISIBLE);
            holder.textVieSubServiceValue.setVisibility(View.VISIBLE);
            holder.textVieSubServiceValue.setText(historyList.get(position).serviceType.get(0).productName);
        }
    }

    @Override
    public int getItemCount() {
        // historyList must be non-null here, even though setLoaded allows null.
        return historyList.size();
    }

    /**
     * Only when more data is available and removeScrollFooter is true does it report removing the
     * position just past the last record, e.g. position 10 for 10 records; a null list is skipped.
     */
    public void setLoaded(boolean isMoreDataAvailable, boolean removeScrollFooter) {
        if (isMoreDataAvailable) {
            if (historyList != null && removeScrollFooter) {
                notifyItemRemoved(historyList.size());
            }
        }
    }

    public void addItems(List<History> historyResponse) {
        // positionStart is the old size, so adding 5 records to 10 reports positions 10 to 14 as
        // inserted; a null historyResponse throws.
        int positionStart = this.historyList.size();
        this.historyList.addAll(historyResponse);
        notifyItemRangeInserted(positionStart, historyResponse.size());
    }

    public class HomeHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_customer_name)
        public TextView textViewCustomerName;

        @BindView(R.id.service_type)
        public TextView serviceTitle;

        @BindView(R.id.text_view_city)
        public TextView textViewLocation;

        @BindView(R.id.text_view_service_type)
        public TextView textViewServiceStatus;

        @BindView(R.id.text_view_date)
        public TextView textViewDate;

        @BindView(R.id.text_view_amount)
        public TextView textViewAmount;

        @BindView(R.id.image_view_payment_mode)
        public ImageView imageViewPaymentMethod;

        @BindView(R.id.linear_lay_main)
        public LinearLayout linearLayCard;

        @BindView(R.id.rel_lay_history)
        public RelativeLayout relativeLayoutHistory;

        @BindView(R.id.tvCount)
        public BAppCompactTextView textViewCount;

        @BindView(R.id.text_view_sub_service_type_heading)
        public TextView textVieSubServiceHeading;

        @BindView(R.id.text_view_sub_service_type_value)
        public TextView textVieSubServiceValue;

        /**
         * Binds the annotated views of this holder with ButterKnife.
         */
        public HomeHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Conversion of latitude and longitude into city + country
     */
    private void findCountryAndCity(String currentLatitude, String currentLongitude, TextView textView) {
        try {
            // A malformed coordinate throws NumberFormatException here, and an empty result list
            // makes get(0) throw; both are caught below.
            double latitude = Double.parseDouble(currentLatitude);
            double longitude = Double.parseDouble(currentLongitude);

            Geocoder geocoder = new Geocoder(homeFragment.getActivity(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            String city = addresses.get(0).getLocality();
            String country = addresses.get(0).getCountryName();
            // With no locality only the country is shown; otherwise the text is "city, country".
            if (city != null) {
                textView.setText(city + ", " + country);
            } else {
                textView.setText(country);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
