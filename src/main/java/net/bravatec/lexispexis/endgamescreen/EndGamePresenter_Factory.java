/*
 * Creates EndGamePresenter from providers for its three constructor arguments. Each get pulls
 * every provider once and builds a new presenter. create wraps the providers in a new factory, and
 * newEndGamePresenter calls the constructor directly with ready-made arguments.
 */
package net.bravatec.lexispexis.endgamescreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.bravatec.lexispexis.navigation.Navigation;
import net.bravatec.lexispexis.storage.CurrentGame;

public final class EndGamePresenter_Factory implements Factory<EndGamePresenter> {
  private final Provider<CurrentGame> currentGameProvider;
  private final Provider<HistoryEntryAdapter> historyAdapterProvider;
  private final Provider<Navigation> navigationProvider;

  public EndGamePresenter_Factory(
      Provider<CurrentGame> currentGameProvider,
      Provider<HistoryEntryAdapter> historyAdapterProvider,
      Provider<Navigation> navigationProvider) {  
    // These asserts only check for null providers when Java assertions are enabled.
    assert currentGameProvider != null;
    this.currentGameProvider = currentGameProvider;
    assert historyAdapterProvider != null;
    this.historyAdapterProvider = historyAdapterProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public EndGamePresenter get() {  
    // A new presenter is returned on every call, and its constructor loads the current history
    // into the adapter each time.
    return new EndGamePresenter(
        currentGameProvider.get(), historyAdapterProvider.get(), navigationProvider.get());
  }

  public static Factory<EndGamePresenter> create(
      Provider<CurrentGame> currentGameProvider,
      Provider<HistoryEntryAdapter> historyAdapterProvider,
      Provider<Navigation> navigationProvider) {  
    return new EndGamePresenter_Factory(currentGameProvider, historyAdapterProvider, navigationProvider);
  }

  /** Proxies {@link EndGamePresenter#EndGamePresenter(CurrentGame, HistoryEntryAdapter, Navigation)}. */
  public static EndGamePresenter newEndGamePresenter(
      CurrentGame currentGame, HistoryEntryAdapter historyAdapter, Navigation navigation) {  
    return new EndGamePresenter(currentGame, historyAdapter, navigation);
  }
}
