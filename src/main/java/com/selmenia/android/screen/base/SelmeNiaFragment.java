package com.selmenia.android.screen.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the home screen's tabs: inflates the layout, binds its views, injects, attaches the
 * presenter and sets the view up. Loading and the keyboard go through the hosting screen.
 */
public abstract class SelmeNiaFragment extends Fragment implements BaseView {

    protected Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initializeDagger();
        initializePresenter();
        initializeView(view);
        return view;
    }

    protected abstract void initializeDagger();

    protected abstract void initializePresenter();

    protected abstract void initializeView(View view);

    public abstract int getLayoutId();

    @Override
    public void showLoading() {
        if (getActivity() instanceof BaseView) ((BaseView) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseView) ((BaseView) getActivity()).hideLoading();
    }

    @Override
    public void hideKeyBoard() {
        if (getActivity() instanceof BaseView) ((BaseView) getActivity()).hideKeyBoard();
    }
}
