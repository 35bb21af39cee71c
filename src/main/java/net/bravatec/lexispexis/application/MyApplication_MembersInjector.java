/*
 * Fills MyApplication's dispatchingActivityInjector field from a provider. injectMembers rejects a
 * null target with NullPointerException, then reads the provider once per call. The static helper
 * makes the same assignment without the null check. The component supplies a
 * DispatchingAndroidInjector provider whose class-keyed map routes EditWordsActivity to its
 * subcomponent builder.
 */
package net.bravatec.lexispexis.application;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>>
      dispatchingActivityInjectorProvider;

  public MyApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider) {
    // The assert fires only when assertions are enabled; otherwise a null provider fails later, at
    // injection.
    assert dispatchingActivityInjectorProvider != null;
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider) {
    return new MyApplication_MembersInjector(dispatchingActivityInjectorProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned directly, so the field must be visible within this package rather than private.
    instance.dispatchingActivityInjector = dispatchingActivityInjectorProvider.get();
  }

  public static void injectDispatchingActivityInjector(
      MyApplication instance,
      Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider) {
    // Unlike injectMembers, a null instance here surfaces as a NullPointerException from the field
    // write itself.
    instance.dispatchingActivityInjector = dispatchingActivityInjectorProvider.get();
  }
}
