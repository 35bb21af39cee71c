/*
 * Fills EndGameActivity's injected members from two providers. injectMembers first passes the
 * Firebase value to onInject, then sets the presenter field, then calls onInject with a presenter.
 * The static helpers run the field step and the method step on their own.
 */
package net.bravatec.lexispexis.endgamescreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.bravatec.lexispexis.application.Firebase;

public final class EndGameActivity_MembersInjector implements MembersInjector<EndGameActivity> {
  private final Provider<Firebase> firebaseProvider;
  private final Provider<EndGamePresenter> presenterProvider;

  public EndGameActivity_MembersInjector(
      Provider<Firebase> firebaseProvider, Provider<EndGamePresenter> presenterProvider) {  
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EndGameActivity> create(
      Provider<Firebase> firebaseProvider, Provider<EndGamePresenter> presenterProvider) {  
    return new EndGameActivity_MembersInjector(
        firebaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EndGameActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Firebase value is handed to an onInject call, so the activity receives it through a
    // method rather than a field.
    instance.onInject(firebaseProvider.get());
    // The field is set first and onInject then assigns presenter again. After injection, the field
    // holds the object from the second provider call.
    instance.presenter = presenterProvider.get();
    instance.onInject(presenterProvider.get());
  }

  public static void injectPresenter(
      EndGameActivity instance, Provider<EndGamePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectOnInject(
      EndGameActivity instance, Provider<EndGamePresenter> presenterProvider) {  
    instance.onInject(presenterProvider.get());
  }
}
