/*
 * Wires dependencies into the app's activities and fragments using dagger.android, with a builder
 * subclass and an injector inner class for each screen type. A caller passes the screen object to
 * the builder's seedInstance (or setFragment/setActivity) and then calls build. build rejects a
 * missing object and constructs the injector, whose initialize, where present, wraps model and
 * presenter factories in DoubleCheck providers so that each injector creates at most one of each.
 * inject(Object) casts the screen to its concrete type, and injectMembers writes its fields from
 * supertype to subtype. Every injector is a non-static inner class, so shared values such as the
 * data manager, the fragment injectors and the getHelper and getBridge results all come from the
 * one enclosing component through its static accessors.
 */
package injection;

import basepresenter.BasePresenter;
import basepresenter.BasePresenterFactory;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ServerNetworkSessionFactory;
import com.selrotro.selrotro.features.base.BaseFragment;
import com.selrotro.selrotro.features.base.BaseMembersInjector;
import com.selrotro.selrotro.features.main.dashboard.DashboardFragment;
import com.selrotro.selrotro.features.main.dashboard.DashboardMembersInjector;
import com.selrotro.selrotro.features.main.dashboard.impl.DashboardModelFactory;
import com.selrotro.selrotro.features.main.dashboard.impl.DashboardPresenterFactory;
import com.selrotro.selrotro.features.main.geofence.contracts.GeofencePresenter;
import com.selrotro.selrotro.features.main.geofence.impl.GeofenceModelFactory;
import com.selrotro.selrotro.features.main.geofence.impl.GeofencePresenterFactory;
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceActivity;
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceMembersInjector;
import com.selrotro.selrotro.features.main.mainActivity.MainActivity;
import com.selrotro.selrotro.features.main.mainActivity.MainActivityMembersInjector;
import com.selrotro.selrotro.features.main.mainActivity.impl.MainModelFactory;
import com.selrotro.selrotro.features.main.mainActivity.impl.MainPresenterFactory;
import com.selrotro.selrotro.features.main.menu.impl.MenuModelFactory;
import com.selrotro.selrotro.features.main.menu.impl.MenuPresenterFactory;
import com.selrotro.selrotro.features.main.ots.OtsActivity;
import com.selrotro.selrotro.features.main.ots.OtsActivityMembersInjector;
import com.selrotro.selrotro.features.main.remotecontrol.RemoteControlFragment;
import com.selrotro.selrotro.features.main.remotecontrol.RemoteControlFragmentMembersInjector;
import com.selrotro.selrotro.features.main.remotecontrol.impl.RemoteControlModelFactory;
import com.selrotro.selrotro.features.main.remotecontrol.impl.RemoteControlPresenterFactory;
import com.selrotro.selrotro.features.main.wifi.WifiActivity;
import com.selrotro.selrotro.features.main.wifi.WifiActivityMembersInjector;
import com.selrotro.selrotro.features.setup.SetupActivity;
import com.selrotro.selrotro.features.splash.SplashActivity;
import com.selrotro.selrotro.features.splash.SplashActivityMembersInjector;
import com.selrotro.selrotro.features.splash.impl.SplashModelFactory;
import com.selrotro.selrotro.features.splash.impl.SplashPresenterFactory;
import content.ContentFragment;
import content.ContentFragmentMembersInjector;
import contentcontract.ContentPresenter;
import contentimpl.ContentPresenterFactory;
import dashboardcontract.DashboardPresenter;
import app.data.DataManager;
import app.di.ApiFactory;
import di.BaseFragmentSubcomponent;
import di.ContentFragmentSubcomponent;
import di.DashboardFragmentSubcomponent;
import di.GeofenceFragmentSubcomponent;
import app.di.GsonFactory;
import di.LearnDistanceActivitySubcomponent;
import app.di.LocalDatabaseFactory;
import di.MainActivitySubcomponent;
import di.MenuFragmentSubcomponent;
import app.di.MqttClientFactory;
import app.di.NetworkModule;
import di.OtsActivitySubcomponent;
import app.di.PreferencesStoreFactory;
import di.RemoteControlFragmentSubcomponent;
import di.SetupActivitySubcomponent;
import app.di.SharedPreferencesFactory;
import di.SplashActivitySubcomponent;
import di.WebViewFragmentSubcomponent;
import di.WifiActivitySubcomponent;
import geofenceui.GeofenceFragment;
import geofenceui.GeofenceFragmentMembersInjector;
import maincontract.MainPresenter;
import membership.MembershipPresenter;
import menucontract.MenuPresenter;
import menuui.MenuFragment;
import menuui.MenuFragmentMembersInjector;
import navigation.MainView;
import remotecontrolcontract.RemoteControlPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import setupimpl.SetupModelFactory;
import setupimpl.SetupPresenterFactory;
import setupinjection.SetupActivityMembersInjector;
import app.webview.WebViewFragment;
import webview.WebViewFragmentMembersInjector;
import webviewcontract.WebViewPresenter;
import webviewimpl.WebViewPresenterFactory;

import javax.inject.Provider;

// Each screen has a builder that seeds its instance and an injector that fills its fields.
public final class DaggerAppComponent implements AppComponent {
    /**
     * Component-level module and provider references. Unlike the providers held inside each inner
     * injector, these belong to the single component instance and are therefore shared by every
     * screen it injects.
     */
    private NetworkModule appComponent;
    private Provider contextProvider;
    private Provider dataProvider;
    private Provider repositoryProvider;
    private Provider bleProvider;
    private Provider analyticsProvider;
    private ApiFactory injectorFactory;
    private GsonFactory sharedPrefsHelper;
    private MqttClientFactory preferencesManager;
    private SharedPreferencesFactory navigationComponent;
    private PreferencesStoreFactory mainModule;
    private LocalDatabaseFactory robotService;
    private ServerNetworkSessionFactory iotClient;

    /**
     * Injector for ContentFragment. A new one is made on each build() call, so its two memoized
     * providers give one BasePresenter and one ContentPresenter to the fragment this injector
     * serves.
     */
    private final class ContentFragmentInjector implements ContentFragmentSubcomponent {
        private Provider presenterProvider;
        private Provider profileFormProvider;

        /**
         * Each factory is wrapped in DoubleCheck.provider, so the first get() creates the
         * presenter and later get() calls on this injector return that same object. Both factories
         * take the component's data-manager provider. The builder argument is not read.
         */
        private void initialize(ContentFragmentInjectorBuilder builder) {
            this.presenterProvider = DoubleCheck.provider(BasePresenterFactory.create(DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
            this.profileFormProvider = DoubleCheck.provider(ContentPresenterFactory.create(DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
        }

        /**
         * Fills fields from the most general type down: first the DaggerFragment child-fragment
         * injector, then the BaseFragment presenter, then the ContentFragment presenter and
         * analytics tracker. It returns the same instance it was given.
         */
        private ContentFragment injectMembers(ContentFragment instance) {
            // Gives the fragment the component's support fragment injector, which DaggerFragment
            // uses to inject fragments nested inside it.
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            // Provider is a raw type here, so get() yields Object and the cast narrows it. If the
            // factory produced something that is not a BasePresenter, this cast would throw
            // ClassCastException.
            BaseMembersInjector.injectPresenter(instance, (BasePresenter) this.presenterProvider.get());
            ContentFragmentMembersInjector.injectPresenter(instance, (ContentPresenter) this.profileFormProvider.get());
            // The tracker is fetched through the component's getHelper accessor on every injection
            // rather than being held in a provider of this injector.
            ContentFragmentMembersInjector.injectAnalyticsTracker(instance, DaggerAppComponent.getHelper(DaggerAppComponent.this));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            this.injectFragment((ContentFragment) instance);
        }

        /**
         * Typed entry point. The instance returned by injectMembers is dropped, because the fields
         * are written into the object the caller already holds.
         */
        public void injectFragment(ContentFragment instance) {
            this.injectMembers(instance);
        }

        /**
         * Private, so only ContentFragmentInjectorBuilder.build creates it, after its null check.
         * All provider wiring finishes here, before any inject call can reach injectMembers.
         */
        private ContentFragmentInjector(ContentFragmentInjectorBuilder builder) {
            this.initialize(builder);
        }
    }

    /**
     * Keeps the fragment passed to seedInstance so that build can refuse to run without one.
     * AndroidInjector.Builder's create(instance) calls seedInstance and then build.
     */
    private final class ContentFragmentInjectorBuilder extends ContentFragmentSubcomponent.Builder {
        private ContentFragment fragment;

        @Override
        public void seedInstance(Object instance) {
            this.setFragment((ContentFragment) instance);
        }

        @Override
        public ContentFragmentSubcomponent build() {
            // A builder used without seedInstance or setFragment reaches this point with a null
            // field and fails with IllegalStateException naming the fragment's canonical class
            // name.
            if (this.fragment == null) {
                throw new IllegalStateException(ContentFragment.class.getCanonicalName() + " must be set");
            } else {
                return new ContentFragmentInjector(this);
            }
        }

        public void setFragment(ContentFragment instance) {
            // checkNotNull throws NullPointerException on null, so a null fragment is rejected
            // when it is set instead of surfacing later in build.
            this.fragment = (ContentFragment) Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injector for GeofenceFragment. Unlike the content injector, it creates a model first and
     * hands that model's provider to the presenter factory.
     */
    private final class GeofenceInjector implements GeofenceFragmentSubcomponent {
        private Provider presenterProvider;
        private Provider geofenceViewProvider;
        private Provider repositoryProvider;

        /**
         * Order matters: geofenceViewProvider must be assigned before
         * GeofencePresenterFactory.create receives it, or the factory would be handed null.
         * Because that provider is memoized, every get() on it within this injector yields one
         * model object.
         */
        private void initialize(GeofenceInjectorBuilder builder) {
            this.presenterProvider = DoubleCheck.provider(BasePresenterFactory.create(DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
            this.geofenceViewProvider = DoubleCheck.provider(GeofenceModelFactory.create());
            this.repositoryProvider = DoubleCheck.provider(GeofencePresenterFactory.create(this.geofenceViewProvider, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
        }

        /**
         * No analytics tracker is set for this fragment. The GeofencePresenter comes from
         * repositoryProvider, which wraps the geofence presenter factory.
         */
        private GeofenceFragment injectMembers(GeofenceFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            BaseMembersInjector.injectPresenter(instance, (BasePresenter) this.presenterProvider.get());
            GeofenceFragmentMembersInjector.injectPresenter(instance, (GeofencePresenter) this.repositoryProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // A non-GeofenceFragment argument fails at this cast with ClassCastException before
            // any field is touched.
            this.injectFragment((GeofenceFragment) instance);
        }

        public void injectFragment(GeofenceFragment instance) {
            this.injectMembers(instance);
        }

        private GeofenceInjector(GeofenceInjectorBuilder builder) {
            this.initialize(builder);
        }
    }

    /**
     * Same seeding contract as the other builders: seedInstance casts, setFragment null-checks,
     * and build checks the field again before creating GeofenceInjector.
     */
    private final class GeofenceInjectorBuilder extends GeofenceFragmentSubcomponent.Builder {
        private GeofenceFragment fragment;

        @Override
        public void seedInstance(Object instance) {
            this.setFragment((GeofenceFragment) instance);
        }

        @Override
        public GeofenceFragmentSubcomponent build() {
            if (this.fragment == null) {
                throw new IllegalStateException(GeofenceFragment.class.getCanonicalName() + " must be set");
            } else {
                return new GeofenceInjector(this);
            }
        }

        public void setFragment(GeofenceFragment instance) {
            this.fragment = (GeofenceFragment) Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injector for MenuFragment, wired like the geofence one: a memoized menu model feeds a
     * memoized menu presenter, alongside the base presenter every fragment injector sets.
     */
    private final class MenuInjector implements MenuFragmentSubcomponent {
        private Provider presenterProvider;
        private Provider menuPresenterProvider;
        private Provider repositoryProvider;

        /**
         * menuPresenterProvider holds the MenuModelFactory output and repositoryProvider holds the
         * MenuPresenter. The first must be assigned before MenuPresenterFactory.create takes it,
         * or the factory receives null.
         */
        private void initialize(MenuInjectorBuilder builder) {
            this.presenterProvider = DoubleCheck.provider(BasePresenterFactory.create(DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
            this.menuPresenterProvider = DoubleCheck.provider(MenuModelFactory.create());
            this.repositoryProvider = DoubleCheck.provider(MenuPresenterFactory.create(this.menuPresenterProvider, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
        }

        /**
         * Four fields are set, supertypes first. The MenuPresenter comes from repositoryProvider,
         * and the analytics tracker comes from getHelper, called anew on each injection.
         */
        private MenuFragment injectMembers(MenuFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            BaseMembersInjector.injectPresenter(instance, (BasePresenter) this.presenterProvider.get());
            MenuFragmentMembersInjector.injectPresenter(instance, (MenuPresenter) this.repositoryProvider.get());
            MenuFragmentMembersInjector.injectAnalyticsTracker(instance, DaggerAppComponent.getHelper(DaggerAppComponent.this));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            this.injectFragment((MenuFragment) instance);
        }

        public void injectFragment(MenuFragment instance) {
            this.injectMembers(instance);
        }

        private MenuInjector(MenuInjectorBuilder builder) {
            this.initialize(builder);
        }
    }

    /**
     * The MenuFragment seeded here is only checked for presence in build. MenuInjector reads
     * nothing from the builder, so the fragment instance that is later injected is whatever
     * inject(Object) receives.
     */
    private final class MenuInjectorBuilder extends MenuFragmentSubcomponent.Builder {
        private MenuFragment fragment;

        @Override
        public void seedInstance(Object instance) {
            this.setFragment((MenuFragment) instance);
        }

        @Override
        public MenuFragmentSubcomponent build() {
            if (this.fragment == null) {
                throw new IllegalStateException(MenuFragment.class.getCanonicalName() + " must be set");
            } else {
                return new MenuInjector(this);
            }
        }

        public void setFragment(MenuFragment instance) {
            this.fragment = (MenuFragment) Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Serves WebViewFragment through WebViewFragmentSubcomponent. Its web-view presenter depends
     * only on the data-manager provider, so there is no model step.
     */
    private final class SettingsInjector implements WebViewFragmentSubcomponent {
        private Provider presenterProvider;
        private Provider webViewPresenterProvider;

        /**
         * The two memoized providers are independent of each other, so the order of these two
         * assignments has no effect.
         */
        private void initialize(SettingsInjectorBuilder builder) {
            this.presenterProvider = DoubleCheck.provider(BasePresenterFactory.create(DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
            this.webViewPresenterProvider = DoubleCheck.provider(WebViewPresenterFactory.create(DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
        }

        /**
         * Sets only the child-fragment injector and the two presenters. No analytics tracker is
         * injected for this fragment.
         */
        private WebViewFragment injectMembers(WebViewFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            BaseMembersInjector.injectPresenter(instance, (BasePresenter) this.presenterProvider.get());
            WebViewFragmentMembersInjector.injectPresenter(instance, (WebViewPresenter) this.webViewPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            this.injectFragment((WebViewFragment) instance);
        }

        public void injectFragment(WebViewFragment instance) {
            this.injectMembers(instance);
        }

        private SettingsInjector(SettingsInjectorBuilder builder) {
            this.initialize(builder);
        }
    }

    /**
     * build creates SettingsInjector only after a WebViewFragment was seeded; otherwise it throws
     * IllegalStateException.
     */
    private final class SettingsInjectorBuilder extends WebViewFragmentSubcomponent.Builder {
        private WebViewFragment fragment;

        @Override
        public void seedInstance(Object instance) {
            this.setFragment((WebViewFragment) instance);
        }

        @Override
        public WebViewFragmentSubcomponent build() {
            if (this.fragment == null) {
                throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
            } else {
                return new SettingsInjector(this);
            }
        }

        public void setFragment(WebViewFragment instance) {
            this.fragment = (WebViewFragment) Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injector for RemoteControlFragment. remoteControlBinderProvider yields the
     * RemoteControlPresenter, built from the memoized model provider and the data manager.
     */
    private final class RemoteControlInjector implements RemoteControlFragmentSubcomponent {
        private Provider presenterProvider;
        private Provider remoteControlModelProvider;
        private Provider remoteControlBinderProvider;

        /**
         * remoteControlModelProvider is created before the presenter provider because
         * RemoteControlPresenterFactory.create takes it as its first argument.
         */
        private void initialize(RemoteControlInjectorBuilder builder) {
            this.presenterProvider = DoubleCheck.provider(BasePresenterFactory.create(DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
            this.remoteControlModelProvider = DoubleCheck.provider(RemoteControlModelFactory.create());
            this.remoteControlBinderProvider = DoubleCheck.provider(RemoteControlPresenterFactory.create(this.remoteControlModelProvider, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
        }

        /**
         * Sets the child injector and the base presenter, then the remote-control presenter and
         * the getHelper value as analytics tracker.
         */
        private RemoteControlFragment injectMembers(RemoteControlFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            BaseMembersInjector.injectPresenter(instance, (BasePresenter) this.presenterProvider.get());
            RemoteControlFragmentMembersInjector.injectPresenter(instance, (RemoteControlPresenter) this.remoteControlBinderProvider.get());
            RemoteControlFragmentMembersInjector.injectAnalyticsTracker(instance, DaggerAppComponent.getHelper(DaggerAppComponent.this));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            this.injectFragment((RemoteControlFragment) instance);
        }

        public void injectFragment(RemoteControlFragment instance) {
            this.injectMembers(instance);
        }

        private RemoteControlInjector(RemoteControlInjectorBuilder builder) {
            this.initialize(builder);
        }
    }

    /**
     * The seeded fragment must be a RemoteControlFragment; seedInstance's cast fails otherwise,
     * and build fails if nothing was seeded.
     */
    private final class RemoteControlInjectorBuilder extends RemoteControlFragmentSubcomponent.Builder {
        private RemoteControlFragment fragment;

        @Override
        public void seedInstance(Object instance) {
            this.setFragment((RemoteControlFragment) instance);
        }

        @Override
        public RemoteControlFragmentSubcomponent build() {
            if (this.fragment == null) {
                throw new IllegalStateException(RemoteControlFragment.class.getCanonicalName() + " must be set");
            } else {
                return new RemoteControlInjector(this);
            }
        }

        public void setFragment(RemoteControlFragment instance) {
            this.fragment = (RemoteControlFragment) Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injector for DashboardFragment. Its presenter factory takes a third input, the value of the
     * component's getCacheRuntime accessor.
     */
    private final class DashboardInjector implements DashboardFragmentSubcomponent {
        private Provider presenterProvider;
        private Provider dashboardModelProvider;
        private Provider dashboardPresenterProvider;

        /**
         * dashboardModelProvider must exist before the presenter factory call. The data-manager
         * and cache-runtime values are passed as the accessors return them, without further
         * wrapping here.
         */
        private void initialize(DashboardInjectorBuilder builder) {
            this.presenterProvider = DoubleCheck.provider(BasePresenterFactory.create(DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
            this.dashboardModelProvider = DoubleCheck.provider(DashboardModelFactory.create());
            this.dashboardPresenterProvider = DoubleCheck.provider(DashboardPresenterFactory.create(this.dashboardModelProvider, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this), DaggerAppComponent.getCacheRuntime(DaggerAppComponent.this)));
        }

        /**
         * The getHelper value goes into this fragment's navigator field through injectNavigator.
         * The content, menu and remote-control fragments receive the same accessor's value as an
         * analytics tracker, and MainActivity receives it through injectField.
         */
        private DashboardFragment injectMembers(DashboardFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            BaseMembersInjector.injectPresenter(instance, (BasePresenter) this.presenterProvider.get());
            DashboardMembersInjector.injectPresenter(instance, (DashboardPresenter) this.dashboardPresenterProvider.get());
            DashboardMembersInjector.injectNavigator(instance, DaggerAppComponent.getHelper(DaggerAppComponent.this));
            return instance;
        }

        @Override
        public void inject(Object instance) {
            this.injectFragment((DashboardFragment) instance);
        }

        public void injectFragment(DashboardFragment instance) {
            this.injectMembers(instance);
        }

        private DashboardInjector(DashboardInjectorBuilder builder) {
            this.initialize(builder);
        }
    }

    /**
     * Seeding works as in the other fragment builders; build returns a fresh DashboardInjector
     * each time it succeeds.
     */
    private final class DashboardInjectorBuilder extends DashboardFragmentSubcomponent.Builder {
        private DashboardFragment fragment;

        @Override
        public void seedInstance(Object instance) {
            this.setFragment((DashboardFragment) instance);
        }

        @Override
        public DashboardFragmentSubcomponent build() {
            if (this.fragment == null) {
                throw new IllegalStateException(DashboardFragment.class.getCanonicalName() + " must be set");
            } else {
                return new DashboardInjector(this);
            }
        }

        public void setFragment(DashboardFragment instance) {
            this.fragment = (DashboardFragment) Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Smallest fragment injector: only the DaggerFragment child injector and the BaseFragment
     * presenter. Every other fragment injector here repeats these two steps before adding its own
     * fields.
     */
    private final class BaseFeatureInjector implements BaseFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(BaseFeatureInjectorBuilder builder) {
            this.presenterProvider = DoubleCheck.provider(BasePresenterFactory.create(DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
        }

        /**
         * Accepts any BaseFragment, but only the two base-level fields are set, so fields declared
         * by a subclass stay unset.
         */
        private BaseFragment injectMembers(BaseFragment instance) {
            dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            BaseMembersInjector.injectPresenter(instance, (BasePresenter) this.presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            this.injectFragment((BaseFragment) instance);
        }

        public void injectFragment(BaseFragment instance) {
            this.injectMembers(instance);
        }

        private BaseFeatureInjector(BaseFeatureInjectorBuilder builder) {
            this.initialize(builder);
        }
    }

    /**
     * build throws IllegalStateException unless a BaseFragment was seeded through seedInstance or
     * setFragment.
     */
    private final class BaseFeatureInjectorBuilder extends BaseFragmentSubcomponent.Builder {
        private BaseFragment fragment;

        @Override
        public void seedInstance(Object instance) {
            this.setFragment((BaseFragment) instance);
        }

        @Override
        public BaseFragmentSubcomponent build() {
            if (this.fragment == null) {
                throw new IllegalStateException(BaseFragment.class.getCanonicalName() + " must be set");
            } else {
                return new BaseFeatureInjector(this);
            }
        }

        public void setFragment(BaseFragment instance) {
            this.fragment = (BaseFragment) Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Activity injector with no providers of its own and no initialize step. Each value comes from
     * a component accessor at injection time, so nothing is memoized per activity here.
     */
    private final class LearnDistanceInjector implements LearnDistanceActivitySubcomponent {
        private LearnDistanceActivity injectMembers(LearnDistanceActivity activity) {
            // Activities receive both a support and a framework fragment injector, so fragments of
            // either kind hosted by the activity can be injected.
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, DaggerAppComponent.getFrameworkFragmentInjector(DaggerAppComponent.this));
            // The activity's field receives the component's getBridge value. The same accessor
            // feeds the Wifi presenter and the Ots dependency below.
            LearnDistanceMembersInjector.injectField(activity, DaggerAppComponent.getBridge(DaggerAppComponent.this));
            return activity;
        }

        @Override
        public void inject(Object instance) {
            this.injectActivity((LearnDistanceActivity) instance);
        }

        public void injectActivity(LearnDistanceActivity instance) {
            this.injectMembers(instance);
        }

        /**
         * Accepts the builder but reads nothing from it; no state is prepared at construction.
         */
        private LearnDistanceInjector(LearnDistanceInjectorBuilder builder) {
        }
    }

    /**
     * build throws IllegalStateException naming LearnDistanceActivity if no activity was seeded;
     * setActivity rejects null with NullPointerException.
     */
    private final class LearnDistanceInjectorBuilder extends LearnDistanceActivitySubcomponent.Builder {
        private LearnDistanceActivity activity;

        @Override
        public void seedInstance(Object instance) {
            this.setActivity((LearnDistanceActivity) instance);
        }

        @Override
        public LearnDistanceActivitySubcomponent build() {
            if (this.activity == null) {
                throw new IllegalStateException(LearnDistanceActivity.class.getCanonicalName() + " must be set");
            } else {
                return new LearnDistanceInjector(this);
            }
        }

        public void setActivity(LearnDistanceActivity instance) {
            this.activity = (LearnDistanceActivity) Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The WifiActivity presenter field is filled directly from getBridge, with no presenter
     * factory and no memoizing in this injector.
     */
    private final class WifiInjector implements WifiActivitySubcomponent {
        private WifiActivity injectMembers(WifiActivity activity) {
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, DaggerAppComponent.getFrameworkFragmentInjector(DaggerAppComponent.this));
            WifiActivityMembersInjector.injectPresenter(activity, DaggerAppComponent.getBridge(DaggerAppComponent.this));
            return activity;
        }

        @Override
        public void inject(Object instance) {
            this.injectActivity((WifiActivity) instance);
        }

        public void injectActivity(WifiActivity instance) {
            this.injectMembers(instance);
        }

        private WifiInjector(WifiInjectorBuilder builder) {
        }
    }

    /**
     * Rejects a missing activity in build and a null one in setActivity, as the other activity
     * builders do.
     */
    private final class WifiInjectorBuilder extends WifiActivitySubcomponent.Builder {
        private WifiActivity activity;

        @Override
        public void seedInstance(Object instance) {
            this.setActivity((WifiActivity) instance);
        }

        @Override
        public WifiActivitySubcomponent build() {
            if (this.activity == null) {
                throw new IllegalStateException(WifiActivity.class.getCanonicalName() + " must be set");
            } else {
                return new WifiInjector(this);
            }
        }

        public void setActivity(WifiActivity instance) {
            this.activity = (WifiActivity) Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same shape as the Wifi injector: both fragment injectors, then getBridge's value through
     * injectDependency.
     */
    private final class OtsInjector implements OtsActivitySubcomponent {
        private OtsActivity injectMembers(OtsActivity activity) {
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, DaggerAppComponent.getFrameworkFragmentInjector(DaggerAppComponent.this));
            OtsActivityMembersInjector.injectDependency(activity, DaggerAppComponent.getBridge(DaggerAppComponent.this));
            return activity;
        }

        @Override
        public void inject(Object instance) {
            this.injectActivity((OtsActivity) instance);
        }

        public void injectActivity(OtsActivity instance) {
            this.injectMembers(instance);
        }

        private OtsInjector(OtsInjectorBuilder builder) {
        }
    }

    /**
     * seedInstance casts to OtsActivity, so seeding another activity type fails before build is
     * reached.
     */
    private final class OtsInjectorBuilder extends OtsActivitySubcomponent.Builder {
        private OtsActivity activity;

        @Override
        public void seedInstance(Object instance) {
            this.setActivity((OtsActivity) instance);
        }

        @Override
        public OtsActivitySubcomponent build() {
            if (this.activity == null) {
                throw new IllegalStateException(OtsActivity.class.getCanonicalName() + " must be set");
            } else {
                return new OtsInjector(this);
            }
        }

        public void setActivity(OtsActivity instance) {
            this.activity = (OtsActivity) Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Setup activity injector. A memoized setup model feeds a memoized MembershipPresenter, and
     * the activity also receives a DataManager directly.
     */
    private final class SetupInjector implements SetupActivitySubcomponent {
        private Provider presenterProvider;
        private Provider membershipPresenterProvider;

        /**
         * presenterProvider wraps SetupModelFactory's output and must be assigned before
         * SetupPresenterFactory.create takes it as its first argument.
         */
        private void initialize(SetupInjectorBuilder builder) {
            this.presenterProvider = DoubleCheck.provider(SetupModelFactory.create());
            this.membershipPresenterProvider = DoubleCheck.provider(SetupPresenterFactory.create(this.presenterProvider, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
        }

        private SetupActivity injectMembers(SetupActivity activity) {
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, DaggerAppComponent.getFrameworkFragmentInjector(DaggerAppComponent.this));
            // The DataManager is obtained by calling get() on the component's data-manager
            // provider at injection time. This is the same provider the presenter factory was
            // given in initialize; whether both see one object depends on that provider.
            SetupActivityMembersInjector.injectDataManager(activity, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
            // The cast requires the SetupPresenterFactory result to be a MembershipPresenter,
            // otherwise ClassCastException is thrown here after the first three fields are already
            // set.
            SetupActivityMembersInjector.injectPresenter(activity, (MembershipPresenter) this.membershipPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            this.injectActivity((SetupActivity) instance);
        }

        public void injectActivity(SetupActivity instance) {
            this.injectMembers(instance);
        }

        private SetupInjector(SetupInjectorBuilder builder) {
            this.initialize(builder);
        }
    }

    /**
     * A successful build returns a new SetupInjector with its own model and presenter, separate
     * from any earlier build.
     */
    private final class SetupInjectorBuilder extends SetupActivitySubcomponent.Builder {
        private SetupActivity activity;

        @Override
        public void seedInstance(Object instance) {
            this.setActivity((SetupActivity) instance);
        }

        @Override
        public SetupActivitySubcomponent build() {
            if (this.activity == null) {
                throw new IllegalStateException(SetupActivity.class.getCanonicalName() + " must be set");
            } else {
                return new SetupInjector(this);
            }
        }

        public void setActivity(SetupActivity instance) {
            this.activity = (SetupActivity) Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Main activity injector. Its presenter factory takes five inputs, the most of any presenter
     * in this component.
     */
    private final class MainInjector implements MainActivitySubcomponent {
        private Provider mainPresenterProvider;
        private Provider mainActivityBinderProvider;

        /**
         * MainPresenterFactory receives the memoized mainPresenterProvider, which holds
         * MainModelFactory output, plus the component's data-manager, getRepositoryProvider,
         * getBleProvider and getCacheRuntimeBridge values. mainPresenterProvider must be assigned
         * first or the factory gets null.
         */
        private void initialize(MainInjectorBuilder builder) {
            this.mainPresenterProvider = DoubleCheck.provider(MainModelFactory.create());
            this.mainActivityBinderProvider = DoubleCheck.provider(MainPresenterFactory.create(this.mainPresenterProvider, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this), DaggerAppComponent.getRepositoryProvider(DaggerAppComponent.this), DaggerAppComponent.getBleProvider(DaggerAppComponent.this), DaggerAppComponent.getCacheRuntimeBridge(DaggerAppComponent.this)));
        }

        /**
         * After the two fragment injectors, injectSettings receives the MainPresenter and
         * injectField receives getHelper's value.
         */
        private MainActivity injectMembers(MainActivity activity) {
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, DaggerAppComponent.getFrameworkFragmentInjector(DaggerAppComponent.this));
            MainActivityMembersInjector.injectSettings(activity, (MainPresenter) this.mainActivityBinderProvider.get());
            MainActivityMembersInjector.injectField(activity, DaggerAppComponent.getHelper(DaggerAppComponent.this));
            return activity;
        }

        @Override
        public void inject(Object instance) {
            this.injectActivity((MainActivity) instance);
        }

        public void injectActivity(MainActivity instance) {
            this.injectMembers(instance);
        }

        private MainInjector(MainInjectorBuilder builder) {
            this.initialize(builder);
        }
    }

    /**
     * Only build creates a MainInjector, and only after an activity was seeded.
     */
    private final class MainInjectorBuilder extends MainActivitySubcomponent.Builder {
        private MainActivity activity;

        @Override
        public void seedInstance(Object instance) {
            this.setActivity((MainActivity) instance);
        }

        @Override
        public MainActivitySubcomponent build() {
            if (this.activity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            } else {
                return new MainInjector(this);
            }
        }

        public void setActivity(MainActivity instance) {
            this.activity = (MainActivity) Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Splash activity injector: a memoized splash model, then a memoized splash presenter built
     * from it and the data manager.
     */
    private final class SplashInjector implements SplashActivitySubcomponent {
        private Provider splashModelProvider;
        private Provider splashPresenterProvider;

        private void initialize(SplashInjectorBuilder builder) {
            this.splashModelProvider = DoubleCheck.provider(SplashModelFactory.create());
            this.splashPresenterProvider = DoubleCheck.provider(SplashPresenterFactory.create(this.splashModelProvider, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
        }

        /**
         * The splash presenter is cast to MainView before injection, so SplashPresenterFactory's
         * result must implement MainView or ClassCastException is thrown here.
         */
        private SplashActivity injectMembers(SplashActivity activity) {
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, DaggerAppComponent.getSupportFragmentInjector(DaggerAppComponent.this));
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, DaggerAppComponent.getFrameworkFragmentInjector(DaggerAppComponent.this));
            SplashActivityMembersInjector.injectPresenter(activity, (MainView) this.splashPresenterProvider.get());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            this.injectActivity((SplashActivity) instance);
        }

        public void injectActivity(SplashActivity instance) {
            this.injectMembers(instance);
        }

        private SplashInjector(SplashInjectorBuilder builder) {
            this.initialize(builder);
        }
    }

    /**
     * seedInstance, setActivity and build follow the same seed, null-check and build sequence as
     * every other builder in this component.
     */
    private final class SplashInjectorBuilder extends SplashActivitySubcomponent.Builder {
        private SplashActivity activity;

        @Override
        public void seedInstance(Object instance) {
            this.setActivity((SplashActivity) instance);
        }

        @Override
        public SplashActivitySubcomponent build() {
            // Reached when create or build is called without a seeded SplashActivity.
            if (this.activity == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            } else {
                return new SplashInjector(this);
            }
        }

        public void setActivity(SplashActivity instance) {
            this.activity = (SplashActivity) Preconditions.checkNotNull(instance);
        }
    }
}
