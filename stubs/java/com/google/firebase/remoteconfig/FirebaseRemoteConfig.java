/*
 * Stand-in for Firebase Remote Config, which cannot be had here. A value comes from the system
 * property "remoteconfig.<key>" when one is set (e.g. -Dremoteconfig.base_url=http://127.0.0.1:8000/),
 * otherwise from the defaults the app registered.
 */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
    }

    public String getString(String key) {
        Object defaultValue = defaults.get(key);
        return System.getProperty("remoteconfig." + key, defaultValue == null ? "" : defaultValue.toString());
    }
}
