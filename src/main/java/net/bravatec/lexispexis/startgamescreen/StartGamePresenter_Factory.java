/*
 * Builds StartGamePresenter instances, asking its two providers for a CurrentGame and a Navigation
 * each time get() runs.
 */
package net.bravatec.lexispexis.startgamescreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.bravatec.lexispexis.navigation.Navigation;
import net.bravatec.lexispexis.storage.CurrentGame;

public final class StartGamePresenter_Factory implements Factory<StartGamePresenter> {
  private final Provider<CurrentGame> currentGameProvider;

  private final Provider<Navigation> navigationProvider;

  public StartGamePresenter_Factory(
      Provider<CurrentGame> currentGameProvider, Provider<Navigation> navigationProvider) {  
    // These checks take effect only when Java assertions are enabled.
    assert currentGameProvider != null;
    this.currentGameProvider = currentGameProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public StartGamePresenter get() {  
    // Each call constructs a new presenter, and with it a fresh pool of team names.
    return new StartGamePresenter(currentGameProvider.get(), navigationProvider.get());
  }

  public static Factory<StartGamePresenter> create(
      Provider<CurrentGame> currentGameProvider, Provider<Navigation> navigationProvider) {  
    // Gives the same result as calling the constructor.
    return new StartGamePresenter_Factory(currentGameProvider, navigationProvider);
  }
}
