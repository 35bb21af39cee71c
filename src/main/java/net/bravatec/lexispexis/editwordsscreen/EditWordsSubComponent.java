/*
 * Declares the injection subcomponent for EditWordsActivity and the module that registers it with
 * the dagger.android activity injector map. The subcomponent installs TestModule, which binds the
 * Integer given to its constructor. That module needs an argument, so its instance has to reach
 * the subcomponent through the Builder.
 */
package net.bravatec.lexispexis.editwordsscreen;

import android.app.Activity;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Subcomponent(modules = {EditWordsSubComponent.TestModule.class})
public interface EditWordsSubComponent extends AndroidInjector<EditWordsActivity> {
    @dagger.Module
    class TestModule {
        private final int value;

        public TestModule(int value) {
            this.value = value;
        }

        @Provides
        public Integer providesInteger() {
            return value;
        }
    }

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditWordsActivity> {
        /**
         * Dagger cannot construct a module whose only constructor takes an argument, so a
         * TestModule instance has to be passed here before build.
         */
        protected abstract Builder testModule(TestModule module);
    }

    @dagger.Module(subcomponents = EditWordsSubComponent.class)
    abstract class EditWordsModule {
        public EditWordsModule(int value) {

        }

        /**
         * Keys this subcomponent's builder by EditWordsActivity, so the activity injector map
         * hands out this builder when that activity is injected.
         */
        @Binds
        @IntoMap
        @ActivityKey(EditWordsActivity.class)
        abstract AndroidInjector.Factory<? extends Activity> bindYourActivityInjectorFactory(EditWordsSubComponent.Builder builder);
    }
}
