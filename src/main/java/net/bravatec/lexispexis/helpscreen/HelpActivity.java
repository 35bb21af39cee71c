/*
 * Shows the activity_help layout. Its one dependency, an empty HelpPresenter, comes in through the
 * application component's inject method.
 */
package net.bravatec.lexispexis.helpscreen;

import android.os.Bundle;

import javax.inject.Inject;

import net.bravatec.lexispexis.R;
import net.bravatec.lexispexis.application.ApplicationComponent;
import net.bravatec.lexispexis.application.BaseActivity;

/**
 * Shows the rules of the game; back returns to the main menu.
 */
public class HelpActivity extends BaseActivity {
    @Inject
    HelpPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }

    @Override
    protected void inject(ApplicationComponent component) {
        // The application component fills presenter directly, whereas the edit-words screen goes
        // through AndroidInjection.
        component.inject(this);
    }
}
