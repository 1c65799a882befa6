/*
 * Keeps one Paho MQTT client connected to the cloud broker over TLS, using the robot's stored
 * PKCS12 certificate plus a bundled root CA, and passes every incoming message to the parser.
 * start drives the flow: connect2 builds the client on first use through initClient, createClient
 * and initSecuredClient, connects, and then subscribe2 subscribes to the client topic. The flags
 * connected, started and subscribed are shared by these methods so that repeated calls do nothing.
 * The companion robotName must hold a real name before a client id or topic can be built. Failures
 * go through actionListener, retryConnection2 and connectionLost, which call start again, and
 * outcomes are posted on EventBus.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt

import com.selrotro.selrotro.data.constant.RobotConstants
import app.data.DataManager
import events.ConnectingEvent
import app.events.ConnectionEvent
import app.events.EventBus
import events.ReconnectFailedEvent
import events.ConnectionLostEvent
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ConnectionState
import com.selrotro.selrotro.data.remote.servernetwork.iot.CertificateManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.IotCommandRegistry
import com.selrotro.selrotro.extensions.logError
import com.selrotro.selrotro.features.App
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClientPersistence
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.Security
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class MqttClientWrapper @Inject constructor(
    private val mqttMessageParser: MqttMessageParser,
    private val certificateFileManager: CertificateManager
) : MqttCallback {

    /**
     * Set by initClient on the first connect. Until then the callbacks that restart or update
     * connection state do nothing.
     */
    private var dataManager: DataManager? = null
    private var mqttClient: MqttClient? = null

    /**
     * True after a successful subscribe, so subscribe2 does not subscribe again. unsubscribe,
     * connectionLost and disconnect2 clear it.
     */
    private var subscribed = false

    /**
     * Set by start and cleared by disconnect2; isSessionActive checks it before subscribing.
     */
    private var started = false

    /**
     * start sets this before connecting, so a second start returns early. A connect error,
     * connection loss or disconnect clears it.
     */
    private var connected = false

    /**
     * Lets retryConnection2 do its clear-and-restart only once for the life of this object, since
     * nothing sets it back to true.
     */
    private var firstReconnectionTry = true

    /**
     * Failures left for actionListener; onSuccess restores it to 3. Three failures in a row take
     * it to 2, 1 and 0, and the third one gives up.
     */
    private var reconnectionRetries = 3

    /**
     * Shared by every connect; configureConnectOptions sets its socket factory while the client is
     * being created, before connect2 uses it.
     */
    private val connectOptions = MqttConnectOptions()

    private val reconnectionTimer: TimedConditionWaiter = createReconnectionTimer()

    /**
     * Creates a timer that waits for the IoT client to be connected and reports success or timeout.
     */
    private fun createReconnectionTimer(): TimedConditionWaiter =
        TimedConditionWaiter(
            onTimeout = {
                IotCommandRegistry.logNestedMessage("reconnection timeout")
                dataManager?.localDataManager?.connectionState?.applyTurn(ConnectionState.ConnectionTarget.Robot, ConnectionState.Turn.Off)
                EventBus.post(ReconnectFailedEvent)
            },
            onSuccess = {
                IotCommandRegistry.logNestedMessage("reconnection success")
                EventBus.post(ConnectionEvent(true))
            },
            successCondition = {
                IotCommandRegistry.logNestedMessage("success condition -> ${mqttClient?.isConnected == true}")
                mqttClient?.isConnected == true
            }
        )

    /**
     * Attached to the token returned by the connect in connect2, where it counts failures and
     * restarts through start.
     */
    private var actionListener: IMqttActionListener = object : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            reconnectionRetries = 3
            IotCommandRegistry.logNestedMessage("onSuccess() called with: asyncActionToken = $asyncActionToken")
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            // The decrement comes before the check, so failures one and two each try start again
            // and failure three posts ReconnectFailedEvent.
            reconnectionRetries--
            if (reconnectionRetries > 0) {
                // start returns at once while the connected flag is still set, so this restart
                // only takes effect after that flag has been cleared.
                if (mqttClient != null && mqttClient?.isConnected == false) {
                    IotCommandRegistry.logNestedMessage("reconnecting")
                    dataManager?.let { start(it) }
                }

            } else {
                IotCommandRegistry.logNestedMessage("reconnection retries limit reached")
                dataManager?.localDataManager?.connectionState?.applyTurn(ConnectionState.ConnectionTarget.Robot, ConnectionState.Turn.Off)
                EventBus.post(ReconnectFailedEvent)
            }
        }
    }

    init {
        IotCommandRegistry.logNestedMessage("class init block called")
    }

    /**
     * Builds the TLS context from the robot certificate and the root CA and stores it in
     * connectOptions. Any exception is logged and swallowed, and then connectOptions keeps its
     * previous socket factory.
     */
    private fun initSecuredClient(robotName: String) {
        // Security.addProvider does nothing when a provider of that name is already installed, so
        // repeated clients do not add copies.
        Security.addProvider(BouncyCastleProvider())
        try {
            val certificateBytes = readCertificateBytes(robotName)
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val caCert = loadRootCertificate(certificateFactory)

            val keyStore = loadKeyStore(certificateBytes.inputStream(), caCert, robotName)
            val keyManagerFactory = createKeyManagerFactory(keyStore)
            val sslContext = createSslContext(keyManagerFactory)
            configureConnectOptions(sslContext)

        } catch (e: Exception) {
            logError("MqttClientWrapper", "initSecuredClient: ", e)
        }
    }

    /**
     * Clears certificate for the robot via CertificateManager.
     */
    private fun clearCertificate(robotName: String) {
        certificateFileManager.deleteCertificate(robotName)
    }

    /**
     * Recovery step after a connect error: it deletes the robot's stored certificate, closes and
     * drops the client, and calls start, which builds a new client. Only the first call does this;
     * later calls only log.
     */
    private fun retryConnection2() {

        if (firstReconnectionTry) {
            firstReconnectionTry = false
            IotCommandRegistry.logNestedMessage("retryConnection() called")
            clearCertificate(robotName)
            try {
                mqttClient?.close()
            } catch (e: MqttException) {
                logError("MqttClientWrapper", "retryConnection: ", e)
            }
            mqttClient = null
            // mqttClient is already null here, so disconnect2 only clears started. connect2
            // cleared connected before calling this method, so the start below is not skipped.
            disconnect2()
            val dm = dataManager ?: return
            start(dm)
        } else {
            IotCommandRegistry.logNestedMessage("retryConnection() called but firstReconnectionTry is false - this is the second try, not trying again")
        }
    }

    /**
     * keepAliveInterval is in seconds. With a clean session the broker keeps no subscriptions
     * across connections, so subscribe2 has to run after every connect.
     */
    private fun configureConnectOptions(sslContext: SSLContext, keepAliveInterval: Int = 60) {

        connectOptions.isCleanSession = true
        connectOptions.socketFactory = sslContext.socketFactory
        connectOptions.keepAliveInterval = keepAliveInterval
    }

    /**
     * The log line calls getTopic outside the try, so an undefined robot name throws out of this
     * method instead of posting ConnectionEvent(false).
     */
    private fun subscribe2() {
        IotCommandRegistry.logNestedMessage("subscribe() called with: topic = ${getTopic()}")
        val client = mqttClient ?: return
        try {

            if (!isSessionActive()) return

            // Once subscribed, a later call skips the broker round trip but still posts
            // ConnectionEvent(true).
            if (!subscribed) {
                // Blocks until the broker acknowledges, so subscribed is set only after the
                // subscription is confirmed.
                client.subscribeWithResponse(getTopic()).waitForCompletion()
                subscribed = true
                dataManager?.remoteDataManager?.robotNetworkManager?.setIotConnected(true)
            }
            IotCommandRegistry.logNestedMessage("subscribe to topic: ${getTopic()} succeeded")
            EventBus.post(ConnectionEvent(true))
        } catch (e: MqttException) {
            logError("MqttClientWrapper", "subscribe: ", e)
            EventBus.post(ConnectionEvent(false))
        }
    }

    private fun unsubscribe() {
        try {
            mqttClient?.unsubscribe(getTopic())
            // These flags are cleared only when the unsubscribe call does not throw an
            // MqttException.
            subscribed = false
            dataManager?.remoteDataManager?.robotNetworkManager?.setIotConnected(false)
        } catch (e: MqttException) {
            logError("MqttClientWrapper", "unSubscribe: ", e)
        }
    }

    /**
     * Returns the started flag; when it is false, disconnect2 runs first and drops any client
     * before subscribe2 stops.
     */
    private fun isSessionActive(): Boolean {
        if (!started) {
            disconnect2()
        }
        return started
    }

    /**
     * Creates the client on first use and connects only if it is not already connected, blocking
     * the caller during the connect.
     */
    private fun connect2(dataManager: DataManager) {
        IotCommandRegistry.logNestedMessage("connect() called")
        if (mqttClient == null) {
            initClient(dataManager)
        }

        val client = mqttClient ?: return
        try {
            IotCommandRegistry.logNestedMessage("is client connected -> ${client.isConnected}")
            if (!client.isConnected) {
                EventBus.post(ConnectingEvent)
                connectOptions.isCleanSession = true
                // Sets the wait for each blocking action to 10 seconds, which is 10000 ms.
                client.setTimeToWait(TimeUnit.SECONDS.toMillis(10))
                // actionListener is attached to the token returned by the connect before
                // waitForCompletion is called on it.
                client.connectWithResult(connectOptions)?.apply {
                    actionCallback = actionListener
                    waitForCompletion()
                }
                IotCommandRegistry.logNestedMessage("Mqtt client connected")
            }
        } catch (e: MqttException) {
            logError("MqttClientWrapper", "connect: ", e)
            connected = false
            retryConnection2()
        }
    }

    /**
     * Loads the root CA certificate.
     */
    private fun loadRootCertificate(factory: CertificateFactory): Certificate {

        // use closes the raw resource stream once the certificate has been parsed.
        val certInputStream = App.instance.resources.openRawResource(R.raw.root)
        val caCert = certInputStream.use { factory.generateCertificate(it) }
        return caCert
    }

    /**
     * Creates KeyManagerFactory from keystore.
     */
    private fun createKeyManagerFactory(keyStore: KeyStore): KeyManagerFactory {

        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        // The key password given here is null, while the store itself was opened with the robot
        // name as its password.
        keyManagerFactory.init(keyStore, null)
        return keyManagerFactory
    }

    /**
     * Loads KeyStore with client and CA certificates.
     */
    private fun loadKeyStore(certificateStream: ByteArrayInputStream, caCert: Certificate, robotName: String): KeyStore {

        // The PKCS12 password is the robot name's characters, and the root CA is added under the
        // alias "ca".
        val keyStore = KeyStore.getInstance("PKCS12")
        val password = robotName.toCharArray()
        keyStore.load(certificateStream, password)
        keyStore.setCertificateEntry("ca", caCert)
        return keyStore
    }

    /**
     * Registers this object as callback, so messageArrived and connectionLost come here.
     * initSecuredClient fills connectOptions as a side effect, ready for the connect.
     */
    private fun createClient(clientId: String, serverUri: String = endpointUrlProvider(), persistence: MqttClientPersistence = MemoryPersistence(), robotName: String): MqttClient {

        val client = MqttClient(serverUri, clientId, persistence)
        client.setCallback(this)
        initSecuredClient(robotName)

        return client
    }

    /**
     * Creates SSL context with the key manager.
     */
    private fun createSslContext(keyManagerFactory: KeyManagerFactory): SSLContext {

        // Only key managers are supplied; the null trust managers and random source make
        // SSLContext use the platform defaults.
        return SSLContext.getInstance("TLSv1.2").also {
            it.init(keyManagerFactory.keyManagers, null, null)
        }
    }

    /**
     * Reads certificate bytes for the robot.
     */
    private fun readCertificateBytes(robotName: String): ByteArray {

        return certificateFileManager.readCertificate(robotName)
    }

    /**
     * The suffix is kept in shared preferences, where -1 means none is stored yet. It is then
     * drawn from 0..9999, say 4821, and saved, so later ids stay the same. With no dataManager,
     * every call draws a new number.
     */
    private fun getClientSuffix(): Int {
        var currentSessionId = dataManager?.localDataManager?.appSharedPreferences?.currentIotActiveSessionId ?: -1
        if (currentSessionId == -1) {
            currentSessionId = (0..9999).random()
            dataManager?.localDataManager?.appSharedPreferences?.currentIotActiveSessionId = currentSessionId
        }

        return currentSessionId
    }

    /**
     * For robot name r1 and suffix 4821, the topic is "client/r1-4821-client".
     */
    private fun getTopic(): String {

        if (robotName == "undefined") {
            throw Exception("robot name is undefined")
        }

        return "client/${getClientId()}"
    }

    /**
     * Copies the name from the encrypted store into the shared companion robotName and throws
     * before creating any client if it is missing. For power users the name also becomes the robot
     * config's custom name.
     */
    private fun initClient(dataManager: DataManager) {
        IotCommandRegistry.logNestedMessage("object init() called")
        this.dataManager = dataManager
        val newRobotName = dataManager.localDataManager.encryptedStore.robotName
        robotName = newRobotName ?: "undefined"

        if (robotName == "undefined") {
            throw Exception("current robot name is UNDEFINED")
        } else if (dataManager.localDataManager.account.isPowerUser == true) {
            dataManager.localDataManager.robot.robotConfig.customName = robotName!!
        }
        val clientId = getClientId()
        IotCommandRegistry.logNestedMessage("clientId $clientId")
        mqttClient = createClient(clientId = clientId, robotName = robotName)
        IotCommandRegistry.logNestedMessage("object init() - robot name -> $robotName")
    }

    /**
     * Reads the live Paho state, not the connected flag.
     */
    fun isConnected(): Boolean {
        return mqttClient?.isConnected == true
    }


    companion object {

        /**
         * Called each time createClient uses its default serverUri.
         */
        private val endpointUrlProvider: () -> String = { RobotConstants.mqttUrl() }
        /**
         * Shared by every instance. "undefined" is the marker value that getClientId and getTopic
         * reject.
         */
        var robotName: String = "undefined"

        /** The robot that the cloud commands address: the same name. */
        val robotId: String
            get() = robotName

        /** Forgets the robot name, so the next connection reads it again from the store. */
        fun clearRobot(name: String) {
            // Clears the name only when it matches, so clearing a different robot leaves the
            // current name in place.
            if (robotName == name) {
                robotName = "undefined"
            }
        }
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
        IotCommandRegistry.logNestedMessage("deliveryComplete() called with: token = $token")
    }

    /**
     * Clears the subscription, the IoT-connected state and the connection flags, posts
     * ConnectionLostEvent, and calls start to reconnect with the existing client. If that throws,
     * the robot connection is turned off and ReconnectFailedEvent is posted.
     */
    override fun connectionLost(cause: Throwable?) {
        IotCommandRegistry.logNestedMessage("connectionLost() called with: cause = $cause")
        unsubscribe()
        dataManager?.remoteDataManager?.robotNetworkManager?.setIotConnected(false)
        dataManager?.remoteDataManager?.robotNetworkManager?.quameVia?.clearConnected()
        connected = false
        EventBus.post(ConnectionLostEvent)
        subscribed = false
        try {
            val dm = dataManager ?: return
            start(dm)
        } catch (e: Exception) {
            logError("MqttClientWrapper", "connectionLost", e)
            dataManager?.localDataManager?.connectionState?.applyTurn(ConnectionState.ConnectionTarget.Robot, ConnectionState.Turn.Off)
            EventBus.post(ReconnectFailedEvent)
        }
    }

    override fun messageArrived(topic: String?, message: MqttMessage?) {
        IotCommandRegistry.logNestedMessage("messageArrived() called with: topic = $topic, message = $message")
        // dataManager is null until the first start.
        mqttMessageParser.parseMessage(topic, message, dataManager)
    }

    /**
     * Main entry point. connected is set before connecting, so calls made during a connect return
     * early. An exception from connect2 clears connected, is rethrown and skips subscribe2.
     */
    fun start(dataManager: DataManager) {

        if (connected) {
            IotCommandRegistry.logNestedMessage("client is already connected")
            return
        }
        connected = true
        started = true
        try {
            connect2(dataManager)
        } catch (e: Exception) {
            connected = false
            throw e
        }
        subscribe2()
    }

    /**
     * Always clears started. A connected client is unsubscribed and disconnected, the robot
     * connection is turned off and ReconnectFailedEvent is posted. Every existing client is
     * dropped, so the next start builds a new one.
     */
    fun disconnect2() {
        started = false
        val client = mqttClient ?: return
        try {
            if (client.isConnected) {
                IotCommandRegistry.logNestedMessage("Iot disconnect() called")
                unsubscribe()
                client.disconnect()
                mqttClient = null
                subscribed = false
                dataManager?.remoteDataManager?.robotNetworkManager?.setIotConnected(false)
                dataManager?.localDataManager?.connectionState?.applyTurn(ConnectionState.ConnectionTarget.Robot, ConnectionState.Turn.Off)
                EventBus.post(ReconnectFailedEvent)
            }
            connected = false
            mqttClient = null
        } catch (e: MqttException) {
            logError("MqttClientWrapper", "disconnect: ", e)
        }
    }

    fun getClientId(): String {

        if (robotName == "undefined") {
            throw Exception("robot name is undefined")
        }

        // Gives "<robotName>-<suffix>-client", for example "r1-4821-client".
        return "$robotName-${getClientSuffix()}-client"
    }

}
