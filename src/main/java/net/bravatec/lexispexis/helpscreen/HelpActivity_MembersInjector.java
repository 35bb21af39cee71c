/*
 * Fills a HelpActivity: it passes the Firebase instance to onInject first and then sets presenter,
 * taking a fresh value from each provider on every call.
 */
package net.bravatec.lexispexis.helpscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.bravatec.lexispexis.application.Firebase;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<Firebase> firebaseProvider;

  private final Provider<HelpPresenter> presenterProvider;

  public HelpActivity_MembersInjector(
      Provider<Firebase> firebaseProvider, Provider<HelpPresenter> presenterProvider) {
    // These asserts only check when assertions are enabled.
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<Firebase> firebaseProvider, Provider<HelpPresenter> presenterProvider) {
    return new HelpActivity_MembersInjector(firebaseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // A null instance fails here before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.onInject(firebaseProvider.get());
    instance.presenter = presenterProvider.get();
  }
}
