/*
 * Creates a new SharedPreferencesBackend on every get(), taking the Context from the supplied
 * provider at that moment; create is the static way to build this factory.
 */
package net.bravatec.lexispexis.storage.preferencesbackend;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesBackend_Factory implements Factory<SharedPreferencesBackend> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesBackend_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesBackend get() {
    return new SharedPreferencesBackend(contextProvider.get());
  }

  public static Factory<SharedPreferencesBackend> create(Provider<Context> contextProvider) {
    return new SharedPreferencesBackend_Factory(contextProvider);
  }
}
