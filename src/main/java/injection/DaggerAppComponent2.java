/*
 * One DataManager is built on first demand and shared by the activities, fragments, worker factory
 * and parsers this component injects. inject(App) installs an activity injector keyed by class.
 * Each activity's injector hands it a support-fragment injector over fragmentInjectorMap, and each
 * fragment gets the same map for its children, so any listed screen can sit at any depth. The
 * per-screen methods set presenters, view models and trackers from factories that take the shared
 * provider. The component comes only from builder(), which demands the Application, and no
 * activity is injected before inject(App) has run.
 */
package injection;

import android.app.Application;
import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import app.common.DebugLogger;
import app.common.ServiceMembersInjector;
import app.data.DataManager;
import app.assistant.AssistantFragment;
import app.assistant.AssistantViewModel;
import app.analytics4.AnalyticsTracker;
import app.quamevia.QuameViaViewModel;
import com.selrotro.selrotro.features.main.menu.impl.MenuEmptyFactory;
import com.selrotro.selrotro.features.main.menu.impl.MenuPresenterFactory;
import menuui.MenuFragment;
import appsettings.AppSettingsScreen;
import lawnappsettings.LawnAppSettingsScreen;
import notificationssettings.NotificationsSettingsScreen;
import com.selrotro.selrotro.features.main.notificationsSettings.impl.NotificationsSettingsPresenterFactory;
import com.selrotro.selrotro.features.main.lawnAppSettings.impl.LawnAppSettingsFactory;
import languagesettings.LanguageSettingsScreen;
import com.selrotro.selrotro.features.main.appsettings.impl.AppSettingsPresenterFactory;
import com.selrotro.selrotro.features.main.languageSettings.impl.LanguageSettingsFactory;
import com.selrotro.selrotro.features.main.languageSettings.impl.LanguageSettingsPresenterFactory;
import account.fullname.ChangeCustomerNameInteractor;
import account.fullname.ChangeCustomerNamePresenter;
import changename.ChangeNameFragment;
import com.selrotro.selrotro.features.main.info.mowerName.MowerNameFragment;
import com.selrotro.selrotro.features.main.remotecontrol.RemoteControlFragment;
import com.selrotro.selrotro.features.main.history.impl.HistoryFactory;
import com.selrotro.selrotro.features.main.history.impl.HistoryPresenterFactory;
import history.HistoryScreen;
import antitheft.AntiTheftFragment;
import com.selrotro.selrotro.features.main.geofence.impl.GeofencePresenterFactory;
import com.selrotro.selrotro.features.main.geofence.impl.GeofenceWorkerFactory;
import geofenceui.GeofenceFragment;
import com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updatefeatures.impl.UpdateFeaturesPresenterFactory;
import filelink.FileLinkFragment;
import com.selrotro.selrotro.features.main.manageZones.impl.ManageZonesInteractorFactory;
import com.selrotro.selrotro.features.main.manageZones.impl.ManageZonesPresenterFactory;
import managezones.ManageZonesScreen;
import filelink.LinkToFileInteractor;
import filelink.LinkToFilePresenter;
import result.ResultScreen;
import com.selrotro.selrotro.features.main.rkPinCode.authentication.PinCodeAuthFragment;
import com.selrotro.selrotro.features.main.rkPinCode.authentication.PinCodeAuthMembersInjector;
import com.selrotro.selrotro.features.main.rkPinCode.reset.PinCodeResetFragment;
import com.selrotro.selrotro.features.main.rkPinCode.reset.PinCodeResetMembersInjector;
import com.selrotro.selrotro.features.main.rkPinCode.reset.impl.PinCodeResetInteractorFactory;
import com.selrotro.selrotro.features.main.rkPinCode.reset.impl.PinCodeResetPresenterFactory;
import factory.presenter.SingletonFactory;
import app.injection2.BleConnectionInjector;
import barcodescan.BarcodeScanFragment;
import bleconnection.BleConnectionFragment;
import com.selrotro.selrotro.features.setup.barcodescan.impl.BarcodeScanPresenterFactory;
import com.selrotro.selrotro.features.setup.barcodescan.impl.BarcodeScannerFactory;
import com.selrotro.selrotro.features.setup.bleconnection.impl.BleConnectionFactory;
import com.selrotro.selrotro.features.setup.bleconnection.impl.BleConnectionPresenterFactory;
import com.selrotro.selrotro.features.setup.foundrobot.FoundRobotFragment;
import com.selrotro.selrotro.features.setup.foundrobot.FoundRobotMembersInjector;
import foundrobot.FoundRobotPresenter;
import app.factory.presenter.PresenterFactory;
import app.factory.presenter.PresenterProvider;
import unitsettings.UnitSettingsFragment;
import app.connection.ConnectionPresenter;
import app.presenter.connectivity.ConnectivityPresenter;
import com.selrotro.selrotro.features.main.mainActivity.MainActivityMembersInjector;
import com.selrotro.selrotro.features.main.info.details.impl.DetailsFactory;
import com.selrotro.selrotro.features.main.contactUs.ContactUsFragment;
import com.selrotro.selrotro.features.main.profile.ProfileFragment;
import com.selrotro.selrotro.features.main.profile.ProfileMembersInjector;
import com.selrotro.selrotro.features.main.profile.impl.ProfileComponentFactory;
import com.selrotro.selrotro.features.main.profile.impl.ProfileInstanceFactory;
import com.selrotro.selrotro.features.main.profile.impl.ProfileInteractor;
import com.selrotro.selrotro.features.main.contactUs.ContactUsMembersInjector;
import com.selrotro.selrotro.features.main.contactUs.impl.ContactUsInteractorFactory;
import com.selrotro.selrotro.features.main.contactUs.impl.ContactUsPresenterFactory;
import com.selrotro.selrotro.features.main.remotecontrol.RemoteControlMembersInjector;
import com.selrotro.selrotro.features.main.remotecontrol.impl.RemoteControlInstanceFactory;
import com.selrotro.selrotro.features.main.remotecontrol.impl.RemoteControlPresenterFactory;
import com.selrotro.selrotro.features.main.info.mowerName.MowerNameMembersInjector;
import com.selrotro.selrotro.features.main.info.mowerName.impl.MowerNameFactory;
import com.selrotro.selrotro.features.main.info.mowerName.impl.MowerNamePresenterFactory;
import com.selrotro.selrotro.features.main.dashboard.DashboardMembersInjector;
import com.selrotro.selrotro.features.main.dashboard.impl.DashboardStateFactory;
import com.selrotro.selrotro.features.main.dashboard.impl.DashboardViewModelFactory;
import app.di.AppModule;
import app.di.AccountDetailsFactory;
import app.di.ApiFactory;
import app.di.ConfigMapFactory;
import app.di.DataRepositoryFactory;
import app.di.GsonFactory;
import app.di.IotClientFactory;
import app.di.LocalDatabaseFactory;
import app.di.MainActivityDependencyFactory;
import app.di.MqttClientFactory;
import app.di.MqttClientFactory2;
import app.di.PreferencesStoreFactory;
import app.di.RepositoryFactory;
import app.di.RestClientFactory;
import app.di.RobotModelFactory;
import app.di.RobotNetworkFactory;
import app.di.RobotRepositoryFactory;
import app.di.RobotSdkFactory;
import app.di.RobotServiceFactory;
import app.di.SettingsMapFactory;
import app.di.SharedPreferencesFactory;
import app.di.StatusMapFactory;
import app.di.UserServiceFactory;
import app.di.WorkManagerFactory;
import app.di.NetworkModule;
import app.injection.AppComponent;
import app.injection.AppWorkerFactory;
import app.injection.ViewModelFactory;
import app.network.provider.NetworkClients;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.selrotro.selrotro.data.local.EncryptedSharedPreferencesDataStore;
import com.selrotro.selrotro.data.local.LocalStoreProvider;
import com.selrotro.selrotro.data.local.PreferencesStore;
import com.selrotro.selrotro.data.local.RobotSession;
import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager;
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseDataInjector;
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseParserFactory2;
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseStatusInjector;
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.RobotResponseBase;
import com.selrotro.selrotro.data.remote.servernetwork.iot.CertificateManager;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ClosingSessionWorker;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ClosingSessionWorkerFactory;
import com.selrotro.selrotro.data.remote.servernetwork.iot.IotHelperFactory;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ServerNetworkSessionFactory;
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.RobotRestClient;
import com.selrotro.selrotro.features.App;
import com.selrotro.selrotro.features.main.mainActivity.MainActivity;
import com.selrotro.selrotro.features.main.mainActivity.impl.MainActivityEmptyFactory;
import com.selrotro.selrotro.features.main.mainActivity.impl.MainActivityPresenterFactory;
import app.robot.ble.BleRobotCommander;
import wifi.WifiFlowPresenter;
import app.updates.NoUpdatesFragment;
import app.bricked.BrickedFragment;
import brickedimpl.BrickedPresenterImpl;
import app.version.presenter.VersionPresenter;
import app.webview.WebViewFragment;
import app.webview.WebViewPresenter;
import com.selrotro.selrotro.features.main.diagnose.DiagnoseFragmentFactory;
import com.selrotro.selrotro.features.main.diagnose.DiagnoseMembersInjector;
import com.selrotro.selrotro.features.main.diagnose.DiagnosePresenterFactory;
import com.selrotro.selrotro.features.main.diagnose.DiagnoseViewModel;
import com.selrotro.selrotro.features.main.wifi.WifiActivity;
import com.selrotro.selrotro.features.main.ots.OtsActivity;
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.SoftwareUpdateStepsFragment;
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.impl.UpdateStepInstanceFactory;
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.impl.UpdateStepPresenterFactory;
import app.ui.softwareupdate.SoftwareUpdateCompleteFragment;
import com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updateavailable.UpdateAvailableDialogFragment;
import com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updateavailable.UpdateAvailableMembersInjector;
import contract.UpdateAvailablePresenterImpl;
import updatecompleteimpl.SoftwareUpdateCompletePresenterImpl;
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceActivity;
import app.learn.ui.AreaZoneFragment;
import com.selrotro.selrotro.features.main.addZone.AddZoneFragment;
import com.selrotro.selrotro.features.main.addZone.AddZoneMembersInjector;
import com.selrotro.selrotro.features.main.addZone.impl.AddZoneInteractorFactory;
import com.selrotro.selrotro.features.main.addZone.impl.AddZonePresenterFactory;
import app.learn.ui.LearnDistanceStartFragment;
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceFactory;
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceMembersInjector;
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceViewModel;
import app.ble.injection.BleDataController;
import robot.commands2.RobotBleCommander;
import androidx.lifecycle.ViewModel;
import com.selrotro.selrotro.features.main.ots.OtsActivityMembersInjector;
import com.selrotro.selrotro.features.main.ots.OtsPresenterFactory;
import com.selrotro.selrotro.features.main.ots.OtsViewModel;
import app.robot.ble.BleRobotCommander;
import com.selrotro.selrotro.features.main.wifi.WifiActivityMembersInjector;
import com.selrotro.selrotro.features.main.wifi.WifiPresenterFactory;
import com.selrotro.selrotro.features.main.wifi.WifiViewModel;
import com.selrotro.selrotro.features.setup.SetupActivity;
import com.selrotro.selrotro.features.setup.terms.TermsFragment;
import com.selrotro.selrotro.features.setup.terms.TermsMembersInjector;
import com.selrotro.selrotro.features.setup.terms.impl.TermsFactory;
import com.selrotro.selrotro.features.setup.terms.impl.TermsPresenterFactory;
import com.selrotro.selrotro.features.setup.forgotpassword.ForgotPasswordFragment;
import com.selrotro.selrotro.features.setup.forgotpassword.ForgotPasswordMembersInjector;
import app.forgotpassword.ForgotPasswordPresenter;
import app.forgotpassword.ForgotPasswordRemote;
import com.selrotro.selrotro.features.setup.login.LoginFragment;
import com.selrotro.selrotro.features.setup.login.LoginMembersInjector;
import com.selrotro.selrotro.features.setup.login.impl.LoginFactory;
import com.selrotro.selrotro.features.setup.login.impl.LoginPresenterFactory;
import com.selrotro.selrotro.features.setup.signup.SignupFragment;
import com.selrotro.selrotro.features.setup.signup.SignupMembersInjector;
import com.selrotro.selrotro.features.setup.signup.impl.SignupServiceFactory;
import com.selrotro.selrotro.features.setup.signup.impl.SignupViewModelFactory;
import com.selrotro.selrotro.features.splash.SplashActivity;
import com.selrotro.selrotro.features.splash.SplashActivityMembersInjector;
import com.selrotro.selrotro.features.splash.impl.SplashFactory;
import com.selrotro.selrotro.features.splash.impl.SplashPresenterFactory;
import app.injection.members.SignInFragment;
import app.login.LoginPresenter;
import app.factory.ComponentFactory;
import app.factory.ServiceFactory;
import app.robotlist.RobotListFragment;
import app.membership.MembershipInteractorImpl;
import app.membership.MembershipPresenterImpl;
import app.setup.membership.MembershipConfirmedFragment;
import app.setup.view.SetupFragment;
import com.selrotro.selrotro.features.setup.signup.impl.SignupFactory;
import com.selrotro.selrotro.features.setup.signup.impl.SignupPresenterFactory;
import androidx.fragment.app.Fragment;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import java.util.Map;
import javax.inject.Provider;
import worker.ChildWorkerFactory;

/**
 * The application's component in the form dagger-android generates it. The hand-expanded parts
 * under app/injection refer to screens and injectors the tree does not hold (README), so this one
 * wires the root graph: the shared DataManager, the worker factory and the activities' injectors.
 */
public final class DaggerAppComponent2 implements AppComponent {
  /**
   * The process-wide Application, used as the Context of the stores, the WorkManager and the
   * network manager.
   */
  private final Application application;
  /**
   * Supplies the factories of the stores, the session, the network manager and the repository; one
   * per component.
   */
  private final AppModule appModule;
  /**
   * Supplies the WorkManager and RobotSdkFactory's objects.
   */
  private final NetworkModule networkModule;
  /**
   * Memoized by DoubleCheck: dataManager() runs on the first get(), under a lock, and each later
   * get() returns that same object. If the build throws, nothing is kept, and the next get() runs
   * the whole build again.
   */
  private final Provider<DataManager> dataManagerProvider;
  /**
   * Set as a side effect of dataManager(), so it is null until the first
   * dataManagerProvider.get(); every reader in this class calls that get() first.
   */
  private CertificateManager certificateManager;

  private DaggerAppComponent2(Application application, AppModule appModule, NetworkModule networkModule) {
    this.application = application;
    this.appModule = appModule;
    this.networkModule = networkModule;
    // The method reference defers the build, so constructing the component creates none of the
    // graph.
    this.dataManagerProvider = DoubleCheck.provider(this::dataManager);
  }

  public static AppComponent.Builder builder() {
    // The builder needs the Application before build(); it creates the modules itself.
    return new AppBuilder();
  }

  /**
   * Builds in dependency order: Gson feeds both stores, the stores feed the session, the REST
   * client feeds the certificate manager, and the certificate manager feeds the MQTT client inside
   * the network manager, so certificateManager is assigned before robotNetworkManager exists. Only
   * the constructor's provider calls this, so it runs once per component.
   */
  private DataManager dataManager() {
    // The Application context, so nothing built here holds on to an activity.
    Context context = application;
    Gson gson = GsonFactory.provide(appModule);
    // The preferences sit over the app's SharedPreferences and share one Gson instance with the
    // encrypted store.
    PreferencesStore preferences =
        PreferencesStoreFactory.provide(appModule, SharedPreferencesFactory.provide(appModule, context), gson);
    EncryptedSharedPreferencesDataStore encryptedStore = LocalDatabaseFactory.provide(appModule, gson, context);
    // The session joins both stores with the robot model, the settings, status and config maps and
    // the account details from AppModule, plus a new LocalStoreProvider entry.
    RobotSession session = DataRepositoryFactory.provide(appModule, preferences, encryptedStore,
        RobotModelFactory.provide(appModule), SettingsMapFactory.provide(appModule), StatusMapFactory.provide(appModule),
        ConfigMapFactory.provide(appModule), AccountDetailsFactory.provide(appModule), LocalStoreProvider.createEntry());
    // One REST client, handed both to the certificate manager's supplier and to the network
    // manager.
    RobotRestClient iotApiClient = ApiFactory.provide(appModule);
    // The suppliers capture locals that never change, so each call returns the same context,
    // client and stores built above.
    certificateManager = ServerNetworkSessionFactory.newInstance(() -> context, IotHelperFactory.getInstance(),
        () -> iotApiClient, () -> preferences, () -> encryptedStore);
    // The WorkManager comes from the network module and goes to the IoT client.
    WorkManager workManager = WorkManagerFactory.provide(networkModule, context);
    // The MQTT client is built by MqttClientFactory over Gson and then by MqttClientFactory2 with
    // the certificate manager; the IoT client gets the preferences and the WorkManager.
    RobotNetworkManager robotNetworkManager = RobotNetworkFactory.provide(appModule, context, iotApiClient,
        MqttClientFactory2.provide(appModule, MqttClientFactory.provide(appModule, gson), certificateManager),
        IotClientFactory.provide(appModule, preferences, workManager));
    // The network clients bundle the network manager with the robot service, the user service and
    // the REST client from AppModule.
    NetworkClients networkClients = RobotRepositoryFactory.provide(appModule, robotNetworkManager,
        RobotServiceFactory.provide(appModule), UserServiceFactory.provide(appModule), RestClientFactory.provide(appModule));
    // The repository returned, joining the network clients with the session, is the DataManager
    // that every injector receives.
    return RepositoryFactory.provide(appModule, networkClients, session);
  }

  private Map<Class<? extends ListenableWorker>, Provider<? extends ChildWorkerFactory>> workerMap() {
    // Only ClosingSessionWorker is mapped, and its factory is handed the provider rather than an
    // instance.
    return ImmutableMap.of(ClosingSessionWorker.class, ClosingSessionWorkerFactory.create(dataManagerProvider));
  }

  /**
   * Built anew on each inject(App); the entries point at this component's methods, so every
   * activity shares its DataManager.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    // Every activity's injector starts with injectActivityMembers, so each activity gets its
    // fragment injectors before its own fields.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
        .put(SplashActivity.class, injectorOf(this::injectSplashActivity))
        .put(SetupActivity.class, injectorOf(this::injectSetupActivity))
        .put(MainActivity.class, injectorOf(this::injectMainActivity))
        .put(WifiActivity.class, injectorOf(this::injectWifiActivity))
        .put(OtsActivity.class, injectorOf(this::injectOtsActivity))
        .put(LearnDistanceActivity.class, injectorOf(this::injectLearnDistanceActivity))
        .build();
  }

  /**
   * The dispatching injector looks entries up by the fragment's own class name, so a subclass
   * needs its own key, and a class absent from the map makes inject throw
   * IllegalArgumentException.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
    // Three fragments map straight to injectFragmentMembers and get only a child injector; the
    // dashboard's key is the AppModule class of the dashboard package, not app.di.AppModule.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder()
        .put(SignInFragment.class, injectorOf(this::injectSignInFragment))
        .put(LoginFragment.class, injectorOf(this::injectLoginFragment))
        .put(SignupFragment.class, injectorOf(this::injectSignupFragment))
        .put(ForgotPasswordFragment.class, injectorOf(this::injectForgotPasswordFragment))
        .put(SetupFragment.class, injectorOf(this::injectSetupFragment))
        .put(MembershipConfirmedFragment.class, injectorOf(this::injectFragmentMembers))
        .put(RobotListFragment.class, injectorOf(this::injectRobotListFragment))
        .put(TermsFragment.class, injectorOf(this::injectTermsFragment))
        .put(AssistantFragment.class, injectorOf(this::injectAssistantFragment))
        .put(com.selrotro.selrotro.features.main.dashboard.AppModule.class, injectorOf(this::injectDashboard))
        .put(MenuFragment.class, injectorOf(this::injectMenuFragment))
        .put(ChangeNameFragment.class, injectorOf(this::injectChangeNameFragment))
        .put(MowerNameFragment.class, injectorOf(this::injectMowerNameFragment))
        .put(RemoteControlFragment.class, injectorOf(this::injectRemoteControlFragment))
        .put(HistoryScreen.class, injectorOf(this::injectHistoryScreen))
        .put(SignalKind.class, injectorOf(this::injectSignalKind))
        .put(UnitSettingsFragment.class, injectorOf(this::injectUnitSettingsFragment))
        .put(BarcodeScanFragment.class, injectorOf(this::injectBarcodeScanFragment))
        .put(FoundRobotFragment.class, injectorOf(this::injectFoundRobotFragment))
        .put(BleConnectionFragment.class, injectorOf(this::injectBleConnectionFragment))
        .put(AntiTheftFragment.class, injectorOf(this::injectAntiTheftFragment))
        .put(GeofenceFragment.class, injectorOf(this::injectGeofenceFragment))
        .put(FileLinkFragment.class, injectorOf(this::injectFileLinkFragment))
        .put(ManageZonesScreen.class, injectorOf(this::injectManageZonesScreen))
        .put(ResultScreen.class, injectorOf(this::injectResultScreen))
        .put(SoftwareUpdateStepsFragment.class, injectorOf(this::injectSoftwareUpdateStepsFragment))
        .put(UpdateAvailableDialogFragment.class, injectorOf(this::injectUpdateAvailableDialogFragment))
        .put(SoftwareUpdateCompleteFragment.class, injectorOf(this::injectSoftwareUpdateCompleteFragment))
        .put(PinCodeAuthFragment.class, injectorOf(this::injectPinCodeAuthFragment))
        .put(PinCodeResetFragment.class, injectorOf(this::injectPinCodeResetFragment))
        .put(ContactUsFragment.class, injectorOf(this::injectContactUsFragment))
        .put(ProfileFragment.class, injectorOf(this::injectProfileFragment))
        .put(AppSettingsScreen.class, injectorOf(this::injectAppSettingsScreen))
        .put(LanguageSettingsScreen.class, injectorOf(this::injectLanguageSettingsScreen))
        .put(LawnAppSettingsScreen.class, injectorOf(this::injectLawnAppSettingsScreen))
        .put(NotificationsSettingsScreen.class, injectorOf(this::injectNotificationsSettingsScreen))
        .put(DiagnoseFragmentFactory.class, injectorOf(this::injectDiagnoseFragment))
        .put(WebViewFragment.class, injectorOf(this::injectWebViewFragment))
        .put(NoUpdatesFragment.class, injectorOf(this::injectNoUpdatesFragment))
        .put(BrickedFragment.class, injectorOf(this::injectBrickedFragment))
        .put(AreaZoneFragment.class, injectorOf(this::injectFragmentMembers))
        .put(AddZoneFragment.class, injectorOf(this::injectAddZoneFragment))
        .put(LearnDistanceStartFragment.class, injectorOf(this::injectFragmentMembers))
        .build();
  }

  /** The view models the screens ask ViewModelFactory for, each built anew. */
  private ViewModelFactory viewModelFactory() {
    // Each call builds a new map and a new factory. The lambdas call get() only when a view model
    // is asked for. In QuameViaViewModel's arguments dataManagerProvider.get() is evaluated first,
    // left to right, so certificateManager has been set by the time it is read. The Wi-Fi, OTS and
    // learn-distance view models get suppliers for their commanders and SDK objects, each made
    // over the DataManager when supplied.
    return new ViewModelFactory(ImmutableMap.<Class<? extends ViewModel>, Provider<? extends ViewModel>>builder()
        .put(AssistantViewModel.class, () -> new AssistantViewModel(dataManagerProvider.get()))
        .put(QuameViaViewModel.class, () -> new QuameViaViewModel(dataManagerProvider.get(), certificateManager))
        .put(WifiViewModel.class, () -> WifiPresenterFactory.newInstance(dataManagerProvider,
            () -> new WifiFlowPresenter(dataManagerProvider.get()), () -> RobotSdkFactory.provide(networkModule, dataManagerProvider.get())))
        .put(DiagnoseViewModel.class, () -> DiagnosePresenterFactory.newInstance(dataManagerProvider))
        .put(OtsViewModel.class, () -> OtsPresenterFactory.newInstance(dataManagerProvider,
            () -> new BleRobotCommander(dataManagerProvider.get()), () -> RobotSdkFactory.provide(networkModule, dataManagerProvider.get())))
        .put(LearnDistanceViewModel.class, () -> LearnDistanceFactory.newInstance(dataManagerProvider,
            () -> new BleDataController(dataManagerProvider.get()), () -> new RobotBleCommander(dataManagerProvider.get()),
            () -> RobotSdkFactory.provide(networkModule, dataManagerProvider.get())))
        .build());
  }

  private void injectWifiActivity(WifiActivity activity) {
    injectActivityMembers(activity);
    // The activity gets a factory, not a view model; its view models are built when it asks the
    // factory.
    WifiActivityMembersInjector.injectPresenter(activity, viewModelFactory());
  }

  private void injectAddZoneFragment(AddZoneFragment fragment) {
    injectFragmentMembers(fragment);
    // The interactor factory's get goes in uncalled as a supplier, next to the DataManager
    // provider.
    AddZoneMembersInjector.injectPresenter(fragment,
        AddZonePresenterFactory.newInstance(AddZoneInteractorFactory.getInstance()::get, dataManagerProvider));
  }

  private void injectLearnDistanceActivity(LearnDistanceActivity activity) {
    injectActivityMembers(activity);
    // A fresh ViewModelFactory, which can build the learn-distance view model with its BLE
    // controller and commander suppliers.
    LearnDistanceMembersInjector.injectField(activity, viewModelFactory());
  }

  private void injectOtsActivity(OtsActivity activity) {
    injectActivityMembers(activity);
    // Likewise a fresh ViewModelFactory, whose OTS entry supplies a BleRobotCommander.
    OtsActivityMembersInjector.injectDependency(activity, viewModelFactory());
  }

  private void injectWebViewFragment(WebViewFragment fragment) {
    injectFragmentMembers(fragment);
    // A new WebViewPresenter, built without arguments, for each injected fragment.
    fragment.presenter = new WebViewPresenter();
  }

  private void injectNoUpdatesFragment(NoUpdatesFragment fragment) {
    injectFragmentMembers(fragment);
    // VersionPresenter takes the DataManager itself, not the provider, so the graph is built here
    // if it was not built yet.
    fragment.mPresenter = new VersionPresenter(dataManagerProvider.get());
  }

  private void injectBrickedFragment(BrickedFragment fragment) {
    injectFragmentMembers(fragment);
    // BrickedPresenterImpl takes no arguments.
    fragment.presenter = new BrickedPresenterImpl();
  }

  private void injectDiagnoseFragment(DiagnoseFragmentFactory fragment) {
    injectFragmentMembers(fragment);
    // DiagnoseFragmentFactory is the class keyed for this screen; it gets a fresh
    // ViewModelFactory.
    DiagnoseMembersInjector.injectField(fragment, viewModelFactory());
  }

  /** Every screen of a type is injected by the same injector, as a subcomponent's factory does. */
  private static <T> Provider<AndroidInjector.Factory<?>> injectorOf(AndroidInjector<T> injector) {
    // create ignores the instance it is given and hands back the one injector; no per-instance
    // subcomponent exists, so everything the injector sets comes from this component's fields and
    // providers.
    AndroidInjector.Factory<T> factory = instance -> injector;
    // The provider returns the same factory on every call.
    return () -> factory;
  }

  /**
   * Shared start of every activity injector; it sets only the two fragment injectors.
   */
  private void injectActivityMembers(DaggerAppCompatActivity activity) {
    // Support fragments are looked up in a freshly built fragmentInjectorMap, so each activity
    // holds its own map of the same entries.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, dispatchingInjector(fragmentInjectorMap()));
    // The framework-fragment map is empty, so a framework fragment that asks for injection gets
    // IllegalArgumentException.
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, dispatchingInjector(ImmutableMap.of()));
  }

  private void injectSplashActivity(SplashActivity activity) {
    injectActivityMembers(activity);
    // SplashPresenterFactory wraps SplashFactory's instance and the DataManager provider, and its
    // get() runs once here, so the presenter is fixed at injection.
    SplashActivityMembersInjector.injectPresenter(activity,
        SplashPresenterFactory.create((Provider) SplashFactory.getInstance(), dataManagerProvider).get());
    // SplashActivity.navigateOn reads the account token from this DataManager to choose between
    // the main and the set-up screens.
    activity.dataManager = dataManagerProvider.get();
  }

  /**
   * The main activity receives a settings presenter, an SDK object, two presenters and a
   * view-model factory.
   */
  private void injectMainActivity(MainActivity activity) {
    injectActivityMembers(activity);
    // Fetched once and captured by the suppliers below, so the BLE commander and the Wi-Fi flow
    // presenter they build use this instance.
    DataManager dataManager = dataManagerProvider.get();
    // The certificate manager goes in as a lambda that reads the field when called; the get() just
    // above has already set it.
    MainActivityMembersInjector.injectSettings(activity, MainActivityPresenterFactory.newInstance(MainActivityEmptyFactory.getInstance()::get,
        dataManagerProvider, () -> new BleRobotCommander(dataManager), () -> new WifiFlowPresenter(dataManager),
        MainActivityDependencyFactory.create(appModule, dataManagerProvider, () -> certificateManager)));
    MainActivityMembersInjector.injectField(activity, RobotSdkFactory.provide(networkModule, dataManager));
    // Both presenters are built directly on the shared DataManager, one pair per injected
    // activity.
    activity.connectionPresenter = new ConnectionPresenter(dataManager);
    activity.connectivityPresenter = new ConnectivityPresenter(dataManager);
    // A fresh factory on each injection, as with the view-model screens.
    activity.viewModelFactory = viewModelFactory();
  }

  private void injectSetupActivity(SetupActivity activity) {
    injectActivityMembers(activity);
    activity.dataManager = dataManagerProvider.get();
    // Both get() calls return the same memoized DataManager.
    activity.presenter = new MembershipPresenterImpl(new MembershipInteractorImpl(), dataManagerProvider.get());
  }

  private void injectSetupFragment(SetupFragment fragment) {
    injectFragmentMembers(fragment);
    // The set-up fragment receives the presenter of the sign-up factories, taken once per
    // injection.
    fragment.presenter = SignupPresenterFactory.create((Provider) SignupFactory.getInstance(), dataManagerProvider).get();
  }

  private void injectFragmentMembers(DaggerFragment fragment) {
    // Each fragment's child injector covers the same entries, rebuilt per call, so nested screens
    // are injected as top-level ones are.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, dispatchingInjector(fragmentInjectorMap()));
  }

  private void injectLoginFragment(LoginFragment fragment) {
    injectFragmentMembers(fragment);
    // RobotSdkFactory.provide serves as the analytics logger here and under other field names
    // elsewhere; each of its calls in this class passes the network module and the shared
    // DataManager.
    LoginMembersInjector.injectAnalyticsEventLogger(fragment, RobotSdkFactory.provide(networkModule, dataManagerProvider.get()));
    // The presenter comes from the login factories' provider, taken once.
    LoginMembersInjector.injectPresenter(fragment,
        LoginPresenterFactory.create((Provider) LoginFactory.getInstance(), dataManagerProvider).get());
  }

  private void injectSignupFragment(SignupFragment fragment) {
    injectFragmentMembers(fragment);
    SignupMembersInjector.injectAnalyticsEventLogger(fragment, RobotSdkFactory.provide(networkModule, dataManagerProvider.get()));
    // The sign-up view-model factory supplies the value injected as the presenter.
    SignupMembersInjector.injectPresenter(fragment,
        SignupViewModelFactory.create((Provider) SignupServiceFactory.getInstance(), dataManagerProvider).get());
  }

  private void injectTermsFragment(TermsFragment fragment) {
    injectFragmentMembers(fragment);
    TermsMembersInjector.injectAnalyticsEventLogger(fragment, RobotSdkFactory.provide(networkModule, dataManagerProvider.get()));
    // As with login, the presenter is taken from the terms factories once per injection.
    TermsMembersInjector.injectPresenter(fragment,
        TermsPresenterFactory.create((Provider) TermsFactory.getInstance(), dataManagerProvider).get());
  }

  private void injectForgotPasswordFragment(ForgotPasswordFragment fragment) {
    injectFragmentMembers(fragment);
    ForgotPasswordMembersInjector.injectAnalyticsEventLogger(fragment, RobotSdkFactory.provide(networkModule, dataManagerProvider.get()));
    // Built directly, with no factory: a new remote source and the DataManager.
    ForgotPasswordMembersInjector.injectPresenter(fragment,
        new ForgotPasswordPresenter(new ForgotPasswordRemote(), dataManagerProvider.get()));
  }

  private void injectRobotListFragment(RobotListFragment fragment) {
    injectFragmentMembers(fragment);
    // app.factory.ComponentFactory over app.factory.ServiceFactory builds the list's presenter;
    // its get() runs once per injection.
    fragment.presenter = ComponentFactory.create(ServiceFactory.instance(), dataManagerProvider).get();
  }

  private void injectAssistantFragment(AssistantFragment fragment) {
    injectFragmentMembers(fragment);
    // AssistantViewModel is built from this factory over the shared DataManager.
    fragment.viewModelFactory = viewModelFactory();
  }

  private void injectDashboard(com.selrotro.selrotro.features.main.dashboard.AppModule fragment) {
    injectFragmentMembers(fragment);
    // Each call of this supplier runs RobotSdkFactory.provide again; the navigator gets one result
    // now, and the view-model factory keeps the supplier.
    Provider<AnalyticsTracker> tracker = () -> RobotSdkFactory.provide(networkModule, dataManagerProvider.get());
    DashboardMembersInjector.injectNavigator(fragment, tracker.get());
    fragment.viewModel = DashboardViewModelFactory.newInstance(DashboardStateFactory.getInstance()::get, dataManagerProvider, tracker);
  }

  private void injectMenuFragment(MenuFragment fragment) {
    injectFragmentMembers(fragment);
    fragment.analyticsTracker = RobotSdkFactory.provide(networkModule, dataManagerProvider.get());
    // The menu presenter takes the empty factory's get as a supplier, plus the DataManager
    // provider.
    fragment.presenter = MenuPresenterFactory.newInstance(MenuEmptyFactory.getInstance()::get, dataManagerProvider);
  }

  private void injectChangeNameFragment(ChangeNameFragment fragment) {
    injectFragmentMembers(fragment);
    // A new interactor and presenter per injected fragment.
    fragment.presenter = new ChangeCustomerNamePresenter(new ChangeCustomerNameInteractor(), dataManagerProvider.get());
  }

  private void injectMowerNameFragment(MowerNameFragment fragment) {
    injectFragmentMembers(fragment);
    MowerNameMembersInjector.injectField(fragment, RobotSdkFactory.provide(networkModule, dataManagerProvider.get()));
    // This factory takes the DataManager provider first and the supplier second, the reverse of
    // the menu and history factories.
    MowerNameMembersInjector.injectSettings(fragment, MowerNameFactory.newInstance(dataManagerProvider, MowerNamePresenterFactory.getInstance()::get));
  }

  private void injectRemoteControlFragment(RemoteControlFragment fragment) {
    injectFragmentMembers(fragment);
    RemoteControlMembersInjector.injectHandler(fragment, RobotSdkFactory.provide(networkModule, dataManagerProvider.get()));
    // The remote-control presenter is bound as the fragment's binder from the remote-control
    // factories.
    RemoteControlMembersInjector.injectBinder(fragment,
        RemoteControlPresenterFactory.newInstance(RemoteControlInstanceFactory.getInstance()::get, dataManagerProvider));
  }

  private void injectHistoryScreen(HistoryScreen fragment) {
    injectFragmentMembers(fragment);
    // HistoryScreen calls attach on this presenter in onViewCreated, so it must be set first;
    // DaggerFragment's injection in onAttach comes before that.
    fragment.presenter = HistoryFactory.newInstance(HistoryPresenterFactory.getInstance()::get, dataManagerProvider);
  }

  /** The robot details screen, as the DI's details injector serves it through ViewInjector. */
  private void injectSignalKind(SignalKind fragment) {
    injectFragmentMembers(fragment);
    // DetailsFactory needs only the DataManager provider.
    ViewInjector.injectRouter(fragment, DetailsFactory.newInstance(dataManagerProvider));
    ViewInjector.injectHelper(fragment, RobotSdkFactory.provide(networkModule, dataManagerProvider.get()));
  }

  /** The weekly schedule, over generation A's presenter as the DI's PresenterProvider builds it. */
  private void injectUnitSettingsFragment(UnitSettingsFragment fragment) {
    injectFragmentMembers(fragment);
    // PresenterProvider takes the provider first and the PresenterFactory instance second.
    fragment.presenter = PresenterProvider.newPresenterInstance(dataManagerProvider, PresenterFactory.instance());
  }

  /** Adding a robot: its serial number, the robot found, the pairing. */
  private void injectBarcodeScanFragment(BarcodeScanFragment fragment) {
    injectFragmentMembers(fragment);
    // The scanner factory's get goes in as a supplier; the tracker is set after the presenter.
    fragment.presenter = BarcodeScanPresenterFactory.newInstance(BarcodeScannerFactory.getInstance()::get, dataManagerProvider);
    fragment.analyticsTracker = RobotSdkFactory.provide(networkModule, dataManagerProvider.get());
  }

  private void injectFoundRobotFragment(FoundRobotFragment fragment) {
    injectFragmentMembers(fragment);
    FoundRobotMembersInjector.injectDataManager(fragment, dataManagerProvider.get());
    // A new FoundRobotPresenter, which has no members, next to the DataManager itself.
    FoundRobotMembersInjector.injectPresenter(fragment, new FoundRobotPresenter());
  }

  private void injectBleConnectionFragment(BleConnectionFragment fragment) {
    injectFragmentMembers(fragment);
    // BleConnectionInjector sets the presenter built from the BLE connection factories.
    BleConnectionInjector.injectBleConnection(fragment,
        BleConnectionPresenterFactory.newInstance(BleConnectionFactory.getInstance()::get, dataManagerProvider));
  }

  /** The robot's zones, over the manage-zones factory's presenter. */
  private void injectManageZonesScreen(ManageZonesScreen fragment) {
    injectFragmentMembers(fragment);
    // The zones interactor factory's get goes in uncalled, with the DataManager provider.
    fragment.presenter = ManageZonesPresenterFactory.newInstance(ManageZonesInteractorFactory.getInstance()::get, dataManagerProvider);
    fragment.analyticsTracker = RobotSdkFactory.provide(networkModule, dataManagerProvider.get());
  }

  /** The software update check and the update on offer. */
  private void injectFileLinkFragment(FileLinkFragment fragment) {
    injectFragmentMembers(fragment);
    // One LinkToFilePresenter over a new LinkToFileInteractor per injection; FileLinkFragment
    // attaches to it in onViewCreated and detaches in onDestroyView, and its lateinit field throws
    // if read before this runs.
    fragment.presenter = new LinkToFilePresenter(dataManagerProvider.get(), new LinkToFileInteractor());
  }

  private void injectSoftwareUpdateStepsFragment(SoftwareUpdateStepsFragment fragment) {
    injectFragmentMembers(fragment);
    // The provider comes first here, as in the mower-name factory.
    fragment.presenter = UpdateStepPresenterFactory.newInstance(dataManagerProvider, UpdateStepInstanceFactory.getInstance()::get);
  }

  private void injectUpdateAvailableDialogFragment(UpdateAvailableDialogFragment fragment) {
    injectFragmentMembers(fragment);
    // UpdateAvailablePresenterImpl reads the connection state and both versions from this
    // DataManager each time they are asked, since they are getters.
    UpdateAvailableMembersInjector.injectHelper(fragment, new UpdateAvailablePresenterImpl(dataManagerProvider.get()));
  }

  private void injectSoftwareUpdateCompleteFragment(SoftwareUpdateCompleteFragment fragment) {
    injectFragmentMembers(fragment);
    // The presenter goes into mPresenter directly, over the DataManager itself.
    fragment.mPresenter = new SoftwareUpdateCompletePresenterImpl(dataManagerProvider.get());
  }

  private void injectResultScreen(ResultScreen fragment) {
    injectFragmentMembers(fragment);
    // The result screen gets the presenter of the update-features factory.
    fragment.presenter = UpdateFeaturesPresenterFactory.newInstance(dataManagerProvider);
  }

  /** Theft protection, the account check before a new PIN code (forgot-PIN's LoginPresenter) and the new PIN code. */
  private void injectAntiTheftFragment(AntiTheftFragment fragment) {
    injectFragmentMembers(fragment);
    // No presenter is set for theft protection; the fragment gets only the DataManager and the
    // tracker.
    fragment.dataManager = dataManagerProvider.get();
    fragment.analyticsTracker = RobotSdkFactory.provide(networkModule, dataManagerProvider.get());
  }

  /** The geofence, over the presenter the geofence factories build (GeofenceWorkerFactory with GeofencePresenterFactory's repository). */
  private void injectGeofenceFragment(GeofenceFragment fragment) {
    injectFragmentMembers(fragment);
    // GeofenceFragment uses this presenter from onViewCreated on and attaches itself there.
    fragment.presenter = GeofenceWorkerFactory.newInstance(GeofencePresenterFactory.getInstance()::get, dataManagerProvider);
  }

  private void injectPinCodeAuthFragment(PinCodeAuthFragment fragment) {
    injectFragmentMembers(fragment);
    // factory.presenter.ServiceFactory, not the app.factory.ServiceFactory of the robot list,
    // builds the PIN-code auth helper from the provider and SingletonFactory.
    PinCodeAuthMembersInjector.injectHelper(fragment,
        factory.presenter.ServiceFactory.newInstance(dataManagerProvider, SingletonFactory.getInstance()));
  }

  private void injectPinCodeResetFragment(PinCodeResetFragment fragment) {
    injectFragmentMembers(fragment);
    // The reset helper takes the provider first and the interactor supplier second.
    PinCodeResetMembersInjector.injectHelper(fragment,
        PinCodeResetPresenterFactory.newInstance(dataManagerProvider, PinCodeResetInteractorFactory.getInstance()::get));
  }

  private void injectContactUsFragment(ContactUsFragment fragment) {
    injectFragmentMembers(fragment);
    ContactUsMembersInjector.injectNavigator(fragment, RobotSdkFactory.provide(networkModule, dataManagerProvider.get()));
    // The contact-us presenter comes from the contact-us factories, with the interactor supplier
    // first.
    ContactUsMembersInjector.injectPresenter(fragment,
        ContactUsPresenterFactory.newInstance(ContactUsInteractorFactory.getInstance()::get, dataManagerProvider));
  }

  /** The profile's presenter reports to the screen it is built for. */
  private void injectProfileFragment(ProfileFragment fragment) {
    injectFragmentMembers(fragment);
    ProfileInteractor presenter = ProfileComponentFactory.newInstance(ProfileInstanceFactory.getInstance()::get, dataManagerProvider);
    // setView runs before injection finishes, so the presenter has its view before the fragment
    // first calls it.
    presenter.setView(fragment);
    // The same object is injected as the navigator.
    ProfileMembersInjector.injectNavigator(fragment, presenter);
    ProfileMembersInjector.injectRepository(fragment, RobotSdkFactory.provide(networkModule, dataManagerProvider.get()));
  }

  private void injectAppSettingsScreen(AppSettingsScreen fragment) {
    injectFragmentMembers(fragment);
    fragment.analyticsTracker = RobotSdkFactory.provide(networkModule, dataManagerProvider.get());
    // The app-settings presenter needs only the provider.
    fragment.presenter = AppSettingsPresenterFactory.newInstance(dataManagerProvider);
  }

  /** The language presenter's interactor is LanguageSettingsPresenterFactory's helper. */
  private void injectLanguageSettingsScreen(LanguageSettingsScreen fragment) {
    injectFragmentMembers(fragment);
    fragment.analyticsTracker = RobotSdkFactory.provide(networkModule, dataManagerProvider.get());
    // The helper factory's newInstance goes in uncalled, as a method reference.
    fragment.presenter = LanguageSettingsFactory.newInstance(LanguageSettingsPresenterFactory::newInstance, dataManagerProvider);
  }

  private void injectLawnAppSettingsScreen(LawnAppSettingsScreen fragment) {
    injectFragmentMembers(fragment);
    fragment.analyticsTracker = RobotSdkFactory.provide(networkModule, dataManagerProvider.get());
    // As with app settings, only the provider; the tracker is set first.
    fragment.presenter = LawnAppSettingsFactory.newInstance(dataManagerProvider);
  }

  private void injectNotificationsSettingsScreen(NotificationsSettingsScreen fragment) {
    injectFragmentMembers(fragment);
    // No tracker here: only the presenter, from the provider.
    fragment.presenter = NotificationsSettingsPresenterFactory.newInstance(dataManagerProvider);
  }

  private void injectSignInFragment(SignInFragment fragment) {
    injectFragmentMembers(fragment);
    // app.injection.members.ServiceMembersInjector, not the app.common one used for DebugLogger,
    // sets a new LoginPresenter built without arguments.
    app.injection.members.ServiceMembersInjector.injectSettings(fragment, new LoginPresenter());
  }

  /**
   * Generic in T, so the same helper serves activities, fragments and the application's other
   * injectors.
   */
  private <T> DispatchingAndroidInjector<T> dispatchingInjector(
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap) {
    // The string-keyed map is empty; the raw cast lets the class-keyed map match the injector's
    // parameter type.
    return DispatchingAndroidInjector_Factory.newInstance((Map) injectorMap, ImmutableMap.of());
  }

  @Override
  public void inject(App instance) {
    // Only activities get entries; the four injectors below are over empty maps, so receivers,
    // framework fragments, services and content providers find no injector.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, dispatchingInjector(activityInjectorMap()));
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, dispatchingInjector(ImmutableMap.of()));
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, dispatchingInjector(ImmutableMap.of()));
    DaggerApplication_MembersInjector.injectServiceInjector(instance, dispatchingInjector(ImmutableMap.of()));
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, dispatchingInjector(ImmutableMap.of()));
    // Marks the application injected once every injector field above is set.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The custom worker factory is built over workerMap and set last.
    instance.customWorkerFactory = new AppWorkerFactory(workerMap());
  }

  @Override
  public void inject(DebugLogger debugLogger) {
    // The first of these logger or parser injections may be what builds the whole DataManager
    // graph.
    ServiceMembersInjector.injectService(debugLogger, dataManagerProvider.get());
  }

  @Override
  public void inject(ResponseParserFactory2 responseParserFactory2) {
    // The parser factory receives the shared DataManager as its response data.
    ResponseDataInjector.injectResponseData(responseParserFactory2, dataManagerProvider.get());
  }

  @Override
  public void inject(RobotResponseBase robotResponseBase) {
    // Each robot response gets the same DataManager for its status.
    ResponseStatusInjector.injectResponseStatus(robotResponseBase, dataManagerProvider.get());
  }

  private static final class AppBuilder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
      // Returns itself so the calls chain.
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      // build() fails at once when application() was never called, naming the Application type in
      // the message.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Each build creates its own modules, so two components share no graph or DataManager.
      return new DaggerAppComponent2(application, new AppModule(), new NetworkModule());
    }
  }
}
