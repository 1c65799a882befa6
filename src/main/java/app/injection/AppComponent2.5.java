/*
 * Builds Dagger-android subcomponents that fill the injected fields of individual screen
 * fragments, with one nested builder and injector pair per fragment type. The framework hands a
 * fragment to a builder's seedInstance and calls build, which throws until a fragment has been
 * set, then calls inject on the returned injector. Each injector's constructor runs initialize,
 * which creates its providers from the outer component's activity-injector factory and wraps them
 * in DoubleCheck, so one injector hands out a single cached presenter. Injection sets the
 * child-fragment injector, then the shared ScreenPresenter, then the screen's own presenter,
 * router or helper; some screens also receive the outer component's helper.
 */
package app.injection;

import advancedweekly.WeeklyAdvancedPresenter;
import advancedweeklyimpl.WeeklyAdvancedPresenterFactory;
import app.bricked.BrickedFragment;
import bricked.BrickedMembersInjector;
import brickedapi.BrickedPresenter;
import brickedimpl.BrickedPresenterFactory;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ServerNetworkSessionFactory;
import com.selrotro.selrotro.features.base.BaseFragment;
import com.selrotro.selrotro.features.base.BaseMembersInjector;
import com.selrotro.selrotro.features.main.info.details.impl.DetailsFactory;
import com.selrotro.selrotro.features.main.info.mowerName.MowerNameFragment;
import com.selrotro.selrotro.features.main.info.mowerName.MowerNameMembersInjector;
import com.selrotro.selrotro.features.main.info.mowerName.impl.MowerNameFactory;
import com.selrotro.selrotro.features.main.info.mowerName.impl.MowerNamePresenterFactory;
import com.selrotro.selrotro.features.main.rkPinCode.authentication.PinCodeAuthFragment;
import com.selrotro.selrotro.features.main.rkPinCode.authentication.PinCodeAuthMembersInjector;
import com.selrotro.selrotro.features.main.rkPinCode.reset.PinCodeResetFragment;
import com.selrotro.selrotro.features.main.rkPinCode.reset.PinCodeResetMembersInjector;
import com.selrotro.selrotro.features.main.rkPinCode.reset.impl.PinCodeResetInteractorFactory;
import com.selrotro.selrotro.features.main.rkPinCode.reset.impl.PinCodeResetPresenterFactory;
import com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updateavailable.UpdateAvailableDialogFragment;
import com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updateavailable.UpdateAvailableMembersInjector;
import com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updatefeatures.impl.UpdateFeaturesPresenterFactory;
import com.selrotro.selrotro.features.main.weekly.rkWeekly.advanced.WeeklyAdvancedFragment;
import com.selrotro.selrotro.features.main.weekly.rkWeekly.advanced.WeeklyAdvancedMembersInjector;
import com.selrotro.selrotro.features.main.weekly.rtWeekly.base.RtWeeklyBaseFragment;
import details.DetailsFragment;
import details.ViewInjector;
import detailsapi.DetailsRouter;
import filelink.FileLinkFragment;
import filelink.FileLinkInjector;
import filelinkapi.FileLinkPresenter;
import filelinkimpl.FileLinkServiceFactory;
import filelinkimpl.FileLinkSingletonFactory;
import javax.inject.Provider;
import mowernameapi.MowerNameSettings;
import app.updates.NoUpdatesFragment;
import noupdates.NoUpdatesMembersInjector;
import noupdatesapi.NoUpdatesPresenter;
import noupdatesimpl.VersionPresenterFactory;
import pinauth.PinCodeAuthPresenter;
import pinauthimpl.PinCodeAuthInteractorFactory;
import factory.presenter.ServiceFactory;
import pinreset.PinCodeResetPresenter;
import presentation.ScreenPresenter;
import presentation.ScreenPresenterFactory;
import unitsettings.UnitSettingsFragment;
import unitsettings.UnitSettingsMembersInjector;
import unitsettingsapi.UnitSettingsPresenter;
import app.factory.presenter.PresenterFactory;
import app.factory.presenter.PresenterProvider;
import updateavailableapi.UpdateAvailablePresenter;
import updateavailableimpl.UpdateAvailablePresenterFactory;
import app.ui.softwareupdate.SoftwareUpdateCompleteFragment;
import updatecomplete.SoftwareUpdateCompleteMembersInjector;
import updatecompleteapi.SoftwareUpdateCompletePresenter;
import updatecompleteimpl.SoftwareUpdateCompletePresenterFactory;
import updatefeatures.ResultScreen;
import updatefeatures.UpdateFeaturesMembersInjector;
import updatefeaturesapi.UpdateFeaturesPresenter;

// Dagger component: builders and injectors that wire the feature screens.
public final class AppComponent2 implements AppComponent {

  private app.di.NetworkModule appComponent;

  private Provider contextProvider;

  private Provider data;

  private Provider repository;

  private Provider ble;

  private Provider analytics;

  private app.di.ApiFactory injectorFactory;

  private app.di.SharedPreferencesFactory navigationComponent;

  private ServerNetworkSessionFactory iotClient;

  /**
   * Injector for plain BaseFragment screens. It supplies only the two members that every injector
   * here sets: the child-fragment injector and the ScreenPresenter.
   */
  private final class BaseFeatureInjector implements di.BaseFragmentSubcomponent {

    /**
     * Runs once from the constructor, so the provider exists before any inject call. It depends
     * only on the outer component, so every injector of this kind is configured the same way.
     */
    private void initialize(BaseFeatureInjectorBuilder builder) {

      // DoubleCheck memoizes the factory. The first get creates the ScreenPresenter, and later
      // gets on this injector return that same object. A new injector built for another fragment
      // starts with its own empty cache.
      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    /**
     * Sets supertype members before subtype members, which is the order Dagger uses. It returns
     * the instance it was given; inject(BaseFragment) does not use the return value.
     */
    private BaseFragment injectBaseFeature(BaseFragment instance) {

      // Gives the fragment the component-wide AndroidInjector, so fragments nested inside it can
      // be injected in turn.
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      // The raw Provider returns Object, so the cast is required. It succeeds because the wrapped
      // factory is ScreenPresenterFactory.
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());

      return instance;
    }

    /**
     * Assigned once by initialize during construction and not reassigned afterwards.
     */
    private Provider presenterProvider;

    /**
     * Entry point the framework calls with an untyped instance. An argument that is not a
     * BaseFragment fails here with ClassCastException before any field is set.
     */
    @Override
    public void inject(Object activity) {

      inject((BaseFragment) activity);
    }

    public void inject(BaseFragment instance) {

      injectBaseFeature(instance);
    }

    /**
     * Private, so instances come only from BaseFeatureInjectorBuilder.build, after its fragment
     * check has passed.
     */
    private BaseFeatureInjector(BaseFeatureInjectorBuilder builder) {

      initialize(builder);
    }
  }

  /**
   * Holds the fragment to inject. seedInstance is the framework's hook, and build enforces that a
   * fragment was set.
   */
  private final class BaseFeatureInjectorBuilder
      extends di.BaseFragmentSubcomponent.Builder {

    /**
     * Null until seedInstance or setActivity succeeds; build checks this.
     */
    private BaseFragment activity;

    @Override
    public void seedInstance(Object activity) {

      // The cast throws ClassCastException for any other type, before the null check in
      // setActivity runs.
      setActivity((BaseFragment) activity);
    }

    @Override
    public di.BaseFragmentSubcomponent build() {

      // Example: calling build with nothing seeded throws IllegalStateException with the message
      // "com.selrotro.selrotro.features.base.BaseFragment must be set".
      if (activity == null) {
        throw new IllegalStateException(BaseFragment.class.getCanonicalName() + " must be set");
      }

      return new BaseFeatureInjector(this);
    }

    public void setActivity(BaseFragment arg0) {

      // checkNotNull throws NullPointerException for a null argument. The field therefore stays
      // null only if no setter ran, and build's check covers exactly that case.
      this.activity = (BaseFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same seed-then-build contract as the other builders, here for RtWeeklyBaseFragment; build
   * passes itself to the WeeklyRtBaseInjector constructor.
   */
  private final class WeeklyRtBaseInjectorBuilder
      extends di.RtWeeklyBaseSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private RtWeeklyBaseFragment feature;

    @Override
    public void seedInstance(Object activity) {

      setFeature((RtWeeklyBaseFragment) activity);
    }

    @Override
    public di.RtWeeklyBaseSubcomponent build() {

      // Guards against build being called before seedInstance or setFeature.
      if (feature == null) {
        throw new IllegalStateException(RtWeeklyBaseFragment.class.getCanonicalName() + " must be set");
      }

      return new WeeklyRtBaseInjector(this);
    }

    public void setFeature(RtWeeklyBaseFragment arg0) {

      this.feature = (RtWeeklyBaseFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injector for the PIN reset screen. Besides the shared members, it supplies a
   * PinCodeResetPresenter whose factory receives a cached interactor provider.
   */
  private final class PinCodeResetInjector implements di.PinCodeResetSubcomponent {

    private void initialize(PinCodeResetInjectorBuilder builder) {

      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      // Must be assigned before the next line, because create receives the field's current value.
      // If the two lines were swapped, the factory would be given null.
      this.settingsProvider = dagger.internal.DoubleCheck.provider(PinCodeResetInteractorFactory.getInstance());
      // The unwrapped factory gets its own field. Injection reads only the DoubleCheck wrapper
      // built on the next line.
      this.resetManager = PinCodeResetPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this), settingsProvider);
      // Wrapping makes repeated injections through this injector reuse one presenter object.
      this.resetManagerProvider = dagger.internal.DoubleCheck.provider(this.resetManager);
    }

    private PinCodeResetFragment injectPinCodeReset(PinCodeResetFragment instance) {

      // Same first step as every injector here: the child-fragment injector goes in before any
      // presenter.
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());
      // The raw Provider forces a cast; it throws ClassCastException if the reset presenter
      // factory yields any other type.
      PinCodeResetMembersInjector.injectHelper(instance, (PinCodeResetPresenter) this.resetManagerProvider.get());

      return instance;
    }

    private Provider presenterProvider;

    private PinCodeResetPresenterFactory resetManager;

    private Provider resetManagerProvider;

    private Provider settingsProvider;

    @Override
    public void inject(Object activity) {

      // A fragment of the wrong type fails here with ClassCastException.
      inject((PinCodeResetFragment) activity);
    }

    public void inject(PinCodeResetFragment instance) {

      injectPinCodeReset(instance);
    }

    /**
     * Reachable only through PinCodeResetInjectorBuilder.build, after its null check.
     */
    private PinCodeResetInjector(PinCodeResetInjectorBuilder builder) {

      initialize(builder);
    }
  }

  private final class PinCodeResetInjectorBuilder
      extends di.PinCodeResetSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private PinCodeResetFragment feature;

    @Override
    public void seedInstance(Object activity) {

      setFeature((PinCodeResetFragment) activity);
    }

    @Override
    public di.PinCodeResetSubcomponent build() {

      // Example: an unseeded build throws IllegalStateException with the message
      // "com.selrotro.selrotro.features.main.rkPinCode.reset.PinCodeResetFragment must be set".
      if (feature == null) {
        throw new IllegalStateException(PinCodeResetFragment.class.getCanonicalName() + " must be set");
      }

      return new PinCodeResetInjector(this);
    }

    public void setFeature(PinCodeResetFragment arg0) {

      // A null argument throws NullPointerException here instead of reaching build.
      this.feature = (PinCodeResetFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injector for PIN authentication, built like the reset injector. ServiceFactory produces the
   * PinCodeAuthPresenter from the activity-injector factory and a cached interactor provider.
   */
  private final class PinCodeAuthInjector implements di.PinCodeAuthSubcomponent {

    private void initialize(PinCodeAuthInjectorBuilder builder) {

      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      // Assigned first, because ServiceFactory.create on the next line receives this field's value
      // as an argument.
      this.authProvider = dagger.internal.DoubleCheck.provider(PinCodeAuthInteractorFactory.getInstance());
      this.authManager = ServiceFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this), authProvider);
      // Memoized so that repeated injections through this injector share one authentication
      // presenter.
      this.authManagerProvider = dagger.internal.DoubleCheck.provider(this.authManager);
    }

    private PinCodeAuthFragment injectPinCodeAuth(PinCodeAuthFragment instance) {

      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());
      // The cast to PinCodeAuthPresenter throws ClassCastException if ServiceFactory yields
      // another type.
      PinCodeAuthMembersInjector.injectHelper(instance, (PinCodeAuthPresenter) this.authManagerProvider.get());

      return instance;
    }

    private Provider presenterProvider;

    private ServiceFactory authManager;

    private Provider authManagerProvider;

    private Provider authProvider;

    @Override
    public void inject(Object activity) {

      // A fragment of the wrong type fails here with ClassCastException.
      inject((PinCodeAuthFragment) activity);
    }

    public void inject(PinCodeAuthFragment instance) {

      injectPinCodeAuth(instance);
    }

    private PinCodeAuthInjector(PinCodeAuthInjectorBuilder builder) {

      initialize(builder);
    }
  }

  private final class PinCodeAuthInjectorBuilder
      extends di.PinCodeAuthSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private PinCodeAuthFragment feature;

    @Override
    public void seedInstance(Object activity) {

      setFeature((PinCodeAuthFragment) activity);
    }

    @Override
    public di.PinCodeAuthSubcomponent build() {

      // Fires only when no fragment was seeded, because setFeature already rejects null.
      if (feature == null) {
        throw new IllegalStateException(PinCodeAuthFragment.class.getCanonicalName() + " must be set");
      }

      return new PinCodeAuthInjector(this);
    }

    public void setFeature(PinCodeAuthFragment arg0) {

      this.feature = (PinCodeAuthFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injector for the advanced weekly screen. Its presenter factory needs only the
   * activity-injector factory, so there is no interactor provider to set up first.
   */
  private final class WeeklyRkAdvancedInjector implements di.WeeklyAdvancedSubcomponent {

    private void initialize(WeeklyRkAdvancedInjectorBuilder builder) {

      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      // The factory takes no other provider, so this line has no ordering dependency within
      // initialize.
      this.advancedManager = WeeklyAdvancedPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this));
      this.advancedManagerProvider = dagger.internal.DoubleCheck.provider(this.advancedManager);
    }

    private WeeklyAdvancedFragment injectAdvanced(WeeklyAdvancedFragment instance) {

      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());
      // Cast from the raw Provider to WeeklyAdvancedPresenter; another type throws
      // ClassCastException.
      WeeklyAdvancedMembersInjector.injectHelper(instance, (WeeklyAdvancedPresenter) this.advancedManagerProvider.get());

      return instance;
    }

    private Provider presenterProvider;

    private WeeklyAdvancedPresenterFactory advancedManager;

    private Provider advancedManagerProvider;

    @Override
    public void inject(Object activity) {

      // A fragment of the wrong type fails here with ClassCastException.
      inject((WeeklyAdvancedFragment) activity);
    }

    public void inject(WeeklyAdvancedFragment instance) {

      injectAdvanced(instance);
    }

    private WeeklyRkAdvancedInjector(WeeklyRkAdvancedInjectorBuilder builder) {

      initialize(builder);
    }
  }

  private final class WeeklyRkAdvancedInjectorBuilder
      extends di.WeeklyAdvancedSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private WeeklyAdvancedFragment feature;

    @Override
    public void seedInstance(Object activity) {

      setFeature((WeeklyAdvancedFragment) activity);
    }

    @Override
    public di.WeeklyAdvancedSubcomponent build() {

      if (feature == null) {
        // Example: an unseeded build throws IllegalStateException naming WeeklyAdvancedFragment's
        // canonical class name followed by " must be set".
        throw new IllegalStateException(WeeklyAdvancedFragment.class.getCanonicalName() + " must be set");
      }

      return new WeeklyRkAdvancedInjector(this);
    }

    public void setFeature(WeeklyAdvancedFragment arg0) {

      this.feature = (WeeklyAdvancedFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Supplies four members to UnitSettingsFragment: the child injector, the ScreenPresenter, a
   * UnitSettingsPresenter and the outer component's helper.
   */
  private final class UnitSettingsInjector implements di.UnitSettingsSubcomponent {

    private void initialize(UnitSettingsInjectorBuilder builder) {

      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      // Set before the next line, because PresenterProvider.create receives this field as an
      // argument.
      this.unitsProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.instance());
      this.unitsHelper = PresenterProvider.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this), unitsProvider);
      // Memoizes the units presenter for the lifetime of this injector.
      this.unitsHelperProvider = dagger.internal.DoubleCheck.provider(this.unitsHelper);
    }

    private UnitSettingsFragment injectUnitSettings(UnitSettingsFragment instance) {

      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());
      // The cast to UnitSettingsPresenter relies on PresenterProvider yielding that type;
      // otherwise it throws ClassCastException.
      UnitSettingsMembersInjector.injectUnitsHelper(instance, (UnitSettingsPresenter) this.unitsHelperProvider.get());
      // The helper is fetched from the outer component on each injection, not from a provider held
      // by this injector, so any caching of it happens in the outer component.
      UnitSettingsMembersInjector.injectHelper(instance, AppComponent2.getHelper(AppComponent2.this));

      return instance;
    }

    private Provider presenterProvider;

    private PresenterProvider unitsHelper;

    private Provider unitsHelperProvider;

    private Provider unitsProvider;

    @Override
    public void inject(Object activity) {

      // A fragment of the wrong type fails here with ClassCastException.
      inject((UnitSettingsFragment) activity);
    }

    public void inject(UnitSettingsFragment instance) {

      injectUnitSettings(instance);
    }

    private UnitSettingsInjector(UnitSettingsInjectorBuilder builder) {

      initialize(builder);
    }
  }

  private final class UnitSettingsInjectorBuilder
      extends di.UnitSettingsSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private UnitSettingsFragment feature;

    @Override
    public void seedInstance(Object activity) {

      setFeature((UnitSettingsFragment) activity);
    }

    @Override
    public di.UnitSettingsSubcomponent build() {

      if (feature == null) {
        // Fires only when no fragment was seeded, because setFeature already rejects null.
        throw new IllegalStateException(UnitSettingsFragment.class.getCanonicalName() + " must be set");
      }

      return new UnitSettingsInjector(this);
    }

    public void setFeature(UnitSettingsFragment arg0) {

      this.feature = (UnitSettingsFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same shape as the unit-settings injector. The presenter factory is wrapped in DoubleCheck in
   * one step, so no field holds the unwrapped factory.
   */
  private final class MowerNameInjector implements di.MowerNameSubcomponent {

    private void initialize(MowerNameInjectorBuilder builder) {

      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      // Must come first, because MowerNameFactory.create on the next line receives this field's
      // current value.
      this.nameProvider = dagger.internal.DoubleCheck.provider(MowerNamePresenterFactory.getInstance());
      // Created and memoized in one expression; the result is the only handle on the mower-name
      // factory.
      this.nameManager = dagger.internal.DoubleCheck.provider(MowerNameFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this), nameProvider));
    }

    private MowerNameFragment injectMowerName(MowerNameFragment instance) {

      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());
      // The cached value is cast to MowerNameSettings, so MowerNameFactory must yield that type,
      // otherwise ClassCastException.
      MowerNameMembersInjector.injectSettings(instance, (MowerNameSettings) this.nameManager.get());
      // Same outer-component helper that the unit-settings and details screens receive.
      MowerNameMembersInjector.injectField(instance, AppComponent2.getHelper(AppComponent2.this));

      return instance;
    }

    private Provider presenterProvider;

    private Provider nameManager;

    private Provider nameProvider;

    @Override
    public void inject(Object activity) {

      // A fragment of the wrong type fails here with ClassCastException.
      inject((MowerNameFragment) activity);
    }

    public void inject(MowerNameFragment instance) {

      injectMowerName(instance);
    }

    private MowerNameInjector(MowerNameInjectorBuilder builder) {

      initialize(builder);
    }
  }

  private final class MowerNameInjectorBuilder
      extends di.MowerNameSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private MowerNameFragment feature;

    @Override
    public void seedInstance(Object activity) {

      setFeature((MowerNameFragment) activity);
    }

    @Override
    public di.MowerNameSubcomponent build() {

      if (feature == null) {
        // Fires only when no fragment was seeded, because setFeature already rejects null.
        throw new IllegalStateException(MowerNameFragment.class.getCanonicalName() + " must be set");
      }

      return new MowerNameInjector(this);
    }

    public void setFeature(MowerNameFragment arg0) {

      this.feature = (MowerNameFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injector for DetailsFragment. It receives a DetailsRouter instead of a screen presenter, plus
   * the outer component's helper.
   */
  private final class DetailsInjector implements di.DetailsSubcomponent {

    private void initialize(DetailsInjectorBuilder builder) {

      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      // DetailsFactory needs only the activity-injector factory, so neither provider in initialize
      // depends on the other.
      this.detailsProvider = dagger.internal.DoubleCheck.provider(DetailsFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    private DetailsFragment injectDetails(DetailsFragment instance) {

      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());
      // The cast to DetailsRouter throws ClassCastException if DetailsFactory yields another type.
      ViewInjector.injectRouter(instance, (DetailsRouter) this.detailsProvider.get());
      // Injected after the router; neither call reads what the other sets.
      ViewInjector.injectHelper(instance, AppComponent2.getHelper(AppComponent2.this));

      return instance;
    }

    private Provider presenterProvider;

    private Provider detailsProvider;

    @Override
    public void inject(Object activity) {

      // A fragment of the wrong type fails here with ClassCastException.
      inject((DetailsFragment) activity);
    }

    public void inject(DetailsFragment instance) {

      injectDetails(instance);
    }

    private DetailsInjector(DetailsInjectorBuilder builder) {

      initialize(builder);
    }
  }

  private final class DetailsInjectorBuilder
      extends di.DetailsSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private DetailsFragment feature;

    @Override
    public void seedInstance(Object activity) {

      setFeature((DetailsFragment) activity);
    }

    @Override
    public di.DetailsSubcomponent build() {

      if (feature == null) {
        // Fires only when no fragment was seeded, because setFeature already rejects null.
        throw new IllegalStateException(DetailsFragment.class.getCanonicalName() + " must be set");
      }

      return new DetailsInjector(this);
    }

    public void setFeature(DetailsFragment arg0) {

      this.feature = (DetailsFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects SoftwareUpdateCompleteFragment. Its presenter factory takes only the activity-injector
   * factory.
   */
  private final class ProfileInjector implements di.SoftwareUpdateCompleteSubcomponent {

    private void initialize(ProfileInjectorBuilder builder) {

      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.profileManager = SoftwareUpdateCompletePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this));
      // Memoized so that one injector reuses a single completion presenter.
      this.profileManagerProvider = dagger.internal.DoubleCheck.provider(this.profileManager);
    }

    private SoftwareUpdateCompleteFragment injectProfile(SoftwareUpdateCompleteFragment instance) {

      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());
      // The cast to SoftwareUpdateCompletePresenter throws ClassCastException on any other type.
      SoftwareUpdateCompleteMembersInjector.injectHelper(instance, (SoftwareUpdateCompletePresenter) this.profileManagerProvider.get());

      return instance;
    }

    private SoftwareUpdateCompletePresenterFactory profileManager;

    private Provider profileManagerProvider;

    private Provider presenterProvider;

    @Override
    public void inject(Object instance) {

      // A fragment of the wrong type fails here with ClassCastException.
      inject((SoftwareUpdateCompleteFragment) instance);
    }

    public void inject(SoftwareUpdateCompleteFragment instance) {

      injectProfile(instance);
    }

    private ProfileInjector(ProfileInjectorBuilder builder) {

      initialize(builder);
    }
  }

  private final class ProfileInjectorBuilder
      extends di.SoftwareUpdateCompleteSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private SoftwareUpdateCompleteFragment feature;

    @Override
    public void seedInstance(Object instance) {

      setFeature((SoftwareUpdateCompleteFragment) instance);
    }

    @Override
    public di.SoftwareUpdateCompleteSubcomponent build() {

      if (feature == null) {
        // Example: an unseeded build throws IllegalStateException with the message
        // "app.ui.softwareupdate.SoftwareUpdateCompleteFragment must be set".
        throw new IllegalStateException(SoftwareUpdateCompleteFragment.class.getCanonicalName()
            + " must be set");
      }

      return new ProfileInjector(this);
    }

    public void setFeature(SoftwareUpdateCompleteFragment arg0) {

      this.feature = (SoftwareUpdateCompleteFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects BrickedFragment with a BrickedPresenter built from the activity-injector factory
   * alone.
   */
  private final class TimerInjector implements di.BrickedSubcomponent {

    private void initialize(TimerInjectorBuilder builder) {

      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.timerHelper = BrickedPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this));
      // Memoized per injector, like every screen presenter here.
      this.timerHelperProvider = dagger.internal.DoubleCheck.provider(this.timerHelper);
    }

    private BrickedFragment injectTimer(BrickedFragment instance) {

      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());
      // The cast to BrickedPresenter throws ClassCastException if the factory yields another type.
      BrickedMembersInjector.injectHelper(instance, (BrickedPresenter) this.timerHelperProvider.get());

      return instance;
    }

    private Provider presenterProvider;

    private BrickedPresenterFactory timerHelper;

    private Provider timerHelperProvider;

    @Override
    public void inject(Object instance) {

      // A fragment of the wrong type fails here with ClassCastException.
      inject((BrickedFragment) instance);
    }

    public void inject(BrickedFragment instance) {

      injectTimer(instance);
    }

    private TimerInjector(TimerInjectorBuilder builder) {

      initialize(builder);
    }
  }

  private final class TimerInjectorBuilder
      extends di.BrickedSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private BrickedFragment feature;

    @Override
    public void seedInstance(Object instance) {

      setFeature((BrickedFragment) instance);
    }

    @Override
    public di.BrickedSubcomponent build() {

      if (feature == null) {
        // Example: an unseeded build throws IllegalStateException with the message
        // "app.bricked.BrickedFragment must be set".
        throw new IllegalStateException(BrickedFragment.class.getCanonicalName() + " must be set");
      }

      return new TimerInjector(this);
    }

    public void setFeature(BrickedFragment arg0) {

      this.feature = (BrickedFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects FileLinkFragment. The file-link presenter comes from FileLinkServiceFactory, which
   * receives a memoized FileLinkSingletonFactory provider.
   */
  private final class ScheduleInjector implements di.FileLinkSubcomponent {

    private void initialize(ScheduleInjectorBuilder builder) {

      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      // Assigned before the next line, because FileLinkServiceFactory.create receives this field's
      // current value; in the other order it would get null.
      this.scheduleProvider = dagger.internal.DoubleCheck.provider(FileLinkSingletonFactory.getInstance());
      // Built and memoized in one step, so no field holds the unwrapped service factory.
      this.scheduleManagerProvider = dagger.internal.DoubleCheck.provider(FileLinkServiceFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this), scheduleProvider));
    }

    private FileLinkFragment injectSchedule(FileLinkFragment instance) {

      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());
      // Uses FileLinkInjector.injectPresenter for the screen's own FileLinkPresenter; the shared
      // ScreenPresenter was set on the previous line through BaseMembersInjector.
      FileLinkInjector.injectPresenter(instance, (FileLinkPresenter) this.scheduleManagerProvider.get());

      return instance;
    }

    private Provider presenterProvider;

    private Provider scheduleManagerProvider;

    private Provider scheduleProvider;

    @Override
    public void inject(Object instance) {

      // A fragment of the wrong type fails here with ClassCastException.
      inject((FileLinkFragment) instance);
    }

    public void inject(FileLinkFragment instance) {

      injectSchedule(instance);
    }

    private ScheduleInjector(ScheduleInjectorBuilder builder) {

      initialize(builder);
    }
  }

  private final class ScheduleInjectorBuilder
      extends di.FileLinkSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private FileLinkFragment feature;

    @Override
    public void seedInstance(Object instance) {

      setFeature((FileLinkFragment) instance);
    }

    @Override
    public di.FileLinkSubcomponent build() {

      if (feature == null) {
        // Example: an unseeded build throws IllegalStateException with the message
        // "filelink.FileLinkFragment must be set".
        throw new IllegalStateException(FileLinkFragment.class.getCanonicalName() + " must be set");
      }

      return new ScheduleInjector(this);
    }

    public void setFeature(FileLinkFragment arg0) {

      this.feature = (FileLinkFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects NoUpdatesFragment. Its NoUpdatesPresenter comes from VersionPresenterFactory, built
   * from the activity-injector factory alone.
   */
  private final class SensorInjector implements di.NoUpdatesSubcomponent {

    private void initialize(SensorInjectorBuilder builder) {

      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.sensorManager = VersionPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this));
      // Memoized so that repeated injections through this injector share one presenter.
      this.sensorManagerProvider = dagger.internal.DoubleCheck.provider(this.sensorManager);
    }

    private NoUpdatesFragment injectSensor(NoUpdatesFragment instance) {

      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());
      // The cast to NoUpdatesPresenter throws ClassCastException if VersionPresenterFactory yields
      // another type.
      NoUpdatesMembersInjector.injectHelper(instance, (NoUpdatesPresenter) this.sensorManagerProvider.get());

      return instance;
    }

    private Provider presenterProvider;

    private VersionPresenterFactory sensorManager;

    private Provider sensorManagerProvider;

    @Override
    public void inject(Object instance) {

      // A fragment of the wrong type fails here with ClassCastException.
      inject((NoUpdatesFragment) instance);
    }

    public void inject(NoUpdatesFragment instance) {

      injectSensor(instance);
    }

    private SensorInjector(SensorInjectorBuilder builder) {

      initialize(builder);
    }
  }

  private final class SensorInjectorBuilder
      extends di.NoUpdatesSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private NoUpdatesFragment feature;

    @Override
    public void seedInstance(Object instance) {

      setFeature((NoUpdatesFragment) instance);
    }

    @Override
    public di.NoUpdatesSubcomponent build() {

      if (feature == null) {
        // Example: an unseeded build throws IllegalStateException with the message
        // "app.updates.NoUpdatesFragment must be set".
        throw new IllegalStateException(NoUpdatesFragment.class.getCanonicalName() + " must be set");
      }

      return new SensorInjector(this);
    }

    public void setFeature(NoUpdatesFragment arg0) {

      this.feature = (NoUpdatesFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects ResultScreen. Because the child-fragment injector is set through
   * DaggerFragment_MembersInjector, ResultScreen must be a DaggerFragment subtype for this class
   * to compile.
   */
  private final class UpdateFeaturesInjector
      implements di.UpdateFeaturesSubcomponent {

    private void initialize(UpdateFeaturesInjectorBuilder builder) {

      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      // UpdateFeaturesPresenterFactory needs only the activity-injector factory, so the two
      // providers can be created in either order.
      this.updateProvider = dagger.internal.DoubleCheck.provider(UpdateFeaturesPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    private ResultScreen injectUpdateFeatures(ResultScreen instance) {

      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());
      // The cast to UpdateFeaturesPresenter throws ClassCastException on any other type.
      UpdateFeaturesMembersInjector.injectUpdateFeaturesPresenter(instance, (UpdateFeaturesPresenter) this.updateProvider.get());

      return instance;
    }

    private Provider presenterProvider;

    private Provider updateProvider;

    @Override
    public void inject(Object instance) {

      // A fragment of the wrong type fails here with ClassCastException.
      inject((ResultScreen) instance);
    }

    public void inject(ResultScreen instance) {

      injectUpdateFeatures(instance);
    }

    private UpdateFeaturesInjector(UpdateFeaturesInjectorBuilder builder) {

      initialize(builder);
    }
  }

  private final class UpdateFeaturesInjectorBuilder
      extends di.UpdateFeaturesSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private ResultScreen feature;

    @Override
    public void seedInstance(Object instance) {

      setFeature((ResultScreen) instance);
    }

    @Override
    public di.UpdateFeaturesSubcomponent build() {

      if (feature == null) {
        // Example: an unseeded build throws IllegalStateException with the message
        // "updatefeatures.ResultScreen must be set".
        throw new IllegalStateException(ResultScreen.class.getCanonicalName() + " must be set");
      }

      return new UpdateFeaturesInjector(this);
    }

    public void setFeature(ResultScreen arg0) {

      this.feature = (ResultScreen) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Injects UpdateAvailableDialogFragment. As with the other single-factory screens, its presenter
   * provider is created and memoized in one expression.
   */
  private final class UpdateAvailableInjector
      implements di.UpdateAvailableSubcomponent {

    private void initialize(UpdateAvailableInjectorBuilder builder) {

      this.presenterProvider = dagger.internal.DoubleCheck.provider(ScreenPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      // Memoized per injector; a dialog injected through another injector gets its own presenter.
      this.updateAvailableProvider = dagger.internal.DoubleCheck.provider(UpdateAvailablePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    private UpdateAvailableDialogFragment injectUpdateAvailable(UpdateAvailableDialogFragment instance) {

      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getAndroidInjector(AppComponent2.this));
      BaseMembersInjector.injectPresenter(instance, (ScreenPresenter) this.presenterProvider.get());
      // The cast to UpdateAvailablePresenter throws ClassCastException if the factory yields
      // another type.
      UpdateAvailableMembersInjector.injectHelper(instance, (UpdateAvailablePresenter) this.updateAvailableProvider.get());

      return instance;
    }

    private Provider presenterProvider;

    private Provider updateAvailableProvider;

    @Override
    public void inject(Object activity) {

      // A fragment of the wrong type fails here with ClassCastException.
      inject((UpdateAvailableDialogFragment) activity);
    }

    public void inject(UpdateAvailableDialogFragment instance) {

      injectUpdateAvailable(instance);
    }

    private UpdateAvailableInjector(UpdateAvailableInjectorBuilder builder) {

      initialize(builder);
    }
  }

  private final class UpdateAvailableInjectorBuilder
      extends di.UpdateAvailableSubcomponent.Builder {

    /**
     * Null until seedInstance or setFeature succeeds.
     */
    private UpdateAvailableDialogFragment feature;

    @Override
    public void seedInstance(Object instance) {

      setFeature((UpdateAvailableDialogFragment) instance);
    }

    @Override
    public di.UpdateAvailableSubcomponent build() {

      if (feature == null) {
        // Fires only when no dialog fragment was seeded, because setFeature already rejects null
        // with NullPointerException.
        throw new IllegalStateException(UpdateAvailableDialogFragment.class.getCanonicalName() + " must be set");
      }

      return new UpdateAvailableInjector(this);
    }

    public void setFeature(UpdateAvailableDialogFragment arg0) {

      this.feature = (UpdateAvailableDialogFragment) dagger.internal.Preconditions.checkNotNull(arg0);
    }
  }
}
