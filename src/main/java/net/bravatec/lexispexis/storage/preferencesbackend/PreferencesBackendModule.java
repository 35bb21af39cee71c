/*
 * Binds the WordsStorage.WordsBackend interface to SharedPreferencesBackend, so any request for
 * the backend receives the preferences implementation.
 */
package net.bravatec.lexispexis.storage.preferencesbackend;

import dagger.Module;
import dagger.Provides;

import net.bravatec.lexispexis.storage.WordsStorage;

@Module
public class PreferencesBackendModule {
    @Provides
    WordsStorage.WordsBackend provideWordsBackend(SharedPreferencesBackend sharedPreferencesBackend) {
        return sharedPreferencesBackend;
    }
}
