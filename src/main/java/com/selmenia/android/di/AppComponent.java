/*
 * Declares the Dagger component that builds objects from AppModule and NetworkModule and hands
 * them to the app, screens and fragments listed. Singleton-scoped bindings are created once per
 * component instance. Each inject method fills the Inject-annotated members of its target, while
 * getService and getRealmManager return instances straight from the graph.
 */
package com.selmenia.android.di;

import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.db.RealmManager;
import com.selmenia.android.di.module.AppModule;
import com.selmenia.android.network.NetworkModule;
import com.selmenia.android.network.Service;
import com.selmenia.android.screen.activity.Rating.RatingActivity;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.activity.login.LoginActivity;
import com.selmenia.android.screen.activity.map.WorkDoneActivity;
import com.selmenia.android.screen.activity.offline.OfflineActivity;
import com.selmenia.android.screen.activity.payment_confirmation.PaymentConfirmationActivity;
import com.selmenia.android.screen.activity.splash.SplashActivity;
import com.selmenia.android.screen.activity.terms.TermsActivity;
import com.selmenia.android.screen.fragment.home.HomeFragment;
import com.selmenia.android.screen.fragment.profile.ProfileFragment;
import com.selmenia.android.screen.fragment.settings.SettingsFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Component connecting the app and network modules to their injection targets.
 */
@Component(modules = { AppModule.class, NetworkModule.class })
@Singleton
public interface AppComponent {

    /**
     * Injects dependencies into the application, activities and fragments.
     * @param selmeNiaApp
     */
    void inject(SelmeNiaApp selmeNiaApp);
    // There is one overload per concrete class because Dagger injects only the members of the
    // declared parameter type, not those a subclass adds.
    void inject(HomeFragment target);
    void inject(SplashActivity target);
    void inject(ProfileFragment target);
    void inject(TermsActivity target);
    void inject(OfflineActivity target);
    void inject(WorkDoneActivity target);
    void inject(HomeHistoryActivity target);
    void inject(RatingActivity target);
    void inject(PaymentConfirmationActivity target);
    void inject(SettingsFragment target);
    void inject(LoginActivity target);
    // These provision methods let code that holds the component obtain the shared Service and
    // RealmManager without being injected itself.
    Service getService();
    RealmManager getRealmManager();
}
