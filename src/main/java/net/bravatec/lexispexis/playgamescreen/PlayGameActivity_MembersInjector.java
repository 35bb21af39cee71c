/*
 * Fills in PlayGameActivity's injected state. injectMembers rejects a null activity with a
 * NullPointerException before either provider is asked. It then passes a Firebase from its
 * provider to onInject and sets the presenter field from the other provider. injectPresenter sets
 * only the presenter and does not call onInject. The asserts check the providers only when
 * assertions are enabled.
 */
package net.bravatec.lexispexis.playgamescreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.bravatec.lexispexis.application.Firebase;

public final class PlayGameActivity_MembersInjector implements MembersInjector<PlayGameActivity> {
  private final Provider<Firebase> firebaseProvider;

  private final Provider<PlayGamePresenter> presenterProvider;

  public PlayGameActivity_MembersInjector(
      Provider<Firebase> firebaseProvider, Provider<PlayGamePresenter> presenterProvider) {  
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayGameActivity> create(
      Provider<Firebase> firebaseProvider, Provider<PlayGamePresenter> presenterProvider) {  
    return new PlayGameActivity_MembersInjector(firebaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PlayGameActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.onInject(firebaseProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PlayGameActivity instance, Provider<PlayGamePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
