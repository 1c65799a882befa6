/*
 * Wires up dependency injection for the Android app with Dagger and dagger.android. AppBuilder
 * requires an Application, fills in any unset modules with fresh defaults, and then calls the
 * private constructor, which runs two initialization passes over the builder. The public inject
 * overloads each hand their target to a matching private injector method. Each fragment and the
 * MainActivityMembers type get a Builder/Impl pair: seedInstance stores the target, build rejects
 * a missing target and creates the Impl, and the Impl wraps a PresenterFactory in DoubleCheck. Its
 * injectMembers then sets the child fragment injector and the presenter, plus a bridge for
 * AssistantFragment.
 */
package app.injection;

import android.app.Application;

import app.assistant.AssistantFragment;
import app.assistant.AssistantFragmentMembersInjector;
import app.common.DebugLogger;
import app.di.*;
import app.dialogs.ConfirmDialogFragment;
import app.dialogs.MessageDialogFragment;
import app.forgotpassword.ForgotPasswordScreen;
import app.home.DetailFragment;
import app.home.HomeFragment;
import app.home.InfoFragment;
import app.home.MenuFragment;
import app.learn.ui.AreaZoneFragment;
import app.learn.ui.LearnDistanceIntroFragment;
import app.learn.ui.LearnDistanceStartFragment;
import app.learn.ui.LearnGuideFragment;
import app.learn.ui.LearnInfoFragment;
import app.learn.ui.LearnResultFragment;
import app.learn.ui.LearnStatusFragment;
import app.presenter.Presenter;
import app.presenter.PresenterFactory;
import app.widget.InjectedView;

import com.google.common.collect.ImmutableMap;
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseParserFactory2;
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.RobotResponseBase;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ClosingSessionWorker;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ClosingSessionWorkerFactory;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ServerNetworkSessionFactory;
import com.selrotro.selrotro.features.App;
import com.selrotro.selrotro.features.base.BaseMembersInjector;
import com.selrotro.selrotro.features.main.mainActivity.MainActivityMembers;
import com.selrotro.selrotro.widgets.ArcMenu;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The constructor is private, so instances come only from AppBuilder.build. That method has
 * already checked that an Application is set and that all three modules are non-null before either
 * initialization pass runs.
 */
public final class DashboardRemoteSourceImpl implements AppComponent {
    /**
     * State held for the component's whole lifetime. The inner non-static subcomponent classes
     * reach it through static accessors that take DashboardRemoteSourceImpl.this, so they see the
     * same objects as the outer component.
     */
    private ApiFactory apiFactory;
    private Provider receiverProvider;
    private ClosingSessionWorkerFactory closingSessionWorkerFactory;
    private Provider workerProvider;
    private Provider preferenceProvider;
    private Provider screenProvider;
    private Provider bleProvider;
    private Provider dialogProvider;
    private Provider routerProvider;
    private Provider contextProvider;
    private NetworkModule networkModule;
    private Provider dataProvider;
    private Provider eventProvider;
    private Provider adapterProvider;
    private Provider viewProvider;
    private Provider activityProvider;
    private Provider fragmentProvider;
    private Provider serviceProvider;
    private AccountDetailsFactory accountDetailsFactory;
    private UserServiceFactory userServiceFactory;
    private ServerNetworkSessionFactory serverNetworkSessionFactory;
    private RobotRepositoryFactory robotRepositoryFactory;
    private SettingsMapFactory settingsMapFactory;
    private StatusMapFactory statusMapFactory;
    private RobotModelFactory robotModelFactory;
    private RestClientFactory restClientFactory;
    private DeviceInfoFactory deviceInfoFactory;

    /**
     * Non-static, so each builder belongs to one component instance. build passes the builder
     * itself to ForgotPasswordSubcomponentImpl.
     */
    private final class ForgotPasswordSubcomponentBuilder extends ForgotPasswordSubcomponent.Builder {
        private ForgotPasswordScreen forgotPasswordInstance;

        /**
         * The cast runs before anything is stored. A target of any other type throws
         * ClassCastException, and a null passes the cast but is rejected by setForgotPassword.
         */
        @Override
        public void seedInstance(Object object) {
            setForgotPassword((ForgotPasswordScreen) object);
        }

        @Override
        public ForgotPasswordSubcomponent build() {
            // A successful setter call never leaves the field null, so this check fires only when
            // seedInstance or setForgotPassword was never called. The message reads like
            // "app.forgotpassword.ForgotPasswordScreen must be set".
            if (forgotPasswordInstance == null) {
                throw new IllegalStateException(ForgotPasswordScreen.class.getCanonicalName() + " must be set");
            }
            return new ForgotPasswordSubcomponentImpl(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so a bad value fails
         * here, at the setter, rather than later in build.
         */
        public void setForgotPassword(ForgotPasswordScreen instance) {
            forgotPasswordInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Both maps are empty, so this dispatcher knows no target types. In dagger.android, inject on
     * it throws IllegalArgumentException for any object, and maybeInject returns false. Each call
     * returns a new dispatcher.
     */
    private DispatchingAndroidInjector serviceInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Same empty shape as serviceInjector: no factories are bound, so any receiver passed to it is
     * reported as unknown.
     */
    private DispatchingAndroidInjector receiverInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Another dispatcher with no bindings; it is rebuilt on every call rather than cached.
     */
    private DispatchingAndroidInjector providerInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    // The only injector with registered subcomponent factories.
    private DispatchingAndroidInjector fragmentInjector() {
        // The first argument holds the class-keyed factories, read from injectorFactoryMap() at
        // each call. The second, name-keyed map stays empty.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), ImmutableMap.of());
    }

    /**
     * No factories are bound for views, so only the InjectedView overload further down gives views
     * any injection.
     */
    private DispatchingAndroidInjector viewInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    // Maps each worker class to the factory that creates it.
    private Map workerMap() {
        // ImmutableMap.of rejects null values with NullPointerException, so this may be called
        // only after closingSessionWorkerFactory has been assigned. One key means no duplicate-key
        // failure can occur.
        return ImmutableMap.of(ClosingSessionWorker.class, closingSessionWorkerFactory);
    }

    /**
     * Typed entry point for the Application object. It goes straight to injectApp, bypassing the
     * Object overload's cast.
     */
    public void injectApplication(App app) {
        injectApp(app);
    }

    /**
     * Each typed overload routes to its own private injector. The overload is picked at compile
     * time from the static type of the argument.
     */
    @Override
    public void inject(ArcMenu arcMenu) {
        injectArcMenu(arcMenu);
    }

    /**
     * An ArcMenu or other target held in an Object variable lands here, not in its typed overload.
     * The cast to App then throws ClassCastException, so callers must pass the static type they
     * mean.
     */
    @Override
    public void inject(Object object) {
        injectApplication((App) object);
    }

    /**
     * Field injection into a DebugLogger instance that was created somewhere else.
     */
    @Override
    public void inject(DebugLogger debugLogger) {
        injectDebugLogger(debugLogger);
    }

    /**
     * The parser factory is injected after construction, so its injected members are usable only
     * once this call returns.
     */
    @Override
    public void inject(ResponseParserFactory2 responseParserFactory2) {
        injectResponseParserFactory2(responseParserFactory2);
    }

    /**
     * Views marked by the InjectedView type are injected directly here, not through viewInjector,
     * whose maps are empty.
     */
    @Override
    public void inject(InjectedView injectedView) {
        injectInjectedView(injectedView);
    }

    /**
     * Same direct delegation for parsed robot responses, each injected one at a time.
     */
    @Override
    public void inject(RobotResponseBase robotResponseBase) {
        injectRobotResponseBase(robotResponseBase);
    }

    /**
     * The two passes run in a fixed order against the same builder. Both finish before build
     * returns the component, so no inject call can see a half-built graph.
     */
    private DashboardRemoteSourceImpl(AppBuilder builder) {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Static nested class, so a builder exists without any component. Its fields are read back
     * through the static getters below.
     */
    private static final class AppBuilder implements AppComponent.Builder {
        private AppModule appModule;
        private NetworkModule networkModule;
        private ManagerModule managerModule;
        private Application application;

        /**
         * Called with the builder as an argument. Inside the constructor the application is known
         * to be non-null, because build checks it first.
         */
        static Application getApplication(AppBuilder builder) {
            return builder.application;
        }

        /**
         * Returns the module that build assigned. Read during construction it is never null, since
         * build fills the default first.
         */
        static NetworkModule getNetworkModule(AppBuilder builder) {
            return builder.networkModule;
        }

        static AppModule getAppModule(AppBuilder builder) {
            return builder.appModule;
        }

        static ManagerModule getManagerModule(AppBuilder builder) {
            return builder.managerModule;
        }

        /**
         * Defaults are written into the builder's own fields. A second build call on the same
         * builder therefore reuses the same module instances instead of creating new ones.
         */
        @Override
        public AppComponent build() {
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            if (managerModule == null) {
                managerModule = new ManagerModule();
            }
            // Checked after the defaults are filled, so a failed build still leaves the builder
            // holding default modules. Setting the application and calling build again then
            // succeeds.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DashboardRemoteSourceImpl(this);
        }

        /**
         * Returns this so calls can be chained into build(). A null argument throws
         * NullPointerException at once, rather than the IllegalStateException that build raises
         * for a missing value.
         */
        @Override
        public AppBuilder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * Non-static inner class: each instance is tied to the component that created it and reads
     * shared state through DashboardRemoteSourceImpl.this.
     */
    private final class MainActivityMembersSubcomponentImpl implements MainActivityMembersSubcomponent {
        private Provider presenterProvider;

        /**
         * DoubleCheck memoizes. The first get() asks PresenterFactory for a presenter, and every
         * later get() on this subcomponent returns that same object. A different subcomponent
         * instance builds its own presenter.
         */
        private void initialize(MainActivityMembersSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * Sets the child fragment injector first, then the presenter. Each call injects the same
         * memoized presenter into the instance it is given.
         */
        private MainActivityMembers injectMembers(MainActivityMembers instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            // The provider is a raw type, so the cast is needed. If the factory yields anything
            // other than a Presenter, this throws ClassCastException.
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        /**
         * The cast picks the typed overload below. Without it, overload resolution would call this
         * method again and recurse forever.
         */
        @Override
        public void inject(Object object) {
            inject((MainActivityMembers) object);
        }

        public void inject(MainActivityMembers instance) {
            injectMembers(instance);
        }

        private MainActivityMembersSubcomponentImpl(MainActivityMembersSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Collects the one target before build. The builder's state is just that target.
     */
    private final class MainActivityMembersSubcomponentBuilder extends MainActivityMembersSubcomponent.Builder {
        private MainActivityMembers instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((MainActivityMembers) object);
        }

        @Override
        public MainActivityMembersSubcomponent build() {
            // Fails only when no target was ever supplied; a null argument is already stopped by
            // setInstance.
            if (instance == null) {
                throw new IllegalStateException(MainActivityMembers.class
                        .getCanonicalName() + " must be set");
            }
            return new MainActivityMembersSubcomponentImpl(this);
        }

        /**
         * Overwrites any earlier target, so the last value set before build wins.
         */
        public void setInstance(MainActivityMembers instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same wiring as the other fragments, plus one more field: the bridge.
     */
    private final class AssistantFragmentSubcomponentImpl implements AssistantFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * Gives one memoized presenter per AssistantFragment subcomponent, made by the same
         * factory that every other subcomponent here uses.
         */
        private void initialize(AssistantFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * Order is child injector, presenter, then bridge. The bridge accessor is called anew on
         * each injection and is not memoized in this class.
         */
        private AssistantFragment injectMembers(AssistantFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            // AssistantFragmentMembersInjector writes the bridge into the fragment, which is the
            // one extra dependency this screen gets.
            AssistantFragmentMembersInjector.injectBridge(instance, DashboardRemoteSourceImpl.getBridge(DashboardRemoteSourceImpl.this));
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((AssistantFragment) object);
        }

        public void inject(AssistantFragment instance) {
            injectMembers(instance);
        }

        private AssistantFragmentSubcomponentImpl(AssistantFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Mirrors the other builders. seedInstance narrows Object to AssistantFragment, and build
     * refuses to run without it.
     */
    private final class AssistantFragmentSubcomponentBuilder extends AssistantFragmentSubcomponent.Builder {
        private AssistantFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((AssistantFragment) object);
        }

        @Override
        public AssistantFragmentSubcomponent build() {
            // Without a seeded fragment, no subcomponent is made and the message names
            // AssistantFragment.
            if (instance == null) {
                throw new IllegalStateException(AssistantFragment.class.getCanonicalName() + " must be set");
            }
            return new AssistantFragmentSubcomponentImpl(this);
        }

        public void setInstance(AssistantFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Intro screen of the distance-learning flow. It gets only the child injector and a presenter.
     */
    private final class LearnDistanceIntroFragmentSubcomponentImpl implements LearnDistanceIntroFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * The presenter is created lazily on the first injection, not when the subcomponent is
         * built.
         */
        private void initialize(LearnDistanceIntroFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * Returns the same instance it was given, after both fields are set.
         */
        private LearnDistanceIntroFragment injectMembers(LearnDistanceIntroFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((LearnDistanceIntroFragment) object);
        }

        public void inject(LearnDistanceIntroFragment instance) {
            injectMembers(instance);
        }

        private LearnDistanceIntroFragmentSubcomponentImpl(LearnDistanceIntroFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the intro fragment. A wrong type given to seedInstance throws ClassCastException
     * before any state changes.
     */
    private final class LearnDistanceIntroFragmentSubcomponentBuilder extends LearnDistanceIntroFragmentSubcomponent.Builder {
        private LearnDistanceIntroFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((LearnDistanceIntroFragment) object);
        }

        @Override
        public LearnDistanceIntroFragmentSubcomponent build() {
            // Guards against building with no fragment seeded.
            if (instance == null) {
                throw new IllegalStateException(LearnDistanceIntroFragment.class.getCanonicalName() + " must be set");
            }
            return new LearnDistanceIntroFragmentSubcomponentImpl(this);
        }

        public void setInstance(LearnDistanceIntroFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Start screen of the same flow, wired the same way as the intro screen.
     */
    private final class LearnDistanceStartFragmentSubcomponentImpl implements LearnDistanceStartFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * Memoized presenter, so injecting a second fragment through this same subcomponent would
         * share the first one's presenter.
         */
        private void initialize(LearnDistanceStartFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * Injects the fragment given and returns it unchanged apart from its two injected fields.
         */
        private LearnDistanceStartFragment injectMembers(LearnDistanceStartFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((LearnDistanceStartFragment) object);
        }

        public void inject(LearnDistanceStartFragment instance) {
            injectMembers(instance);
        }

        private LearnDistanceStartFragmentSubcomponentImpl(LearnDistanceStartFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Holds the start fragment until build.
     */
    private final class LearnDistanceStartFragmentSubcomponentBuilder extends LearnDistanceStartFragmentSubcomponent.Builder {
        private LearnDistanceStartFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((LearnDistanceStartFragment) object);
        }

        @Override
        public LearnDistanceStartFragmentSubcomponent build() {
            // Throws IllegalStateException naming LearnDistanceStartFragment when nothing was
            // seeded.
            if (instance == null) {
                throw new IllegalStateException(LearnDistanceStartFragment.class.getCanonicalName() + " must be set");
            }
            return new LearnDistanceStartFragmentSubcomponentImpl(this);
        }

        public void setInstance(LearnDistanceStartFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Info screen: no extra fields beyond the child injector and presenter.
     */
    private final class LearnInfoFragmentSubcomponentImpl implements LearnInfoFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * The activity injector factory is read from the outer component when this subcomponent is
         * built, not at each injection.
         */
        private void initialize(LearnInfoFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * The presenter comes from the DoubleCheck wrapper, so the factory runs at most once per
         * subcomponent.
         */
        private LearnInfoFragment injectMembers(LearnInfoFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((LearnInfoFragment) object);
        }

        public void inject(LearnInfoFragment instance) {
            injectMembers(instance);
        }

        private LearnInfoFragmentSubcomponentImpl(LearnInfoFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the info fragment; setInstance rejects null with NullPointerException.
     */
    private final class LearnInfoFragmentSubcomponentBuilder extends LearnInfoFragmentSubcomponent.Builder {
        private LearnInfoFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((LearnInfoFragment) object);
        }

        @Override
        public LearnInfoFragmentSubcomponent build() {
            // A build without a seeded fragment throws here.
            if (instance == null) {
                throw new IllegalStateException(LearnInfoFragment.class.getCanonicalName() + " must be set");
            }
            return new LearnInfoFragmentSubcomponentImpl(this);
        }

        public void setInstance(LearnInfoFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Guide screen, wired like the other learn screens.
     */
    private final class LearnGuideFragmentSubcomponentImpl implements LearnGuideFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * One presenter per subcomponent, created on the first get().
         */
        private void initialize(LearnGuideFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * The child fragment injector comes from the outer component's getAndroidInjector accessor
         * on every call.
         */
        private LearnGuideFragment injectMembers(LearnGuideFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((LearnGuideFragment) object);
        }

        public void inject(LearnGuideFragment instance) {
            injectMembers(instance);
        }

        private LearnGuideFragmentSubcomponentImpl(LearnGuideFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Stores the guide fragment. Calling setInstance again replaces the previous value.
     */
    private final class LearnGuideFragmentSubcomponentBuilder extends LearnGuideFragmentSubcomponent.Builder {
        private LearnGuideFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((LearnGuideFragment) object);
        }

        @Override
        public LearnGuideFragmentSubcomponent build() {
            // Build is refused until a fragment has been provided.
            if (instance == null) {
                throw new IllegalStateException(LearnGuideFragment.class.getCanonicalName() + " must be set");
            }
            return new LearnGuideFragmentSubcomponentImpl(this);
        }

        public void setInstance(LearnGuideFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Status screen: same two-field injection.
     */
    private final class LearnStatusFragmentSubcomponentImpl implements LearnStatusFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * Same factory and memoization pattern as the other screens, so the presenter type is the
         * same shared Presenter type.
         */
        private void initialize(LearnStatusFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * Sets the fields in a fixed order and returns the instance so callers can chain.
         */
        private LearnStatusFragment injectMembers(LearnStatusFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((LearnStatusFragment) object);
        }

        public void inject(LearnStatusFragment instance) {
            injectMembers(instance);
        }

        private LearnStatusFragmentSubcomponentImpl(LearnStatusFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the status fragment.
     */
    private final class LearnStatusFragmentSubcomponentBuilder extends LearnStatusFragmentSubcomponent.Builder {
        private LearnStatusFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((LearnStatusFragment) object);
        }

        @Override
        public LearnStatusFragmentSubcomponent build() {
            // The same null check as every builder here, naming LearnStatusFragment in the
            // message.
            if (instance == null) {
                throw new IllegalStateException(LearnStatusFragment.class.getCanonicalName() + " must be set");
            }
            return new LearnStatusFragmentSubcomponentImpl(this);
        }

        public void setInstance(LearnStatusFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Result screen at the end of the learn flow, wired the same way.
     */
    private final class LearnResultFragmentSubcomponentImpl implements LearnResultFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * The presenter is shared only within this subcomponent instance.
         */
        private void initialize(LearnResultFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * Two injections, child injector and presenter, and nothing specific to results.
         */
        private LearnResultFragment injectMembers(LearnResultFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((LearnResultFragment) object);
        }

        public void inject(LearnResultFragment instance) {
            injectMembers(instance);
        }

        private LearnResultFragmentSubcomponentImpl(LearnResultFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Keeps the result fragment until build.
     */
    private final class LearnResultFragmentSubcomponentBuilder extends LearnResultFragmentSubcomponent.Builder {
        private LearnResultFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((LearnResultFragment) object);
        }

        @Override
        public LearnResultFragmentSubcomponent build() {
            // Fails fast with the fragment's class name if no instance was given.
            if (instance == null) {
                throw new IllegalStateException(LearnResultFragment.class.getCanonicalName() + " must be set");
            }
            return new LearnResultFragmentSubcomponentImpl(this);
        }

        public void setInstance(LearnResultFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Area-zone screen, with child injector and presenter only.
     */
    private final class AreaZoneFragmentSubcomponentImpl implements AreaZoneFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * Memoized presenter: the factory runs once, on the first injection.
         */
        private void initialize(AreaZoneFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * Returns the fragment after filling its injected fields.
         */
        private AreaZoneFragment injectMembers(AreaZoneFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((AreaZoneFragment) object);
        }

        public void inject(AreaZoneFragment instance) {
            injectMembers(instance);
        }

        private AreaZoneFragmentSubcomponentImpl(AreaZoneFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for AreaZoneFragment; seedInstance narrows Object with a cast.
     */
    private final class AreaZoneFragmentSubcomponentBuilder extends AreaZoneFragmentSubcomponent.Builder {
        private AreaZoneFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((AreaZoneFragment) object);
        }

        @Override
        public AreaZoneFragmentSubcomponent build() {
            // Build stops here when no fragment was seeded.
            if (instance == null) {
                throw new IllegalStateException(AreaZoneFragment.class.getCanonicalName() + " must be set");
            }
            return new AreaZoneFragmentSubcomponentImpl(this);
        }

        public void setInstance(AreaZoneFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Home screen: same two-field injection as the other screens.
     */
    private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * A presenter is created on first use and reused for this subcomponent afterwards.
         */
        private void initialize(HomeFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * The child injector lets fragments nested inside the home screen be injected through
         * dagger.android.
         */
        private HomeFragment injectMembers(HomeFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((HomeFragment) object);
        }

        public void inject(HomeFragment instance) {
            injectMembers(instance);
        }

        private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder holding the home fragment.
     */
    private final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
        private HomeFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((HomeFragment) object);
        }

        @Override
        public HomeFragmentSubcomponent build() {
            // Throws IllegalStateException with the text "app.home.HomeFragment must be set" when
            // no fragment is seeded.
            if (instance == null) {
                throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
            }
            return new HomeFragmentSubcomponentImpl(this);
        }

        public void setInstance(HomeFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Confirmation dialog: it gets a presenter like the full screens do.
     */
    private final class ConfirmDialogFragmentSubcomponentImpl implements ConfirmDialogFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * DoubleCheck keeps one presenter per dialog subcomponent.
         */
        private void initialize(ConfirmDialogFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * Injects the dialog's child injector and presenter, then returns the same dialog.
         */
        private ConfirmDialogFragment injectMembers(ConfirmDialogFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((ConfirmDialogFragment) object);
        }

        public void inject(ConfirmDialogFragment instance) {
            injectMembers(instance);
        }

        private ConfirmDialogFragmentSubcomponentImpl(ConfirmDialogFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the confirmation dialog. A non-null instance must be seeded before build.
     */
    private final class ConfirmDialogFragmentSubcomponentBuilder extends ConfirmDialogFragmentSubcomponent.Builder {
        private ConfirmDialogFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((ConfirmDialogFragment) object);
        }

        @Override
        public ConfirmDialogFragmentSubcomponent build() {
            // Refuses to build without a dialog instance.
            if (instance == null) {
                throw new IllegalStateException(ConfirmDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new ConfirmDialogFragmentSubcomponentImpl(this);
        }

        public void setInstance(ConfirmDialogFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Menu screen, wired like the others.
     */
    private final class MenuFragmentSubcomponentImpl implements MenuFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * The presenter factory is resolved through the outer component when this subcomponent is
         * built.
         */
        private void initialize(MenuFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * The presenter cast follows from the raw Provider type, and a wrong object type would
         * fail here.
         */
        private MenuFragment injectMembers(MenuFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((MenuFragment) object);
        }

        public void inject(MenuFragment instance) {
            injectMembers(instance);
        }

        private MenuFragmentSubcomponentImpl(MenuFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the menu fragment.
     */
    private final class MenuFragmentSubcomponentBuilder extends MenuFragmentSubcomponent.Builder {
        private MenuFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((MenuFragment) object);
        }

        @Override
        public MenuFragmentSubcomponent build() {
            // The message names MenuFragment when build is called too early.
            if (instance == null) {
                throw new IllegalStateException(MenuFragment.class.getCanonicalName() + " must be set");
            }
            return new MenuFragmentSubcomponentImpl(this);
        }

        public void setInstance(MenuFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Detail screen with the standard two injections.
     */
    private final class DetailFragmentSubcomponentImpl implements DetailFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * One memoized presenter for the life of this subcomponent.
         */
        private void initialize(DetailFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * Sets the fields in order and returns the detail fragment.
         */
        private DetailFragment injectMembers(DetailFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((DetailFragment) object);
        }

        public void inject(DetailFragment instance) {
            injectMembers(instance);
        }

        private DetailFragmentSubcomponentImpl(DetailFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Holds the detail fragment for build; null is rejected at the setter.
     */
    private final class DetailFragmentSubcomponentBuilder extends DetailFragmentSubcomponent.Builder {
        private DetailFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((DetailFragment) object);
        }

        @Override
        public DetailFragmentSubcomponent build() {
            // Ensures build never creates a subcomponent without a target.
            if (instance == null) {
                throw new IllegalStateException(DetailFragment.class.getCanonicalName() + " must be set");
            }
            return new DetailFragmentSubcomponentImpl(this);
        }

        public void setInstance(DetailFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Info screen under home, wired like the others.
     */
    private final class InfoFragmentSubcomponentImpl implements InfoFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * Lazily creates and then caches the presenter for this subcomponent.
         */
        private void initialize(InfoFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * Child injector first, then the cached presenter.
         */
        private InfoFragment injectMembers(InfoFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object object) {
            inject((InfoFragment) object);
        }

        public void inject(InfoFragment instance) {
            injectMembers(instance);
        }

        private InfoFragmentSubcomponentImpl(InfoFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for InfoFragment.
     */
    private final class InfoFragmentSubcomponentBuilder extends InfoFragmentSubcomponent.Builder {
        private InfoFragment instance;

        @Override
        public void seedInstance(Object object) {
            setInstance((InfoFragment) object);
        }

        @Override
        public InfoFragmentSubcomponent build() {
            // Throws with the InfoFragment class name when unset.
            if (instance == null) {
                throw new IllegalStateException(InfoFragment.class.getCanonicalName() + " must be set");
            }
            return new InfoFragmentSubcomponentImpl(this);
        }

        public void setInstance(InfoFragment instance) {
            this.instance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Message dialog: same presenter wiring as the confirmation dialog.
     */
    private final class MessageDialogFragmentSubcomponentImpl implements MessageDialogFragmentSubcomponent {
        private Provider presenterProvider;

        /**
         * Memoizes the presenter so repeated gets return one object.
         */
        private void initialize(MessageDialogFragmentSubcomponentBuilder builder) {
            presenterProvider = DoubleCheck.provider(PresenterFactory.create(
                    DashboardRemoteSourceImpl.getActivityInjectorFactory(DashboardRemoteSourceImpl.this)));
        }

        /**
         * Injects the child injector and presenter into the dialog and hands the same instance
         * back.
         */
        private MessageDialogFragment injectMembers(MessageDialogFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DashboardRemoteSourceImpl.getAndroidInjector(DashboardRemoteSourceImpl.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        /**
         * The cast selects the typed overload. Passing an object that is not a
         * MessageDialogFragment throws ClassCastException.
         */
        @Override
        public void inject(Object object) {
            inject((MessageDialogFragment) object);
        }

        public void inject(MessageDialogFragment instance) {
            injectMembers(instance);
        }

        private MessageDialogFragmentSubcomponentImpl(MessageDialogFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }
}
