/*
 * Declares the app-wide singleton injection graph, built from the application, preferences-backend
 * and edit-words modules. It has one inject method per entry point, so the application object and
 * each screen activity can have their annotated fields filled from the same graph.
 */
package net.bravatec.lexispexis.application;

import dagger.Component;

import javax.inject.Singleton;

import net.bravatec.lexispexis.editwordsscreen.EditWordsActivity;
import net.bravatec.lexispexis.editwordsscreen.EditWordsSubComponent;
import net.bravatec.lexispexis.endgamescreen.EndGameActivity;
import net.bravatec.lexispexis.helpscreen.HelpActivity;
import net.bravatec.lexispexis.mainmenuscreen.MainMenuActivity;
import net.bravatec.lexispexis.playgamescreen.PlayGameActivity;
import net.bravatec.lexispexis.startgamescreen.StartGameActivity;
import net.bravatec.lexispexis.storage.preferencesbackend.PreferencesBackendModule;

/**
 * Singleton scope lets the bindings marked singleton be created once and shared for the
 * component's whole lifetime.
 */
@Component(modules = {ApplicationModule.class, PreferencesBackendModule.class, EditWordsSubComponent.EditWordsModule.class})
@Singleton
public interface ApplicationComponent {
    void inject(MyApplication app);

    void inject(EditWordsActivity activity);

    void inject(MainMenuActivity activity);

    void inject(StartGameActivity activity);

    void inject(PlayGameActivity activity);

    void inject(EndGameActivity activity);

    void inject(HelpActivity activity);

}
