/*
 * Builds WordsDataSource objects and passes the WordsStorage provider itself rather than a single
 * storage, because the constructor asks it for three instances, one per bucket.
 */
package net.bravatec.lexispexis.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsDataSource_Factory implements Factory<WordsDataSource> {
  private final Provider<WordsStorage> wordsStorageFactoryProvider;

  public WordsDataSource_Factory(Provider<WordsStorage> wordsStorageFactoryProvider) {  
    // Checked only when Java assertions are enabled.
    assert wordsStorageFactoryProvider != null;
    this.wordsStorageFactoryProvider = wordsStorageFactoryProvider;
  }

  @Override
  public WordsDataSource get() {  
    return new WordsDataSource(wordsStorageFactoryProvider);
  }

  public static Factory<WordsDataSource> create(Provider<WordsStorage> wordsStorageFactoryProvider) {  
    return new WordsDataSource_Factory(wordsStorageFactoryProvider);
  }
}
