/*
 * One shared factory with no inputs; each get builds a new Navigation, so any single shared
 * instance comes from scoping outside this factory.
 */
package net.bravatec.lexispexis.navigation;

import dagger.internal.Factory;

public final class Navigation_Factory implements Factory<Navigation> {
  private static final Navigation_Factory INSTANCE = new Navigation_Factory();

  @Override
  public Navigation get() {
    return new Navigation();
  }

  public static Factory<Navigation> create() {
    return INSTANCE;
  }
}
