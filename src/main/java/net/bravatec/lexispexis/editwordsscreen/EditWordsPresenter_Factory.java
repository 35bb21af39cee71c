/*
 * Builds an EditWordsPresenter from four providers, taking a fresh value from each on every get.
 * The values go to the constructor in its parameter order: storage, adapter, service, data source.
 * Because the constructor loads the stored words and links the adapter, every get also reads
 * storage. create only wraps the constructor.
 */
package net.bravatec.lexispexis.editwordsscreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.bravatec.lexispexis.net.LexisPexisService;
import net.bravatec.lexispexis.storage.WordsDataSource;
import net.bravatec.lexispexis.storage.WordsStorage;

public final class EditWordsPresenter_Factory implements Factory<EditWordsPresenter> {
  private final Provider<WordsStorage> wordsStorageProvider;

  private final Provider<WordsAdapter> wordsAdapterProvider;

  private final Provider<LexisPexisService> lexisPexisServiceProvider;

  private final Provider<WordsDataSource> wordsDataSourceProvider;

  public EditWordsPresenter_Factory(
      Provider<WordsStorage> wordsStorageProvider,
      Provider<WordsAdapter> wordsAdapterProvider,
      Provider<LexisPexisService> lexisPexisServiceProvider,
      Provider<WordsDataSource> wordsDataSourceProvider) {
    // These asserts only check when assertions are enabled; otherwise a null provider fails on the
    // first get.
    assert wordsStorageProvider != null;
    this.wordsStorageProvider = wordsStorageProvider;
    assert wordsAdapterProvider != null;
    this.wordsAdapterProvider = wordsAdapterProvider;
    assert lexisPexisServiceProvider != null;
    this.lexisPexisServiceProvider = lexisPexisServiceProvider;
    assert wordsDataSourceProvider != null;
    this.wordsDataSourceProvider = wordsDataSourceProvider;
  }

  @Override
  public EditWordsPresenter get() {
    // Each call builds a new presenter, which links itself to the adapter supplied in the same
    // call and fills it with the stored words.
    return new EditWordsPresenter(
        wordsStorageProvider.get(),
        wordsAdapterProvider.get(),
        lexisPexisServiceProvider.get(),
        wordsDataSourceProvider.get());
  }

  public static Factory<EditWordsPresenter> create(
      Provider<WordsStorage> wordsStorageProvider,
      Provider<WordsAdapter> wordsAdapterProvider,
      Provider<LexisPexisService> lexisPexisServiceProvider,
      Provider<WordsDataSource> wordsDataSourceProvider) {
    return new EditWordsPresenter_Factory(
        wordsStorageProvider, wordsAdapterProvider, lexisPexisServiceProvider, wordsDataSourceProvider);
  }
}
