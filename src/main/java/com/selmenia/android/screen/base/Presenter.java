package com.selmenia.android.screen.base;

/**
 * Base of every presenter: holds the screen it reports to.
 */
public abstract class Presenter<V extends BaseView> {

    private V view;

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
