/*
 * Pairs the screen's view type, which adds nothing to BaseView, with the four operations the
 * payment confirmation presenter offers.
 */
package com.selmenia.android.screen.activity.payment_confirmation;

import android.content.Context;

import com.selmenia.android.model.DriverAcceptanceRqst;
import com.selmenia.android.model.SubmitPymntInfoRqst;
import com.selmenia.android.model.UpdateRefreshTokenRqst;
import com.selmenia.android.screen.base.BaseView;

public class PaymentConfirmationContract {
    public interface View extends BaseView {}

    interface Presenter {

        /**
         * The int is a caller-chosen code handed back to the view along with the result.
         */
        void submitPymnt(SubmitPymntInfoRqst rqst, int from);

        void updateRefreshToken(UpdateRefreshTokenRqst rqst);

        void acceptTrip(DriverAcceptanceRqst rqst, int driverAcceptance);

        void moveToHistory(Context context);
    }
}
