/*
 * Holds empty presenter and view interfaces; SplashView adds nothing to BaseView.
 */
package com.selmenia.android.screen.activity.splash;

import com.selmenia.android.screen.base.BaseView;

public class SplashContract {

    interface Presenter {

    }

    public interface SplashView extends BaseView {
    }
}
