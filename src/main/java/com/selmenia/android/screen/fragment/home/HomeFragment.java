/*
 * Shows the signed-in driver's service history on the home tab and appends further pages as the
 * list is scrolled. initializeView hands historyList to the adapter, adds a scroll listener and
 * asks for the first page. loadHistory passes the list's current size to the presenter as the
 * start index, and onSuccess appends the returned rows and records the server's total. isLoading
 * is set while a request is out and blocks a second one from the scroll listener. A session
 * refresh ends in onSuccess with UPDATE_TOKEN, which asks for the page again.
 */
package com.selmenia.android.screen.fragment.home;

import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selmenia.android.R;
import com.selmenia.android.adapter.ExtraServiceAdapter;
import com.selmenia.android.adapter.HomeHistoryAdapter;
import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.db.RealmManager;
import com.selmenia.android.model.AdditionalService;
import com.selmenia.android.model.History;
import com.selmenia.android.model.HistoryResponse;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.base.SelmeNiaFragment;
import com.selmenia.android.util.RefreshTokenUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Home tab: the driver's service history, ten a page, the next page loaded when the list is
 * scrolled to its end while the server has more.
 */
public class HomeFragment extends SelmeNiaFragment implements HomeContract.View {

    @BindView(R.id.recycler_view_history)
    RecyclerView recyclerViewHistory;

    @Inject
    HomePresenter homePresenter;

    @Inject
    RealmManager realmManager;

    /**
     * The adapter is given this same list instance, and its size serves both as the next page's
     * start index and as the count compared with totalSize.
     */
    private final List<History> historyList = new ArrayList<>();
    private HomeHistoryAdapter homeHistoryAdapter;
    /**
     * The server's total number of history rows. It stays 0 until the first page arrives, so
     * before then the scroll check historyList.size() < totalSize is false and scrolling loads
     * nothing.
     */
    private int totalSize;
    /**
     * Set by loadHistory and cleared when a HISTORY page arrives or any error is reported, so only
     * one page request is out at a time.
     */
    private boolean isLoading;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initializeDagger() {
        // Fills homePresenter and realmManager, which initializePresenter uses next; the base
        // class's onCreateView calls the two in that order.
        SelmeNiaApp.getAppInstance(getContext()).getAppComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Stores the presenter in the base class's field as well as in the typed one.
        presenter = homePresenter;
        homePresenter.setView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initializeView(View view) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewHistory.setLayoutManager(layoutManager);
        homeHistoryAdapter = new HomeHistoryAdapter(this, historyList);
        recyclerViewHistory.setAdapter(homeHistoryAdapter);
        recyclerViewHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A page loads only when no request is out, more rows exist and the last visible
                // row is the last loaded one. For example, with 10 rows loaded, a total of 13 and
                // row 9 visible, it loads from index 10. Once 13 rows are loaded, it stops.
                if (!isLoading && historyList.size() < totalSize
                        && layoutManager.findLastVisibleItemPosition() == historyList.size() - 1) {
                    loadHistory();
                }
            }
        });
        // Loads the first page at start index 0, because the list is still empty here.
        loadHistory();
    }

    private void loadHistory() {
        isLoading = true;
        // The start index is the number of rows already held, so after one page of 10 it asks from
        // index 10.
        homePresenter.getHistory(historyList.size(), HomePresenter.HISTORY);
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        switch (requestCode) {
            case HomePresenter.HISTORY:
                HistoryResponse historyResponse = (HistoryResponse) response;
                // The total arrives as text. A value that is not a number throws
                // NumberFormatException before isLoading is cleared.
                totalSize = Integer.parseInt(historyResponse.size);
                // A page without a history array adds nothing but still updates the total and ends
                // loading.
                if (historyResponse.history != null) {
                    homeHistoryAdapter.addItems(historyResponse.history);
                }
                isLoading = false;
                break;
            case HomePresenter.UPDATE_TOKEN:
                // The session token has been refreshed, so the same page is asked for again from
                // the current size, and no rows are duplicated.
                loadHistory();
                break;
        }
    }

    @Override
    public void onError(String message, int requestCode) {
        // Cleared first, so a later scroll can try the page again after any failure.
        isLoading = false;
        if (requestCode == HomePresenter.UPDATE_TOKEN) {
            // A failed token refresh gets its own alert. Other errors are shown as a
            // non-cancelable alert, and only while the fragment is hosted by HomeHistoryActivity.
            RefreshTokenUtil.showAlert(getActivity());
        } else if (getActivity() instanceof HomeHistoryActivity) {
            ((HomeHistoryActivity) getActivity()).showAlert(message, false);
        }
    }

    @Override
    public void onSessionOut() {
    }

    /**
     * A tapped row opens the request sheet on the home screen.
     */
    public void updateHistory(History history, int position) {
        ((HomeHistoryActivity) getActivity()).loadBottomSheetForHistory(history);
    }

    /**
     * Lists a row's additional services with their prices.
     */
    public void showAdditionalServices(List<AdditionalService> additionalServices, int position) {
        // The dialog's list is built in code, with no layout and no view id.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ExtraServiceAdapter(getContext(), additionalServices));
        // A null listener on OK only dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.additional_services)
                .setView(recyclerView)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
