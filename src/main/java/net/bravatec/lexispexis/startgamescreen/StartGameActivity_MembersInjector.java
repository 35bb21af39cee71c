/*
 * Fills a StartGameActivity's injected members from two providers. The Firebase value goes through
 * the activity's onInject method, and the presenter is written straight into its field. Instances
 * are built with create() or the constructor and then applied with injectMembers.
 */
package net.bravatec.lexispexis.startgamescreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.bravatec.lexispexis.application.Firebase;

public final class StartGameActivity_MembersInjector
    implements MembersInjector<StartGameActivity> {
  private final Provider<Firebase> firebaseProvider;

  private final Provider<StartGamePresenter> presenterProvider;

  public StartGameActivity_MembersInjector(
      Provider<Firebase> firebaseProvider, Provider<StartGamePresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider first
    // fails when get() is called in injectMembers.
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartGameActivity> create(
      Provider<Firebase> firebaseProvider, Provider<StartGamePresenter> presenterProvider) {
    return new StartGameActivity_MembersInjector(firebaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StartGameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onInject receives Firebase before the presenter field is set.
    instance.onInject(firebaseProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      StartGameActivity instance, Provider<StartGamePresenter> presenterProvider) {
    // Sets only the presenter and skips onInject.
    instance.presenter = presenterProvider.get();
  }
}
