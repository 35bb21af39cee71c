/*
 * Builds WordsStorage objects, each with a backend fetched from the provider when get() runs.
 */
package net.bravatec.lexispexis.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsStorage_Factory implements Factory<WordsStorage> {
  private final Provider<WordsStorage.WordsBackend> wordsBackendProvider;

  public WordsStorage_Factory(Provider<WordsStorage.WordsBackend> wordsBackendProvider) {  
    assert wordsBackendProvider != null;
    this.wordsBackendProvider = wordsBackendProvider;
  }

  @Override
  public WordsStorage get() {  
    // The new storage has no bucket title yet, so callers must call setWordsBucketTitle before
    // loading or saving.
    return new WordsStorage(wordsBackendProvider.get());
  }

  public static Factory<WordsStorage> create(Provider<WordsStorage.WordsBackend> wordsBackendProvider) {  
    return new WordsStorage_Factory(wordsBackendProvider);
  }
}
