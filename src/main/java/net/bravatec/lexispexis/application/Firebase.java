/*
 * Wraps analytics and remote config for the app. Construction gets the analytics instance for the
 * given context and registers a default value under the base_url key. recordView logs an event
 * named after a screen, with no parameters. getBaseUrl reads that key, returning the registered
 * default unless another value has been activated.
 */
package net.bravatec.lexispexis.application;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton, so the defaults are registered once per component.
 */
@Singleton
public class Firebase {
    private static String BASE_URL_KEY = "base_url";
    //analytics
    private final FirebaseAnalytics firebaseAnalytics;
    private final FirebaseRemoteConfig firebaseRemoteConfig;
    private static String BASE_URL_VALUE = "http://studio.example/games/wordgame/";

    @Inject
    public Firebase(Context context) {
        //analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);

        //remote config
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        defaults.put(BASE_URL_KEY, BASE_URL_VALUE);
        firebaseRemoteConfig.setDefaults(defaults);
    }

    public void recordView(String screenName) {
        Bundle bundle = new Bundle();
        // The screen name is used as the event name unchanged, and the empty bundle adds no
        // parameters.
        firebaseAnalytics.logEvent(screenName, bundle);
    }
    /*
    remote config
     */
    public String getBaseUrl() {
        return getRemoteConfig().getString(BASE_URL_KEY);
    }

    private FirebaseRemoteConfig getRemoteConfig() {
         return firebaseRemoteConfig;
    }


}
