/*
 * Creates a new Firebase on every get, resolving the Context from its provider at that moment.
 * Caching is left to the DoubleCheck wrapper the component puts around this factory.
 */
package net.bravatec.lexispexis.application;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Firebase_Factory implements Factory<Firebase> {
  private final Provider<Context> contextProvider;

  public Firebase_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Firebase get() {
    return new Firebase(contextProvider.get());
  }

  public static Factory<Firebase> create(Provider<Context> contextProvider) {
    return new Firebase_Factory(contextProvider);
  }
}
