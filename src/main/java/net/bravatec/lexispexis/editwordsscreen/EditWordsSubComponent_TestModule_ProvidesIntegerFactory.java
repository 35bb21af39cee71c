/*
 * Supplies the Integer bound by TestModule. Each get calls providesInteger on the module instance
 * held since construction and checks the result for null.
 */
package net.bravatec.lexispexis.editwordsscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditWordsSubComponent_TestModule_ProvidesIntegerFactory implements Factory<Integer> {
  private final EditWordsSubComponent.TestModule module;

  public EditWordsSubComponent_TestModule_ProvidesIntegerFactory(EditWordsSubComponent.TestModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {  
    // providesInteger returns an autoboxed int, so for this module the null check never throws.
    return Preconditions.checkNotNull(
        module.providesInteger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(EditWordsSubComponent.TestModule module) {  
    return new EditWordsSubComponent_TestModule_ProvidesIntegerFactory(module);
  }
}
