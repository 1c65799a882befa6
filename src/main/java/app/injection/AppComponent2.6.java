/*
 * Wires the app's fragments and screens to their presenters, with one builder and one subcomponent
 * class per screen. A builder receives the fragment through seedInstance or setInstance, and
 * build() refuses to run until one is stored. Each build() returns a new subcomponent whose
 * constructor runs initialize, which wraps the presenter factories in memoizing DoubleCheck
 * providers fed by the outer repositoryProvider. A later inject call casts the fragment and fills
 * its members in a fixed order: child fragment injector, base presenter, screen presenter and, for
 * some screens, a navigator from the outer component. The calls must come in that order: seed,
 * build, inject.
 */
package app.injection;

import appsettings.AppSettingsMembersInjector;
import appsettings.AppSettingsScreen;
import appsettingspresenter.AppSettingsPresenter;
import changename.ChangeNameFragment;
import changename.ChangeNameMembersInjector;
import changenameimpl.ChangeNameInteractorFactory;
import changenameimpl.ChangeNamePresenterFactory;
import changenamepresenter.ChangeNamePresenter;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ServerNetworkSessionFactory;
import com.selrotro.selrotro.features.base.BaseFragmentMembersInjector;
import com.selrotro.selrotro.features.main.appsettings.impl.AppSettingsPresenterFactory;
import com.selrotro.selrotro.features.main.contactUs.ContactUsFragment;
import com.selrotro.selrotro.features.main.contactUs.ContactUsFragmentMembersInjector;
import com.selrotro.selrotro.features.main.contactUs.impl.ContactUsInteractorFactory;
import com.selrotro.selrotro.features.main.contactUs.impl.ContactUsPresenterFactory;
import com.selrotro.selrotro.features.main.history.impl.HistoryInteractorFactory;
import com.selrotro.selrotro.features.main.history.impl.HistoryPresenterFactory;
import com.selrotro.selrotro.features.main.languageSettings.impl.LanguageSettingsInteractorFactory;
import com.selrotro.selrotro.features.main.languageSettings.impl.LanguageSettingsPresenterFactory;
import com.selrotro.selrotro.features.main.lawnAppSettings.impl.LawnAppSettingsPresenterFactory;
import com.selrotro.selrotro.features.main.manageZones.impl.ManageZonesInteractorFactory;
import com.selrotro.selrotro.features.main.manageZones.impl.ManageZonesPresenterFactory;
import com.selrotro.selrotro.features.main.notificationsSettings.impl.NotificationsSettingsPresenterFactory;
import com.selrotro.selrotro.features.main.profile.ProfileFragment;
import com.selrotro.selrotro.features.main.profile.ProfileFragmentMembersInjector;
import com.selrotro.selrotro.features.main.profile.impl.ProfileInteractorFactory;
import com.selrotro.selrotro.features.main.profile.impl.ProfilePresenterFactory;
import com.selrotro.selrotro.features.main.rkManageZones.impl.RkManageZonesInteractorFactory;
import com.selrotro.selrotro.features.main.rkManageZones.impl.RkManageZonesPresenterFactory;
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.UpdateStepsFragment;
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.UpdateStepsFragmentMembersInjector;
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.impl.UpdateStepsInteractorFactory;
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.impl.UpdateStepsPresenterFactory;
import com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updateavailable.UpdateAvailableFragment;
import com.selrotro.selrotro.features.setup.terms.TermsFragment;
import com.selrotro.selrotro.features.setup.terms.TermsFragmentMembersInjector;
import com.selrotro.selrotro.features.setup.terms.impl.TermsInteractorFactory;
import com.selrotro.selrotro.features.setup.terms.impl.TermsPresenterFactory;
import contactuspresenter.ContactUsPresenter;
import core.BasePresenter;
import core.BasePresenterFactory;
import di.AppModule;
import di.AppSettingsScreenSubcomponent;
import di.ChangeNameFragmentSubcomponent;
import di.ContactUsFragmentSubcomponent;
import di.DataModule;
import di.HistoryScreenSubcomponent;
import di.LanguageSettingsScreenSubcomponent;
import di.LawnAppSettingsScreenSubcomponent;
import di.ManageZonesScreenSubcomponent;
import app.di.NetworkModule;
import di.NotificationsSettingsScreenSubcomponent;
import di.OnboardingFragmentSubcomponent;
import di.ProfileFragmentSubcomponent;
import di.RkManageZonesScreenSubcomponent;
import di.TermsFragmentSubcomponent;
import di.UpdateAvailableFragmentSubcomponent;
import di.UpdateStepsFragmentSubcomponent;
import history.HistoryMembersInjector;
import history.HistoryScreen;
import historypresenter.HistoryPresenterContract;
import javax.inject.Provider;
import languagesettings.LanguageSettingsMembersInjector;
import languagesettings.LanguageSettingsScreen;
import languagesettingspresenter.LanguageSettingsPresenter;
import lawnappsettings.LawnAppSettingsMembersInjector;
import lawnappsettings.LawnAppSettingsScreen;
import lawnappsettingspresenter.LawnAppSettingsPresenter;
import managezones.ManageZonesMembersInjector;
import managezones.ManageZonesScreen;
import managezonespresenter.ManageZonesPresenter;
import notificationssettings.NotificationsSettingsMembersInjector;
import notificationssettings.NotificationsSettingsScreen;
import notificationssettingspresenter.NotificationsSettingsPresenter;
import onboarding.OnboardingFragment;
import onboarding.OnboardingMembersInjector;
import onboardingimpl.OnboardingInteractorFactory;
import onboardingimpl.OnboardingPresenterFactory;
import onboardingpresenter.OnboardingPresenter;
import profilepresenter.ProfilePresenter;
import rkmanagezones.RkManageZonesMembersInjector;
import rkmanagezones.RkManageZonesScreen;
import rkmanagezonespresenter.RkManageZonesPresenter;
import termspresenter.TermsPresenter;
import v4.UpdateStepHelper;

/**
 * Dagger component; each fragment gets a builder and a subcomponent that injects its presenters.
 */
public final class AppComponent2 implements AppComponent {

  private AppModule appModule;

  /**
   * Declared as a raw Provider, so get() hands back Object and every value taken from it must be
   * cast where it is used, as the subcomponents below do with their own providers.
   */
  private Provider dataProvider;

  /**
   * Every subcomponent in this class reads this field through getRepositoryProvider, both for its
   * base presenter and for most screen presenters. It is read once, inside each subcomponent's
   * initialize, so a subcomponent keeps the provider that was present when it was built.
   */
  private Provider repositoryProvider;

  private Provider analyticsProvider;

  private Provider contextProvider;

  private Provider bleProvider;

  private NetworkModule networkModule;

  private DataModule dataModule;

  private ServerNetworkSessionFactory serverNetworkSessionFactory;

  /**
   * Static accessor taking the outer instance explicitly. Inner subcomponents call it with
   * AppComponent2.this and get the field's value at that moment, not a copy made earlier.
   */
  private static Provider getRepositoryProvider(AppComponent2 component) {
    return component.repositoryProvider;
  }

  /**
   * Collects the update-available fragment before build(). Like the other builders here, it is a
   * non-static inner class, so the subcomponent it creates can reach the outer component's
   * providers through AppComponent2.this.
   */
  private final class UpdateAvailableFragmentSubcomponentBuilder extends UpdateAvailableFragmentSubcomponent.Builder {
    /**
     * Stays null until seedInstance or setInstance succeeds. build() tests it for null, which is
     * the builder's only guard.
     */
    private UpdateAvailableFragment instance;

    /**
     * Entry point typed as Object. A fragment of another class fails the cast with
     * ClassCastException before setInstance runs. A null passes the cast, and checkNotNull then
     * rejects it.
     */
    @Override
    public void seedInstance(Object instance) {
      setInstance((UpdateAvailableFragment) instance);
    }

    /**
     * Each successful call constructs a fresh subcomponent. Two build() calls on one builder
     * therefore give two subcomponents that share no memoized objects.
     */
    @Override
    public UpdateAvailableFragmentSubcomponent build() {
      if (instance == null) {
        // build() refuses to run while no fragment has been stored. The message is the canonical
        // class name plus " must be set", e.g.
        // "com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updateavailable.UpdateAvailableFragment
        // must be set".
        throw new IllegalStateException(UpdateAvailableFragment.class.getCanonicalName() + " must be set");
      }
      return new UpdateAvailableFragmentSubcomponentImpl(this);
    }

    /**
     * Dagger's Preconditions.checkNotNull throws NullPointerException on null, so instance never
     * goes back to null once set. Calling this a second time replaces the stored fragment.
     */
    public void setInstance(UpdateAvailableFragment fragment) {
      instance = (UpdateAvailableFragment) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects an update-steps fragment. It holds three memoized providers: a base presenter, an
   * interactor and a presenter built from the repository and that interactor. Because one instance
   * belongs to one build() call, the presenter it creates is shared only by fragments injected
   * through that same subcomponent.
   */
  private final class UpdateStepsFragmentSubcomponentImpl implements UpdateStepsFragmentSubcomponent {
    /**
     * Wraps BasePresenterFactory in DoubleCheck, so the first get() creates the base presenter and
     * every later get() on this subcomponent returns that same object, even across threads.
     */
    private Provider basePresenterProvider;

    private Provider interactorProvider;

    private Provider presenterProvider;

    /**
     * Runs once, from the constructor, before any inject call. The builder is passed in, but the
     * providers are built only from outer-component state and the static factories.
     */
    private void initialize(UpdateStepsFragmentSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // Has to be assigned before the next line, because that line passes this field to
      // UpdateStepsPresenterFactory. If the two lines were swapped, the presenter factory would
      // receive null.
      interactorProvider = dagger.internal.DoubleCheck.provider(UpdateStepsInteractorFactory.create());
      // Each presenter is built from the repository provider first and the interactor second. That
      // argument order differs from the other screens in this class, which pass the interactor
      // first.
      presenterProvider = dagger.internal.DoubleCheck.provider(UpdateStepsPresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this), interactorProvider));
    }

    /**
     * Sets the fragment's fields in place and returns the same object. The child fragment injector
     * goes first, then the base-fragment field, then the screen-specific presenter. Each presenter
     * get() here returns the memoized instance, so repeated injections reuse one presenter.
     */
    private UpdateStepsFragment injectFragmentMembers(UpdateStepsFragment fragment) {
      // getDispatchingAndroidInjector is an outer-component accessor. Every subcomponent in this
      // class gives its fragment that same injector for child fragments.
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      // The memoized presenter is cast to UpdateStepHelper, the type
      // UpdateStepsFragmentMembersInjector.injectPresenter takes. If the factory produced an
      // object of another type, this cast would throw ClassCastException at injection time, not at
      // build time.
      UpdateStepsFragmentMembersInjector.injectPresenter(fragment, (UpdateStepHelper) presenterProvider.get());
      return fragment;
    }

    /**
     * Generic entry used by dagger-android. A fragment of any other class fails the cast with
     * ClassCastException before any field is set.
     */
    @Override
    public void inject(Object instance) {
      injectFragment((UpdateStepsFragment) instance);
    }

    /**
     * Typed wrapper that forwards to injectFragmentMembers and drops its return value.
     */
    public void injectFragment(UpdateStepsFragment fragment) {
      injectFragmentMembers(fragment);
    }

    /**
     * Private, so instances come only from the matching builder's build(), which first checks that
     * a fragment has been seeded.
     */
    private UpdateStepsFragmentSubcomponentImpl(UpdateStepsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Holds the update-steps fragment until build(). It follows the same null-check-then-construct
   * pattern as every builder in this class.
   */
  private final class UpdateStepsFragmentSubcomponentBuilder extends UpdateStepsFragmentSubcomponent.Builder {
    private UpdateStepsFragment instance;

    @Override
    public void seedInstance(Object instance) {
      // The cast to UpdateStepsFragment runs before the null check in setInstance. A wrong type
      // throws ClassCastException, and null throws NullPointerException.
      setInstance((UpdateStepsFragment) instance);
    }

    @Override
    public UpdateStepsFragmentSubcomponent build() {
      // Nothing is seeded yet, so build() stops here instead of creating a subcomponent. The
      // message is the canonical class name followed by " must be set".
      if (instance == null) {
        throw new IllegalStateException(UpdateStepsFragment.class.getCanonicalName() + " must be set");
      }
      return new UpdateStepsFragmentSubcomponentImpl(this);
    }

    /**
     * Replaces any fragment stored earlier. Only the last value set before build() counts for the
     * null check.
     */
    public void setInstance(UpdateStepsFragment fragment) {
      instance = (UpdateStepsFragment) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the change-name fragment. No navigator is set here, only the child injector, the base
   * presenter and the change-name presenter.
   */
  private final class ChangeNameFragmentSubcomponentImpl implements ChangeNameFragmentSubcomponent {
    private Provider basePresenterProvider;

    private Provider interactorProvider;

    private Provider presenterProvider;

    private void initialize(ChangeNameFragmentSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // The assignment to interactorProvider runs inside the argument list, before
      // ChangeNamePresenterFactory.create is called. The field therefore holds the same memoized
      // interactor provider the presenter factory receives, and the presenter's interactor is that
      // single instance.
      presenterProvider = dagger.internal.DoubleCheck.provider(ChangeNamePresenterFactory.create(interactorProvider = dagger.internal.DoubleCheck.provider(ChangeNameInteractorFactory.create()),
          AppComponent2.getRepositoryProvider(AppComponent2.this)));
    }

    /**
     * The base presenter and the change-name presenter come from separate DoubleCheck providers.
     * They are two objects, each created on its first get() and reused by later injections through
     * this subcomponent.
     */
    private ChangeNameFragment injectFragmentMembers(ChangeNameFragment fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      // The cast is to ChangeNamePresenter. A factory result of any other type would fail here,
      // during injection.
      ChangeNameMembersInjector.injectPresenter(fragment, (ChangeNamePresenter) presenterProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((ChangeNameFragment) instance);
    }

    public void injectFragment(ChangeNameFragment fragment) {
      injectFragmentMembers(fragment);
    }

    /**
     * Building the providers in the constructor means a subcomponent is ready to inject as soon as
     * build() returns, and no field is left null after construction.
     */
    private ChangeNameFragmentSubcomponentImpl(ChangeNameFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Builder for the change-name subcomponent. Its checks match the other builders: cast in
   * seedInstance, non-null in setInstance, presence in build().
   */
  private final class ChangeNameFragmentSubcomponentBuilder extends ChangeNameFragmentSubcomponent.Builder {
    private ChangeNameFragment instance;

    @Override
    public void seedInstance(Object instance) {
      // A null seed gets past this cast but is rejected by checkNotNull inside setInstance.
      setInstance((ChangeNameFragment) instance);
    }

    @Override
    public ChangeNameFragmentSubcomponent build() {
      // This is the guard for a builder that is never seeded. Such a builder cannot produce a
      // subcomponent, whatever else it holds.
      if (instance == null) {
        throw new IllegalStateException(ChangeNameFragment.class.getCanonicalName() + " must be set");
      }
      return new ChangeNameFragmentSubcomponentImpl(this);
    }

    public void setInstance(ChangeNameFragment fragment) {
      // Stores the fragment without reading it further. The subcomponent built afterwards takes
      // its providers from the outer component, not from this field.
      instance = (ChangeNameFragment) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the language-settings screen, including a navigator. Unlike the other subcomponents,
   * it also keeps the unwrapped presenter factory in a field, next to the memoized provider built
   * from it.
   */
  private final class LanguageSettingsScreenSubcomponentImpl implements LanguageSettingsScreenSubcomponent {
    private Provider basePresenterProvider;

    private Provider interactorProvider;

    /**
     * Holds the raw LanguageSettingsPresenterFactory. The presenterProvider field wraps this same
     * object in DoubleCheck, so calls made through the wrapper create the presenter once.
     */
    private LanguageSettingsPresenterFactory presenterFactory;

    private Provider presenterProvider;

    private void initialize(LanguageSettingsScreenSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // Two nested assignments run in argument order. The interactor provider is stored first,
      // then the factory built from it and the repository, and only then is the factory wrapped
      // and stored in presenterProvider.
      presenterProvider = dagger.internal.DoubleCheck.provider(presenterFactory = LanguageSettingsPresenterFactory.create(interactorProvider = dagger.internal.DoubleCheck.provider(LanguageSettingsInteractorFactory.create()),
          AppComponent2.getRepositoryProvider(AppComponent2.this)));
    }

    /**
     * Fills four members. The navigator comes last and is fetched from the outer component on
     * every injection, not memoized here.
     */
    private LanguageSettingsScreen injectFragmentMembers(LanguageSettingsScreen fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      LanguageSettingsMembersInjector.injectPresenter(fragment, (LanguageSettingsPresenter) presenterProvider.get());
      // getNavigator is read per call from the outer component. Every fragment this screen injects
      // therefore gets whatever navigator the outer component returns at that time.
      LanguageSettingsMembersInjector.injectNavigator(fragment, AppComponent2.getNavigator(AppComponent2.this));
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((LanguageSettingsScreen) instance);
    }

    public void injectFragment(LanguageSettingsScreen fragment) {
      injectFragmentMembers(fragment);
    }

    private LanguageSettingsScreenSubcomponentImpl(LanguageSettingsScreenSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Builder for the language-settings screen. A wrong fragment type, a null fragment or a missing
   * fragment each ends in a different exception: ClassCastException, NullPointerException and
   * IllegalStateException.
   */
  private final class LanguageSettingsScreenSubcomponentBuilder extends LanguageSettingsScreenSubcomponent.Builder {
    private LanguageSettingsScreen instance;

    @Override
    public void seedInstance(Object instance) {
      setInstance((LanguageSettingsScreen) instance);
    }

    @Override
    public LanguageSettingsScreenSubcomponent build() {
      if (instance == null) {
        // For example, a builder whose seedInstance was never called throws here with the screen's
        // canonical class name and " must be set".
        throw new IllegalStateException(LanguageSettingsScreen.class.getCanonicalName() + " must be set");
      }
      return new LanguageSettingsScreenSubcomponentImpl(this);
    }

    public void setInstance(LanguageSettingsScreen fragment) {
      instance = (LanguageSettingsScreen) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the notifications-settings screen. It has no interactor, so its presenter depends only
   * on the repository provider.
   */
  private final class NotificationsSettingsScreenSubcomponentImpl implements NotificationsSettingsScreenSubcomponent {
    private Provider basePresenterProvider;

    private Provider presenterProvider;

    private void initialize(NotificationsSettingsScreenSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // With only one argument, the presenter is built from the repository alone. It is still
      // wrapped in DoubleCheck, so each subcomponent creates at most one presenter.
      presenterProvider = dagger.internal.DoubleCheck.provider(NotificationsSettingsPresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
    }

    /**
     * Same four-step order as the other navigator screens. The base presenter and the screen
     * presenter are separate memoized objects.
     */
    private NotificationsSettingsScreen injectFragmentMembers(NotificationsSettingsScreen fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      NotificationsSettingsMembersInjector.injectPresenter(fragment, (NotificationsSettingsPresenter) presenterProvider.get());
      // The navigator is injected after the presenter. Any navigator use during presenter creation
      // could not rely on this field being set yet.
      NotificationsSettingsMembersInjector.injectNavigator(fragment, AppComponent2.getNavigator(AppComponent2.this));
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((NotificationsSettingsScreen) instance);
    }

    public void injectFragment(NotificationsSettingsScreen fragment) {
      injectFragmentMembers(fragment);
    }

    private NotificationsSettingsScreenSubcomponentImpl(NotificationsSettingsScreenSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Builder for the notifications-settings subcomponent. Each successful build() yields a new
   * subcomponent with its own providers.
   */
  private final class NotificationsSettingsScreenSubcomponentBuilder extends NotificationsSettingsScreenSubcomponent.Builder {
    private NotificationsSettingsScreen instance;

    @Override
    public void seedInstance(Object instance) {
      setInstance((NotificationsSettingsScreen) instance);
    }

    @Override
    public NotificationsSettingsScreenSubcomponent build() {
      if (instance == null) {
        // An unseeded builder fails here, so a subcomponent always starts out with a fragment
        // already stored on its builder.
        throw new IllegalStateException(NotificationsSettingsScreen.class.getCanonicalName() + " must be set");
      }
      return new NotificationsSettingsScreenSubcomponentImpl(this);
    }

    public void setInstance(NotificationsSettingsScreen fragment) {
      instance = (NotificationsSettingsScreen) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the RK manage-zones screen. It is the only subcomponent here whose presenter factory
   * also takes a value from getZonesModule on the outer component.
   */
  private final class RkManageZonesScreenSubcomponentImpl implements RkManageZonesScreenSubcomponent {
    private Provider basePresenterProvider;

    private Provider interactorProvider;

    private Provider presenterProvider;

    private void initialize(RkManageZonesScreenSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // Three arguments are evaluated left to right: the memoized interactor provider, which is
      // also stored in the field, then the repository provider, then the zones-module value. That
      // value is read once, here, when the subcomponent is built.
      presenterProvider = dagger.internal.DoubleCheck.provider(RkManageZonesPresenterFactory.create(interactorProvider = dagger.internal.DoubleCheck.provider(RkManageZonesInteractorFactory.create()),
          AppComponent2.getRepositoryProvider(AppComponent2.this), AppComponent2.getZonesModule(AppComponent2.this)));
    }

    /**
     * Sets the child injector, the base presenter, the presenter cast to RkManageZonesPresenter,
     * and then the navigator.
     */
    private RkManageZonesScreen injectFragmentMembers(RkManageZonesScreen fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      RkManageZonesMembersInjector.injectPresenter(fragment, (RkManageZonesPresenter) presenterProvider.get());
      RkManageZonesMembersInjector.injectNavigator(fragment, AppComponent2.getNavigator(AppComponent2.this));
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((RkManageZonesScreen) instance);
    }

    public void injectFragment(RkManageZonesScreen fragment) {
      injectFragmentMembers(fragment);
    }

    private RkManageZonesScreenSubcomponentImpl(RkManageZonesScreenSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Builder for the RK manage-zones subcomponent. Seeding must happen before build(), and a second
   * seed replaces the first.
   */
  private final class RkManageZonesScreenSubcomponentBuilder extends RkManageZonesScreenSubcomponent.Builder {
    private RkManageZonesScreen instance;

    @Override
    public void seedInstance(Object instance) {
      setInstance((RkManageZonesScreen) instance);
    }

    @Override
    public RkManageZonesScreenSubcomponent build() {
      if (instance == null) {
        // Thrown when build() finds no fragment. No subcomponent is created, and no provider is
        // wrapped.
        throw new IllegalStateException(RkManageZonesScreen.class.getCanonicalName() + " must be set");
      }
      return new RkManageZonesScreenSubcomponentImpl(this);
    }

    public void setInstance(RkManageZonesScreen fragment) {
      instance = (RkManageZonesScreen) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the manage-zones screen. Like onboarding, change-name and update-steps, it sets no
   * navigator.
   */
  private final class ManageZonesScreenSubcomponentImpl implements ManageZonesScreenSubcomponent {
    private Provider basePresenterProvider;

    private Provider interactorProvider;

    private Provider presenterProvider;

    private void initialize(ManageZonesScreenSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // The interactor provider is stored as a side effect of building the presenter factory's
      // arguments. Both the field and the presenter therefore refer to one DoubleCheck instance,
      // so one interactor is created per subcomponent.
      presenterProvider = dagger.internal.DoubleCheck.provider(ManageZonesPresenterFactory.create(interactorProvider = dagger.internal.DoubleCheck.provider(ManageZonesInteractorFactory.create()),
          AppComponent2.getRepositoryProvider(AppComponent2.this)));
    }

    /**
     * Three injection steps, no navigator. A fragment injected here gets its presenter from the
     * memoized provider, so injecting two fragments through one subcomponent hands both the same
     * presenter.
     */
    private ManageZonesScreen injectFragmentMembers(ManageZonesScreen fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      ManageZonesMembersInjector.injectPresenter(fragment, (ManageZonesPresenter) presenterProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((ManageZonesScreen) instance);
    }

    public void injectFragment(ManageZonesScreen fragment) {
      injectFragmentMembers(fragment);
    }

    private ManageZonesScreenSubcomponentImpl(ManageZonesScreenSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Builder for the manage-zones subcomponent. It stores one fragment and checks for it in
   * build().
   */
  private final class ManageZonesScreenSubcomponentBuilder extends ManageZonesScreenSubcomponent.Builder {
    private ManageZonesScreen instance;

    @Override
    public void seedInstance(Object instance) {
      setInstance((ManageZonesScreen) instance);
    }

    @Override
    public ManageZonesScreenSubcomponent build() {
      if (instance == null) {
        // Guard for a builder that was never seeded. The message uses the canonical class name.
        throw new IllegalStateException(ManageZonesScreen.class.getCanonicalName() + " must be set");
      }
      return new ManageZonesScreenSubcomponentImpl(this);
    }

    public void setInstance(ManageZonesScreen fragment) {
      instance = (ManageZonesScreen) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the contact-us fragment with its base presenter, its contact-us presenter and a
   * navigator.
   */
  private final class ContactUsFragmentSubcomponentImpl implements ContactUsFragmentSubcomponent {
    private Provider basePresenterProvider;

    private Provider interactorProvider;

    private Provider presenterProvider;

    private void initialize(ContactUsFragmentSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // The interactor is memoized and its provider stored before ContactUsPresenterFactory.create
      // runs. The presenter provider is then memoized on top of that, so get() yields one
      // presenter, and that presenter holds one interactor.
      presenterProvider = dagger.internal.DoubleCheck.provider(ContactUsPresenterFactory.create(interactorProvider = dagger.internal.DoubleCheck.provider(ContactUsInteractorFactory.create()),
          AppComponent2.getRepositoryProvider(AppComponent2.this)));
    }

    private ContactUsFragment injectFragmentMembers(ContactUsFragment fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      ContactUsFragmentMembersInjector.injectPresenter(fragment, (ContactUsPresenter) presenterProvider.get());
      // Added after the presenter, using the outer component's getNavigator at injection time.
      ContactUsFragmentMembersInjector.injectNavigator(fragment, AppComponent2.getNavigator(AppComponent2.this));
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((ContactUsFragment) instance);
    }

    public void injectFragment(ContactUsFragment fragment) {
      injectFragmentMembers(fragment);
    }

    private ContactUsFragmentSubcomponentImpl(ContactUsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Builder for the contact-us subcomponent. Its build() guard splits the message over two lines,
   * but the text it produces matches the other builders'.
   */
  private final class ContactUsFragmentSubcomponentBuilder extends ContactUsFragmentSubcomponent.Builder {
    private ContactUsFragment instance;

    @Override
    public void seedInstance(Object instance) {
      setInstance((ContactUsFragment) instance);
    }

    @Override
    public ContactUsFragmentSubcomponent build() {
      if (instance == null) {
        // For a contact-us builder never seeded, the message is ContactUsFragment's canonical name
        // followed by " must be set".
        throw new IllegalStateException(ContactUsFragment.class.getCanonicalName()
            + " must be set");
      }
      return new ContactUsFragmentSubcomponentImpl(this);
    }

    public void setInstance(ContactUsFragment fragment) {
      instance = (ContactUsFragment) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the onboarding fragment. Only the child injector, the base presenter and the
   * onboarding presenter are set, with no navigator.
   */
  private final class OnboardingFragmentSubcomponentImpl implements OnboardingFragmentSubcomponent {
    private Provider basePresenterProvider;

    private Provider interactorProvider;

    private Provider presenterProvider;

    private void initialize(OnboardingFragmentSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // Interactor first, repository second, matching most screens here. The interactor provider
      // field is assigned during argument evaluation, before the factory call.
      presenterProvider = dagger.internal.DoubleCheck.provider(OnboardingPresenterFactory.create(interactorProvider = dagger.internal.DoubleCheck.provider(OnboardingInteractorFactory.create()), AppComponent2.getRepositoryProvider(AppComponent2.this)));
    }

    private OnboardingFragment injectFragmentMembers(OnboardingFragment fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      // Cast to OnboardingPresenter. On its first call, this get() also triggers the interactor's
      // creation, through the wrapped factory it was given.
      OnboardingMembersInjector.injectPresenter(fragment, (OnboardingPresenter) presenterProvider.get());
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((OnboardingFragment) instance);
    }

    public void injectFragment(OnboardingFragment fragment) {
      injectFragmentMembers(fragment);
    }

    private OnboardingFragmentSubcomponentImpl(OnboardingFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Builder for the onboarding subcomponent. It follows the same seed-then-build contract.
   */
  private final class OnboardingFragmentSubcomponentBuilder extends OnboardingFragmentSubcomponent.Builder {
    private OnboardingFragment instance;

    @Override
    public void seedInstance(Object instance) {
      setInstance((OnboardingFragment) instance);
    }

    @Override
    public OnboardingFragmentSubcomponent build() {
      if (instance == null) {
        // Reached only when no fragment was ever set. A failed seed leaves instance unchanged,
        // because the exception comes before the assignment.
        throw new IllegalStateException(OnboardingFragment.class.getCanonicalName() + " must be set");
      }
      return new OnboardingFragmentSubcomponentImpl(this);
    }

    public void setInstance(OnboardingFragment fragment) {
      instance = (OnboardingFragment) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the history screen. Its presenter is typed as HistoryPresenterContract, not as a
   * concrete presenter class.
   */
  private final class HistoryScreenSubcomponentImpl implements HistoryScreenSubcomponent {
    private Provider basePresenterProvider;

    private Provider interactorProvider;

    private Provider presenterProvider;

    private void initialize(HistoryScreenSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // The history interactor and presenter are each memoized per subcomponent. A new build() on
      // a builder starts both over.
      presenterProvider = dagger.internal.DoubleCheck.provider(HistoryPresenterFactory.create(interactorProvider = dagger.internal.DoubleCheck.provider(HistoryInteractorFactory.create()),
          AppComponent2.getRepositoryProvider(AppComponent2.this)));
    }

    private HistoryScreen injectFragmentMembers(HistoryScreen fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      // The presenter is cast to the contract type that HistoryMembersInjector.injectPresenter
      // accepts, then the navigator is set next.
      HistoryMembersInjector.injectPresenter(fragment, (HistoryPresenterContract) presenterProvider.get());
      HistoryMembersInjector.injectNavigator(fragment, AppComponent2.getNavigator(AppComponent2.this));
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((HistoryScreen) instance);
    }

    public void injectFragment(HistoryScreen fragment) {
      injectFragmentMembers(fragment);
    }

    private HistoryScreenSubcomponentImpl(HistoryScreenSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Builder for the history subcomponent.
   */
  private final class HistoryScreenSubcomponentBuilder extends HistoryScreenSubcomponent.Builder {
    private HistoryScreen instance;

    @Override
    public void seedInstance(Object instance) {
      setInstance((HistoryScreen) instance);
    }

    @Override
    public HistoryScreenSubcomponent build() {
      if (instance == null) {
        // Stops build() for an unseeded builder, naming HistoryScreen's canonical class.
        throw new IllegalStateException(HistoryScreen.class.getCanonicalName() + " must be set");
      }
      return new HistoryScreenSubcomponentImpl(this);
    }

    public void setInstance(HistoryScreen fragment) {
      instance = (HistoryScreen) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the app-settings screen. It has no interactor, and its presenter is built from the
   * repository provider alone.
   */
  private final class AppSettingsScreenSubcomponentImpl implements AppSettingsScreenSubcomponent {
    private Provider basePresenterProvider;

    private Provider presenterProvider;

    private void initialize(AppSettingsScreenSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // The only dependency is the repository provider, read once through the static accessor
      // during initialize.
      presenterProvider = dagger.internal.DoubleCheck.provider(AppSettingsPresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
    }

    /**
     * Four steps. The base presenter and the app-settings presenter are separate objects from
     * separate memoized providers, so they are not the same instance.
     */
    private AppSettingsScreen injectFragmentMembers(AppSettingsScreen fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      AppSettingsMembersInjector.injectPresenter(fragment, (AppSettingsPresenter) presenterProvider.get());
      AppSettingsMembersInjector.injectNavigator(fragment, AppComponent2.getNavigator(AppComponent2.this));
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((AppSettingsScreen) instance);
    }

    public void injectFragment(AppSettingsScreen fragment) {
      injectFragmentMembers(fragment);
    }

    private AppSettingsScreenSubcomponentImpl(AppSettingsScreenSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Builder for the app-settings subcomponent.
   */
  private final class AppSettingsScreenSubcomponentBuilder extends AppSettingsScreenSubcomponent.Builder {
    private AppSettingsScreen instance;

    @Override
    public void seedInstance(Object instance) {
      setInstance((AppSettingsScreen) instance);
    }

    @Override
    public AppSettingsScreenSubcomponent build() {
      if (instance == null) {
        // Same guard as the other builders, here naming AppSettingsScreen.
        throw new IllegalStateException(AppSettingsScreen.class.getCanonicalName() + " must be set");
      }
      return new AppSettingsScreenSubcomponentImpl(this);
    }

    public void setInstance(AppSettingsScreen fragment) {
      instance = (AppSettingsScreen) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the lawn app-settings screen. Its shape matches app-settings: a base presenter, a
   * repository-only presenter and a navigator.
   */
  private final class LawnAppSettingsScreenSubcomponentImpl implements LawnAppSettingsScreenSubcomponent {
    private Provider basePresenterProvider;

    private Provider presenterProvider;

    private void initialize(LawnAppSettingsScreenSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // Wrapped in DoubleCheck, so the lawn presenter is created on the first injection and reused
      // by later injections through this subcomponent.
      presenterProvider = dagger.internal.DoubleCheck.provider(LawnAppSettingsPresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
    }

    private LawnAppSettingsScreen injectFragmentMembers(LawnAppSettingsScreen fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      LawnAppSettingsMembersInjector.injectPresenter(fragment, (LawnAppSettingsPresenter) presenterProvider.get());
      // The navigator is set last, after both presenters are in place.
      LawnAppSettingsMembersInjector.injectNavigator(fragment, AppComponent2.getNavigator(AppComponent2.this));
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((LawnAppSettingsScreen) instance);
    }

    public void injectFragment(LawnAppSettingsScreen fragment) {
      injectFragmentMembers(fragment);
    }

    private LawnAppSettingsScreenSubcomponentImpl(LawnAppSettingsScreenSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Builder for the lawn app-settings subcomponent.
   */
  private final class LawnAppSettingsScreenSubcomponentBuilder extends LawnAppSettingsScreenSubcomponent.Builder {
    private LawnAppSettingsScreen instance;

    @Override
    public void seedInstance(Object instance) {
      setInstance((LawnAppSettingsScreen) instance);
    }

    @Override
    public LawnAppSettingsScreenSubcomponent build() {
      if (instance == null) {
        // Thrown for an unseeded builder. Seeding with the wrong type would already have thrown in
        // seedInstance.
        throw new IllegalStateException(LawnAppSettingsScreen.class.getCanonicalName() + " must be set");
      }
      return new LawnAppSettingsScreenSubcomponentImpl(this);
    }

    public void setInstance(LawnAppSettingsScreen fragment) {
      instance = (LawnAppSettingsScreen) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the terms fragment with an interactor-backed presenter and a navigator.
   */
  private final class TermsFragmentSubcomponentImpl implements TermsFragmentSubcomponent {
    private Provider basePresenterProvider;

    private Provider interactorProvider;

    private Provider presenterProvider;

    private void initialize(TermsFragmentSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // The nested assignment stores the memoized interactor provider before
      // TermsPresenterFactory.create receives it along with the repository provider.
      presenterProvider = dagger.internal.DoubleCheck.provider(TermsPresenterFactory.create(interactorProvider = dagger.internal.DoubleCheck.provider(TermsInteractorFactory.create()),
          AppComponent2.getRepositoryProvider(AppComponent2.this)));
    }

    private TermsFragment injectFragmentMembers(TermsFragment fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      // Cast to TermsPresenter. An instance created here stays in presenterProvider for the life
      // of this subcomponent.
      TermsFragmentMembersInjector.injectPresenter(fragment, (TermsPresenter) presenterProvider.get());
      TermsFragmentMembersInjector.injectNavigator(fragment, AppComponent2.getNavigator(AppComponent2.this));
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((TermsFragment) instance);
    }

    public void injectFragment(TermsFragment fragment) {
      injectFragmentMembers(fragment);
    }

    private TermsFragmentSubcomponentImpl(TermsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Builder for the terms subcomponent. Its build() guard is written over two lines.
   */
  private final class TermsFragmentSubcomponentBuilder extends TermsFragmentSubcomponent.Builder {
    private TermsFragment instance;

    @Override
    public void seedInstance(Object instance) {
      setInstance((TermsFragment) instance);
    }

    @Override
    public TermsFragmentSubcomponent build() {
      if (instance == null) {
        // The message is TermsFragment's canonical name followed by " must be set".
        throw new IllegalStateException(TermsFragment.class.getCanonicalName()
            + " must be set");
      }
      return new TermsFragmentSubcomponentImpl(this);
    }

    public void setInstance(TermsFragment fragment) {
      instance = (TermsFragment) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injects the profile fragment. Its members are the base presenter, a profile presenter backed
   * by a memoized interactor, and a navigator.
   */
  private final class ProfileFragmentSubcomponentImpl implements ProfileFragmentSubcomponent {
    private Provider basePresenterProvider;

    private Provider interactorProvider;

    private Provider presenterProvider;

    private void initialize(ProfileFragmentSubcomponentBuilder builder) {
      basePresenterProvider = dagger.internal.DoubleCheck.provider(BasePresenterFactory.create(AppComponent2.getRepositoryProvider(AppComponent2.this)));
      // Argument evaluation first stores the interactor provider, then passes it together with the
      // repository provider to ProfilePresenterFactory. The result is wrapped so one presenter is
      // created per subcomponent.
      presenterProvider = dagger.internal.DoubleCheck.provider(ProfilePresenterFactory.create(interactorProvider = dagger.internal.DoubleCheck.provider(ProfileInteractorFactory.create()),
          AppComponent2.getRepositoryProvider(AppComponent2.this)));
    }

    /**
     * The same ordering as the other navigator screens. The profile presenter is cast to
     * ProfilePresenter before injection.
     */
    private ProfileFragment injectFragmentMembers(ProfileFragment fragment) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
      BaseFragmentMembersInjector.injectBasePresenter(fragment, (BasePresenter) basePresenterProvider.get());
      ProfileFragmentMembersInjector.injectPresenter(fragment, (ProfilePresenter) presenterProvider.get());
      ProfileFragmentMembersInjector.injectNavigator(fragment, AppComponent2.getNavigator(AppComponent2.this));
      return fragment;
    }

    @Override
    public void inject(Object instance) {
      injectFragment((ProfileFragment) instance);
    }

    public void injectFragment(ProfileFragment fragment) {
      injectFragmentMembers(fragment);
    }

    private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }
  }

  /**
   * Builder for the profile subcomponent. build() throws IllegalStateException until a fragment
   * has been stored.
   */
  private final class ProfileFragmentSubcomponentBuilder extends ProfileFragmentSubcomponent.Builder {
    /**
     * Null until a fragment is seeded, and build() checks only this field.
     */
    private ProfileFragment instance;

    @Override
    public void seedInstance(Object instance) {
      // A null fragment passes this cast and then fails checkNotNull in setInstance.
      setInstance((ProfileFragment) instance);
    }

    @Override
    public ProfileFragmentSubcomponent build() {
      // An unseeded builder stops here, and the message names ProfileFragment's canonical class.
      if (instance == null) {
        throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileFragmentSubcomponentImpl(this);
    }

    public void setInstance(ProfileFragment fragment) {
      // Replaces any earlier fragment, and null throws NullPointerException before the assignment,
      // so instance keeps its previous value.
      instance = (ProfileFragment) dagger.internal.Preconditions.checkNotNull(fragment);
    }
  }
}
