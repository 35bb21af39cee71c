/*
 * Hands LexisPexisService instances to Dagger. The factory keeps a Firebase provider, and each
 * get() call takes a Firebase from it and calls the package-private constructor. Every call
 * therefore builds a new service with its own Retrofit client. newLexisPexisService gives callers
 * outside the package that same constructor when they already hold a Firebase.
 */
package net.bravatec.lexispexis.net;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.bravatec.lexispexis.application.Firebase;

public final class LexisPexisService_Factory implements Factory<LexisPexisService> {
  private final Provider<Firebase> firebaseProvider;

  public LexisPexisService_Factory(Provider<Firebase> firebaseProvider) {  
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public LexisPexisService get() {  
    return new LexisPexisService(firebaseProvider.get());
  }

  public static Factory<LexisPexisService> create(Provider<Firebase> firebaseProvider) {  
    return new LexisPexisService_Factory(firebaseProvider);
  }

  /** Proxies {@link LexisPexisService#LexisPexisService} */
  public static LexisPexisService newLexisPexisService(Firebase firebase) { 
    return new LexisPexisService(firebase);
  }
}
