/*
 * Creates CurrentGame objects. create() hands out one shared stateless factory, while get() and
 * newCurrentGame() each construct a new game object.
 */
package net.bravatec.lexispexis.storage;

import dagger.internal.Factory;

public final class CurrentGame_Factory implements Factory<CurrentGame> {
  private static final CurrentGame_Factory INSTANCE = new CurrentGame_Factory();

  @Override
  public CurrentGame get() {  
    return new CurrentGame();
  }

  public static Factory<CurrentGame> create() {
    return INSTANCE;
  }

  public static CurrentGame newCurrentGame() {
    return new CurrentGame();
  }
}
