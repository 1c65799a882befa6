/*
 * Builds the application's dependency graph and hands it to Android components. The static
 * builder() returns an AppBuilder, which requires an Application, fills in default modules and
 * calls the constructor. The constructor runs two initializer passes in a fixed order. The first
 * creates factories from the Application up through the networking, storage and repository layers
 * to a single DataManager per component. The second builds presenters, analytics and manager
 * singletons on top of that DataManager. Builder providers return a new injector builder on each
 * call, and the inject* helpers set dependencies, mostly the shared DataManager, on objects
 * created elsewhere.
 */
package app.injection;

import android.app.Application;
import app.analytics4.AnalyticsTracker;
import com.google.common.collect.ImmutableMap;
import com.selrotro.selrotro.data.local.LocalStoreProvider;
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseDataInjector;
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseParserFactory;
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseStatusInjector;
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.RobotResponseBase;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ClosingSessionWorkerFactory;
import com.selrotro.selrotro.data.remote.servernetwork.iot.IotHelperFactory;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ServerNetworkSessionFactory;
import com.selrotro.selrotro.features.App;
import com.selrotro.selrotro.features.AppMembersInjector;
import com.selrotro.selrotro.features.main.diagnose.DiagnosePresenterFactory;
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceFactory;
import com.selrotro.selrotro.features.main.ots.OtsPresenterFactory;
import com.selrotro.selrotro.features.main.wifi.WifiPresenterFactory;
import com.selrotro.selrotro.widgets.ArcMenu;
import com.selrotro.selrotro.widgets.ArcMenuInjector;
import app.data.DataManager;
import datatarget.DataTarget;
import datatarget.DataTargetInjector;
import app.common.DebugLogger;
import app.common.ServiceMembersInjector;
import modules.*;
import navigation.NavigationHelperFactory;
import preferences.PreferenceStoreFactory;
import zones.ZoneManageTarget;
import zones.ZoneSetupTarget;
import zones.ZoneTarget;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger component that wires the application's modules, factories and Android injectors.
public final class AppComponent2 implements AppComponent {
  /**
   * Assigned only near the end of initializeMoreFactories. analyticsTracker() reads this field
   * because the component does not keep a reference to the builder after construction.
   */
  private AppModule appModule;
  /**
   * Each builder provider is an anonymous Provider whose get() returns a new injector builder on
   * every call. Nothing is cached, so two callers never share a builder or its seed instance.
   */
  private Provider splashBuilderProvider;
  private Provider mainBuilderProvider;
  private Provider setupBuilderProvider;
  private Provider otsBuilderProvider;
  private Provider wifiBuilderProvider;
  private Provider learnDistanceBuilderProvider;
  /**
   * Holds the Application passed to the builder. Every factory that needs a Context-like
   * dependency is created after this field is set.
   */
  private Provider applicationProvider;
  private ApiFactory apiFactory;
  private GsonFactory gsonFactory;
  private MqttClientFactory mqttClientFactory;
  private SharedPreferencesFactory sharedPreferencesFactory;
  private PreferencesStoreFactory preferencesStoreFactory;
  private LocalDatabaseFactory localDatabaseFactory;
  private ServerNetworkSessionFactory serverNetworkSessionFactory;
  private MqttConnectionFactory mqttConnectionFactory;
  private WorkManagerFactory workManagerFactory;
  private IotClientFactory iotClientFactory;
  private RobotNetworkFactory robotNetworkFactory;
  private RobotServiceFactory robotServiceFactory;
  private UserServiceFactory userServiceFactory;
  private RestClientFactory restClientFactory;
  private RobotRepositoryFactory robotRepositoryFactory;
  private RobotModelFactory robotModelFactory;
  private SettingsMapFactory settingsMapFactory;
  private StatusMapFactory statusMapFactory;
  private ConfigMapFactory configMapFactory;
  private AccountDetailsFactory accountDetailsFactory;
  private DataRepositoryFactory dataRepositoryFactory;
  /**
   * Wrapped in DoubleCheck, so the first get() creates the DataManager and later calls return that
   * same object. Presenters, the analytics tracker and every inject* helper therefore share one
   * DataManager per component.
   */
  private Provider dataManagerProvider;
  private ClosingSessionWorkerFactory closingSessionWorkerFactory;
  private Provider baseFeatureBuilderProvider;
  private Provider dashboardBuilderProvider;
  private Provider remoteControlBuilderProvider;
  private Provider settingsBuilderProvider;
  private Provider menuBuilderProvider;
  private Provider geofenceBuilderProvider;
  private Provider contentFragmentBuilderProvider;
  private Provider forgotPasswordFormBuilderProvider;
  private Provider signupFormBuilderProvider;
  private Provider profileFragmentBuilderProvider;
  private Provider forgotPasswordBuilderProvider;
  private Provider setupLoginBuilderProvider;
  private Provider loginFragmentBuilderProvider;
  private Provider barcodeScanBuilderProvider;
  private Provider barcodeScanFragmentBuilderProvider;
  private Provider bleConnectionBuilderProvider;
  private Provider zoneSetupFragmentBuilderProvider;
  private Provider foundRobotBuilderProvider;
  private Provider addZoneBuilderProvider;
  private Provider userProfileBuilderProvider;
  private Provider termsBuilderProvider;
  private Provider lawnAppSettingsBuilderProvider;
  private Provider appSettingsBuilderProvider;
  private Provider historyBuilderProvider;
  private Provider coreFeatureBuilderProvider;
  private Provider contactUsBuilderProvider;
  private Provider manageZonesBuilderProvider;
  private Provider rkManageZonesBuilderProvider;
  private Provider notificationsSettingsBuilderProvider;
  private Provider languageSettingsBuilderProvider;
  private Provider activityBuilderProvider;
  private Provider taskStepBuilderProvider;
  private Provider updateAvailableBuilderProvider;
  private Provider updateFeaturesBuilderProvider;
  private Provider sensorBuilderProvider;
  private Provider scheduleBuilderProvider;
  private Provider timerBuilderProvider;
  private Provider profileBuilderProvider;
  private Provider detailsBuilderProvider;
  private Provider mowerNameBuilderProvider;
  private Provider unitSettingsBuilderProvider;
  private Provider weeklyRkAdvancedBuilderProvider;
  private Provider pinCodeAuthBuilderProvider;
  private Provider pinCodeResetBuilderProvider;
  private Provider weeklyRtBaseBuilderProvider;
  private Provider weeklyRtSummaryBuilderProvider;
  private Provider weeklyRtOverviewBuilderProvider;
  private Provider weeklyRtIntroBuilderProvider;
  private Provider helpBuilderProvider;
  private Provider diagnoseFragmentBuilderProvider;
  private Provider wifiNetworksBuilderProvider;
  private Provider wifiPasswordBuilderProvider;
  private Provider wifiConnectingBuilderProvider;
  private Provider wifiConnectedBuilderProvider;
  private Provider wifiErrorBuilderProvider;
  private Provider wifiRetryBuilderProvider;
  private Provider wifiIntroBuilderProvider;
  private Provider detailBuilderProvider;
  private Provider weeklyRtPoCollectionBuilderProvider;
  private Provider weeklyRtPolygonBuilderProvider;
  private Provider weeklyRtHvCollectionBuilderProvider;
  private Provider weeklyRtHvFixBuilderProvider;
  private Provider weeklyRtHvNarrowBuilderProvider;
  private Provider weeklyRtHvRotBuilderProvider;
  private Provider weeklyRtHvSideBuilderProvider;
  private Provider weeklyRtHvVarBuilderProvider;
  private Provider weeklyRkCollectionBuilderProvider;
  private Provider zoneManageBuilderProvider;
  private Provider zoneSetupBuilderProvider;
  private Provider zoneBuilderProvider;
  private Provider weeklyRtPathBuilderProvider;
  private Provider weeklyRtTurnBuilderProvider;
  private Provider weeklyRtSpeedBuilderProvider;
  private Provider weeklyRtTimeBuilderProvider;
  private Provider weeklyRtDayBuilderProvider;
  private Provider viewHolderBuilderProvider;
  private Provider dialogFragmentBuilderProvider;
  private Provider preferenceFragmentCompatBuilderProvider;
  private Provider providerInjectorBuilderProvider;
  private Provider baseActivityBuilderProvider;
  private Provider workerBuilderProvider;
  private Provider serviceBuilderProvider;
  private Provider receiverBuilderProvider;
  private Provider recyclerAdapterBuilderProvider;
  private Provider viewBuilderProvider;
  private Provider dialogBuilderProvider;
  private Provider fragmentBuilderProvider;
  private Provider screenBuilderProvider;
  private Provider mainActivityBuilderProvider;
  /**
   * Like the other DoubleCheck-wrapped fields in this group (submoduleProvider,
   * provisionerProvider, clientProvider), this yields one instance per component, created lazily
   * on the first get().
   */
  private Provider secondaryRepositoryProvider;
  /**
   * This component does not wrap it in DoubleCheck, so whether instances are reused depends only
   * on the factory itself.
   */
  private AnalyticsTrackerFactory analyticsTrackerFactory;
  private OtsPresenterFactory otsPresenterFactory;
  private Provider submoduleProvider;
  private Provider provisionerProvider;
  private LearnDistanceFactory learnDistanceFactory;
  private Provider clientProvider;
  private WifiPresenterFactory wifiPresenterFactory;
  private PreferenceStoreFactory preferenceStoreFactory;
  private DiagnosePresenterFactory diagnosePresenterFactory;
  private NavigationHelperFactory navigationHelperFactory;
  private MainActivityDependencyFactory mainActivityDependencyFactory;

  /**
   * The order is required. initializeMoreFactories reads dataManagerProvider and
   * serverNetworkSessionFactory, which only initializeFactories assigns. With the calls swapped,
   * those factories would receive null dependencies.
   */
  private AppComponent2(AppBuilder builder) {
    initializeFactories(builder);
    initializeMoreFactories(builder);
  }

  /**
   * Collects the component's inputs. Of these, only the Application has a setter in this class,
   * while the modules fall back to defaults at build time.
   */
  private static final class AppBuilder implements AppComponent.Builder {
    private NetworkModule networkModule;
    private AppModule appModule;
    private ManagerModule managerModule;
    private Application application;

    @Override
    public AppComponent build() {
      // Modules still null at build time are replaced with new default instances, so build() never
      // passes a null module to the constructor.
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      if (appModule == null) {
        appModule = new AppModule();
      }
      if (managerModule == null) {
        managerModule = new ManagerModule();
      }
      // The Application has no default. Calling build() without application() fails here with an
      // IllegalStateException that names the missing class, before any factory is created.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponent2(this);
    }

    @Override
    public AppBuilder application(Application application) {
      // A null argument is rejected at once, so the failure points at the caller that passed it
      // instead of at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * A non-static inner class, so the injector it builds can use the enclosing component's
   * providers. seedInstance() must be called before build(), or build() throws
   * IllegalStateException. Each builder is single-use because zoneBuilderProvider hands out a new
   * one per request.
   */
  private final class ZoneInjectorBuilder extends ZoneInjector.Builder {
    private ZoneTarget seedInstance;

    @Override
    public ZoneInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ZoneTarget.class.getCanonicalName() + " must be set");
      }
      return new ZoneInjectorImpl(this);
    }

    @Override
    public void seedInstance(ZoneTarget instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same contract as ZoneInjectorBuilder, for a ZoneSetupTarget: seedInstance() is required before
   * build(), and null seeds are rejected immediately.
   */
  private final class ZoneSetupInjectorBuilder extends ZoneSetupInjector.Builder {
    private ZoneSetupTarget seedInstance;

    @Override
    public ZoneSetupInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ZoneSetupTarget.class.getCanonicalName() + " must be set");
      }
      return new ZoneSetupInjectorImpl(this);
    }

    @Override
    public void seedInstance(ZoneSetupTarget instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same contract as ZoneInjectorBuilder, for a ZoneManageTarget: build() throws if seedInstance()
   * was never called.
   */
  private final class ZoneManageInjectorBuilder extends ZoneManageInjector.Builder {
    private ZoneManageTarget seedInstance;

    @Override
    public ZoneManageInjector build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ZoneManageTarget.class.getCanonicalName() + " must be set");
      }
      return new ZoneManageInjectorImpl(this);
    }

    @Override
    public void seedInstance(ZoneManageTarget instance) {
      seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Assigns fields in dependency order. Each factory is created only after every factory passed to
   * it exists, for example gsonFactory before mqttClientFactory and applicationProvider before
   * sharedPreferencesFactory. Moving a line above one of its inputs would hand a null to create().
   */
  private void initializeFactories(AppBuilder builder) {
    // Builder providers have no dependencies on other fields, so their place in the method does
    // not matter. Creating them constructs no injector until get() is called.
    splashBuilderProvider = new Provider() {
      @Override
      public SplashInjector.Builder get() {
        return new SplashInjectorBuilder();
      }
    };
    mainBuilderProvider = new Provider() {
      @Override
      public MainInjector.Builder get() {
        return new MainInjectorBuilder();
      }
    };
    setupBuilderProvider = new Provider() {
      @Override
      public SetupInjector.Builder get() {
        return new SetupInjectorBuilder();
      }
    };
    otsBuilderProvider = new Provider() {
      @Override
      public OtsInjector.Builder get() {
        return new OtsInjectorBuilder();
      }
    };
    wifiBuilderProvider = new Provider() {
      @Override
      public WifiInjector.Builder get() {
        return new WifiInjectorBuilder();
      }
    };
    learnDistanceBuilderProvider = new Provider() {
      @Override
      public LearnDistanceInjector.Builder get() {
        return new LearnDistanceInjectorBuilder();
      }
    };
    // Wraps the existing Application in a Provider so that downstream factories can take it in the
    // same form as any other dependency.
    applicationProvider = InstanceFactory.create(builder.application);
    // These two depend only on networkModule and are created first because several later factories
    // take them as inputs.
    apiFactory = ApiFactory.create(builder.networkModule);
    gsonFactory = GsonFactory.create(builder.networkModule);
    mqttClientFactory = MqttClientFactory.create(builder.networkModule, gsonFactory);
    // Needs applicationProvider, so it must come after that assignment.
    sharedPreferencesFactory =
        SharedPreferencesFactory.create(builder.networkModule, applicationProvider);
    // Builds the preferences store from shared preferences and Gson. It feeds both the server
    // session below and iotClientFactory.
    preferencesStoreFactory =
        PreferencesStoreFactory.create(
            builder.networkModule, sharedPreferencesFactory, gsonFactory);
    localDatabaseFactory =
        LocalDatabaseFactory.create(builder.networkModule, gsonFactory, applicationProvider);
    // The server session combines the Application, an IoT helper created inline, the API,
    // preferences and the local database. It is reused later by mqttConnectionFactory,
    // preferenceStoreFactory and mainActivityDependencyFactory.
    serverNetworkSessionFactory =
        ServerNetworkSessionFactory.create(
            applicationProvider,
            IotHelperFactory.create(),
            apiFactory,
            preferencesStoreFactory,
            localDatabaseFactory);
    // Depends on both the MQTT client and the server session, so it has to follow both.
    mqttConnectionFactory =
        MqttConnectionFactory.create(
            builder.networkModule, mqttClientFactory, serverNetworkSessionFactory);
    // Uses appModule rather than networkModule, unlike most factories in this method.
    workManagerFactory = WorkManagerFactory.create(builder.appModule, applicationProvider);
    // Needs workManagerFactory, which is why that factory is created on the line above.
    iotClientFactory =
        IotClientFactory.create(builder.networkModule, preferencesStoreFactory, workManagerFactory);
    // Combines the Application, the API, the MQTT connection and the IoT client, so all four must
    // already exist.
    robotNetworkFactory =
        RobotNetworkFactory.create(
            builder.networkModule,
            applicationProvider,
            apiFactory,
            mqttConnectionFactory,
            iotClientFactory);
    // These three factories depend only on networkModule and feed robotRepositoryFactory.
    robotServiceFactory = RobotServiceFactory.create(builder.networkModule);
    userServiceFactory = UserServiceFactory.create(builder.networkModule);
    restClientFactory = RestClientFactory.create(builder.networkModule);
    // Takes the robot network plus the three service/client factories above.
    robotRepositoryFactory =
        RobotRepositoryFactory.create(
            builder.networkModule,
            robotNetworkFactory,
            robotServiceFactory,
            userServiceFactory,
            restClientFactory);
    // The model and map factories depend only on networkModule and exist only to feed
    // dataRepositoryFactory.
    robotModelFactory = RobotModelFactory.create(builder.networkModule);
    settingsMapFactory = SettingsMapFactory.create(builder.networkModule);
    statusMapFactory = StatusMapFactory.create(builder.networkModule);
    configMapFactory = ConfigMapFactory.create(builder.networkModule);
    accountDetailsFactory = AccountDetailsFactory.create(builder.networkModule);
    // Takes eight factories from this method plus a LocalStoreProvider created inline, which this
    // component keeps no field for.
    dataRepositoryFactory =
        DataRepositoryFactory.create(
            builder.networkModule,
            preferencesStoreFactory,
            localDatabaseFactory,
            robotModelFactory,
            settingsMapFactory,
            statusMapFactory,
            configMapFactory,
            accountDetailsFactory,
            LocalStoreProvider.create());
    // Joins the robot and data repositories into the DataManager. DoubleCheck guards the first
    // creation so concurrent callers still get a single instance. Nearly every dependency created
    // after this line goes through it.
    dataManagerProvider =
        DoubleCheck.provider(
            RepositoryFactory.create(
                builder.networkModule, robotRepositoryFactory, dataRepositoryFactory));
    // Receives the Provider rather than a DataManager, so building this factory does not force the
    // DataManager to be created.
    closingSessionWorkerFactory = ClosingSessionWorkerFactory.create(dataManagerProvider);
    // The remaining assignments in this method are builder providers, each returning a new builder
    // on every get().
    baseFeatureBuilderProvider = new Provider() {
      @Override
      public BaseFeatureInjector.Builder get() {
        return new BaseFeatureInjectorBuilder();
      }
    };
    dashboardBuilderProvider = new Provider() {
      @Override
      public DashboardInjector.Builder get() {
        return new DashboardInjectorBuilder();
      }
    };
    remoteControlBuilderProvider = new Provider() {
      @Override
      public RemoteControlInjector.Builder get() {
        return new RemoteControlInjectorBuilder();
      }
    };
    settingsBuilderProvider = new Provider() {
      @Override
      public SettingsInjector.Builder get() {
        return new SettingsInjectorBuilder();
      }
    };
    menuBuilderProvider = new Provider() {
      @Override
      public MenuInjector.Builder get() {
        return new MenuInjectorBuilder();
      }
    };
    geofenceBuilderProvider = new Provider() {
      @Override
      public GeofenceInjector.Builder get() {
        return new GeofenceInjectorBuilder();
      }
    };
    contentFragmentBuilderProvider = new Provider() {
      @Override
      public ContentFragmentInjector.Builder get() {
        return new ContentFragmentInjectorBuilder();
      }
    };
    forgotPasswordFormBuilderProvider = new Provider() {
      @Override
      public ForgotPasswordFormInjector.Builder get() {
        return new ForgotPasswordFormInjectorBuilder();
      }
    };
    signupFormBuilderProvider = new Provider() {
      @Override
      public SignupFormInjector.Builder get() {
        return new SignupFormInjectorBuilder();
      }
    };
    profileFragmentBuilderProvider = new Provider() {
      @Override
      public ProfileFragmentInjector.Builder get() {
        return new ProfileFragmentInjectorBuilder();
      }
    };
    forgotPasswordBuilderProvider = new Provider() {
      @Override
      public ForgotPasswordInjector.Builder get() {
        return new ForgotPasswordInjectorBuilder();
      }
    };
    setupLoginBuilderProvider = new Provider() {
      @Override
      public SetupLoginInjector.Builder get() {
        return new SetupLoginInjectorBuilder();
      }
    };
    loginFragmentBuilderProvider = new Provider() {
      @Override
      public LoginFragmentInjector.Builder get() {
        return new LoginFragmentInjectorBuilder();
      }
    };
    barcodeScanBuilderProvider = new Provider() {
      @Override
      public BarcodeScanInjector.Builder get() {
        return new BarcodeScanInjectorBuilder();
      }
    };
    barcodeScanFragmentBuilderProvider = new Provider() {
      @Override
      public BarcodeScanFragmentInjector.Builder get() {
        return new BarcodeScanFragmentInjectorBuilder();
      }
    };
    bleConnectionBuilderProvider = new Provider() {
      @Override
      public BleConnectionInjector.Builder get() {
        return new BleConnectionInjectorBuilder();
      }
    };
    zoneSetupFragmentBuilderProvider = new Provider() {
      @Override
      public ZoneSetupFragmentInjector.Builder get() {
        return new ZoneSetupFragmentInjectorBuilder();
      }
    };
    foundRobotBuilderProvider = new Provider() {
      @Override
      public FoundRobotInjector.Builder get() {
        return new FoundRobotInjectorBuilder();
      }
    };
    addZoneBuilderProvider = new Provider() {
      @Override
      public AddZoneInjector.Builder get() {
        return new AddZoneInjectorBuilder();
      }
    };
    userProfileBuilderProvider = new Provider() {
      @Override
      public UserProfileInjector.Builder get() {
        return new UserProfileInjectorBuilder();
      }
    };
    termsBuilderProvider = new Provider() {
      @Override
      public TermsInjector.Builder get() {
        return new TermsInjectorBuilder();
      }
    };
    lawnAppSettingsBuilderProvider = new Provider() {
      @Override
      public LawnAppSettingsInjector.Builder get() {
        return new LawnAppSettingsInjectorBuilder();
      }
    };
    appSettingsBuilderProvider = new Provider() {
      @Override
      public AppSettingsInjector.Builder get() {
        return new AppSettingsInjectorBuilder();
      }
    };
    historyBuilderProvider = new Provider() {
      @Override
      public HistoryInjector.Builder get() {
        return new HistoryInjectorBuilder();
      }
    };
    coreFeatureBuilderProvider = new Provider() {
      @Override
      public CoreFeatureInjector.Builder get() {
        return new CoreFeatureInjectorBuilder();
      }
    };
    contactUsBuilderProvider = new Provider() {
      @Override
      public ContactUsInjector.Builder get() {
        return new ContactUsInjectorBuilder();
      }
    };
    manageZonesBuilderProvider = new Provider() {
      @Override
      public ManageZonesInjector.Builder get() {
        return new ManageZonesInjectorBuilder();
      }
    };
    rkManageZonesBuilderProvider = new Provider() {
      @Override
      public RkManageZonesInjector.Builder get() {
        return new RkManageZonesInjectorBuilder();
      }
    };
    notificationsSettingsBuilderProvider = new Provider() {
      @Override
      public NotificationsSettingsInjector.Builder get() {
        return new NotificationsSettingsInjectorBuilder();
      }
    };
    languageSettingsBuilderProvider = new Provider() {
      @Override
      public LanguageSettingsInjector.Builder get() {
        return new LanguageSettingsInjectorBuilder();
      }
    };
    activityBuilderProvider = new Provider() {
      @Override
      public ActivityInjector.Builder get() {
        return new ActivityInjectorBuilder();
      }
    };
    taskStepBuilderProvider = new Provider() {
      @Override
      public TaskStepInjector.Builder get() {
        return new TaskStepInjectorBuilder();
      }
    };
    updateAvailableBuilderProvider = new Provider() {
      @Override
      public UpdateAvailableInjector.Builder get() {
        return new UpdateAvailableInjectorBuilder();
      }
    };
    updateFeaturesBuilderProvider = new Provider() {
      @Override
      public UpdateFeaturesInjector.Builder get() {
        return new UpdateFeaturesInjectorBuilder();
      }
    };
    sensorBuilderProvider = new Provider() {
      @Override
      public SensorInjector.Builder get() {
        return new SensorInjectorBuilder();
      }
    };
    scheduleBuilderProvider = new Provider() {
      @Override
      public ScheduleInjector.Builder get() {
        return new ScheduleInjectorBuilder();
      }
    };
    timerBuilderProvider = new Provider() {
      @Override
      public TimerInjector.Builder get() {
        return new TimerInjectorBuilder();
      }
    };
    profileBuilderProvider = new Provider() {
      @Override
      public ProfileInjector.Builder get() {
        return new ProfileInjectorBuilder();
      }
    };
    detailsBuilderProvider = new Provider() {
      @Override
      public DetailsInjector.Builder get() {
        return new DetailsInjectorBuilder();
      }
    };
    mowerNameBuilderProvider = new Provider() {
      @Override
      public MowerNameInjector.Builder get() {
        return new MowerNameInjectorBuilder();
      }
    };
    unitSettingsBuilderProvider = new Provider() {
      @Override
      public UnitSettingsInjector.Builder get() {
        return new UnitSettingsInjectorBuilder();
      }
    };
    weeklyRkAdvancedBuilderProvider = new Provider() {
      @Override
      public WeeklyRkAdvancedInjector.Builder get() {
        return new WeeklyRkAdvancedInjectorBuilder();
      }
    };
    pinCodeAuthBuilderProvider = new Provider() {
      @Override
      public PinCodeAuthInjector.Builder get() {
        return new PinCodeAuthInjectorBuilder();
      }
    };
    pinCodeResetBuilderProvider = new Provider() {
      @Override
      public PinCodeResetInjector.Builder get() {
        return new PinCodeResetInjectorBuilder();
      }
    };
    weeklyRtBaseBuilderProvider = new Provider() {
      @Override
      public WeeklyRtBaseInjector.Builder get() {
        return new WeeklyRtBaseInjectorBuilder();
      }
    };
    weeklyRtSummaryBuilderProvider = new Provider() {
      @Override
      public WeeklyRtSummaryInjector.Builder get() {
        return new WeeklyRtSummaryInjectorBuilder();
      }
    };
    weeklyRtOverviewBuilderProvider = new Provider() {
      @Override
      public WeeklyRtOverviewInjector.Builder get() {
        return new WeeklyRtOverviewInjectorBuilder();
      }
    };
    weeklyRtIntroBuilderProvider = new Provider() {
      @Override
      public WeeklyRtIntroInjector.Builder get() {
        return new WeeklyRtIntroInjectorBuilder();
      }
    };
    helpBuilderProvider = new Provider() {
      @Override
      public HelpInjector.Builder get() {
        return new HelpInjectorBuilder();
      }
    };
    diagnoseFragmentBuilderProvider = new Provider() {
      @Override
      public DiagnoseFragmentInjector.Builder get() {
        return new DiagnoseFragmentInjectorBuilder();
      }
    };
    wifiNetworksBuilderProvider = new Provider() {
      @Override
      public WifiNetworksInjector.Builder get() {
        return new WifiNetworksInjectorBuilder();
      }
    };
    wifiPasswordBuilderProvider = new Provider() {
      @Override
      public WifiPasswordInjector.Builder get() {
        return new WifiPasswordInjectorBuilder();
      }
    };
    wifiConnectingBuilderProvider = new Provider() {
      @Override
      public WifiConnectingInjector.Builder get() {
        return new WifiConnectingInjectorBuilder();
      }
    };
    wifiConnectedBuilderProvider = new Provider() {
      @Override
      public WifiConnectedInjector.Builder get() {
        return new WifiConnectedInjectorBuilder();
      }
    };
    wifiErrorBuilderProvider = new Provider() {
      @Override
      public WifiErrorInjector.Builder get() {
        return new WifiErrorInjectorBuilder();
      }
    };
    wifiRetryBuilderProvider = new Provider() {
      @Override
      public WifiRetryInjector.Builder get() {
        return new WifiRetryInjectorBuilder();
      }
    };
    wifiIntroBuilderProvider = new Provider() {
      @Override
      public WifiIntroInjector.Builder get() {
        return new WifiIntroInjectorBuilder();
      }
    };
    detailBuilderProvider = new Provider() {
      @Override
      public DetailInjector.Builder get() {
        return new DetailInjectorBuilder();
      }
    };
    weeklyRtPoCollectionBuilderProvider = new Provider() {
      @Override
      public WeeklyRtPoCollectionInjector.Builder get() {
        return new WeeklyRtPoCollectionInjectorBuilder();
      }
    };
    weeklyRtPolygonBuilderProvider = new Provider() {
      @Override
      public WeeklyRtPolygonInjector.Builder get() {
        return new WeeklyRtPolygonInjectorBuilder();
      }
    };
    weeklyRtHvCollectionBuilderProvider = new Provider() {
      @Override
      public WeeklyRtHvCollectionInjector.Builder get() {
        return new WeeklyRtHvCollectionInjectorBuilder();
      }
    };
    weeklyRtHvFixBuilderProvider = new Provider() {
      @Override
      public WeeklyRtHvFixInjector.Builder get() {
        return new WeeklyRtHvFixInjectorBuilder();
      }
    };
    weeklyRtHvNarrowBuilderProvider = new Provider() {
      @Override
      public WeeklyRtHvNarrowInjector.Builder get() {
        return new WeeklyRtHvNarrowInjectorBuilder();
      }
    };
    weeklyRtHvRotBuilderProvider = new Provider() {
      @Override
      public WeeklyRtHvRotInjector.Builder get() {
        return new WeeklyRtHvRotInjectorBuilder();
      }
    };
    weeklyRtHvSideBuilderProvider = new Provider() {
      @Override
      public WeeklyRtHvSideInjector.Builder get() {
        return new WeeklyRtHvSideInjectorBuilder();
      }
    };
    weeklyRtHvVarBuilderProvider = new Provider() {
      @Override
      public WeeklyRtHvVarInjector.Builder get() {
        return new WeeklyRtHvVarInjectorBuilder();
      }
    };
    weeklyRkCollectionBuilderProvider = new Provider() {
      @Override
      public WeeklyRkCollectionInjector.Builder get() {
        return new WeeklyRkCollectionInjectorBuilder();
      }
    };
    // These three providers return the zone builders defined above, whose build() requires a seed
    // instance first.
    zoneManageBuilderProvider = new Provider() {
      @Override
      public ZoneManageInjector.Builder get() {
        return new ZoneManageInjectorBuilder();
      }
    };
    zoneSetupBuilderProvider = new Provider() {
      @Override
      public ZoneSetupInjector.Builder get() {
        return new ZoneSetupInjectorBuilder();
      }
    };
    zoneBuilderProvider = new Provider() {
      @Override
      public ZoneInjector.Builder get() {
        return new ZoneInjectorBuilder();
      }
    };
  }

  /**
   * Runs after initializeFactories and depends on its results: dataManagerProvider is passed to
   * almost every factory here, and serverNetworkSessionFactory to two of them.
   */
  private void initializeMoreFactories(AppBuilder builder) {
    // Builder providers come first. They do not depend on the factories later in this method.
    weeklyRtPathBuilderProvider = new Provider() {
      @Override
      public WeeklyRtPathInjector.Builder get() {
        return new WeeklyRtPathInjectorBuilder();
      }
    };
    weeklyRtTurnBuilderProvider = new Provider() {
      @Override
      public WeeklyRtTurnInjector.Builder get() {
        return new WeeklyRtTurnInjectorBuilder();
      }
    };
    weeklyRtSpeedBuilderProvider = new Provider() {
      @Override
      public WeeklyRtSpeedInjector.Builder get() {
        return new WeeklyRtSpeedInjectorBuilder();
      }
    };
    weeklyRtTimeBuilderProvider = new Provider() {
      @Override
      public WeeklyRtTimeInjector.Builder get() {
        return new WeeklyRtTimeInjectorBuilder();
      }
    };
    weeklyRtDayBuilderProvider = new Provider() {
      @Override
      public WeeklyRtDayInjector.Builder get() {
        return new WeeklyRtDayInjectorBuilder();
      }
    };
    viewHolderBuilderProvider = new Provider() {
      @Override
      public ViewHolderInjector.Builder get() {
        return new ViewHolderInjectorBuilder();
      }
    };
    dialogFragmentBuilderProvider = new Provider() {
      @Override
      public DialogFragmentInjector.Builder get() {
        return new DialogFragmentInjectorBuilder();
      }
    };
    preferenceFragmentCompatBuilderProvider = new Provider() {
      @Override
      public PreferenceFragmentCompatInjector.Builder get() {
        return new PreferenceFragmentCompatInjectorBuilder();
      }
    };
    providerInjectorBuilderProvider = new Provider() {
      @Override
      public ProviderInjector.Builder get() {
        return new ProviderInjectorBuilder();
      }
    };
    baseActivityBuilderProvider = new Provider() {
      @Override
      public BaseActivityInjector.Builder get() {
        return new BaseActivityInjectorBuilder();
      }
    };
    workerBuilderProvider = new Provider() {
      @Override
      public WorkerInjector.Builder get() {
        return new WorkerInjectorBuilder();
      }
    };
    serviceBuilderProvider = new Provider() {
      @Override
      public ServiceInjector.Builder get() {
        return new ServiceInjectorBuilder();
      }
    };
    receiverBuilderProvider = new Provider() {
      @Override
      public ReceiverInjector.Builder get() {
        return new ReceiverInjectorBuilder();
      }
    };
    recyclerAdapterBuilderProvider = new Provider() {
      @Override
      public RecyclerAdapterInjector.Builder get() {
        return new RecyclerAdapterInjectorBuilder();
      }
    };
    viewBuilderProvider = new Provider() {
      @Override
      public ViewInjector.Builder get() {
        return new ViewInjectorBuilder();
      }
    };
    dialogBuilderProvider = new Provider() {
      @Override
      public DialogInjector.Builder get() {
        return new DialogInjectorBuilder();
      }
    };
    fragmentBuilderProvider = new Provider() {
      @Override
      public FragmentInjector.Builder get() {
        return new FragmentInjectorBuilder();
      }
    };
    screenBuilderProvider = new Provider() {
      @Override
      public ScreenInjector.Builder get() {
        return new ScreenInjectorBuilder();
      }
    };
    mainActivityBuilderProvider = new Provider() {
      @Override
      public MainActivityInjector.Builder get() {
        return new MainActivityInjectorBuilder();
      }
    };
    // One secondary repository per component, created from the shared DataManager provider on the
    // first get().
    secondaryRepositoryProvider =
        DoubleCheck.provider(
            SecondaryRepositoryFactory.create(builder.managerModule, dataManagerProvider));
    // Takes the DataManager provider, so the tracker it builds sees the same DataManager as the
    // rest of the component.
    analyticsTrackerFactory = AnalyticsTrackerFactory.create(builder.appModule, dataManagerProvider);
    // The OTS presenter gets the DataManager provider, the secondary repository singleton and the
    // analytics tracker factory, all of which are assigned above.
    otsPresenterFactory =
        OtsPresenterFactory.create(
            dataManagerProvider, secondaryRepositoryProvider, analyticsTrackerFactory);
    // Submodule and provisioner are per-component singletons. learnDistanceFactory receives both,
    // so every presenter it creates shares them.
    submoduleProvider =
        DoubleCheck.provider(SubmoduleFactory.create(builder.managerModule, dataManagerProvider));
    provisionerProvider =
        DoubleCheck.provider(ProvisionerFactory.create(builder.managerModule, dataManagerProvider));
    learnDistanceFactory =
        LearnDistanceFactory.create(
            dataManagerProvider, submoduleProvider, provisionerProvider, analyticsTrackerFactory);
    // Client singleton consumed by wifiPresenterFactory, so all Wi-Fi presenters share one client.
    clientProvider =
        DoubleCheck.provider(ClientFactory.create(builder.managerModule, dataManagerProvider));
    wifiPresenterFactory =
        WifiPresenterFactory.create(dataManagerProvider, clientProvider, analyticsTrackerFactory);
    // Combines the DataManager with the server session from the first initializer pass.
    preferenceStoreFactory =
        PreferenceStoreFactory.create(dataManagerProvider, serverNetworkSessionFactory);
    diagnosePresenterFactory = DiagnosePresenterFactory.create(dataManagerProvider);
    navigationHelperFactory = NavigationHelperFactory.create(dataManagerProvider);
    // Copies the module into a field, since analyticsTracker() needs it after construction and the
    // builder is not kept.
    appModule = builder.appModule;
    // Like preferenceStoreFactory, this depends on serverNetworkSessionFactory from the first
    // pass.
    mainActivityDependencyFactory =
        MainActivityDependencyFactory.create(
            builder.networkModule, dataManagerProvider, serverNetworkSessionFactory);
  }

  /**
   * Fills in the application's five dispatching injectors, marks the application as injected, then
   * sets its presenter. The injected flag is set only after all five injectors are in place. Each
   * call builds new dispatching injectors and a new AppPresenter.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderInjector());
    // Called after the five injector setters so that the flag is only set once every dispatching
    // injector has been assigned.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // appPresenter() constructs a new presenter from appPresenterDependencies() on every call, so
    // the App receives its own instance.
    AppMembersInjector.injectPresenter(instance, appPresenter());
    return instance;
  }

  /**
   * Sets the menu's DataManager to the component-wide singleton and its tracker to one created on
   * this call by analyticsTracker().
   */
  private ArcMenu injectArcMenu(ArcMenu instance) {
    // The cast is needed because the raw Provider returns Object. Every inject helper gets the
    // same DataManager instance from this provider.
    ArcMenuInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    ArcMenuInjector.injectAnalyticsTracker(instance, analyticsTracker());
    return instance;
  }

  /**
   * Gives the logger the shared DataManager as its service. Calling this twice on one logger sets
   * the same instance twice.
   */
  private DebugLogger injectDebugLogger(DebugLogger instance) {
    ServiceMembersInjector.injectService(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  /**
   * Injects the shared DataManager into the target. Other objects injected by this component see
   * the same state.
   */
  private DataTarget injectDataTarget(DataTarget instance) {
    DataTargetInjector.injectTarget(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  /**
   * Response objects receive the same DataManager as the rest of the app, so status handling reads
   * and writes shared data.
   */
  private RobotResponseBase injectRobotResponseBase(RobotResponseBase instance) {
    ResponseStatusInjector.injectResponseStatus(
        instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  /**
   * The parser factory gets the shared DataManager through its response-data setter.
   */
  private ResponseParserFactory injectResponseParserFactory(ResponseParserFactory instance) {
    ResponseDataInjector.injectResponseData(instance, (DataManager) dataManagerProvider.get());
    return instance;
  }

  /**
   * Entry point. The caller must call application() on the returned builder before build(), or
   * build() throws.
   */
  public static AppComponent.Builder builder() {
    return new AppBuilder();
  }

  /**
   * Calls the static provide method directly instead of going through analyticsTrackerFactory. It
   * passes the stored appModule and the current DataManager, so each call produces a tracker
   * through that method.
   */
  private AnalyticsTracker analyticsTracker() {
    return AnalyticsTrackerFactory.provideAnalyticsTracker(
        appModule, (DataManager) dataManagerProvider.get());
  }

  /**
   * Builds a new ProviderMapFactory around the result of providerMap() on every call. Nothing here
   * caches it.
   */
  private ProviderMapFactory providerMapFactory() {
    return new ProviderMapFactory(providerMap());
  }

  /**
   * A new presenter per call. injectApp relies on this method to supply the App's presenter.
   */
  private AppPresenter appPresenter() {
    return new AppPresenter(appPresenterDependencies());
  }

  /**
   * Creates a new dispatching injector from the class-keyed activity map. The second argument is
   * an empty ImmutableMap, so no activity injectors are registered under string keys.
   */
  private DispatchingAndroidInjector activityInjector() {
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
  }
}
