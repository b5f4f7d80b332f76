/*
 * Shows the offline layout and wires the screen to its presenter. initializeDagger fills
 * offlinePresenter from the app component, and initializePresenter then makes this activity its
 * view, which needs that injection to have happened first. initComponents is empty, so the layout
 * gets no extra setup.
 */
package com.selmenia.android.screen.activity.offline;

import com.selmenia.android.R;
import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.screen.base.SelmeNiaActivity;

import javax.inject.Inject;

/**
 * Offline screen: shows its layout with its injected presenter.
 */
public class OfflineActivity extends SelmeNiaActivity implements OfflineContract.View {

    @Inject
    OfflinePresenter offlinePresenter;

    @Override
    protected void initializeDagger() {
        SelmeNiaApp.getAppInstance(this).getAppComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        presenter = offlinePresenter;
        offlinePresenter.setView(this);
    }

    @Override
    protected void initComponents() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline;
    }
}
