/*
 * Builds the app-wide objects in Application.onCreate: native config is loaded first, then the
 * database, the local store over it, the data manager that combines settings and store, and the
 * component that screens are injected from. All of these are held in static fields, so they exist
 * only after this method has run and are shared by every screen.
 */
package com.britetro.maxshowtv;

import android.app.Application;

import com.britetro.maxshowtv.data.local.db.AppDatabase;
import com.britetro.maxshowtv.data.local.db.AppDatabase_Impl;
import com.britetro.maxshowtv.utils.FirebaseConfigManager;
import com.britetro.maxshowtv.utils.NativeConfig;

import app.db.migration.LocalStore;
import app.db.migration.LocalStoreProvider;
import components.AppComponent;
import factory.ViewModelProviderFactory;
import manager.DataManager;
import modules.AppModule;
import prefs.PrefsStore;
import rx.SchedulerProvider;

/**
 * Builds the app-wide objects: settings, database, data manager, view-model factory, remote config.
 */
public class QuickPlayerApp extends Application {
    public static AppComponent component;
    public static FirebaseConfigManager firebaseConfigManager;

    @Override
    public void onCreate() {
        super.onCreate();
        NativeConfig.load(this);
        AppDatabase database = new AppDatabase_Impl(this);
        // The provider receives the database through a lambda rather than as a plain value.
        LocalStore store = (LocalStore) new LocalStoreProvider(new AppModule(), () -> database, 0).get();
        DataManager dataManager = new DataManager(new PrefsStore(this), store);
        // The view-model factory gets the same DataManager as the component, so screens and their
        // models work on one database and one preference store.
        component = new AppComponent(dataManager, new ViewModelProviderFactory(dataManager, new SchedulerProvider()));
        firebaseConfigManager = new FirebaseConfigManager(dataManager);
    }
}
