/*
 * Wires presenters, interactors and helpers into setup and main-screen fragments through nested
 * subcomponent classes, each created by a builder keyed to one fragment type. A builder must be
 * seeded with its fragment before build is called. The subcomponent then creates its providers
 * once, in its constructor, and wraps each in DoubleCheck so it yields a single cached object for
 * the life of that subcomponent. Each inject call sets members in a fixed order: the child
 * fragment injector, the shared BasePresenter, the feature presenter and, for some fragments, a
 * helper or DataManager. The subcomponents defined here reach the outer component only through the
 * static accessors getActivityInjectorFactory, getInjectorX and getHelper, and the same
 * getActivityInjectorFactory result feeds both the base presenter and each feature presenter.
 */
package app.injection;

import addzone.AddZonePresenter;
import barcodescan.BarcodeScanFragment;
import barcodescan.BarcodeScanFragmentInjector;
import barcodescanpresenter.BarcodeScanPresenter;
import bleconnection.BleConnectionFragment;
import app.injection2.BleConnectionInjector;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ServerNetworkSessionFactory;
import com.selrotro.selrotro.features.base.BaseMembersInjector;
import com.selrotro.selrotro.features.main.addZone.AddZoneFragment;
import com.selrotro.selrotro.features.main.addZone.AddZoneMembersInjector;
import com.selrotro.selrotro.features.main.addZone.impl.AddZoneInteractorFactory;
import com.selrotro.selrotro.features.main.addZone.impl.AddZonePresenterFactory;
import com.selrotro.selrotro.features.main.profile.ProfileFragment;
import com.selrotro.selrotro.features.setup.barcodescan.impl.BarcodeScanInteractorFactory;
import com.selrotro.selrotro.features.setup.barcodescan.impl.BarcodeScanPresenterFactory;
import com.selrotro.selrotro.features.setup.bleconnection.impl.BleConnectionFactory;
import com.selrotro.selrotro.features.setup.bleconnection.impl.BleConnectionPresenter;
import com.selrotro.selrotro.features.setup.bleconnection.impl.BleConnectionPresenterFactory;
import com.selrotro.selrotro.features.setup.forgotpassword.ForgotPasswordFragment;
import com.selrotro.selrotro.features.setup.forgotpassword.ForgotPasswordMembersInjector;
import com.selrotro.selrotro.features.setup.foundrobot.FoundRobotFragment;
import com.selrotro.selrotro.features.setup.foundrobot.FoundRobotMembersInjector;
import com.selrotro.selrotro.features.setup.login.LoginFragment;
import com.selrotro.selrotro.features.setup.login.LoginMembersInjector;
import com.selrotro.selrotro.features.setup.login.impl.LoginFactory;
import com.selrotro.selrotro.features.setup.login.impl.LoginPresenterFactory;
import com.selrotro.selrotro.features.setup.signup.SignupFormFragment;
import com.selrotro.selrotro.features.setup.signup.SignupMembersInjector;
import com.selrotro.selrotro.features.setup.signup.impl.SignupFactory;
import com.selrotro.selrotro.features.setup.signup.impl.SignupPresenterFactory;
import com.selrotro.selrotro.features.setup.signup.impl.SignupServiceFactory;
import com.selrotro.selrotro.features.setup.signup.impl.SignupViewModelFactory;
import app.data.DataManager;
import di.AddZoneComponent;
import app.di.ApiFactory;
import di.BarcodeScanComponent;
import di.BleConnectionComponent;
import di.ForgotPasswordComponent;
import di.FoundRobotComponent;
import di.LoginComponent;
import app.di.NetworkModule;
import di.PasswordResetComponent;
import di.ProfileComponent;
import di.ProfileFormComponent;
import app.di.SharedPreferencesFactory;
import di.SignInComponent;
import di.SignupComponent;
import di.SignupFormComponent;
import di.TermsComponent;
import di.ZoneSetupComponent;
import forgotpassword.ForgotPasswordPresenter;
import forgotpasswordimpl.ForgotPasswordFormInteractorFactory;
import forgotpasswordimpl.ForgotPasswordFormPresenterFactory;
import foundrobot.FoundRobotPresenter;
import foundrobotimpl.FoundRobotInteractorFactory;
import foundrobotimpl.FoundRobotPresenterFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import login.LoginPresenter;
import passwordreset.PasswordResetFragment;
import passwordreset.PasswordResetMembersInjector;
import passwordresetimpl.ForgotPasswordInteractorFactory;
import passwordresetimpl.ForgotPasswordPresenterFactory;
import passwordresetpresenter.PasswordResetPresenter;
import presenter.BasePresenter;
import presenter.BasePresenterFactory;
import profileform.ProfileFormFragment;
import profileform.ProfileFormFragmentInjector;
import profileformimpl.ProfileFormPresenterFactory;
import profileformpresenter.ProfileFormPresenter;
import app.setup.view.SetupFragment;
import setup.SetupMembersInjector;
import app.injection.members.ServiceMembersInjector;
import app.injection.members.SignInFragment;
import signinimpl.SignInInteractorFactory;
import signinimpl.SignInPresenterFactory;
import signinpresenter.SignInPresenter;
import signup.SignupFormPresenter;
import signup.SignupPresenter;
import terms.TermsFragment;
import terms.TermsMembersInjector;
import termsimpl.TermsInteractorFactory;
import termsimpl.TermsPresenterFactory;
import termspresenter.TermsPresenter;
import zonesetup.ZoneSetupFragment;
import zonesetup.ZoneSetupMembersInjector;
import zonesetupimpl.ZoneSetupInteractorFactory;
import zonesetupimpl.ZoneSetupPresenter;
import zonesetupimpl.ZoneSetupPresenterFactory;

/**
 * Dagger component: each fragment gets a subcomponent that builds its providers
 * and injects the android injector, the base presenter and its own presenter.
 */
public final class AppComponent2 implements AppComponent {

  /**
   * None of the nested classes below read these fields directly; they call the static accessors on
   * the outer class instead.
   */
  private NetworkModule appComponent;

  private Provider contextProvider;

  private Provider dataProvider;

  private Provider repositoryProvider;

  private Provider bleProvider;

  private Provider analyticsProvider;

  private ApiFactory injectorFactory;

  private SharedPreferencesFactory navigationComponent;

  private ServerNetworkSessionFactory iotClient;

  /**
   * Holds the ProfileFragment that the Profile subcomponent is built for; build hands this builder
   * to ProfileInjectorImpl.
   */
  private final class ProfileSubcomponentBuilder extends ProfileComponent.Builder {
    private ProfileFragment profileInstance;

    @Override
    public void seedInstance( Object instance) {
      // The cast makes a wrong fragment type fail here with ClassCastException, before
      // setProfile's null check runs.
      setProfile((ProfileFragment) instance);
    }

    @Override
    public ProfileComponent build() {
      // Calling build without first calling seedInstance or setProfile throws
      // IllegalStateException naming the fragment class, so a component is never returned without
      // its fragment.
      if (profileInstance == null) {
        throw new IllegalStateException(
            ProfileFragment.class.getCanonicalName() + " must be set");
      }
      // The builder itself is the argument, the same way each builder in this class passes itself
      // to the object it builds.
      return new ProfileInjectorImpl(this);
    }

    public void setProfile(ProfileFragment instance) {
      // Preconditions.checkNotNull throws NullPointerException on null, so the field is either
      // unset or non-null; a second call replaces the earlier fragment.
      this.profileInstance = (ProfileFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects AddZoneFragment. Its three providers are created once and reused by every inject call
   * on the same instance, so repeated injections get the same presenters.
   */
  private final class AddZoneSubcomponent implements AddZoneComponent {
    /**
     * Cached BasePresenter for the fragment's base class; helperProvider holds the interactor and
     * memberProvider holds the AddZonePresenter built from it.
     */
    private Provider presenterProvider;
    private Provider helperProvider;
    private Provider memberProvider;

    /**
     * All provider setup happens in the constructor, so the subcomponent is fully wired as soon as
     * build returns it.
     */
    private AddZoneSubcomponent( AddZoneSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * helperProvider must be assigned before memberProvider because AddZonePresenterFactory
     * receives it; in the reverse order the factory would be handed a null field. DoubleCheck
     * makes each provider build its object on the first get() and return that same object
     * afterwards.
     */
    private void initialize(final AddZoneSubcomponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.helperProvider = DoubleCheck.provider(
          AddZoneInteractorFactory.getInstance());
      this.memberProvider = DoubleCheck.provider(
          AddZonePresenterFactory.create(helperProvider,
              AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    /**
     * Entry point reached through the AddZoneComponent interface; the cast throws
     * ClassCastException for anything other than an AddZoneFragment.
     */
    @Override
    public void inject( Object instance) {
      inject((AddZoneFragment) instance);
    }

    public void inject(AddZoneFragment instance) {
      injectAddZone(instance);
    }

    /**
     * Members are set in this order: the child fragment injector from the outer component, then
     * the base-class presenter, then the AddZonePresenter. The same fragment object that was
     * passed in is returned.
     */
    private AddZoneFragment injectAddZone(AddZoneFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      AddZoneMembersInjector.injectPresenter(
          instance, (AddZonePresenter) memberProvider.get());
      return instance;
    }
  }

  /**
   * Holds the AddZoneFragment; build refuses to proceed until it is set, with the same cast and
   * null checks as the other builders.
   */
  private final class AddZoneSubcomponentBuilder extends AddZoneComponent.Builder {
    private AddZoneFragment addZoneInstance;

    @Override
    public void seedInstance( Object instance) {
      setAddZone((AddZoneFragment) instance);
    }

    @Override
    public AddZoneComponent build() {
      if (addZoneInstance == null) {
        throw new IllegalStateException(
            AddZoneFragment.class.getCanonicalName() + " must be set");
      }
      return new AddZoneSubcomponent(this);
    }

    public void setAddZone(AddZoneFragment instance) {
      this.addZoneInstance = (AddZoneFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects FoundRobotFragment with the same base and feature presenter wiring as AddZone, and
   * additionally hands the fragment a DataManager.
   */
  private final class FoundRobotSubcomponent implements FoundRobotComponent {
    private Provider presenterProvider;
    private Provider helperProvider;
    private Provider memberProvider;

    private FoundRobotSubcomponent( FoundRobotSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final FoundRobotSubcomponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      // The interactor factory is obtained with create() rather than a shared-instance accessor,
      // but DoubleCheck still limits it to one interactor per subcomponent.
      this.helperProvider = DoubleCheck.provider(
          FoundRobotInteractorFactory.create());
      this.memberProvider = DoubleCheck.provider(
          FoundRobotPresenterFactory.create(helperProvider,
              AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    @Override
    public void inject( Object instance) {
      inject((FoundRobotFragment) instance);
    }

    public void inject(FoundRobotFragment instance) {
      injectFoundRobot(instance);
    }

    /**
     * Order of steps: child fragment injector, base presenter, FoundRobotPresenter, then
     * DataManager.
     */
    private FoundRobotFragment injectFoundRobot(FoundRobotFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      FoundRobotMembersInjector.injectPresenter(
          instance, (FoundRobotPresenter) memberProvider.get());
      // The DataManager is read straight from the outer provider on each call, outside this
      // subcomponent's DoubleCheck cache. Whether it is the same object the presenters received
      // depends on how that provider is scoped. The cast shows that this provider yields a
      // DataManager.
      FoundRobotMembersInjector.injectDataManager(
          instance, (DataManager) AppComponent2.getActivityInjectorFactory(AppComponent2.this).get());
      return instance;
    }
  }

  /**
   * Holds the FoundRobotFragment; build throws IllegalStateException if it was never set.
   */
  private final class FoundRobotSubcomponentBuilder extends FoundRobotComponent.Builder {
    private FoundRobotFragment foundRobotInstance;

    @Override
    public void seedInstance( Object instance) {
      setFoundRobot((FoundRobotFragment) instance);
    }

    @Override
    public FoundRobotComponent build() {
      if (foundRobotInstance == null) {
        throw new IllegalStateException(
            FoundRobotFragment.class.getCanonicalName() + " must be set");
      }
      return new FoundRobotSubcomponent(this);
    }

    public void setFoundRobot(FoundRobotFragment instance) {
      this.foundRobotInstance = (FoundRobotFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects ZoneSetupFragment with a base presenter and a ZoneSetupPresenter; no helper or
   * DataManager is added.
   */
  private final class ZoneSetupSubcomponent implements ZoneSetupComponent {
    private Provider presenterProvider;
    private Provider helperProvider;
    private Provider memberProvider;

    private ZoneSetupSubcomponent( ZoneSetupSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The order matches the other subcomponents: base presenter first, then
     * ZoneSetupInteractorFactory.instance() as the helper, then the presenter that needs the
     * helper provider.
     */
    private void initialize(final ZoneSetupSubcomponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.helperProvider = DoubleCheck.provider(
          ZoneSetupInteractorFactory.instance());
      this.memberProvider = DoubleCheck.provider(
          ZoneSetupPresenterFactory.create(helperProvider,
              AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    @Override
    public void inject( Object instance) {
      inject((ZoneSetupFragment) instance);
    }

    public void inject(ZoneSetupFragment instance) {
      injectZoneSetup(instance);
    }

    /**
     * Sets the child fragment injector, the base presenter and then the ZoneSetupPresenter, and
     * returns the same fragment.
     */
    private ZoneSetupFragment injectZoneSetup(ZoneSetupFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      ZoneSetupMembersInjector.injectPresenter(
          instance, (ZoneSetupPresenter) memberProvider.get());
      return instance;
    }
  }

  /**
   * Holds the ZoneSetupFragment; build throws IllegalStateException if it was never set.
   */
  private final class ZoneSetupSubcomponentBuilder extends ZoneSetupComponent.Builder {
    private ZoneSetupFragment zoneSetupInstance;

    @Override
    public void seedInstance( Object instance) {
      setZoneSetup((ZoneSetupFragment) instance);
    }

    @Override
    public ZoneSetupComponent build() {
      if (zoneSetupInstance == null) {
        throw new IllegalStateException(
            ZoneSetupFragment.class.getCanonicalName() + " must be set");
      }
      return new ZoneSetupSubcomponent(this);
    }

    public void setZoneSetup(ZoneSetupFragment instance) {
      this.zoneSetupInstance = (ZoneSetupFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects BleConnectionFragment. The feature presenter goes through
   * BleConnectionInjector.injectBleConnection instead of a members injector named after the
   * fragment.
   */
  private final class BleConnectionSubcomponent implements BleConnectionComponent {
    private Provider presenterProvider;
    private Provider helperProvider;
    private Provider memberProvider;

    private BleConnectionSubcomponent( BleConnectionSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * BleConnectionFactory.getInstance() supplies the helper, which BleConnectionPresenterFactory
     * needs, so it is assigned first.
     */
    private void initialize(final BleConnectionSubcomponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.helperProvider = DoubleCheck.provider(
          BleConnectionFactory.getInstance());
      this.memberProvider = DoubleCheck.provider(
          BleConnectionPresenterFactory.create(helperProvider,
              AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    @Override
    public void inject( Object instance) {
      inject((BleConnectionFragment) instance);
    }

    public void inject(BleConnectionFragment instance) {
      injectBleConnection(instance);
    }

    /**
     * Sets the child fragment injector, the base presenter and then the BleConnectionPresenter,
     * and returns the same fragment.
     */
    private BleConnectionFragment injectBleConnection(BleConnectionFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      BleConnectionInjector.injectBleConnection(
          instance, (BleConnectionPresenter) memberProvider.get());
      return instance;
    }
  }

  /**
   * Holds the BleConnectionFragment; a null argument throws NullPointerException and a missing one
   * makes build throw IllegalStateException.
   */
  private final class BleConnectionSubcomponentBuilder extends BleConnectionComponent.Builder {
    private BleConnectionFragment bleConnectionInstance;

    @Override
    public void seedInstance( Object instance) {
      setBleConnection((BleConnectionFragment) instance);
    }

    @Override
    public BleConnectionComponent build() {
      if (bleConnectionInstance == null) {
        throw new IllegalStateException(
            BleConnectionFragment.class.getCanonicalName() + " must be set");
      }
      return new BleConnectionSubcomponent(this);
    }

    public void setBleConnection(BleConnectionFragment instance) {
      this.bleConnectionInstance = (BleConnectionFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Implements TermsComponent. It injects TermsFragment with a TermsPresenter, while
   * BarcodeScanFragment is served by BarcodeScanSubcomponentImpl further down.
   */
  private final class BarcodeScanSubcomponent implements TermsComponent {
    private Provider presenterProvider;
    private Provider helperProvider;
    private Provider memberProvider;

    private BarcodeScanSubcomponent( BarcodeScanSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The Terms interactor is built first because TermsPresenterFactory takes the helper provider
     * together with the outer provider.
     */
    private void initialize(final BarcodeScanSubcomponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.helperProvider = DoubleCheck.provider(
          TermsInteractorFactory.instance());
      this.memberProvider = DoubleCheck.provider(
          TermsPresenterFactory.create(helperProvider,
              AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    @Override
    public void inject( Object instance) {
      inject((TermsFragment) instance);
    }

    public void inject(TermsFragment instance) {
      injectBarcodeScan(instance);
    }

    /**
     * Although the method is named injectBarcodeScan, it works on a TermsFragment: child fragment
     * injector, base presenter, then TermsPresenter.
     */
    private TermsFragment injectBarcodeScan(TermsFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      TermsMembersInjector.injectPresenter(
          instance, (TermsPresenter) memberProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the TermsFragment subcomponent; the setter is named setBarcodeScan but accepts a
   * TermsFragment.
   */
  private final class BarcodeScanSubcomponentBuilder extends TermsComponent.Builder {
    private TermsFragment barcodeScanInstance;

    @Override
    public void seedInstance( Object instance) {
      setBarcodeScan((TermsFragment) instance);
    }

    @Override
    public TermsComponent build() {
      if (barcodeScanInstance == null) {
        throw new IllegalStateException(
            TermsFragment.class.getCanonicalName() + " must be set");
      }
      return new BarcodeScanSubcomponent(this);
    }

    public void setBarcodeScan(TermsFragment instance) {
      this.barcodeScanInstance = (TermsFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects BarcodeScanFragment. Unlike the Terms wiring, it also passes the outer component's
   * helper from getHelper.
   */
  private final class BarcodeScanSubcomponentImpl implements BarcodeScanComponent {
    private Provider presenterProvider;
    private Provider helperProvider;
    private Provider memberProvider;

    private BarcodeScanSubcomponentImpl( BarcodeScanSubcomponentBuilderImpl builder) {
      initialize(builder);
    }

    /**
     * BarcodeScanInteractorFactory.instance() is the helper, and it must exist before
     * BarcodeScanPresenterFactory receives it.
     */
    private void initialize(final BarcodeScanSubcomponentBuilderImpl builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.helperProvider = DoubleCheck.provider(
          BarcodeScanInteractorFactory.instance());
      this.memberProvider = DoubleCheck.provider(
          BarcodeScanPresenterFactory.create(helperProvider,
              AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    @Override
    public void inject( Object instance) {
      inject((BarcodeScanFragment) instance);
    }

    public void inject(BarcodeScanFragment instance) {
      injectBarcodeScan(instance);
    }

    /**
     * The helper is set last, after both presenters.
     */
    private BarcodeScanFragment injectBarcodeScan(BarcodeScanFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      BarcodeScanFragmentInjector.injectPresenter(
          instance, (BarcodeScanPresenter) memberProvider.get());
      // getHelper is called on every injection rather than cached in this subcomponent, so any
      // reuse of the helper is up to the outer component.
      BarcodeScanFragmentInjector.injectHelper(
          instance, AppComponent2.getHelper(AppComponent2.this));
      return instance;
    }
  }

  /**
   * Holds the BarcodeScanFragment; build throws IllegalStateException if it was never set.
   */
  private final class BarcodeScanSubcomponentBuilderImpl extends BarcodeScanComponent.Builder {
    private BarcodeScanFragment barcodeScanInstance;

    @Override
    public void seedInstance( Object instance) {
      setBarcodeScan((BarcodeScanFragment) instance);
    }

    @Override
    public BarcodeScanComponent build() {
      if (barcodeScanInstance == null) {
        throw new IllegalStateException(
            BarcodeScanFragment.class.getCanonicalName() + " must be set");
      }
      return new BarcodeScanSubcomponentImpl(this);
    }

    public void setBarcodeScan(BarcodeScanFragment instance) {
      this.barcodeScanInstance = (BarcodeScanFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Implements SignInComponent for SignInFragment, using the sign-in interactor and presenter
   * factories.
   */
  private final class LoginSubcomponent implements SignInComponent {
    private Provider presenterProvider;
    private Provider helperProvider;
    private Provider memberProvider;

    private LoginSubcomponent( LoginSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * SignInInteractorFactory.instance() is wrapped first so that SignInPresenterFactory can take
     * its provider.
     */
    private void initialize(final LoginSubcomponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.helperProvider = DoubleCheck.provider(
          SignInInteractorFactory.instance());
      this.memberProvider = DoubleCheck.provider(
          SignInPresenterFactory.create(helperProvider,
              AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    @Override
    public void inject( Object instance) {
      inject((SignInFragment) instance);
    }

    public void inject(SignInFragment instance) {
      injectLogin(instance);
    }

    /**
     * Sets the child fragment injector and the base presenter, then the SignInPresenter.
     */
    private SignInFragment injectLogin(SignInFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      // The SignInPresenter is set through ServiceMembersInjector.injectSettings, and besides the
      // base presenter it is the only presenter this method gives the fragment.
      ServiceMembersInjector.injectSettings(
          instance, (SignInPresenter) memberProvider.get());
      return instance;
    }
  }

  /**
   * Holds the SignInFragment; the setter and field are named for login but take a SignInFragment.
   */
  private final class LoginSubcomponentBuilder extends SignInComponent.Builder {
    private SignInFragment loginInstance;

    @Override
    public void seedInstance( Object instance) {
      setLogin((SignInFragment) instance);
    }

    @Override
    public SignInComponent build() {
      if (loginInstance == null) {
        throw new IllegalStateException(
            SignInFragment.class.getCanonicalName() + " must be set");
      }
      return new LoginSubcomponent(this);
    }

    public void setLogin(SignInFragment instance) {
      this.loginInstance = (SignInFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Implements LoginComponent for LoginFragment; along with the presenters, the fragment also gets
   * the outer helper.
   */
  private final class SetupLoginSubcomponent implements LoginComponent {
    private Provider presenterProvider;
    private Provider helperProvider;
    private Provider memberProvider;

    private SetupLoginSubcomponent( SetupLoginSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * LoginFactory.instance() is the helper passed into LoginPresenterFactory, so it is assigned
     * first.
     */
    private void initialize(final SetupLoginSubcomponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.helperProvider = DoubleCheck.provider(
          LoginFactory.instance());
      this.memberProvider = DoubleCheck.provider(
          LoginPresenterFactory.create(helperProvider,
              AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    @Override
    public void inject( Object instance) {
      inject((LoginFragment) instance);
    }

    public void inject(LoginFragment instance) {
      injectSetupLogin(instance);
    }

    /**
     * Order of steps: child fragment injector, base presenter, LoginPresenter, then the helper
     * from getHelper.
     */
    private LoginFragment injectSetupLogin(LoginFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      LoginMembersInjector.injectPresenter(
          instance, (LoginPresenter) memberProvider.get());
      LoginMembersInjector.injectHelper(
          instance, AppComponent2.getHelper(AppComponent2.this));
      return instance;
    }
  }

  /**
   * Holds the LoginFragment; build throws IllegalStateException if it was never set.
   */
  private final class SetupLoginSubcomponentBuilder extends LoginComponent.Builder {
    private LoginFragment setupLoginInstance;

    @Override
    public void seedInstance( Object instance) {
      setSetupLogin((LoginFragment) instance);
    }

    @Override
    public LoginComponent build() {
      if (setupLoginInstance == null) {
        throw new IllegalStateException(
            LoginFragment.class.getCanonicalName() + " must be set");
      }
      return new SetupLoginSubcomponent(this);
    }

    public void setSetupLogin(LoginFragment instance) {
      this.setupLoginInstance = (LoginFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Implements PasswordResetComponent and injects PasswordResetFragment with a
   * PasswordResetPresenter.
   */
  private final class ForgotPasswordSubcomponent implements PasswordResetComponent {
    private Provider presenterProvider;
    private Provider helperProvider;
    private Provider memberProvider;

    private ForgotPasswordSubcomponent( ForgotPasswordSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Both factories here come from passwordresetimpl, which is a separate package from the
     * forgotpasswordimpl factories used by ForgotPasswordFormSubcomponent.
     */
    private void initialize(final ForgotPasswordSubcomponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.helperProvider = DoubleCheck.provider(
          ForgotPasswordInteractorFactory.instance());
      this.memberProvider = DoubleCheck.provider(
          ForgotPasswordPresenterFactory.create(helperProvider,
              AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    @Override
    public void inject( Object instance) {
      inject((PasswordResetFragment) instance);
    }

    public void inject(PasswordResetFragment instance) {
      injectForgotPassword(instance);
    }

    /**
     * Sets the child fragment injector, the base presenter and then the PasswordResetPresenter; no
     * helper is added.
     */
    private PasswordResetFragment injectForgotPassword(PasswordResetFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      PasswordResetMembersInjector.injectPresenter(
          instance, (PasswordResetPresenter) memberProvider.get());
      return instance;
    }
  }

  /**
   * Holds the PasswordResetFragment; build throws IllegalStateException if it was never set.
   */
  private final class ForgotPasswordSubcomponentBuilder extends PasswordResetComponent.Builder {
    private PasswordResetFragment forgotPasswordInstance;

    @Override
    public void seedInstance( Object instance) {
      setForgotPassword((PasswordResetFragment) instance);
    }

    @Override
    public PasswordResetComponent build() {
      if (forgotPasswordInstance == null) {
        throw new IllegalStateException(
            PasswordResetFragment.class.getCanonicalName() + " must be set");
      }
      return new ForgotPasswordSubcomponent(this);
    }

    public void setForgotPassword(PasswordResetFragment instance) {
      this.forgotPasswordInstance = (PasswordResetFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Implements SignupComponent but injects SetupFragment. It is built by ProfileFragmentBuilder.
   */
  private final class SignupSubcomponent implements SignupComponent {
    private Provider presenterProvider;
    private Provider helperProvider;
    private Provider memberProvider;

    private SignupSubcomponent( ProfileFragmentBuilder builder) {
      initialize(builder);
    }

    /**
     * SignupFactory.instance() is the helper; SignupPresenterFactory combines it with the outer
     * provider.
     */
    private void initialize(final ProfileFragmentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.helperProvider = DoubleCheck.provider(
          SignupFactory.instance());
      this.memberProvider = DoubleCheck.provider(
          SignupPresenterFactory.create(helperProvider,
              AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    @Override
    public void inject( Object instance) {
      inject((SetupFragment) instance);
    }

    public void inject(SetupFragment instance) {
      injectSignup(instance);
    }

    /**
     * SetupMembersInjector receives the SignupPresenter after the base presenter is set.
     */
    private SetupFragment injectSignup(SetupFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      SetupMembersInjector.injectPresenter(
          instance, (SignupPresenter) memberProvider.get());
      return instance;
    }
  }

  /**
   * Builds SignupSubcomponent for a SetupFragment; ProfileSubcomponentBuilder is the separate
   * builder that takes a ProfileFragment.
   */
  private final class ProfileFragmentBuilder extends SignupComponent.Builder {
    private SetupFragment signupInstance;

    @Override
    public void seedInstance( Object instance) {
      setSignup((SetupFragment) instance);
    }

    @Override
    public SignupComponent build() {
      if (signupInstance == null) {
        throw new IllegalStateException(
            SetupFragment.class.getCanonicalName() + " must be set");
      }
      return new SignupSubcomponent(this);
    }

    public void setSignup(SetupFragment instance) {
      this.signupInstance = (SetupFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects SignupFormFragment with a base presenter, a SignupFormPresenter and the outer helper.
   */
  private final class SignupFormSubcomponent implements SignupFormComponent {
    private Provider presenterProvider;
    private Provider helperProvider;
    private Provider memberProvider;

    private SignupFormSubcomponent( SignupFormSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The helper comes from SignupServiceFactory. The presenter comes from SignupViewModelFactory
     * and is cast to SignupFormPresenter at injection time.
     */
    private void initialize(final SignupFormSubcomponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.helperProvider = DoubleCheck.provider(
          SignupServiceFactory.instance());
      this.memberProvider = DoubleCheck.provider(
          SignupViewModelFactory.create(helperProvider,
              AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    @Override
    public void inject( Object instance) {
      inject((SignupFormFragment) instance);
    }

    public void inject(SignupFormFragment instance) {
      injectSignupForm(instance);
    }

    /**
     * Order of steps: child fragment injector, base presenter, SignupFormPresenter, then the
     * helper.
     */
    private SignupFormFragment injectSignupForm(SignupFormFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      SignupMembersInjector.injectPresenter(
          instance, (SignupFormPresenter) memberProvider.get());
      SignupMembersInjector.injectHelper(
          instance, AppComponent2.getHelper(AppComponent2.this));
      return instance;
    }
  }

  /**
   * Holds the SignupFormFragment; build throws IllegalStateException if it was never set.
   */
  private final class SignupFormSubcomponentBuilder extends SignupFormComponent.Builder {
    private SignupFormFragment signupFormInstance;

    @Override
    public void seedInstance( Object instance) {
      setSignupForm((SignupFormFragment) instance);
    }

    @Override
    public SignupFormComponent build() {
      if (signupFormInstance == null) {
        throw new IllegalStateException(
            SignupFormFragment.class.getCanonicalName() + " must be set");
      }
      return new SignupFormSubcomponent(this);
    }

    public void setSignupForm(SignupFormFragment instance) {
      this.signupFormInstance = (SignupFormFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Implements ForgotPasswordComponent for ForgotPasswordFragment, using the forgotpasswordimpl
   * factories and adding the outer helper.
   */
  private final class ForgotPasswordFormSubcomponent implements ForgotPasswordComponent {
    private Provider presenterProvider;
    private Provider helperProvider;
    private Provider memberProvider;

    private ForgotPasswordFormSubcomponent( ForgotPasswordFormSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * ForgotPasswordFormInteractorFactory supplies the helper that
     * ForgotPasswordFormPresenterFactory needs, so it is assigned before memberProvider.
     */
    private void initialize(final ForgotPasswordFormSubcomponentBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.helperProvider = DoubleCheck.provider(
          ForgotPasswordFormInteractorFactory.instance());
      this.memberProvider = DoubleCheck.provider(
          ForgotPasswordFormPresenterFactory.create(helperProvider,
              AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    @Override
    public void inject( Object instance) {
      inject((ForgotPasswordFragment) instance);
    }

    public void inject(ForgotPasswordFragment instance) {
      injectForgotPasswordForm(instance);
    }

    /**
     * Order of steps: child fragment injector, base presenter, ForgotPasswordPresenter, then the
     * helper from getHelper.
     */
    private ForgotPasswordFragment injectForgotPasswordForm(ForgotPasswordFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      ForgotPasswordMembersInjector.injectPresenter(
          instance, (ForgotPasswordPresenter) memberProvider.get());
      ForgotPasswordMembersInjector.injectHelper(
          instance, AppComponent2.getHelper(AppComponent2.this));
      return instance;
    }
  }

  /**
   * Holds the ForgotPasswordFragment; build throws IllegalStateException if it was never set.
   */
  private final class ForgotPasswordFormSubcomponentBuilder extends ForgotPasswordComponent.Builder {
    private ForgotPasswordFragment forgotPasswordFormInstance;

    @Override
    public void seedInstance( Object instance) {
      setForgotPasswordForm((ForgotPasswordFragment) instance);
    }

    @Override
    public ForgotPasswordComponent build() {
      if (forgotPasswordFormInstance == null) {
        throw new IllegalStateException(
            ForgotPasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new ForgotPasswordFormSubcomponent(this);
    }

    public void setForgotPasswordForm(ForgotPasswordFragment instance) {
      this.forgotPasswordFormInstance = (ForgotPasswordFragment) Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Implements ProfileFormComponent for ProfileFormFragment with only two providers. There is no
   * interactor, and helperProvider holds the ProfileFormPresenter itself.
   */
  private final class ContentFragmentInjector implements ProfileFormComponent {
    private Provider presenterProvider;
    private Provider helperProvider;

    private ContentFragmentInjector( ContentFragmentInjectorBuilder builder) {
      initialize(builder);
    }

    /**
     * ProfileFormPresenterFactory takes only the outer provider, so no other provider has to be
     * built before it.
     */
    private void initialize(final ContentFragmentInjectorBuilder builder) {
      this.presenterProvider = DoubleCheck.provider(
          BasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
      this.helperProvider = DoubleCheck.provider(
          ProfileFormPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
    }

    @Override
    public void inject( Object instance) {
      inject((ProfileFormFragment) instance);
    }

    public void inject(ProfileFormFragment instance) {
      injectProfileForm(instance);
    }

    /**
     * The value from helperProvider is injected as the presenter, and the outer getHelper value is
     * then injected as the helper.
     */
    private ProfileFormFragment injectProfileForm(ProfileFormFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getInjectorX(AppComponent2.this));
      BaseMembersInjector.injectPresenter(
          instance, (BasePresenter) presenterProvider.get());
      ProfileFormFragmentInjector.injectPresenter(
          instance, (ProfileFormPresenter) helperProvider.get());
      ProfileFormFragmentInjector.injectHelper(
          instance, AppComponent2.getHelper(AppComponent2.this));
      return instance;
    }
  }
}
