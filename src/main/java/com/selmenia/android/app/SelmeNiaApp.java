/*
 * Sets up process-wide state when the application starts. Realm is initialised and given a default
 * configuration, and then the Dagger component is built from an AppModule holding this application
 * and a new NetworkModule. Screens reach that component through getAppInstance, so every later
 * inject call shares the graph built here.
 */
package com.selmenia.android.app;

import android.app.Application;
import android.content.Context;

import com.selmenia.android.BuildConfig;
import com.selmenia.android.di.AppComponent;
import com.selmenia.android.di.DaggerAppComponent;
import com.selmenia.android.di.module.AppModule;
import com.selmenia.android.network.NetworkModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the local Realm store and builds the app's object graph once per process.
 */
public class SelmeNiaApp extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Realm.init runs before the configuration is built. The default configuration is set
        // before the graph is built and injected.
        Realm.init(this);
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name(BuildConfig.DATA_BASE_NAME)
                .schemaVersion(BuildConfig.DATA_BASE_VESRION)
                .build();
        Realm.setDefaultConfiguration(configuration);

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .build();
        appComponent.inject(this);
    }

    public static SelmeNiaApp getAppInstance(Context context) {
        // The cast holds only while this class is the application the process runs; otherwise it
        // throws ClassCastException.
        return (SelmeNiaApp) context.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
