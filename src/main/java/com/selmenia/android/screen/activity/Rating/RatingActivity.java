/*
 * Screen for ratings that obtains its presenter through Dagger field injection and shows the
 * review_layout layout.
 */
package com.selmenia.android.screen.activity.Rating;

import com.selmenia.android.R;
import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.screen.base.SelmeNiaActivity;

import javax.inject.Inject;

public class RatingActivity extends SelmeNiaActivity implements RatingContract.View {

  @Inject
  RatingPresesnter ratingPresenter;

  @Override
  protected void initializeDagger() {
    SelmeNiaApp.getAppInstance(this).getAppComponent().inject(this);
  }

  @Override
  protected void initializePresenter() {
    // Hands the injected presenter to the inherited presenter field and registers this activity as
    // its view. ratingPresenter is null until initializeDagger has run.
    presenter = ratingPresenter;
    ratingPresenter.setView(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.review_layout;
  }

  @Override
  protected void initComponents() {

  }


}
