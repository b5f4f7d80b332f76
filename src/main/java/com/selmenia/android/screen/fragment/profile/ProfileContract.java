/*
 * Groups the profile screen's view and presenter interfaces, neither declaring methods.
 */
package com.selmenia.android.screen.fragment.profile;

import com.selmenia.android.screen.base.BaseView;

public class ProfileContract {

    public interface ProfileView extends BaseView {
    }

    interface Presenter {

    }
}
