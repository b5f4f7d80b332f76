package com.selmenia.android.screen.fragment.home;

import com.selmenia.android.model.UpdateRefreshTokenRqst;
import com.selmenia.android.screen.base.BaseView;

public class HomeContract {

    public interface View extends BaseView {

    }

    /**
     * startIndex pages the history; the request code comes back with the result.
     */
    interface Presenter {

        void getHistory(int startIndex, int requestCode);

        void updateRefreshToken(UpdateRefreshTokenRqst rqst);
    }
}
