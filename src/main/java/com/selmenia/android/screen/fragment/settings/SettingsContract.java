/*
 * Declares the settings view type and the presenter's operations: logging out with an api type,
 * and refreshing the token from a request.
 */
package com.selmenia.android.screen.fragment.settings;

import com.selmenia.android.model.UpdateRefreshTokenRqst;
import com.selmenia.android.screen.base.BaseView;

public class SettingsContract {

    public interface View extends BaseView{

    }


    interface Presenter {
        void doLogOut(int type);

        void updateRefreshToken(UpdateRefreshTokenRqst req);
    }
}
