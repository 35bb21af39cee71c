/*
 * Android creates this object before any activity. onCreate builds the component around a module
 * that wraps this object, then injects this object's own field. After that, activityInjector can
 * hand out the dispatching injector to activities that inject themselves through AndroidInjection.
 */
package net.bravatec.lexispexis.application;

import android.app.Activity;
import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

/**
 * Builds the app graph once and hands it to every screen through getComponent.
 */
public class MyApplication extends Application implements HasActivityInjector {
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;

    private ApplicationComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // This injection fills dispatchingActivityInjector, so activityInjector returns null until
        // it has run.
        component.inject(this);
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingActivityInjector;
    }
}
