/*
 * Persists named string sets in a private SharedPreferences file, named by a string resource, as
 * the implementation of WordsStorage.WordsBackend.
 */
package net.bravatec.lexispexis.storage.preferencesbackend;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.storage.WordsStorage;

public class SharedPreferencesBackend implements WordsStorage.WordsBackend {

    private final SharedPreferences sharedPref;
    /**
     * One editor is kept for the object's lifetime and reused by every save.
     */
    private final SharedPreferences.Editor editor;

    @Inject
    public SharedPreferencesBackend(Context context) {
        this.sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        this.editor = sharedPref.edit();
    }

    @Override
    public void saveSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    @Override
    public Set<String> loadSet(String key) {
        // A missing key yields a new empty set, not null.
        return sharedPref.getStringSet(key, new HashSet<String>());
    }
}
