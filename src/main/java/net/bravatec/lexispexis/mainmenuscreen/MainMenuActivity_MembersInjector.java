/*
 * Fills a MainMenuActivity: the Firebase instance goes to onInject first, then wordsStorage and
 * navigation are set. Each call takes a fresh value from every provider.
 */
package net.bravatec.lexispexis.mainmenuscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.bravatec.lexispexis.application.Firebase;
import net.bravatec.lexispexis.navigation.Navigation;
import net.bravatec.lexispexis.storage.WordsStorage;

public final class MainMenuActivity_MembersInjector implements MembersInjector<MainMenuActivity> {
  private final Provider<Firebase> firebaseProvider;

  private final Provider<WordsStorage> wordsStorageProvider;

  private final Provider<Navigation> navigationProvider;

  public MainMenuActivity_MembersInjector(
      Provider<Firebase> firebaseProvider,
      Provider<WordsStorage> wordsStorageProvider,
      Provider<Navigation> navigationProvider) {
    // These asserts only check when assertions are enabled.
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert wordsStorageProvider != null;
    this.wordsStorageProvider = wordsStorageProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<MainMenuActivity> create(
      Provider<Firebase> firebaseProvider,
      Provider<WordsStorage> wordsStorageProvider,
      Provider<Navigation> navigationProvider) {
    return new MainMenuActivity_MembersInjector(
        firebaseProvider, wordsStorageProvider, navigationProvider);
  }

  @Override
  public void injectMembers(MainMenuActivity instance) {
    // A null instance fails here before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.onInject(firebaseProvider.get());
    // This storage is the one the menu switches between the user and exchanged buckets.
    instance.wordsStorage = wordsStorageProvider.get();
    instance.navigation = navigationProvider.get();
  }
}
