/*
 * Builds the app's object graph with Dagger. A Builder takes an AppModule and a NetworkModule, and
 * the constructor wires six cached providers from them. Each inject call gives a screen its
 * presenter, and some screens also get the RealmManager, written through that screen's members
 * injector. Presenters are built anew on every inject call. The Context, LoginUtil, Retrofit,
 * NetworkService, Service and RealmManager each come from a provider that returns one shared
 * instance per component, and getService and getRealmManager hand two of those shared objects to
 * other callers.
 */
package com.selmenia.android.di;

import android.content.Context;

import com.selmenia.android.app.SelmeNiaApp;
import com.selmenia.android.db.RealmManager;
import com.selmenia.android.di.module.AppModule;
import com.selmenia.android.di.module.AppModule_ProvideAppPreferencesFactory;
import com.selmenia.android.di.module.AppModule_ProvideContextFactory;
import com.selmenia.android.di.module.AppModule_ProvideRealManagerFactory;
import com.selmenia.android.network.NetworkModule;
import com.selmenia.android.network.NetworkModule_ProvideCallFactory;
import com.selmenia.android.network.NetworkModule_ProvidesNetworkServiceFactory;
import com.selmenia.android.network.NetworkModule_ProvidesServiceFactory;
import com.selmenia.android.network.NetworkService;
import com.selmenia.android.network.Service;
import com.selmenia.android.screen.activity.Rating.RatingActivity;
import com.selmenia.android.screen.activity.Rating.RatingActivity_MembersInjector;
import com.selmenia.android.screen.activity.Rating.RatingPresesnter;
import com.selmenia.android.screen.activity.Rating.RatingPresesnter_Factory;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryActivity_MembersInjector;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryPresenter;
import com.selmenia.android.screen.activity.homehistory.HomeHistoryPresenter_Factory;
import com.selmenia.android.screen.activity.login.LoginActivity;
import com.selmenia.android.screen.activity.login.LoginActivity_MembersInjector;
import com.selmenia.android.screen.activity.login.LoginPresenter;
import com.selmenia.android.screen.activity.login.LoginPresenter_Factory;
import com.selmenia.android.screen.activity.map.WorkDoneActivity;
import com.selmenia.android.screen.activity.map.WorkDoneActivity_MembersInjector;
import com.selmenia.android.screen.activity.map.WorkDonePresenter;
import com.selmenia.android.screen.activity.map.WorkDonePresenter_Factory;
import com.selmenia.android.screen.activity.offline.OfflineActivity;
import com.selmenia.android.screen.activity.offline.OfflineActivity_MembersInjector;
import com.selmenia.android.screen.activity.offline.OfflinePresenter;
import com.selmenia.android.screen.activity.offline.OfflinePresenter_Factory;
import com.selmenia.android.screen.activity.payment_confirmation.PaymentConfirmationActivity;
import com.selmenia.android.screen.activity.payment_confirmation.PaymentConfirmationActivity_MembersInjector;
import com.selmenia.android.screen.activity.payment_confirmation.PaymentConfirmationPresenter;
import com.selmenia.android.screen.activity.payment_confirmation.PaymentConfirmationPresenter_Factory;
import com.selmenia.android.screen.activity.splash.SplashActivity;
import com.selmenia.android.screen.activity.splash.SplashActivity_MembersInjector;
import com.selmenia.android.screen.activity.splash.SplashPresenter;
import com.selmenia.android.screen.activity.splash.SplashPresenter_Factory;
import com.selmenia.android.screen.activity.terms.TermsActivity;
import com.selmenia.android.screen.activity.terms.TermsActivity_MembersInjector;
import com.selmenia.android.screen.activity.terms.TermsPresenter;
import com.selmenia.android.screen.activity.terms.TermsPresenter_Factory;
import com.selmenia.android.screen.fragment.home.HomeFragment;
import com.selmenia.android.screen.fragment.home.HomeFragment_MembersInjector;
import com.selmenia.android.screen.fragment.home.HomePresenter;
import com.selmenia.android.screen.fragment.profile.ProfileFragment;
import com.selmenia.android.screen.fragment.profile.ProfileFragment_MembersInjector;
import com.selmenia.android.screen.fragment.settings.SettingsFragment;
import com.selmenia.android.screen.fragment.settings.SettingsFragment_MembersInjector;
import com.selmenia.android.screen.fragment.settings.SettingsPresenter;
import com.selmenia.android.util.LoginUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Instances come only from Builder.build through the private constructor, so every provider field
 * below is assigned once in initialize and is not reassigned afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each provider field is wrapped by DoubleCheck in initialize, so get returns the same object
     * on every call for the life of this component.
     */
    private Provider<Context> provideContextProvider;
    private Provider<LoginUtil> provideAppPreferencesProvider;
    /**
     * The Retrofit provider depends on the LoginUtil and Context providers, so initialize must
     * build it after them.
     */
    private Provider<Retrofit> provideCallProvider;
    private Provider<NetworkService> providesNetworkServiceProvider;
    private Provider<Service> providesServiceProvider;
    private Provider<RealmManager> provideRealManagerProvider;

    /**
     * Runs initialize before the component is returned, so no inject method or getter can see an
     * unassigned provider.
     */
    private DaggerAppComponent (Builder builder) {
        initialize(builder);
    }

    /**
     * Callers must pass both modules to the builder before build, or build throws.
     */
    public static Builder builder () {
        return new Builder();
    }

    /**
     * Each presenter getter builds a new presenter per call, but its arguments are the shared
     * cached instances. Two screens therefore get separate presenters over the same Service and
     * RealmManager.
     */
    private SplashPresenter getSplashPresenter () {
        // Arguments run Context, Service, LoginUtil, RealmManager. Some factories below take
        // RealmManager before LoginUtil, so each call must follow its own factory's parameter
        // order.
        return SplashPresenter_Factory.newSplashPresenter(provideContextProvider.get(), providesServiceProvider.get(), provideAppPreferencesProvider.get(), provideRealManagerProvider.get());
    }

    private HomeHistoryPresenter getHomeHistoryPresenter () {
        // Here RealmManager is passed before LoginUtil, unlike the splash presenter.
        return HomeHistoryPresenter_Factory.newHomeHistoryPresenter(provideContextProvider.get(), providesServiceProvider.get(), provideRealManagerProvider.get(), provideAppPreferencesProvider.get());
    }

    private HomePresenter getHomePresenter () {
        // HomePresenter is built by calling its constructor directly rather than through a factory
        // class.
        return new HomePresenter(provideContextProvider.get(), providesServiceProvider.get(), provideAppPreferencesProvider.get(), provideRealManagerProvider.get());
    }

    private SettingsPresenter getSettingsPresenter () {
        // SettingsPresenter is also built directly by its constructor, with the same argument
        // order as HomePresenter.
        return new SettingsPresenter(provideContextProvider.get(), providesServiceProvider.get(), provideAppPreferencesProvider.get(), provideRealManagerProvider.get());
    }

    private LoginPresenter getLoginPresenter () {
        return LoginPresenter_Factory.newLoginPresenter(provideContextProvider.get(), providesServiceProvider.get(), provideAppPreferencesProvider.get(), provideRealManagerProvider.get());
    }

    private RatingPresesnter getRatingPresesnter () {
        // This presenter takes only Context and Service; it receives no LoginUtil or RealmManager.
        return RatingPresesnter_Factory.newRatingPresesnter(provideContextProvider.get(), providesServiceProvider.get());
    }

    private WorkDonePresenter getWorkDonePresenter () {
        return WorkDonePresenter_Factory.newWorkDonePresenter(provideContextProvider.get(), providesServiceProvider.get(), provideRealManagerProvider.get(), provideAppPreferencesProvider.get());
    }

    private OfflinePresenter getOfflinePresenter () {
        return OfflinePresenter_Factory.newOfflinePresenter(provideContextProvider.get(), providesServiceProvider.get(), provideAppPreferencesProvider.get(), provideRealManagerProvider.get());
    }

    private PaymentConfirmationPresenter getPaymentConfirmationPresenter () {
        return PaymentConfirmationPresenter_Factory.newPaymentConfirmationPresenter(provideContextProvider.get(), providesServiceProvider.get(), provideRealManagerProvider.get(), provideAppPreferencesProvider.get());
    }

    private TermsPresenter getTermsPresenter () {
        return TermsPresenter_Factory.newTermsPresenter(provideContextProvider.get(), providesServiceProvider.get(), provideAppPreferencesProvider.get(), provideRealManagerProvider.get());
    }

    /**
     * Order matters because each factory receives the provider fields themselves.
     * provideCallProvider reads provideAppPreferencesProvider and provideContextProvider, so those
     * two come first. providesNetworkServiceProvider then needs provideCallProvider, and
     * providesServiceProvider needs providesNetworkServiceProvider. Moving a line above its
     * dependency would pass null into that factory.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider memoizes the wrapped factory, so the module method runs at most
        // once per component, even when get is called from several threads.
        provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
        provideAppPreferencesProvider = DoubleCheck.provider(AppModule_ProvideAppPreferencesFactory.create(builder.appModule));
        provideCallProvider = DoubleCheck.provider(NetworkModule_ProvideCallFactory.create(builder.networkModule, provideAppPreferencesProvider, provideContextProvider));
        providesNetworkServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesNetworkServiceFactory.create(builder.networkModule, provideCallProvider));
        providesServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesServiceFactory.create(builder.networkModule, providesNetworkServiceProvider));
        // RealmManager depends on no other provider here, so it could be placed anywhere in this
        // sequence.
        provideRealManagerProvider = DoubleCheck.provider(AppModule_ProvideRealManagerFactory.create(builder.appModule));
    }

    @Override
    public void inject(SelmeNiaApp selmeNiaApp) {}

    @Override
    public void inject(SplashActivity splashActivity) {
        // Each public inject overload hands off to a private inject method that returns the same
        // instance; that return value is not used here.
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(HomeHistoryActivity homeHistoryActivity) {
        injectHomeHistoryActivity(homeHistoryActivity);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
        injectProfileFragment(profileFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(RatingActivity ratingActivity) {
        injectRatingActivity(ratingActivity);
    }

    @Override
    public void inject(WorkDoneActivity workDoneActivity) {
        injectWorkDoneActivity(workDoneActivity);
    }

    @Override
    public void inject(OfflineActivity offlineActivity) {
        injectOfflineActivity(offlineActivity);
    }

    @Override
    public void inject(PaymentConfirmationActivity paymentConfirmationActivity) {
        injectPaymentConfirmationActivity(paymentConfirmationActivity);
    }

    @Override
    public void inject(TermsActivity termsActivity) {
        injectTermsActivity(termsActivity);
    }

    @Override
    public Service getService() {
        // Returns the same Service instance that every presenter built by this component receives.
        return providesServiceProvider.get();
    }

    @Override
    public RealmManager getRealmManager() {
        // Returns the shared RealmManager, the same object injected into screens and passed to
        // presenters.
        return provideRealManagerProvider.get();
    }

    /**
     * Fields are written into an object that already exists, so a screen has its presenter only
     * after it has called inject.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectSplashPresenter(instance, getSplashPresenter());
        return instance;
    }

    private HomeHistoryActivity injectHomeHistoryActivity(HomeHistoryActivity instance) {
        HomeHistoryActivity_MembersInjector.injectHomeHistoryPresenter(instance, getHomeHistoryPresenter());
        // The activity's RealmManager is the same object its presenter received, since both come
        // from the cached provider.
        HomeHistoryActivity_MembersInjector.injectRealmManager(instance, provideRealManagerProvider.get());
        return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        // A fragment that is injected again is given a fresh HomePresenter, while its RealmManager
        // stays the shared instance.
        HomeFragment_MembersInjector.injectHomePresenter(instance, getHomePresenter());
        HomeFragment_MembersInjector.injectRealmManager(instance, provideRealManagerProvider.get());
        return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        // ProfileFragment receives only the RealmManager and no presenter.
        ProfileFragment_MembersInjector.injectManager(instance, provideRealManagerProvider.get());
        return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        // SettingsFragment receives its presenter but no separate RealmManager field.
        SettingsFragment_MembersInjector.injectSettingsPresenter(instance, getSettingsPresenter());
        return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectLoginPresenter(instance, getLoginPresenter());
        LoginActivity_MembersInjector.injectRealmManager(instance, provideRealManagerProvider.get());
        return instance;
    }

    private RatingActivity injectRatingActivity(RatingActivity instance) {
        // The setter is named injectRatingPresenter, but the value comes from the
        // getRatingPresesnter method above.
        RatingActivity_MembersInjector.injectRatingPresenter(instance, getRatingPresesnter());
        return instance;
    }

    private WorkDoneActivity injectWorkDoneActivity(WorkDoneActivity instance) {
        // The members injector writes the presenter through injectMWorkDonePresenter, and the
        // RealmManager follows on the next line.
        WorkDoneActivity_MembersInjector.injectMWorkDonePresenter(instance, getWorkDonePresenter());
        WorkDoneActivity_MembersInjector.injectRealmManager(instance, provideRealManagerProvider.get());
        return instance;
    }

    private OfflineActivity injectOfflineActivity(OfflineActivity instance) {
        // OfflineActivity gets only its presenter; its RealmManager reaches the presenter, not the
        // activity.
        OfflineActivity_MembersInjector.injectOfflinePresenter(instance, getOfflinePresenter());
        return instance;
    }

    private PaymentConfirmationActivity injectPaymentConfirmationActivity(PaymentConfirmationActivity instance) {
        // The presenter is created first, and its own get calls pull the same cached RealmManager
        // that is written on the next line.
        PaymentConfirmationActivity_MembersInjector.injectPaymentConfirmationPresenter(instance, getPaymentConfirmationPresenter());
        PaymentConfirmationActivity_MembersInjector.injectRealmManager(instance, provideRealManagerProvider.get());
        return instance;
    }

    private TermsActivity injectTermsActivity(TermsActivity instance) {
        // TermsActivity gets only its presenter.
        TermsActivity_MembersInjector.injectTermsPresenter(instance, getTermsPresenter());
        return instance;
    }

    /**
     * Collects the two modules. Each setter rejects null at once through
     * Preconditions.checkNotNull, and build rejects any module that was never set.
     */
    public static final class Builder {
        private AppModule appModule;

        private NetworkModule networkModule;

        /**
         * Private, so a builder can only be obtained from DaggerAppComponent.builder.
         */
        private Builder () {
        }

        /**
         * Checks both modules before constructing. A missing module throws IllegalStateException
         * naming that module's canonical class name; if only appModule was set, the message names
         * NetworkModule.
         */
        public AppComponent build () {
            if (appModule == null) {
                // appModule is checked first, so when neither module is set the message names
                // AppModule.
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule (AppModule appModule) {
            // Calling this again replaces the earlier module, and build uses the last one given.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder networkModule (NetworkModule networkModule) {
            // This module feeds the Retrofit, NetworkService and Service factories in initialize.
            // A repeated call replaces the earlier value, as with appModule.
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
