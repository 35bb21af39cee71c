/*
 * Supplies WordsStorage.WordsBackend by pulling a SharedPreferencesBackend from its provider and
 * passing it through the module's provideWordsBackend. Each get() asks the provider anew, so
 * whether callers share one backend depends on how that provider is scoped.
 */
package net.bravatec.lexispexis.storage.preferencesbackend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.bravatec.lexispexis.storage.WordsStorage;

public final class PreferencesBackendModule_ProvideWordsBackendFactory implements Factory<WordsStorage.WordsBackend> {
  private final PreferencesBackendModule module;

  private final Provider<SharedPreferencesBackend> sharedPreferencesBackendProvider;

  public PreferencesBackendModule_ProvideWordsBackendFactory(
      PreferencesBackendModule module,
      Provider<SharedPreferencesBackend> sharedPreferencesBackendProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesBackendProvider != null;
    this.sharedPreferencesBackendProvider = sharedPreferencesBackendProvider;
  }

  @Override
  public WordsStorage.WordsBackend get() {
    // The module method returns its argument, so a null here can only come from the provider; it
    // fails at this point with the quoted message instead of reaching an injection site.
    return Preconditions.checkNotNull(
        module.provideWordsBackend(sharedPreferencesBackendProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordsStorage.WordsBackend> create(
      PreferencesBackendModule module,
      Provider<SharedPreferencesBackend> sharedPreferencesBackendProvider) {
    return new PreferencesBackendModule_ProvideWordsBackendFactory(module, sharedPreferencesBackendProvider);
  }

  /** Proxies {@link PreferencesBackendModule#provideWordsBackend}. */
  public static WordsStorage.WordsBackend proxyProvideWordsBackend(
      PreferencesBackendModule instance,
      SharedPreferencesBackend sharedPreferencesBackend) {
    // Builds the backend from an existing SharedPreferencesBackend without going through a
    // provider.
    return instance.provideWordsBackend(sharedPreferencesBackend);
  }
}
