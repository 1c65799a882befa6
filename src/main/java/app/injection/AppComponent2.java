/*
 * Maps each activity, fragment and view model class in the app to the object that supplies it,
 * held as fields of one component class. Three private methods each read the current field values
 * and copy them into a new Guava ImmutableMap on every call, with the class object as the key. All
 * fields must be set before a map method runs: the builder rejects a null value with a
 * NullPointerException, and a class put twice makes build() throw IllegalArgumentException. Each
 * map keeps the order in which its entries are put.
 */
package app.injection;

import accountsettings.AccountSettingsFragment;
import activezone.ActiveZoneFragment;
import antitheft.AntiTheftFragment;
import app.assistant.AssistantFragment;
import app.assistant.AssistantViewModel;
import assistant.AssistantViewModel_Factory;
import breakpoint.BreakpointFragment;
import c4c.C4CErrorStatusFragment;
import c4c.C4CGetStatusFragment;
import c4c.C4CHelpFragment;
import c4c.C4CIntroFragment;
import c4c.C4CPeopleDetectedStatusFragment;
import c4c.C4CRetryStatusFragment;
import c4c.C4CSuccessFragment;
import com.google.common.collect.ImmutableMap;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ClosingSessionWorkerFactory;
import com.selrotro.selrotro.data.remote.servernetwork.iot.ServerNetworkSessionFactory;
import com.selrotro.selrotro.features.base.BaseFragment;
import com.selrotro.selrotro.features.main.addZone.AddZoneFragment;
import com.selrotro.selrotro.features.main.contactUs.ContactUsFragment;
import com.selrotro.selrotro.features.main.dashboard.DashboardFragment;
import com.selrotro.selrotro.features.main.diagnose.DiagnoseFragment;
import com.selrotro.selrotro.features.main.diagnose.DiagnoseViewModel;
import com.selrotro.selrotro.features.main.diagnose.DiagnoseViewModel_Factory;
import com.selrotro.selrotro.features.main.info.mowerName.MowerNameFragment;
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceActivity;
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceViewModel;
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceViewModel_Factory;
import com.selrotro.selrotro.features.main.mainActivity.MainActivity;
import com.selrotro.selrotro.features.main.mainActivity.MainMenuFragment;
import com.selrotro.selrotro.features.main.ots.OtsActivity;
import com.selrotro.selrotro.features.main.ots.OtsViewModel;
import com.selrotro.selrotro.features.main.ots.OtsViewModel_Factory;
import com.selrotro.selrotro.features.main.profile.ProfileFragment;
import com.selrotro.selrotro.features.main.remotecontrol.RemoteControlFragment;
import com.selrotro.selrotro.features.main.rkPinCode.authentication.RkPinCodeAuthenticationFragment;
import com.selrotro.selrotro.features.main.rkPinCode.reset.RkPinCodeResetFragment;
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.SoftwareUpdateStepsFragment;
import com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updateavailable.UpdateAvailableDialogFragment;
import com.selrotro.selrotro.features.main.weekly.rkWeekly.advanced.RkWeeklyAdvancedFragment;
import com.selrotro.selrotro.features.main.weekly.rtWeekly.base.RtWeeklyBaseFragment;
import com.selrotro.selrotro.features.main.wifi.WifiActivity;
import com.selrotro.selrotro.features.main.wifi.WifiViewModel;
import com.selrotro.selrotro.features.main.wifi.WifiViewModel_Factory;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiAddDetailsFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiConnectingFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiFailureFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiIntroFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiPasswordFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiSelectionFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiSettingsFragment;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiSuccessFragment;
import com.selrotro.selrotro.features.setup.SetupActivity;
import com.selrotro.selrotro.features.setup.forgotpassword.ForgotPasswordFragment;
import com.selrotro.selrotro.features.setup.foundrobot.FoundRobotFragment;
import com.selrotro.selrotro.features.setup.login.LoginFragment;
import com.selrotro.selrotro.features.setup.signup.SignUpFragment;
import com.selrotro.selrotro.features.setup.terms.TermsFragment;
import com.selrotro.selrotro.features.splash.SplashActivity;
import deletezone.DeleteZoneAlertDialogFragment;
import app.di.AccountDetailsFactory;
import app.di.ApiFactory;
import di.AppModule;
import app.di.ConfigMapFactory;
import app.di.DataRepositoryFactory;
import app.di.GsonFactory;
import app.di.IotClientFactory;
import app.di.LocalDatabaseFactory;
import app.di.MainActivityDependencyFactory;
import di.MessageBrokerFactory;
import app.di.MqttClientFactory;
import app.di.PreferencesStoreFactory;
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
import measure.MeasureErrorFragment;
import measure.MeasureIntroFragment;
import measure.MeasurePermissionFragment;
import measure.MeasureProgressFragment;
import measure.MeasureResultFragment;
import measure.MeasureRetryFragment;
import measure.MeasureStartFragment;
import missedschedule.MissedScheduleFragment;
import mowerinfo.MowerInfoFragment;
import notifications.NotificationsFragment;
import app.updates.NoUpdatesFragment;
import onboarding.OnboardingFragment;
import otsconnection.OtsConnectionStatusFragment;
import otsdownload.OtsDownloadingSoftwareFragment;
import otssignin.OtsSignInFragment;
import otsterms.OtsTermsFragment;
import pairing.PairingFragment;
import personalsettings.PersonalSettingsFragment;
import app.quamevia.QuameViaViewModel;
import quamevia.QuameViaViewModel_Factory;
import settings.SettingsFragment;
import setupcomplete.SetupCompleteFragment;
import app.setup.view.SetupFragment;
import app.injection.members.SignInFragment;
import snackbar.SnackBarDialogFragment;
import updatecomplete.UpdateCompleteFragment;
import updatefailed.UpdateFailedFragment;
import updateprogress.UpdateProgressFragment;
import updateresult.UpdateResultFragment;
import updatesettings.UpdateSettingsFragment;
import app.webview.WebViewFragment;
import weeklyedit.WeeklyEditFragment;
import weeklyoverview.WeeklyOverviewFragment;
import zoneedit.ZoneEditActiveFragment;
import zoneedit.ZoneEditDeleteFragment;
import zoneedit.ZoneEditExitFragment;
import zoneedit.ZoneEditFirstZoneFragment;
import zoneedit.ZoneEditListFragment;
import zoneedit.ZoneEditRenameFragment;
import zones.ZonesFragment;
import app.ui.zonesettings.ZoneSettingsFragment;
import zonesetup.ZoneSetupDoneFragment;
import zonesetup.ZoneSetupDriveFragment;
import zonesetup.ZoneSetupErrorFragment;
import zonesetup.ZoneSetupIntroFragment;
import zonesetup.ZoneSetupMarkFragment;
import zonesetup.ZoneSetupNameFragment;
import zonesetup.ZoneSetupReviewFragment;
import zonesetup.ZoneSetupStartFragment;
import zonesetup.ZoneSetupTypeFragment;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent and keeps its dependencies as private fields that are not final. The
 * three map methods read them only when called, so nothing in this class fixes when they must be
 * filled. A maintainer adding a screen needs three things: an import for the class, a field for
 * its provider, and a put in the right map method. The order in which the fields are declared has
 * no effect on any map.
 */
public final class AppComponent2 implements AppComponent {
  private LocalDatabaseFactory localDatabaseFactory;

  /**
   * Value for NotificationsFragment in fragmentInjectorMap. It is declared first among the fields
   * but is put near the end of that map, which shows that map order comes from the puts, not the
   * declarations. The field is a raw javax.inject.Provider, so get() returns Object and any caller
   * must cast the result.
   */
  private Provider bindNotificationsFragmentProvider;

  /**
   * Value for AssistantViewModel, the last of the six entries put into viewModelInjectorMap.
   * Unlike the fragment and activity entries, it is typed as its own _Factory class rather than a
   * raw Provider. The map method returns a raw Map, though, so callers still see the value as
   * Object.
   */
  private AssistantViewModel_Factory assistantViewModelProvider;

  private MainActivityDependencyFactory mainActivityDependencyFactory;

  private Provider bindAntiTheftFragmentProvider;

  private MessageBrokerFactory messageBrokerFactory;

  private SettingsMapFactory settingsMapFactory;

  private Provider bindDiagnoseFragmentProvider;

  private Provider iotClientProvider;

  private Provider bindWifiIntroFragmentProvider;

  private ClosingSessionWorkerFactory closingSessionWorkerFactory;

  private Provider bindWifiSelectionFragmentProvider;

  /**
   * Value for BaseFragment, the first entry put into fragmentInjectorMap. The key is the exact
   * class object. A lookup with the Class of a subclass such as DashboardFragment finds that
   * subclass's own entry, not this one, because Class keys are matched by identity and not by
   * inheritance.
   */
  private Provider bindBaseFragmentProvider;

  private Provider bindWifiAddDetailsFragmentProvider;

  private Provider bindDashboardFragmentProvider;

  private Provider bindWifiConnectingFragmentProvider;

  private Provider bindRemoteControlFragmentProvider;

  private Provider bindWifiSuccessFragmentProvider;

  private Provider bindWebViewFragmentProvider;

  private Provider bindWifiFailureFragmentProvider;

  private Provider bindSnackBarDialogFragmentProvider;

  private Provider bindWifiPasswordFragmentProvider;

  private Provider bindDeleteZoneAlertDialogFragmentProvider;

  private Provider bindWifiSettingsFragmentProvider;

  private Provider bindZonesFragmentProvider;

  private Provider bindZoneSetupIntroFragmentProvider;

  private Provider bindForgotPasswordFragmentProvider;

  private Provider bindZoneEditListFragmentProvider;

  private Provider bindSignUpFragmentProvider;

  private Provider bindZoneEditActiveFragmentProvider;

  private Provider bindSetupFragmentProvider;

  private Provider bindZoneSetupStartFragmentProvider;

  private Provider bindSignInFragmentProvider;

  private Provider bindZoneSetupDriveFragmentProvider;

  private Provider bindLoginFragmentProvider;

  private Provider bindZoneEditDeleteFragmentProvider;

  private Provider bindOtsSignInFragmentProvider;

  private Provider bindZoneEditExitFragmentProvider;

  private Provider bindOtsTermsFragmentProvider;

  private Provider bindZoneSetupMarkFragmentProvider;

  private Provider bindOtsConnectionStatusFragmentProvider;

  private Provider bindZoneSetupReviewFragmentProvider;

  private Provider bindOtsDownloadingSoftwareFragmentProvider;

  private Provider bindMeasureIntroFragmentProvider;

  private Provider bindPairingFragmentProvider;

  private Provider bindMeasureStartFragmentProvider;

  private Provider bindFoundRobotFragmentProvider;

  private Provider bindMeasurePermissionFragmentProvider;

  private Provider bindAddZoneFragmentProvider;

  private Provider bindMeasureProgressFragmentProvider;

  private Provider bindProfileFragmentProvider;

  private Provider bindMeasureResultFragmentProvider;

  private Provider bindTermsFragmentProvider;

  private Provider bindMeasureRetryFragmentProvider;

  private AppModule appModule;

  private Provider bindSettingsFragmentProvider;

  private Provider bindMeasureErrorFragmentProvider;

  /**
   * Value for SplashActivity, the first of the six entries in activityInjectorMap. If it is null
   * when that method runs, the put throws a NullPointerException and no map is returned for any
   * activity.
   */
  private Provider bindSplashActivityProvider;

  private Provider bindActiveZoneFragmentProvider;

  private Provider bindZoneEditRenameFragmentProvider;

  /**
   * Value for MainActivity in activityInjectorMap. MainMenuFragment, which lives in the same
   * package, is keyed separately in fragmentInjectorMap through its own provider. So filling this
   * field does not make the fragment resolvable.
   */
  private Provider bindMainActivityProvider;

  private Provider bindZoneSettingsFragmentProvider;

  private Provider bindZoneSetupNameFragmentProvider;

  private Provider bindSetupActivityProvider;

  private Provider bindOnboardingFragmentProvider;

  private Provider bindZoneSetupTypeFragmentProvider;

  private Provider bindOtsActivityProvider;

  private Provider bindContactUsFragmentProvider;

  private Provider bindZoneSetupDoneFragmentProvider;

  private Provider bindWifiActivityProvider;

  private Provider bindPersonalSettingsFragmentProvider;

  private Provider bindZoneEditFirstZoneFragmentProvider;

  /**
   * Value for LearnDistanceActivity in activityInjectorMap. Its view model has a separate entry
   * keyed by LearnDistanceViewModel in viewModelInjectorMap. Both fields must be set before both
   * maps can be built.
   */
  private Provider bindLearnDistanceActivityProvider;

  private Provider bindAccountSettingsFragmentProvider;

  private Provider bindZoneSetupErrorFragmentProvider;

  private Provider contextProvider;

  private Provider bindUpdateSettingsFragmentProvider;

  private Provider bindC4CIntroFragmentProvider;

  private SharedPreferencesFactory sharedPreferencesFactory;

  private Provider bindBreakpointFragmentProvider;

  private Provider bindC4CGetStatusFragmentProvider;

  private PreferencesStoreFactory preferencesStoreFactory;

  private Provider bindSetupCompleteFragmentProvider;

  private Provider bindC4CErrorStatusFragmentProvider;

  private GsonFactory gsonFactory;

  private Provider bindSoftwareUpdateStepsFragmentProvider;

  private Provider bindC4CPeopleDetectedStatusFragmentProvider;

  private WorkManagerFactory workManagerFactory;

  private Provider bindUpdateAvailableDialogFragmentProvider;

  private Provider bindC4CRetryStatusFragmentProvider;

  private ConfigMapFactory configMapFactory;

  private Provider bindNoUpdatesFragmentProvider;

  private Provider bindC4CSuccessFragmentProvider;

  private RestClientFactory restClientFactory;

  private Provider bindUpdateResultFragmentProvider;

  private Provider bindC4CHelpFragmentProvider;

  private ServerNetworkSessionFactory serverNetworkSessionFactory;

  private Provider bindUpdateFailedFragmentProvider;

  private Provider bindAssistantFragmentProvider;

  private ApiFactory apiFactory;

  private Provider bindUpdateCompleteFragmentProvider;

  /**
   * Value for MainMenuFragment, the last of the 89 entries put into fragmentInjectorMap. If a
   * fragment is added after it, the expected-size hint on that builder should be raised to keep it
   * equal to the number of puts.
   */
  private Provider bindMainMenuFragmentProvider;

  private AccountDetailsFactory accountDetailsFactory;

  private Provider bindUpdateProgressFragmentProvider;

  private Provider connectivityManagerProvider;

  private DataRepositoryFactory dataRepositoryFactory;

  private Provider bindMowerInfoFragmentProvider;

  private StatusMapFactory statusMapFactory;

  private RobotRepositoryFactory robotRepositoryFactory;

  private Provider bindMowerNameFragmentProvider;

  /**
   * Value for OtsViewModel in viewModelInjectorMap, typed as OtsViewModel_Factory. OtsActivity is
   * keyed through a separate raw Provider field in activityInjectorMap.
   */
  private OtsViewModel_Factory otsViewModelProvider;

  private RobotNetworkFactory robotNetworkFactory;

  private Provider bindWeeklyOverviewFragmentProvider;

  private Provider quameViaProvider;

  private RobotSdkFactory robotSdkFactory;

  private Provider bindRkWeeklyAdvancedFragmentProvider;

  private Provider learnDistanceServiceProvider;

  private IotClientFactory iotClientFactory;

  private Provider bindRkPinCodeAuthenticationFragmentProvider;

  /**
   * Value for LearnDistanceViewModel in viewModelInjectorMap. It must be non-null whenever that
   * map is built, even if only another view model is being looked up, because the builder checks
   * every put.
   */
  private LearnDistanceViewModel_Factory learnDistanceViewModelProvider;

  private MqttClientFactory mqttClientFactory;

  private Provider bindRkPinCodeResetFragmentProvider;

  private Provider wifiServiceProvider;

  private RobotModelFactory robotModelFactory;

  private Provider bindRtWeeklyBaseFragmentProvider;

  /**
   * Value for WifiViewModel in viewModelInjectorMap. The Wi-Fi screens use other entries:
   * WifiActivity sits in the activity map, and the eight Wifi fragments have their own entries in
   * the fragment map.
   */
  private WifiViewModel_Factory wifiViewModelProvider;

  private RobotServiceFactory robotServiceFactory;

  private Provider bindWeeklyEditFragmentProvider;

  /**
   * This field, not quameViaProvider, is the value put under QuameViaViewModel.class in
   * viewModelInjectorMap. Setting only quameViaProvider leaves that entry null, and building the
   * map then fails with a NullPointerException.
   */
  private QuameViaViewModel_Factory provideQuameViaViewModelProvider;

  private UserServiceFactory userServiceFactory;

  private Provider bindMissedScheduleFragmentProvider;

  /**
   * Value for DiagnoseViewModel in viewModelInjectorMap. DiagnoseFragment is keyed separately
   * through bindDiagnoseFragmentProvider in fragmentInjectorMap.
   */
  private DiagnoseViewModel_Factory diagnoseViewModelProvider;

  // Activity class -> provider of its injector factory.
  private Map activityInjectorMap() {
    // Builds the activity map with a size hint of 6, which matches the six puts below. The hint
    // only presizes the builder: a wrong number changes no result. A new builder is made on each
    // call, so later changes to the fields show up in the next map returned. The return type is a
    // raw Map, so callers get Object keys and values and must cast them.
    return ImmutableMap.builderWithExpectedSize(6)
    .put(SplashActivity.class, bindSplashActivityProvider)
    .put(MainActivity.class, bindMainActivityProvider)
    .put(SetupActivity.class, bindSetupActivityProvider)
    .put(OtsActivity.class, bindOtsActivityProvider)
    .put(WifiActivity.class, bindWifiActivityProvider)
    .put(LearnDistanceActivity.class, bindLearnDistanceActivityProvider)
    .build();
  }

  // Fragment class -> provider of its injector factory.
  private Map fragmentInjectorMap() {
    // Builds the fragment map with a size hint of 89, which matches the 89 puts below. Every value
    // is a raw Provider field and every key is a fragment class imported above. If a key is put a
    // second time, for example when one fragment is copied by mistake, build() throws
    // IllegalArgumentException instead of keeping the last value. Any field still null at call
    // time makes its put throw a NullPointerException.
    return ImmutableMap.builderWithExpectedSize(89)
    .put(BaseFragment.class, bindBaseFragmentProvider)
    .put(DashboardFragment.class, bindDashboardFragmentProvider)
    .put(RemoteControlFragment.class, bindRemoteControlFragmentProvider)
    .put(WebViewFragment.class, bindWebViewFragmentProvider)
    .put(SnackBarDialogFragment.class, bindSnackBarDialogFragmentProvider)
    .put(DeleteZoneAlertDialogFragment.class, bindDeleteZoneAlertDialogFragmentProvider)
    .put(ZonesFragment.class, bindZonesFragmentProvider)
    .put(ForgotPasswordFragment.class, bindForgotPasswordFragmentProvider)
    .put(SignUpFragment.class, bindSignUpFragmentProvider)
    .put(SetupFragment.class, bindSetupFragmentProvider)
    .put(SignInFragment.class, bindSignInFragmentProvider)
    .put(LoginFragment.class, bindLoginFragmentProvider)
    .put(OtsSignInFragment.class, bindOtsSignInFragmentProvider)
    .put(OtsTermsFragment.class, bindOtsTermsFragmentProvider)
    .put(OtsConnectionStatusFragment.class, bindOtsConnectionStatusFragmentProvider)
    .put(OtsDownloadingSoftwareFragment.class, bindOtsDownloadingSoftwareFragmentProvider)
    .put(PairingFragment.class, bindPairingFragmentProvider)
    .put(FoundRobotFragment.class, bindFoundRobotFragmentProvider)
    .put(AddZoneFragment.class, bindAddZoneFragmentProvider)
    .put(ProfileFragment.class, bindProfileFragmentProvider)
    .put(TermsFragment.class, bindTermsFragmentProvider)
    .put(SettingsFragment.class, bindSettingsFragmentProvider)
    .put(ActiveZoneFragment.class, bindActiveZoneFragmentProvider)
    .put(ZoneSettingsFragment.class, bindZoneSettingsFragmentProvider)
    .put(OnboardingFragment.class, bindOnboardingFragmentProvider)
    .put(ContactUsFragment.class, bindContactUsFragmentProvider)
    .put(PersonalSettingsFragment.class, bindPersonalSettingsFragmentProvider)
    .put(AccountSettingsFragment.class, bindAccountSettingsFragmentProvider)
    .put(UpdateSettingsFragment.class, bindUpdateSettingsFragmentProvider)
    .put(BreakpointFragment.class, bindBreakpointFragmentProvider)
    .put(SetupCompleteFragment.class, bindSetupCompleteFragmentProvider)
    .put(SoftwareUpdateStepsFragment.class, bindSoftwareUpdateStepsFragmentProvider)
    .put(UpdateAvailableDialogFragment.class, bindUpdateAvailableDialogFragmentProvider)
    .put(NoUpdatesFragment.class, bindNoUpdatesFragmentProvider)
    .put(UpdateResultFragment.class, bindUpdateResultFragmentProvider)
    .put(UpdateFailedFragment.class, bindUpdateFailedFragmentProvider)
    .put(UpdateCompleteFragment.class, bindUpdateCompleteFragmentProvider)
    .put(UpdateProgressFragment.class, bindUpdateProgressFragmentProvider)
    .put(MowerInfoFragment.class, bindMowerInfoFragmentProvider)
    .put(MowerNameFragment.class, bindMowerNameFragmentProvider)
    .put(WeeklyOverviewFragment.class, bindWeeklyOverviewFragmentProvider)
    .put(RkWeeklyAdvancedFragment.class, bindRkWeeklyAdvancedFragmentProvider)
    .put(RkPinCodeAuthenticationFragment.class, bindRkPinCodeAuthenticationFragmentProvider)
    .put(RkPinCodeResetFragment.class, bindRkPinCodeResetFragmentProvider)
    .put(RtWeeklyBaseFragment.class, bindRtWeeklyBaseFragmentProvider)
    .put(WeeklyEditFragment.class, bindWeeklyEditFragmentProvider)
    .put(MissedScheduleFragment.class, bindMissedScheduleFragmentProvider)
    .put(NotificationsFragment.class, bindNotificationsFragmentProvider)
    .put(AntiTheftFragment.class, bindAntiTheftFragmentProvider)
    .put(DiagnoseFragment.class, bindDiagnoseFragmentProvider)
    .put(WifiIntroFragment.class, bindWifiIntroFragmentProvider)
    .put(WifiSelectionFragment.class, bindWifiSelectionFragmentProvider)
    .put(WifiAddDetailsFragment.class, bindWifiAddDetailsFragmentProvider)
    .put(WifiConnectingFragment.class, bindWifiConnectingFragmentProvider)
    .put(WifiSuccessFragment.class, bindWifiSuccessFragmentProvider)
    .put(WifiFailureFragment.class, bindWifiFailureFragmentProvider)
    .put(WifiPasswordFragment.class, bindWifiPasswordFragmentProvider)
    .put(WifiSettingsFragment.class, bindWifiSettingsFragmentProvider)
    .put(ZoneSetupIntroFragment.class, bindZoneSetupIntroFragmentProvider)
    .put(ZoneEditListFragment.class, bindZoneEditListFragmentProvider)
    .put(ZoneEditActiveFragment.class, bindZoneEditActiveFragmentProvider)
    .put(ZoneSetupStartFragment.class, bindZoneSetupStartFragmentProvider)
    .put(ZoneSetupDriveFragment.class, bindZoneSetupDriveFragmentProvider)
    .put(ZoneEditDeleteFragment.class, bindZoneEditDeleteFragmentProvider)
    .put(ZoneEditExitFragment.class, bindZoneEditExitFragmentProvider)
    .put(ZoneSetupMarkFragment.class, bindZoneSetupMarkFragmentProvider)
    .put(ZoneSetupReviewFragment.class, bindZoneSetupReviewFragmentProvider)
    .put(MeasureIntroFragment.class, bindMeasureIntroFragmentProvider)
    .put(MeasureStartFragment.class, bindMeasureStartFragmentProvider)
    .put(MeasurePermissionFragment.class, bindMeasurePermissionFragmentProvider)
    .put(MeasureProgressFragment.class, bindMeasureProgressFragmentProvider)
    .put(MeasureResultFragment.class, bindMeasureResultFragmentProvider)
    .put(MeasureRetryFragment.class, bindMeasureRetryFragmentProvider)
    .put(MeasureErrorFragment.class, bindMeasureErrorFragmentProvider)
    .put(ZoneEditRenameFragment.class, bindZoneEditRenameFragmentProvider)
    .put(ZoneSetupNameFragment.class, bindZoneSetupNameFragmentProvider)
    .put(ZoneSetupTypeFragment.class, bindZoneSetupTypeFragmentProvider)
    .put(ZoneSetupDoneFragment.class, bindZoneSetupDoneFragmentProvider)
    .put(ZoneEditFirstZoneFragment.class, bindZoneEditFirstZoneFragmentProvider)
    .put(ZoneSetupErrorFragment.class, bindZoneSetupErrorFragmentProvider)
    .put(C4CIntroFragment.class, bindC4CIntroFragmentProvider)
    .put(C4CGetStatusFragment.class, bindC4CGetStatusFragmentProvider)
    .put(C4CErrorStatusFragment.class, bindC4CErrorStatusFragmentProvider)
    .put(C4CPeopleDetectedStatusFragment.class, bindC4CPeopleDetectedStatusFragmentProvider)
    .put(C4CRetryStatusFragment.class, bindC4CRetryStatusFragmentProvider)
    .put(C4CSuccessFragment.class, bindC4CSuccessFragmentProvider)
    .put(C4CHelpFragment.class, bindC4CHelpFragmentProvider)
    .put(AssistantFragment.class, bindAssistantFragmentProvider)
    .put(MainMenuFragment.class, bindMainMenuFragmentProvider)
    .build();
  }

  // ViewModel class -> its factory.
  private Map viewModelInjectorMap() {
    // Builds the view model map with a size hint of 6 for its six puts. Each value is a field of a
    // concrete _Factory type rather than a raw Provider. Four of the keys, the Ots, LearnDistance,
    // Wifi and Diagnose view models, belong to screens whose activity or fragment also appears in
    // one of the other two maps.
    return ImmutableMap.builderWithExpectedSize(6)
    .put(OtsViewModel.class, otsViewModelProvider)
    .put(LearnDistanceViewModel.class, learnDistanceViewModelProvider)
    .put(WifiViewModel.class, wifiViewModelProvider)
    .put(QuameViaViewModel.class, provideQuameViaViewModelProvider)
    .put(DiagnoseViewModel.class, diagnoseViewModelProvider)
    .put(AssistantViewModel.class, assistantViewModelProvider)
    .build();
  }
}
