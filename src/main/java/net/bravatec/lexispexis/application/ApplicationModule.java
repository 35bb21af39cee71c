/*
 * Supplies the Application passed to its constructor as the graph's single Context.
 */
package net.bravatec.lexispexis.application;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
    private Application app;

    public ApplicationModule(Application app) {
        this.app = app;
    }

    /**
     * The Context handed out is the application itself, so it outlives any activity that receives
     * it.
     */
    @Provides
    @Singleton
    Context providesContext() {
        return app;
    }
}
