/*
 * Pairs the offline screen's view type with an empty presenter interface.
 */
package com.selmenia.android.screen.activity.offline;

import com.selmenia.android.screen.base.BaseView;

public class OfflineContract {

    public interface View extends BaseView {

    }

    interface Presenter {

    }
}
