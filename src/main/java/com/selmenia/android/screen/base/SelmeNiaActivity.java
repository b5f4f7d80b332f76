package com.selmenia.android.screen.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selmenia.android.R;
import com.selmenia.android.helper.AlertHelper;
import com.selmenia.android.helper.ProgressHelper;
import com.selmenia.android.util.BDriverUtil;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds its views, injects, attaches the presenter and then
 * lets the screen set itself up. Results a screen does not override are ignored.
 */
public abstract class SelmeNiaActivity extends AppCompatActivity implements BaseView {

    protected Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initializeDagger();
        initializePresenter();
        initComponents();
    }

    protected abstract void initializeDagger();

    protected abstract void initializePresenter();

    protected abstract void initComponents();

    public abstract int getLayoutId();

    public void showAlert(String message, boolean isCancelable) {
        new AlertHelper(this).showAlert(message, getString(R.string.ok), isCancelable);
    }

    @Override
    public void showLoading() {
        // The loading dialog is shared by all screens, so it is made again for this one.
        ProgressHelper.hideProgress();
        BDriverUtil.createLoadingDialog(this);
        ProgressHelper.showProgress(this);
    }

    @Override
    public void hideLoading() {
        ProgressHelper.hideProgress();
    }

    @Override
    public void hideKeyBoard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
    }

    @Override
    public void onError(String message, int requestCode) {
    }

    @Override
    public void onSessionOut() {
    }
}
