/*
 * Declares the terms screen's view, which adds nothing to BaseView, and the presenter operations
 * the activity relies on.
 */
package com.selmenia.android.screen.activity.terms;

import com.selmenia.android.model.UpdateRefreshTokenRqst;
import com.selmenia.android.screen.base.BaseView;

public class TermsContract {

    public interface View extends BaseView {

    }

    interface Presenter {

        /**
         * type is passed back in the view callbacks so the caller can tell responses apart.
         */
        void getTermsConditions(int type);

        void updateRefreshToken(UpdateRefreshTokenRqst updateRefreshTokenRqst);

    }
}
