/*
 * Lets Dagger build PlayGamePresenter. The factory keeps one provider each for Navigation,
 * CurrentGame and WordsDataSource. Each get() call takes one value from every provider and
 * constructs a new presenter from them, so any sharing of those dependencies is up to the
 * providers. create is a static way to build the factory, and the asserts check the providers only
 * when assertions are enabled.
 */
package net.bravatec.lexispexis.playgamescreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.bravatec.lexispexis.navigation.Navigation;
import net.bravatec.lexispexis.storage.CurrentGame;
import net.bravatec.lexispexis.storage.WordsDataSource;

public final class PlayGamePresenter_Factory implements Factory<PlayGamePresenter> {
  private final Provider<Navigation> navigationProvider;

  private final Provider<CurrentGame> currentGameProvider;

  private final Provider<WordsDataSource> wordsDataSourceProvider;

  public PlayGamePresenter_Factory(
      Provider<Navigation> navigationProvider,
      Provider<CurrentGame> currentGameProvider,
      Provider<WordsDataSource> wordsDataSourceProvider) {  
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert currentGameProvider != null;
    this.currentGameProvider = currentGameProvider;
    assert wordsDataSourceProvider != null;
    this.wordsDataSourceProvider = wordsDataSourceProvider;
  }

  @Override
  public PlayGamePresenter get() {  
    // The arguments follow the constructor's order: navigation, current game, then the word
    // source.
    return new PlayGamePresenter(
        navigationProvider.get(), currentGameProvider.get(), wordsDataSourceProvider.get());
  }

  public static Factory<PlayGamePresenter> create(
      Provider<Navigation> navigationProvider,
      Provider<CurrentGame> currentGameProvider,
      Provider<WordsDataSource> wordsDataSourceProvider) {  
    return new PlayGamePresenter_Factory(
        navigationProvider, currentGameProvider, wordsDataSourceProvider);
  }
}
