package com.selmenia.android.screen.activity.login;

import com.selmenia.android.model.LoginRequest;
import com.selmenia.android.screen.base.BaseView;

public class LoginContract {

    public interface View extends BaseView {

    }

    /**
     * The request code is passed back to the view with the result.
     */
    interface Presenter {

        void doLogin(LoginRequest loginRequest, int requestCode);
    }
}
