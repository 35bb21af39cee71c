/*
 * Builds a WordsAdapter on every get by calling its no-argument constructor and then running the
 * members injector on that object. Each call therefore yields a separate, injected adapter.
 */
package net.bravatec.lexispexis.editwordsscreen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WordsAdapter_Factory implements Factory<WordsAdapter> {
  private final MembersInjector<WordsAdapter> wordsAdapterMembersInjector;

  public WordsAdapter_Factory(MembersInjector<WordsAdapter> wordsAdapterMembersInjector) {  
    // The assert only runs when Java assertions are enabled.
    assert wordsAdapterMembersInjector != null;
    this.wordsAdapterMembersInjector = wordsAdapterMembersInjector;
  }

  @Override
  public WordsAdapter get() {  
    return MembersInjectors.injectMembers(
        wordsAdapterMembersInjector, new WordsAdapter());
  }

  public static Factory<WordsAdapter> create(MembersInjector<WordsAdapter> wordsAdapterMembersInjector) {  
    return new WordsAdapter_Factory(wordsAdapterMembersInjector);
  }
}
