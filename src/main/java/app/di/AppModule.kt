/*
 * Dagger module that wires the app's data layer: it builds the singleton DataManager from a
 * NetworkClients and a RobotSession, and supplies their parts, from plain state holders and
 * preference stores to the MQTT and REST clients. Every Retrofit comes out of provideRetrofit,
 * which the base-URL helpers call with a fixed timeout flag, so two SelrotroService bindings
 * differ only in their client timeouts. Only DataManager is scoped; every other binding yields a
 * new object for each injection.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import app.data.DataManager
import app.network.api.SelrotroService
import app.network.provider.NetworkClients
import calladapter.CallAdapterFactories
import com.google.gson.Gson
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.local.ConnectionState
import com.selrotro.selrotro.data.local.EncryptedSharedPreferencesDataStore
import com.selrotro.selrotro.data.local.PreferencesStore
import com.selrotro.selrotro.data.local.RobotSession
import com.selrotro.selrotro.data.model.robotmodel.RcStartingPoints
import com.selrotro.selrotro.data.model.robotmodel.RobotState
import com.selrotro.selrotro.data.model.robotsZones.rxRobot.RxZoneModel
import com.selrotro.selrotro.data.model.usermodel.AccountDetails
import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.CertificateManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.ClosingSessionScheduler
import com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt.MqttClientWrapper
import com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt.MqttMessageParser
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.SelrotroApiService
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.IotRestApi
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.RobotRestClient
import com.selrotro.selrotro.features.main.mainActivity.ConnectionSwitchingHandler
import converter.ConverterFactories
import dagger.Module
import dagger.Provides
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import retrofit2.Retrofit

@Module
class AppModule {

    /**
     * Unscoped, so each injection point receives its own new empty map.
     */
    @Provides
    fun provideZoneModelMap() = HashMap<String, RxZoneModel>()

    /**
     * Backed by the private preferences file named "selrotro"; PreferencesStore below wraps this
     * instance together with Gson.
     */
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("selrotro", Context.MODE_PRIVATE)

    @Provides
    fun provideAccountDetails() = AccountDetails()

    // Local Data Source
    @Provides
    fun provideAppSharedPreferences(sharedPreferences: SharedPreferences, gson: Gson) =
        PreferencesStore(sharedPreferences, gson)

    /**
     * Calls the Retrofit provider directly with shortTimeout false instead of through the graph,
     * so each injection builds its own OkHttp client.
     */
    @Provides
    fun provideAwsUserApiClient(): AwsUserApiClient =
        AwsUserApiClient(provideRetrofitAwsUsersInstance(false).create(SelrotroApiService::class.java))

    @Provides
    fun provideIotSessionManager(
        appSharedPreferences: PreferencesStore,
        workManager: WorkManager
    ): ClosingSessionScheduler = ClosingSessionScheduler(appSharedPreferences, workManager)

    @Provides
    fun provideMainActivityHelper(
        dataManager: DataManager,
        certificateFileManager: CertificateManager
    ) = ConnectionSwitchingHandler(dataManager, certificateFileManager)

    /**
     * The one scoped binding in this module: a single DataManager is shared app-wide, and the
     * ManagerModule singletons all receive this same instance.
     */
    @Provides
    @Singleton
    fun provideDataManager(
        remoteDataManager: NetworkClients,
        localDataManager: RobotSession
    ): DataManager = DataManager(remoteDataManager, localDataManager)

    @Provides
    fun provideEncryptedSharedPreferencesDataStore(
        gson: Gson, context: Context,
    ) = EncryptedSharedPreferencesDataStore(gson, context)

    @Provides
    fun provideGson() = Gson()

    /**
     * Same pattern as the AWS client, with IotRestApi's base URL and default timeouts.
     */
    @Provides
    fun provideIotApiClient(): RobotRestClient =
        RobotRestClient(provideRetrofitIotInstance(false).create(IotRestApi::class.java))

    /**
     * Every argument comes from an unscoped provider, so this RobotSession gets its own RobotState
     * and maps rather than ones shared with other consumers.
     */
    @Provides
    fun provideLocalDataManager(
        appSharedPreferences: PreferencesStore,
        encryptedSharedPreferencesDataStore: EncryptedSharedPreferencesDataStore,
        robot: RobotState,
        robotModelHashMap: HashMap<String, RobotState>?,
        zoneModelSerial: HashMap<String, RxZoneModel>?,
        startingPointsMap: HashMap<String, RcStartingPoints>?,
        accountDetails: AccountDetails,
        connectionState: ConnectionState
    ): RobotSession = RobotSession(
        appSharedPreferences,
        encryptedSharedPreferencesDataStore,
        robot,
        robotModelHashMap,
        zoneModelSerial,
        startingPointsMap,
        accountDetails,
        connectionState
    )

    @Provides
    fun provideMqttClient(
        mqttMessageParser: MqttMessageParser,
        certificateFileManager: CertificateManager
    ) =
        MqttClientWrapper(mqttMessageParser, certificateFileManager)

    @Provides
    fun provideMqttMessageParser(gson: Gson) = MqttMessageParser(gson)

    @Provides
    fun provideRcStartingPoints() = RcStartingPoints()

    @Provides
    fun provideStartingPointsMap() = HashMap<String, RcStartingPoints>()

    /**
     * The two SelrotroService arguments are told apart only by their Named qualifier: the standard
     * one keeps OkHttp's default timeouts, the short one uses 3 second connect and read timeouts.
     */
    @Provides
    fun provideRemoteDataManager(
        robotNetworkManager: RobotNetworkManager,
        @Named("StandardTimeout") provideSelrotroApi: SelrotroService,
        @Named("ShortTimeOut") provideSelrotroApiShortTimeout: SelrotroService,
        provideAwsUserApiClient: AwsUserApiClient
    ): NetworkClients = NetworkClients(
        robotNetworkManager,
        provideSelrotroApi,
        provideSelrotroApiShortTimeout,
        provideAwsUserApiClient
    )

    /**
     * baseUrl is invoked as a function, so the URL is read each time a Retrofit is built rather
     * than fixed once.
     */
    @Provides
    fun provideRetrofitAwsUsersInstance(shortTimeout: Boolean) =
        SelrotroApiService.baseUrl.invoke()
            .let { provideRetrofit(shortTimeout, it) }

    /**
     * Builds a new OkHttp client on every call. Interceptors run in the order they are added, so
     * the URL and header rewrite runs before OfflineInterceptor and the logger, and the logger
     * sees the final request.
     */
    @Provides
    fun provideRetrofit(shortTimeout: Boolean, baseUrl: String): Retrofit {
        val httpClient = OkHttpClient.Builder()
        // Log Interceptor
        val logging = LoggingInterceptor(shortTimeout = shortTimeout)
        logging.setLevel(LoggingInterceptor.Level.BODY)

        // When false nothing is set here and the OkHttp builder defaults apply.
        if (shortTimeout) {
            httpClient.connectTimeout(3, TimeUnit.SECONDS)
            httpClient.readTimeout(3, TimeUnit.SECONDS)
        }

        httpClient.addInterceptor { chain: Interceptor.Chain -> chain.addHeaders() }
        httpClient.addInterceptor(OfflineInterceptor())
        httpClient.addInterceptor(logging)
        // Limits the client to HTTP/1.1, so HTTP/2 is not used even if the server offers it.
        httpClient.protocols(listOf(Protocol.HTTP_1_1))
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(CallAdapterFactories.create())
            .addConverterFactory(ConverterFactories.create())
            .client(httpClient.build())

        return retrofitBuilder.build()
    }

    @Provides
    fun provideRetrofitIotInstance(shortTimeout: Boolean) =
        IotRestApi
            .baseUrl
            .invoke()
            .let { provideRetrofit(shortTimeout, it) }

    /**
     * The base URL comes from RobotConstants.get() each time this is called.
     */
    @Provides
    fun provideRetrofitMySelrotroInstance(shortTimeout: Boolean) =
        RobotConstants
            .get()
            .let { provideRetrofit(shortTimeout, it) }


    @Provides
    @Named("StandardTimeout")
    fun provideStandardSelrotroApi() =
        provideRetrofitMySelrotroInstance(false)
            .create(SelrotroService::class.java)

    /**
     * Same interface as the StandardTimeout binding, but built with shortTimeout true.
     */
    @Provides
    @Named("ShortTimeOut")
    fun provideShortTimeoutSelrotroApi() =
        provideRetrofitMySelrotroInstance(true)
            .create(SelrotroService::class.java)

    @Provides
    fun provideRobotModel() = RobotState()

    @Provides
    fun provideRobotNetworkManager(
        context: Context,
        iotApiClient: RobotRestClient,
        mqttClientWrapper: MqttClientWrapper,
        closingSessionManager: ClosingSessionScheduler
    ): RobotNetworkManager =
        RobotNetworkManager(context, iotApiClient, mqttClientWrapper, closingSessionManager)

    @Provides
    fun provideRobotModelMap() = HashMap<String, RobotState>()

    /**
     * Rebuilds the request from the chain: its URL goes through helpdesk, and three headers are
     * added with addHeader, which appends rather than replaces any value already set under that
     * name.
     */
    private fun Interceptor.Chain.addHeaders(): Response {
        val request = this.request().newBuilder()
            .url(helpdesk(this.request().url()))
            .addHeader("Connection", "close")
            .addHeader("Content-Type", "multipart/form-data")
            .addHeader("App", "3.0")
            .build()

        // Passes the rebuilt request to the next interceptor, which in this client is
        // OfflineInterceptor.
        return this.proceed(request)
    }

    /** The help desk, which SelrotroService names by its absolute URL, is where RobotConstants says. */
    private fun helpdesk(url: HttpUrl): HttpUrl =
        if (url.host() != "helpdesk.example") url
        else HttpUrl.get(RobotConstants.helpdeskUrl()).resolve(url.encodedPath().removePrefix("/"))!!
            .newBuilder().encodedQuery(url.encodedQuery()).build()

}
