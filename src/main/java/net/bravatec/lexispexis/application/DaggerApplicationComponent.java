/*
 * Implements the application component. It wires every provider once, in initialize, from the
 * modules the builder holds, then answers each inject call by handing the target to a members
 * injector built from those providers. Providers wrapped in DoubleCheck hand out one cached
 * instance per component; these are the context, Firebase, navigation, current game and the two
 * adapters. The others are passed on unwrapped. EditWordsActivity can also be reached through a
 * subcomponent: its builder sits in the activity-injector map given to MyApplication, and it
 * reuses the parent's providers.
 */
package net.bravatec.lexispexis.application;

import android.app.Activity;
import android.content.Context;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import net.bravatec.lexispexis.editwordsscreen.EditWordsActivity;
import net.bravatec.lexispexis.editwordsscreen.EditWordsActivity_MembersInjector;
import net.bravatec.lexispexis.editwordsscreen.EditWordsPresenter;
import net.bravatec.lexispexis.editwordsscreen.EditWordsPresenter_Factory;
import net.bravatec.lexispexis.editwordsscreen.EditWordsSubComponent;
import net.bravatec.lexispexis.editwordsscreen.WordsAdapter_Factory;
import net.bravatec.lexispexis.endgamescreen.EndGameActivity;
import net.bravatec.lexispexis.endgamescreen.EndGameActivity_MembersInjector;
import net.bravatec.lexispexis.endgamescreen.EndGamePresenter;
import net.bravatec.lexispexis.endgamescreen.EndGamePresenter_Factory;
import net.bravatec.lexispexis.endgamescreen.HistoryEntryAdapter;
import net.bravatec.lexispexis.endgamescreen.HistoryEntryAdapter_Factory;
import net.bravatec.lexispexis.helpscreen.HelpActivity;
import net.bravatec.lexispexis.helpscreen.HelpActivity_MembersInjector;
import net.bravatec.lexispexis.helpscreen.HelpPresenter_Factory;
import net.bravatec.lexispexis.mainmenuscreen.MainMenuActivity;
import net.bravatec.lexispexis.mainmenuscreen.MainMenuActivity_MembersInjector;
import net.bravatec.lexispexis.navigation.Navigation;
import net.bravatec.lexispexis.navigation.Navigation_Factory;
import net.bravatec.lexispexis.net.LexisPexisService;
import net.bravatec.lexispexis.net.LexisPexisService_Factory;
import net.bravatec.lexispexis.playgamescreen.PlayGameActivity;
import net.bravatec.lexispexis.playgamescreen.PlayGameActivity_MembersInjector;
import net.bravatec.lexispexis.playgamescreen.PlayGamePresenter;
import net.bravatec.lexispexis.playgamescreen.PlayGamePresenter_Factory;
import net.bravatec.lexispexis.startgamescreen.StartGameActivity;
import net.bravatec.lexispexis.startgamescreen.StartGameActivity_MembersInjector;
import net.bravatec.lexispexis.startgamescreen.StartGamePresenter;
import net.bravatec.lexispexis.startgamescreen.StartGamePresenter_Factory;
import net.bravatec.lexispexis.storage.CurrentGame;
import net.bravatec.lexispexis.storage.CurrentGame_Factory;
import net.bravatec.lexispexis.storage.WordsDataSource;
import net.bravatec.lexispexis.storage.WordsDataSource_Factory;
import net.bravatec.lexispexis.storage.WordsStorage;
import net.bravatec.lexispexis.storage.WordsStorage_Factory;
import net.bravatec.lexispexis.storage.preferencesbackend.PreferencesBackendModule;
import net.bravatec.lexispexis.storage.preferencesbackend.PreferencesBackendModule_ProvideWordsBackendFactory;
import net.bravatec.lexispexis.storage.preferencesbackend.SharedPreferencesBackend;
import net.bravatec.lexispexis.storage.preferencesbackend.SharedPreferencesBackend_Factory;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Keyed by activity class; its single entry sends EditWordsActivity to a fresh subcomponent
   * builder.
   */
  private Provider<
          Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * Holds the same object as editWordsSubComponentBuilderProvider, retyped through a raw cast so
   * it fits the map's value type.
   */
  private Provider<
          AndroidInjector.Factory<? extends Activity>>
      bindYourActivityInjectorFactoryProvider;

  private Provider<EditWordsSubComponent.Builder> editWordsSubComponentBuilderProvider;

  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private MembersInjector<MyApplication> myApplicationMembersInjector;

  private MembersInjector<EditWordsActivity> editWordsActivityMembersInjector;

  private Provider<WordsStorage> wordsStorageProvider;

  private Provider<Navigation> navigationProvider;

  private MembersInjector<MainMenuActivity> mainMenuActivityMembersInjector;

  private Provider<LexisPexisService> lexisPexisServiceProvider;

  private Provider<WordsDataSource> wordsDataSourceProvider;

  private MembersInjector<StartGameActivity> startGameActivityMembersInjector;

  private Provider<Firebase> firebaseProvider;

  private Provider<Context> providesContextProvider;

  private Provider<SharedPreferencesBackend> sharedPreferencesBackendProvider;

  private Provider<WordsStorage.WordsBackend> provideWordsBackendProvider;

  private Provider<EditWordsPresenter> editWordsPresenterProvider;

  private Provider wordsAdapterProvider;

  private Provider<CurrentGame> currentGameProvider;

  private Provider<StartGamePresenter> startGamePresenterProvider;

  private Provider<EndGamePresenter> endGamePresenterProvider;

  private Provider<HistoryEntryAdapter> historyEntryAdapterProvider;

  private Provider<PlayGamePresenter> playGamePresenterProvider;

  private MembersInjector<PlayGameActivity> playGameActivityMembersInjector;

  private MembersInjector<EndGameActivity> endGameActivityMembersInjector;

  private MembersInjector<HelpActivity> helpActivityMembersInjector;

  /**
   * Private, so instances come only through Builder.build, which ensures applicationModule is set
   * before initialize reads it.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call stores the provider it receives, so a field must be assigned
   * before any later line passes it on. Moving firebaseProvider above providesContextProvider, for
   * example, would hand Firebase_Factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get returns a new builder, so every dispatch for EditWordsActivity starts with an empty
    // seedInstance.
    this.editWordsSubComponentBuilderProvider = new dagger.internal.Factory<EditWordsSubComponent.Builder>() {
      @Override
      public EditWordsSubComponent.Builder get() {
        return new EditWordsSubComponentBuilder();
      }
    };

    this.bindYourActivityInjectorFactoryProvider =
        (Provider) editWordsSubComponentBuilderProvider;

    // builder(1) sizes the map for its one entry.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory.<Class<? extends Activity>,
                AndroidInjector.Factory<? extends Activity>>
            builder(1)
            .put(EditWordsActivity.class, bindYourActivityInjectorFactoryProvider)
            .build();

    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);

    this.myApplicationMembersInjector =
        MyApplication_MembersInjector.create(dispatchingAndroidInjectorProvider);
    // DoubleCheck caches the first value, so every consumer receives the same application Context.
    this.providesContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesContextFactory.create(builder.applicationModule));
    // Also cached, so all activities and LexisPexisService share one Firebase, and its
    // remote-config defaults are registered only once.
    this.firebaseProvider =
        DoubleCheck.provider(Firebase_Factory.create(providesContextProvider));
    // Not wrapped here, so any caching of the backend and of WordsStorage rests with their own
    // factories and the preferences module.
    this.sharedPreferencesBackendProvider =
        SharedPreferencesBackend_Factory.create(providesContextProvider);
    this.provideWordsBackendProvider =
        PreferencesBackendModule_ProvideWordsBackendFactory.create(
            builder.preferencesBackendModule, sharedPreferencesBackendProvider);
    this.wordsStorageProvider =
        WordsStorage_Factory.create(provideWordsBackendProvider);
    // One adapter is cached per component and given to every EditWordsPresenter that the unwrapped
    // presenter factory creates; the noOp injector runs no field injection on it.
    this.wordsAdapterProvider = DoubleCheck.provider(WordsAdapter_Factory.create(MembersInjectors.noOp()));
    this.lexisPexisServiceProvider =
        LexisPexisService_Factory.create(firebaseProvider);
    this.wordsDataSourceProvider = WordsDataSource_Factory.create(wordsStorageProvider);
    this.editWordsPresenterProvider =
        EditWordsPresenter_Factory.create(
            wordsStorageProvider,
            wordsAdapterProvider,
            lexisPexisServiceProvider,
            wordsDataSourceProvider);
    // Assigned before the edit-words members injector below, which takes it as an argument.
    this.navigationProvider = DoubleCheck.provider(Navigation_Factory.create());
    this.editWordsActivityMembersInjector =
        EditWordsActivity_MembersInjector.create(
            firebaseProvider,
            editWordsPresenterProvider,
            navigationProvider);
    this.mainMenuActivityMembersInjector =
        MainMenuActivity_MembersInjector.create(
            firebaseProvider, wordsStorageProvider, navigationProvider);
    // One cached CurrentGame is handed to the start, play and end presenters, so all three see the
    // same object.
    this.currentGameProvider = DoubleCheck.provider(CurrentGame_Factory.create());
    this.startGamePresenterProvider = StartGamePresenter_Factory.create(currentGameProvider, navigationProvider);
    this.startGameActivityMembersInjector =
        StartGameActivity_MembersInjector.create(firebaseProvider, startGamePresenterProvider);
    this.playGamePresenterProvider = PlayGamePresenter_Factory.create(navigationProvider, currentGameProvider, wordsDataSourceProvider);
    this.playGameActivityMembersInjector = PlayGameActivity_MembersInjector.create(firebaseProvider, playGamePresenterProvider);
    // As with the words adapter, one history adapter is shared by every end-game presenter
    // created.
    this.historyEntryAdapterProvider = DoubleCheck.provider(HistoryEntryAdapter_Factory.create(MembersInjectors.<HistoryEntryAdapter>noOp()));
    this.endGamePresenterProvider = EndGamePresenter_Factory.create(currentGameProvider, historyEntryAdapterProvider, navigationProvider);
    this.endGameActivityMembersInjector = EndGameActivity_MembersInjector.create(firebaseProvider, endGamePresenterProvider);
    // The help presenter factory is created inline because no other binding uses it.
    this.helpActivityMembersInjector = HelpActivity_MembersInjector.create(firebaseProvider, HelpPresenter_Factory.create());
  }

  @Override
  public void inject(MyApplication app) {
    // Puts the dispatching activity injector, with its class-to-builder map, into the application.
    myApplicationMembersInjector.injectMembers(app);
  }

  @Override
  public void inject(EditWordsActivity activity) {
    // Direct path for EditWordsActivity; the subcomponent below builds its injector from the same
    // three providers, so both paths wire the activity identically.
    editWordsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainMenuActivity activity) {
    mainMenuActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(StartGameActivity activity) {
    startGameActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PlayGameActivity activity) {
    playGameActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EndGameActivity activity) {
    endGameActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HelpActivity activity) {
    helpActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the activity the subcomponent will serve; build refuses to proceed until seedInstance
   * has been called with a non-null activity.
   */
  private final class EditWordsSubComponentBuilder extends EditWordsSubComponent.Builder {
    private EditWordsActivity seedInstance;

    @Override
    public EditWordsSubComponent build() {
      // A missing seed raises IllegalStateException naming the activity class, instead of failing
      // later during injection.
      if (seedInstance == null) {
        throw new IllegalStateException(EditWordsActivity.class.getCanonicalName() + " must be set");
      }
      return new EditWordsSubComponentImpl(this);
    }

    @Override
    public void seedInstance(EditWordsActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }

    @Override
    protected EditWordsSubComponentBuilder testModule(EditWordsSubComponent.TestModule ignored) {
      return this;
    }
  }

  /**
   * An inner class, so it reads the enclosing component's providers: presenters stay unscoped,
   * while Firebase and Navigation remain the parent's cached instances.
   */
  private final class EditWordsSubComponentImpl implements EditWordsSubComponent {

    private MembersInjector<EditWordsActivity> editWordsActivityMembersInjector;

    private EditWordsSubComponentImpl(EditWordsSubComponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditWordsSubComponentBuilder builder) {

      // The seed activity is not read here; only the parent's providers shape this injector.
      this.editWordsActivityMembersInjector =
          EditWordsActivity_MembersInjector.create(
              DaggerApplicationComponent.this.firebaseProvider,
              DaggerApplicationComponent.this.editWordsPresenterProvider,
              DaggerApplicationComponent.this.navigationProvider);
    }

    @Override
    public void inject(EditWordsActivity activity) {
      editWordsActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Collects modules before build: applicationModule is required, while preferencesBackendModule
   * falls back to a default instance.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private PreferencesBackendModule preferencesBackendModule;

    private Builder() {}

    public ApplicationComponent build() {
      // No default can be made here, because ApplicationModule needs the Application passed to its
      // constructor.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (preferencesBackendModule == null) {
        this.preferencesBackendModule = new PreferencesBackendModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException on a null argument, so a missing module is caught
      // either here or in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder preferencesBackendModule(PreferencesBackendModule preferencesBackendModule) {
      this.preferencesBackendModule = Preconditions.checkNotNull(preferencesBackendModule);
      return this;
    }
  }
}
