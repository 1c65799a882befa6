/*
 * Builds one injector per screen. For each screen there is a builder that takes the fragment or
 * view through seedInstance and throws in build() until one has been set. build() then returns a
 * new inner subcomponent, whose constructor wires its providers once in initialize. A later inject
 * call casts the object to the screen type. It then hands the object to member-injector helpers in
 * a fixed sequence: first the child fragment injector from the enclosing component, then a
 * FragmentHelper, then any presenter or bridge that screen needs. Providers wrapped by DoubleCheck
 * create their value on the first get() and return that same object afterwards, but only within
 * one subcomponent instance.
 */
package app.injection;

import com.selrotro.selrotro.data.remote.servernetwork.iot.ServerNetworkSessionFactory;
import com.selrotro.selrotro.features.base.BaseMembersInjector;
import com.selrotro.selrotro.features.main.diagnose.DiagnoseFragment;
import com.selrotro.selrotro.features.main.diagnose.DiagnoseMembersInjector;
import com.selrotro.selrotro.features.main.weekly.rtWeekly.base.RtWeeklyBaseFragment;
import com.selrotro.selrotro.features.main.weekly.rtWeekly.base.RtWeeklyBaseMembersInjector;
import com.selrotro.selrotro.features.main.weekly.rtWeekly.base.impl.RtWeeklyBaseInteractorFactory;
import com.selrotro.selrotro.features.main.weekly.rtWeekly.base.impl.RtWeeklyBasePresenterFactory;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiConnectedFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiConnectingFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiFailedFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiHelpFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiIntroFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiPasswordFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiScanFragment;
import common.FragmentHelper;
import common.FragmentHelperFactory;
import app.di.ApiFactory;
import di.DiagnoseFragmentSubcomponent;
import app.di.NetworkModule;
import app.di.PreferencesStoreFactory;
import di.RemoteControlFragmentSubcomponent;
import di.RtWeeklyBaseFragmentSubcomponent;
import di.ScheduleViewSubcomponent;
import di.SignupFragmentSubcomponent;
import di.WeeklyDayFragmentSubcomponent;
import di.WeeklyEditFragmentSubcomponent;
import di.WeeklyOverviewFragmentSubcomponent;
import di.WifiConnectedFragmentSubcomponent;
import di.WifiConnectingFragmentSubcomponent;
import di.WifiFailedFragmentSubcomponent;
import di.WifiHelpFragmentSubcomponent;
import di.WifiIntroFragmentSubcomponent;
import di.WifiPasswordFragmentSubcomponent;
import di.WifiScanFragmentSubcomponent;
import javax.inject.Provider;
import remotecontrol.RemoteControlFragment;
import remotecontrol.RemoteControlMembersInjector;
import rtweeklycontract.RtWeeklyBasePresenter;
import schedule.ScheduleView;
import schedule.ScheduleViewMembersInjector;
import schedulecontract.ScheduleService;
import app.presenter.program.ScheduleRepositoryFactory;
import app.presenter.program.ScheduleServiceFactory;
import signup.SignupFragment;
import weeklyday.WeeklyDayFragment;
import weeklyday.WeeklyDayMembersInjector;
import weeklydaycontract.WeeklyDayPresenter;
import weeklydayimpl.WeeklyDayInteractorFactory;
import weeklydayimpl.WeeklyDayPresenterFactory;
import weeklyedit.WeeklyEditFragment;
import weeklyedit.WeeklyEditMembersInjector;
import weeklyeditcontract.WeeklyEditPresenter;
import weeklyeditimpl.WeeklyEditInteractorFactory;
import weeklyeditimpl.WeeklyEditPresenterFactory;
import weeklyoverview.WeeklyOverviewFragment;
import weeklyoverview.WeeklyOverviewMembersInjector;
import weeklyoverviewcontract.WeeklyOverviewPresenter;
import weeklyoverviewimpl.WeeklyOverviewPresenterFactory;

// The app's dependency graph: subcomponent implementations and their builders that inject
// the screens' fragments.
public final class AppComponent2 implements AppComponent {
    /**
     * Component-level state of the outer graph. The nested subcomponents never touch these fields
     * directly; they reach shared objects through static helpers called with AppComponent2.this,
     * such as getActivityInjectorFactory, getDispatchingAndroidInjector and getBridge.
     */
    private ApiFactory apiFactory;
    /**
     * Provider is used as a raw type here and in every subcomponent, so get() yields Object. That
     * is why each injection site below casts the result before handing it to a member injector.
     */
    private Provider contextProvider;
    private Provider preferencesStoreProvider;
    private Provider repositoryProvider;
    private Provider appSessionProvider;
    private Provider bleProvider;
    private PreferencesStoreFactory preferencesStoreFactory;
    private NetworkModule networkModule;
    private ServerNetworkSessionFactory serverNetworkSessionFactory;

    /**
     * Injects a ScheduleView. Besides the helper, it supplies a ScheduleService whose factory also
     * receives a schedule repository provider; all three providers live as long as this
     * subcomponent instance.
     */
    private final class ScheduleViewSubcomponentImpl implements ScheduleViewSubcomponent {
        private Provider fragmentHelperProvider;
        /**
         * Holds the memoized repository provider created in initialize. The same provider object
         * is the one handed to the service factory, so within this subcomponent any reader of it
         * sees a single repository.
         */
        private Provider scheduleRepositoryProvider;
        private Provider scheduleServiceProvider;

        /**
         * Runs exactly once, from the constructor, so every provider exists before
         * injectScheduleView can call get(). Nothing is created eagerly here: DoubleCheck only
         * wraps the factories, and objects appear on the first get().
         */
        private void initialize(ScheduleViewSubcomponentBuilder builder) {
            // The provider is built per subcomponent instance. Two ScheduleViews injected through
            // two separate builds therefore get two FragmentHelpers, while repeated injections
            // through one subcomponent share one.
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
            // The repository provider is assigned inside the argument list. Java evaluates
            // arguments left to right, so the field is set before ScheduleServiceFactory.create
            // receives that same provider as its first argument, alongside the activity injector
            // factory.
            scheduleServiceProvider = dagger.internal.DoubleCheck.provider(ScheduleServiceFactory.create(
                    scheduleRepositoryProvider = dagger.internal.DoubleCheck.provider(ScheduleRepositoryFactory.create()),
                    AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
        }

        /**
         * Applies the three injections to the given view and returns that same object. Calling it
         * twice on one subcomponent reuses the cached helper and service instead of building new
         * ones.
         */
        private ScheduleView injectScheduleView(ScheduleView view) {
            // The child fragment injector is taken from the enclosing component on every call
            // rather than cached in a field of this subcomponent.
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(view, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            // The cast compensates for the raw provider. The first get() builds the FragmentHelper
            // through FragmentHelperFactory, and DoubleCheck stores it for later calls.
            BaseMembersInjector.injectFragmentHelper(view, (FragmentHelper) fragmentHelperProvider.get());
            // The ScheduleService is handed to the presenter slot of ScheduleViewMembersInjector;
            // the cast assumes the service factory produces a ScheduleService.
            ScheduleViewMembersInjector.injectPresenter(view, (ScheduleService) scheduleServiceProvider.get());
            return view;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ScheduleView) instance);
        }

        /**
         * Typed entry point; both this and inject(Object) end in injectScheduleView.
         */
        public void injectInstance(ScheduleView view) {
            injectScheduleView(view);
        }

        /**
         * Private, so only code inside AppComponent2 can create it. The providers are fully wired
         * before the reference escapes the constructor.
         */
        private ScheduleViewSubcomponentImpl(ScheduleViewSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Collects the SignupFragment for its subcomponent. seedInstance or setInstance must run
     * before build(), otherwise build() throws.
     */
    private final class SignupFragmentSubcomponentBuilder extends SignupFragmentSubcomponent.Builder {
        private SignupFragment instance;

        @Override
        public void seedInstance(Object seed) {
            // The cast happens before setInstance's null check. A wrong type fails with
            // ClassCastException, while null passes the cast and then fails in checkNotNull with
            // NullPointerException.
            setInstance((SignupFragment) seed);
        }

        @Override
        public SignupFragmentSubcomponent build() {
            // Example: build() on a fresh builder throws IllegalStateException whose message is
            // the fragment's canonical class name followed by " must be set".
            if (instance == null) {
                throw new IllegalStateException(SignupFragment.class.getCanonicalName() + " must be set");
            }
            // Each call constructs a new subcomponent, so calling build() twice yields two
            // independent sets of providers.
            return new SignupFragmentSubcomponentImpl(this);
        }

        public void setInstance(SignupFragment fragment) {
            // checkNotNull returns its argument unchanged when it is non-null; the cast only
            // restates the type. A second setInstance call replaces the earlier fragment.
            instance = (SignupFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Wi-Fi intro screen. It supplies only the child fragment injector and a FragmentHelper, the
     * same pair given to each Wi-Fi step in this class.
     */
    private final class WifiIntroFragmentSubcomponentImpl implements WifiIntroFragmentSubcomponent {
        private Provider fragmentHelperProvider;

        private void initialize(WifiIntroFragmentSubcomponentBuilder builder) {
            // DoubleCheck turns the factory into a provider that builds one FragmentHelper on the
            // first get() and, with locking, hands out that same instance to later callers.
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
        }

        /**
         * Sets two dependencies from different sources: the child injector from the enclosing
         * component, then the helper from this subcomponent's cache. The same fragment is
         * returned.
         */
        private WifiIntroFragment injectWifiIntroFragment(WifiIntroFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            // Casting to WifiIntroFragment means another fragment type passed here fails with
            // ClassCastException instead of being partly injected.
            injectInstance((WifiIntroFragment) instance);
        }

        public void injectInstance(WifiIntroFragment fragment) {
            injectWifiIntroFragment(fragment);
        }

        /**
         * Wiring happens only in this constructor, so a subcomponent cannot exist without its
         * helper provider.
         */
        private WifiIntroFragmentSubcomponentImpl(WifiIntroFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the intro screen, with the same contract as the others: one fragment in, one new
     * subcomponent out, and IllegalStateException if build() comes first.
     */
    private final class WifiIntroFragmentSubcomponentBuilder extends WifiIntroFragmentSubcomponent.Builder {
        private WifiIntroFragment instance;

        @Override
        public void seedInstance(Object seed) {
            // null reaches setInstance and fails there with NullPointerException; a different
            // fragment type fails at the cast.
            setInstance((WifiIntroFragment) seed);
        }

        @Override
        public WifiIntroFragmentSubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(WifiIntroFragment.class
                        .getCanonicalName() + " must be set");
            }
            // A new subcomponent per build, so every intro fragment injected through a fresh
            // builder gets its own FragmentHelper.
            return new WifiIntroFragmentSubcomponentImpl(this);
        }

        public void setInstance(WifiIntroFragment fragment) {
            // Stores the fragment only after checkNotNull succeeds, so the field is either null
            // (unset) or a real fragment.
            instance = (WifiIntroFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Wi-Fi scan screen, wired exactly like the intro screen: a child injector plus a helper
     * memoized for this subcomponent's lifetime.
     */
    private final class WifiScanFragmentSubcomponentImpl implements WifiScanFragmentSubcomponent {
        private Provider fragmentHelperProvider;

        private void initialize(WifiScanFragmentSubcomponentBuilder builder) {
            // No screen-specific dependencies, so initialize creates just the helper provider.
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
        }

        /**
         * Returns the same fragment it receives, after the child injector and helper have been set
         * on it.
         */
        private WifiScanFragment injectWifiScanFragment(WifiScanFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WifiScanFragment) instance);
        }

        public void injectInstance(WifiScanFragment fragment) {
            injectWifiScanFragment(fragment);
        }

        private WifiScanFragmentSubcomponentImpl(WifiScanFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the scan screen. The cast in seedInstance rejects objects of any other type.
     */
    private final class WifiScanFragmentSubcomponentBuilder extends WifiScanFragmentSubcomponent.Builder {
        private WifiScanFragment instance;

        @Override
        public void seedInstance(Object seed) {
            setInstance((WifiScanFragment) seed);
        }

        @Override
        public WifiScanFragmentSubcomponent build() {
            // Guards against build() being called before any fragment was seeded.
            if (instance == null) {
                throw new IllegalStateException(WifiScanFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new WifiScanFragmentSubcomponentImpl(this);
        }

        public void setInstance(WifiScanFragment fragment) {
            instance = (WifiScanFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Wi-Fi password screen. It receives only the common pair; nothing password-specific is
     * injected here.
     */
    private final class WifiPasswordFragmentSubcomponentImpl implements WifiPasswordFragmentSubcomponent {
        private Provider fragmentHelperProvider;

        private void initialize(WifiPasswordFragmentSubcomponentBuilder builder) {
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
        }

        /**
         * Same two injection steps as the other Wi-Fi screens, run against a WifiPasswordFragment.
         */
        private WifiPasswordFragment injectWifiPasswordFragment(WifiPasswordFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WifiPasswordFragment) instance);
        }

        public void injectInstance(WifiPasswordFragment fragment) {
            injectWifiPasswordFragment(fragment);
        }

        private WifiPasswordFragmentSubcomponentImpl(WifiPasswordFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the password screen. setInstance may be called directly instead of seedInstance;
     * both routes share the null check.
     */
    private final class WifiPasswordFragmentSubcomponentBuilder extends WifiPasswordFragmentSubcomponent.Builder {
        private WifiPasswordFragment instance;

        @Override
        public void seedInstance(Object seed) {
            setInstance((WifiPasswordFragment) seed);
        }

        @Override
        public WifiPasswordFragmentSubcomponent build() {
            // An unset builder fails here rather than producing a subcomponent with no target
            // fragment.
            if (instance == null) {
                throw new IllegalStateException(WifiPasswordFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new WifiPasswordFragmentSubcomponentImpl(this);
        }

        public void setInstance(WifiPasswordFragment fragment) {
            instance = (WifiPasswordFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Wi-Fi connecting screen, wired with the common pair only.
     */
    private final class WifiConnectingFragmentSubcomponentImpl implements WifiConnectingFragmentSubcomponent {
        private Provider fragmentHelperProvider;

        private void initialize(WifiConnectingFragmentSubcomponentBuilder builder) {
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
        }

        /**
         * The helper comes from this subcomponent's memoized provider, so repeated injections
         * through it share one helper.
         */
        private WifiConnectingFragment injectWifiConnectingFragment(WifiConnectingFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WifiConnectingFragment) instance);
        }

        public void injectInstance(WifiConnectingFragment fragment) {
            injectWifiConnectingFragment(fragment);
        }

        private WifiConnectingFragmentSubcomponentImpl(WifiConnectingFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the connecting screen, following the same seed-then-build order.
     */
    private final class WifiConnectingFragmentSubcomponentBuilder extends WifiConnectingFragmentSubcomponent.Builder {
        private WifiConnectingFragment instance;

        @Override
        public void seedInstance(Object seed) {
            setInstance((WifiConnectingFragment) seed);
        }

        @Override
        public WifiConnectingFragmentSubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(WifiConnectingFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new WifiConnectingFragmentSubcomponentImpl(this);
        }

        /**
         * Null is rejected with NullPointerException by checkNotNull before the field is touched.
         */
        public void setInstance(WifiConnectingFragment fragment) {
            instance = (WifiConnectingFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Wi-Fi connected screen, wired with the common pair only.
     */
    private final class WifiConnectedFragmentSubcomponentImpl implements WifiConnectedFragmentSubcomponent {
        private Provider fragmentHelperProvider;

        private void initialize(WifiConnectedFragmentSubcomponentBuilder builder) {
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
        }

        /**
         * Same sequence as the other Wi-Fi screens: the child injector first, then the helper.
         */
        private WifiConnectedFragment injectWifiConnectedFragment(WifiConnectedFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WifiConnectedFragment) instance);
        }

        public void injectInstance(WifiConnectedFragment fragment) {
            injectWifiConnectedFragment(fragment);
        }

        private WifiConnectedFragmentSubcomponentImpl(WifiConnectedFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the connected screen.
     */
    private final class WifiConnectedFragmentSubcomponentBuilder extends WifiConnectedFragmentSubcomponent.Builder {
        private WifiConnectedFragment instance;

        @Override
        public void seedInstance(Object seed) {
            setInstance((WifiConnectedFragment) seed);
        }

        @Override
        public WifiConnectedFragmentSubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(WifiConnectedFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new WifiConnectedFragmentSubcomponentImpl(this);
        }

        public void setInstance(WifiConnectedFragment fragment) {
            instance = (WifiConnectedFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Wi-Fi failed screen, wired with the common pair only.
     */
    private final class WifiFailedFragmentSubcomponentImpl implements WifiFailedFragmentSubcomponent {
        private Provider fragmentHelperProvider;

        private void initialize(WifiFailedFragmentSubcomponentBuilder builder) {
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
        }

        private WifiFailedFragment injectWifiFailedFragment(WifiFailedFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WifiFailedFragment) instance);
        }

        public void injectInstance(WifiFailedFragment fragment) {
            injectWifiFailedFragment(fragment);
        }

        private WifiFailedFragmentSubcomponentImpl(WifiFailedFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the failed screen; build() throws IllegalStateException until a fragment is
     * seeded.
     */
    private final class WifiFailedFragmentSubcomponentBuilder extends WifiFailedFragmentSubcomponent.Builder {
        private WifiFailedFragment instance;

        @Override
        public void seedInstance(Object seed) {
            setInstance((WifiFailedFragment) seed);
        }

        @Override
        public WifiFailedFragmentSubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(WifiFailedFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new WifiFailedFragmentSubcomponentImpl(this);
        }

        public void setInstance(WifiFailedFragment fragment) {
            instance = (WifiFailedFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Wi-Fi help screen, wired with the common pair only.
     */
    private final class WifiHelpFragmentSubcomponentImpl implements WifiHelpFragmentSubcomponent {
        private Provider fragmentHelperProvider;

        private void initialize(WifiHelpFragmentSubcomponentBuilder builder) {
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
        }

        private WifiHelpFragment injectWifiHelpFragment(WifiHelpFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WifiHelpFragment) instance);
        }

        public void injectInstance(WifiHelpFragment fragment) {
            injectWifiHelpFragment(fragment);
        }

        private WifiHelpFragmentSubcomponentImpl(WifiHelpFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the help screen, with the same null and type checks as the other builders.
     */
    private final class WifiHelpFragmentSubcomponentBuilder extends WifiHelpFragmentSubcomponent.Builder {
        private WifiHelpFragment instance;

        @Override
        public void seedInstance(Object seed) {
            setInstance((WifiHelpFragment) seed);
        }

        @Override
        public WifiHelpFragmentSubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(WifiHelpFragment.class
                        .getCanonicalName() + " must be set");
            }
            return new WifiHelpFragmentSubcomponentImpl(this);
        }

        public void setInstance(WifiHelpFragment fragment) {
            instance = (WifiHelpFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Diagnose screen. It adds a bridge on top of the common pair, and that bridge is not held in
     * any provider field of this subcomponent.
     */
    private final class DiagnoseFragmentSubcomponentImpl implements DiagnoseFragmentSubcomponent {
        private Provider fragmentHelperProvider;

        private void initialize(DiagnoseFragmentSubcomponentBuilder builder) {
            // Only the helper needs a provider here; the bridge is looked up at injection time
            // instead.
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
        }

        private DiagnoseFragment injectDiagnoseFragment(DiagnoseFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            // getBridge is called on every injection with the enclosing instance. Whether repeated
            // injections see the same bridge is decided by the enclosing component, not by this
            // subcomponent.
            DiagnoseMembersInjector.injectBridge(fragment, AppComponent2.getBridge(AppComponent2.this));
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((DiagnoseFragment) instance);
        }

        public void injectInstance(DiagnoseFragment fragment) {
            injectDiagnoseFragment(fragment);
        }

        private DiagnoseFragmentSubcomponentImpl(DiagnoseFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the diagnose screen; build() throws IllegalStateException until a fragment is
     * set.
     */
    private final class DiagnoseFragmentSubcomponentBuilder extends DiagnoseFragmentSubcomponent.Builder {
        private DiagnoseFragment instance;

        @Override
        public void seedInstance(Object seed) {
            setInstance((DiagnoseFragment) seed);
        }

        @Override
        public DiagnoseFragmentSubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(DiagnoseFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new DiagnoseFragmentSubcomponentImpl(this);
        }

        public void setInstance(DiagnoseFragment fragment) {
            instance = (DiagnoseFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Remote control screen. Like diagnose, it receives the common pair plus a bridge from the
     * enclosing component.
     */
    private final class RemoteControlFragmentSubcomponentImpl implements RemoteControlFragmentSubcomponent {
        private Provider fragmentHelperProvider;

        private void initialize(RemoteControlFragmentSubcomponentBuilder builder) {
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
        }

        private RemoteControlFragment injectRemoteControlFragment(RemoteControlFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            // The bridge is fetched fresh from the enclosing component on each injection and
            // passed to RemoteControlMembersInjector.
            RemoteControlMembersInjector.injectBridge(fragment, AppComponent2.getBridge(AppComponent2.this));
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((RemoteControlFragment) instance);
        }

        public void injectInstance(RemoteControlFragment fragment) {
            injectRemoteControlFragment(fragment);
        }

        private RemoteControlFragmentSubcomponentImpl(RemoteControlFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the remote control screen, following the same seed-then-build order.
     */
    private final class RemoteControlFragmentSubcomponentBuilder extends RemoteControlFragmentSubcomponent.Builder {
        private RemoteControlFragment instance;

        @Override
        public void seedInstance(Object seed) {
            setInstance((RemoteControlFragment) seed);
        }

        @Override
        public RemoteControlFragmentSubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(RemoteControlFragment.class.getCanonicalName() + " must be set");
            }
            return new RemoteControlFragmentSubcomponentImpl(this);
        }

        public void setInstance(RemoteControlFragment fragment) {
            instance = (RemoteControlFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Weekly overview screen. Its presenter is created from the activity injector factory alone,
     * with no interactor involved.
     */
    private final class WeeklyOverviewFragmentSubcomponentImpl implements WeeklyOverviewFragmentSubcomponent {
        private Provider fragmentHelperProvider;
        private WeeklyOverviewPresenterFactory presenterFactory;
        private Provider presenterProvider;

        private void initialize(WeeklyOverviewFragmentSubcomponentBuilder builder) {
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
            // The plain factory is assigned to presenterFactory in the same expression that wraps
            // it. Injection reads the presenter through presenterProvider, whose DoubleCheck
            // wrapper gives one presenter per subcomponent.
            presenterProvider = dagger.internal.DoubleCheck.provider(presenterFactory = WeeklyOverviewPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
        }

        private WeeklyOverviewFragment injectWeeklyOverviewFragment(WeeklyOverviewFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            // The cast assumes the memoized provider yields a WeeklyOverviewPresenter, which is
            // then passed to WeeklyOverviewMembersInjector.
            WeeklyOverviewMembersInjector.injectPresenter(fragment, (WeeklyOverviewPresenter) presenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WeeklyOverviewFragment) instance);
        }

        public void injectInstance(WeeklyOverviewFragment fragment) {
            injectWeeklyOverviewFragment(fragment);
        }

        private WeeklyOverviewFragmentSubcomponentImpl(WeeklyOverviewFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the weekly overview screen.
     */
    private final class WeeklyOverviewFragmentSubcomponentBuilder extends WeeklyOverviewFragmentSubcomponent.Builder {
        private WeeklyOverviewFragment instance;

        @Override
        public void seedInstance(Object seed) {
            setInstance((WeeklyOverviewFragment) seed);
        }

        @Override
        public WeeklyOverviewFragmentSubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(WeeklyOverviewFragment.class.getCanonicalName() + " must be set");
            }
            return new WeeklyOverviewFragmentSubcomponentImpl(this);
        }

        public void setInstance(WeeklyOverviewFragment fragment) {
            instance = (WeeklyOverviewFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Weekly edit screen. Wiring runs interactor, then presenter, then fragment, and the presenter
     * depends on the interactor provider.
     */
    private final class WeeklyEditFragmentSubcomponentImpl implements WeeklyEditFragmentSubcomponent {
        private Provider fragmentHelperProvider;
        private Provider interactorProvider;
        private WeeklyEditPresenterFactory presenterFactory;
        private Provider presenterProvider;

        private void initialize(WeeklyEditFragmentSubcomponentBuilder builder) {
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
            // The interactor factory takes no arguments. Because it is wrapped in DoubleCheck,
            // everything in this subcomponent that reads interactorProvider shares one interactor.
            interactorProvider = dagger.internal.DoubleCheck.provider(WeeklyEditInteractorFactory.create());
            // This line needs interactorProvider already assigned; if it ran before the previous
            // line, the presenter factory would receive null. Passing the provider rather than an
            // interactor lets the presenter factory decide when get() is called.
            presenterProvider = dagger.internal.DoubleCheck.provider(presenterFactory = WeeklyEditPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this), interactorProvider));
        }

        private WeeklyEditFragment injectWeeklyEditFragment(WeeklyEditFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            // The presenter is built on its first get(); later injections through this
            // subcomponent reuse it.
            WeeklyEditMembersInjector.injectPresenter(fragment, (WeeklyEditPresenter) presenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WeeklyEditFragment) instance);
        }

        public void injectInstance(WeeklyEditFragment fragment) {
            injectWeeklyEditFragment(fragment);
        }

        private WeeklyEditFragmentSubcomponentImpl(WeeklyEditFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the weekly edit screen; build() throws IllegalStateException until a fragment is
     * set.
     */
    private final class WeeklyEditFragmentSubcomponentBuilder extends WeeklyEditFragmentSubcomponent.Builder {
        private WeeklyEditFragment instance;

        @Override
        public void seedInstance(Object seed) {
            setInstance((WeeklyEditFragment) seed);
        }

        @Override
        public WeeklyEditFragmentSubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(WeeklyEditFragment.class.getCanonicalName() + " must be set");
            }
            return new WeeklyEditFragmentSubcomponentImpl(this);
        }

        public void setInstance(WeeklyEditFragment fragment) {
            instance = (WeeklyEditFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Weekly day screen. It mirrors the weekly edit wiring with its own interactor and a presenter
     * built on top of it.
     */
    private final class WeeklyDayFragmentSubcomponentImpl implements WeeklyDayFragmentSubcomponent {
        private Provider fragmentHelperProvider;
        private Provider interactorProvider;
        private WeeklyDayPresenterFactory presenterFactory;
        private Provider presenterProvider;

        private void initialize(WeeklyDayFragmentSubcomponentBuilder builder) {
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
            // Must run before the presenter line, because the provider it assigns is passed into
            // WeeklyDayPresenterFactory.create.
            interactorProvider = dagger.internal.DoubleCheck.provider(WeeklyDayInteractorFactory.create());
            // The presenter factory receives both the activity injector factory and the memoized
            // interactor provider. The factory itself stays reachable in presenterFactory.
            presenterProvider = dagger.internal.DoubleCheck.provider(presenterFactory = WeeklyDayPresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this), interactorProvider));
        }

        private WeeklyDayFragment injectWeeklyDayFragment(WeeklyDayFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            // Casts the memoized presenter to WeeklyDayPresenter before handing it to the
            // fragment's member injector.
            WeeklyDayMembersInjector.injectPresenter(fragment, (WeeklyDayPresenter) presenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((WeeklyDayFragment) instance);
        }

        public void injectInstance(WeeklyDayFragment fragment) {
            injectWeeklyDayFragment(fragment);
        }

        private WeeklyDayFragmentSubcomponentImpl(WeeklyDayFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for the weekly day screen, with the same null and type checks.
     */
    private final class WeeklyDayFragmentSubcomponentBuilder extends WeeklyDayFragmentSubcomponent.Builder {
        private WeeklyDayFragment instance;

        @Override
        public void seedInstance(Object seed) {
            setInstance((WeeklyDayFragment) seed);
        }

        @Override
        public WeeklyDayFragmentSubcomponent build() {
            if (instance == null) {
                throw new IllegalStateException(WeeklyDayFragment.class.getCanonicalName() + " must be set");
            }
            return new WeeklyDayFragmentSubcomponentImpl(this);
        }

        public void setInstance(WeeklyDayFragment fragment) {
            instance = (WeeklyDayFragment) dagger.internal.Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Base weekly screen. Like the other weekly screens, it has an interactor provider feeding a
     * memoized presenter.
     */
    private final class RtWeeklyBaseFragmentSubcomponentImpl implements RtWeeklyBaseFragmentSubcomponent {
        private Provider fragmentHelperProvider;
        private Provider interactorProvider;
        private RtWeeklyBasePresenterFactory presenterFactory;
        private Provider presenterProvider;

        private void initialize(RtWeeklyBaseFragmentSubcomponentBuilder builder) {
            fragmentHelperProvider = dagger.internal.DoubleCheck.provider(FragmentHelperFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this)));
            // The interactor factory takes no arguments; DoubleCheck keeps one interactor per
            // subcomponent.
            interactorProvider = dagger.internal.DoubleCheck.provider(RtWeeklyBaseInteractorFactory.create());
            // Depends on the previous line having assigned interactorProvider. The presenter
            // provider is stored so that every injection through this subcomponent gets the same
            // presenter.
            presenterProvider = dagger.internal.DoubleCheck.provider(presenterFactory = RtWeeklyBasePresenterFactory.create(AppComponent2.getActivityInjectorFactory(AppComponent2.this), interactorProvider));
        }

        private RtWeeklyBaseFragment injectRtWeeklyBaseFragment(RtWeeklyBaseFragment fragment) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AppComponent2.getDispatchingAndroidInjector(AppComponent2.this));
            BaseMembersInjector.injectFragmentHelper(fragment, (FragmentHelper) fragmentHelperProvider.get());
            // Final injection step for this screen, after the child injector and helper have been
            // set.
            RtWeeklyBaseMembersInjector.injectPresenter(fragment, (RtWeeklyBasePresenter) presenterProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((RtWeeklyBaseFragment) instance);
        }

        public void injectInstance(RtWeeklyBaseFragment fragment) {
            injectRtWeeklyBaseFragment(fragment);
        }

        /**
         * All wiring completes here, so inject can rely on every provider being non-null.
         */
        private RtWeeklyBaseFragmentSubcomponentImpl(RtWeeklyBaseFragmentSubcomponentBuilder builder) {
            initialize(builder);
        }
    }
}
