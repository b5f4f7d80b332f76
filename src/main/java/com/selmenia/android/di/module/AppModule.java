/*
 * Gives the Dagger graph the context passed in at construction, one LoginUtil and one
 * RealmManager. Because each provider is @Singleton, a component with that scope keeps the first
 * instance it gets and reuses it.
 */
package com.selmenia.android.di.module;

import android.content.Context;

import com.selmenia.android.db.RealmManager;
import com.selmenia.android.util.LoginUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the application context, the login preferences and the realm manager.
 */
@Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    LoginUtil provideAppPreferences() {
        return new LoginUtil();
    }

    @Provides
    @Singleton
    RealmManager provideRealManager() {
        return new RealmManager();
    }
}
