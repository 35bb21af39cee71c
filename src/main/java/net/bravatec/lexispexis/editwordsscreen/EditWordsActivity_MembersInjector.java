/*
 * Fills an EditWordsActivity's injected members from three providers. It first hands the Firebase
 * instance to onInject, then sets presenter and navigation. Each call asks every provider afresh,
 * so whether activities share a presenter depends on the providers' scoping.
 */
package net.bravatec.lexispexis.editwordsscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.bravatec.lexispexis.application.Firebase;
import net.bravatec.lexispexis.navigation.Navigation;

public final class EditWordsActivity_MembersInjector implements MembersInjector<EditWordsActivity> {
  private final Provider<Firebase> firebaseProvider;

  private final Provider<EditWordsPresenter> presenterProvider;

  private final Provider<Navigation> navigationProvider;

  public EditWordsActivity_MembersInjector(
      Provider<Firebase> firebaseProvider,
      Provider<EditWordsPresenter> presenterProvider,
      Provider<Navigation> navigationProvider) {
    // These asserts only check when assertions are enabled; otherwise a null provider fails later,
    // on its first get.
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<EditWordsActivity> create(
      Provider<Firebase> firebaseProvider,
      Provider<EditWordsPresenter> presenterProvider,
      Provider<Navigation> navigationProvider) {
    return new EditWordsActivity_MembersInjector(
        firebaseProvider, presenterProvider, navigationProvider);
  }

  @Override
  public void injectMembers(EditWordsActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onInject runs before presenter and navigation are set, so it cannot rely on them.
    instance.onInject(firebaseProvider.get());
    instance.presenter = presenterProvider.get();
    instance.navigation = navigationProvider.get();
  }
}
