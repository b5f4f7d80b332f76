/*
 * Groups the rating screen's presenter and view interfaces. Neither adds methods.
 */
package com.selmenia.android.screen.activity.Rating;

import com.selmenia.android.screen.base.BaseView;

public class RatingContract {
  interface Presenter {

  }

  public interface View extends BaseView{

  }
}
