package cloud

import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttFixedHeader
import io.netty.handler.codec.mqtt.MqttMessageType
import io.netty.handler.codec.mqtt.MqttPublishMessage
import io.netty.handler.codec.mqtt.MqttPublishVariableHeader
import io.netty.handler.codec.mqtt.MqttQoS
import io.netty.handler.ssl.ClientAuth
import io.netty.handler.ssl.SslContextBuilder
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.net.ServerSocket
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import java.util.Date
import java.util.Properties
import javax.net.ssl.KeyManagerFactory

/**
 * Stand-in for the cloud's MQTT broker (part of the cloud stand-in): a Moquette broker on a
 * loopback TLS port that admits only clients with a certificate under the root. It issues the certificates under the placeholder root the app ships
 * (res/raw/root.pem, whose key is stubs/cloud/root-key.pem): its own server certificate, and the
 * PKCS12 client certificate the app fetches for a robot, locked with the robot's name. The JVM's
 * trust store is pointed at the root, as a phone trusts the real broker's issuer.
 */
class MqttBrokerStandIn {

    private val rootCertificate = CertificateFactory.getInstance("X.509")
        .generateCertificate(File("src/main/res/raw/root.pem").inputStream()) as X509Certificate
    private val rootKey: PrivateKey = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getMimeDecoder()
        .decode(File("stubs/cloud/root-key.pem").readText().replace(Regex("-----[A-Z ]+-----"), ""))))
    private val server = Server()

    /** The URL the app connects to. */
    lateinit var url: String
        private set

    fun start() {
        val serverKeys = newKeyPair()
        val serverCertificate = issue("CN=127.0.0.1", serverKeys, GeneralNames(arrayOf(
            GeneralName(GeneralName.iPAddress, "127.0.0.1"), GeneralName(GeneralName.dNSName, "localhost"))))
        val keyStore = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        keyStore.setKeyEntry("broker", serverKeys.private, PASSWORD, arrayOf(serverCertificate, rootCertificate))
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD) }
        val port = ServerSocket(0).use { it.localPort }
        val properties = Properties().apply {
            setProperty("host", "127.0.0.1")
            setProperty("port", "disabled")
            setProperty("ssl_port", port.toString())
            setProperty("allow_anonymous", "true")
            setProperty("persistence_enabled", "false")
            setProperty("telemetry_enabled", "false")
        }
        server.startServer(MemoryConfig(properties), emptyList(), {
            SslContextBuilder.forServer(keyManagers).trustManager(rootCertificate).clientAuth(ClientAuth.REQUIRE).build()
        }, null, null)
        trustRoot()
        url = "ssl://127.0.0.1:$port"
    }

    fun stop() = server.stopServer()

    /** The client certificate of a robot, as the IoT API hands it out: PKCS12, Base64. */
    fun clientCertificate(robotName: String): String {
        val keys = newKeyPair()
        val keyStore = KeyStore.getInstance("PKCS12").apply { load(null, null) }
        keyStore.setKeyEntry(robotName, keys.private, robotName.toCharArray(), arrayOf(issue("CN=$robotName", keys, null), rootCertificate))
        return Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { keyStore.store(it, robotName.toCharArray()) }.toByteArray())
    }

    /** Publishes a message to each connected app client of the robot, on the topic the app subscribes to. */
    fun publish(robotName: String, json: String): Int {
        val clients = server.listConnectedClients().map { it.clientID }.filter { it.startsWith("$robotName-") }
        clients.forEach { clientId ->
            val message = MqttPublishMessage(MqttFixedHeader(MqttMessageType.PUBLISH, false, MqttQoS.AT_MOST_ONCE, false, 0),
                MqttPublishVariableHeader("client/$clientId", 0), Unpooled.copiedBuffer(json.toByteArray()))
            server.internalPublish(message, "cloud")
        }
        return clients.size
    }

    private fun newKeyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    private fun issue(subject: String, keys: KeyPair, names: GeneralNames?): X509Certificate {
        val now = System.currentTimeMillis()
        val builder = JcaX509v3CertificateBuilder(rootCertificate, BigInteger.valueOf(now), Date(now - DAY), Date(now + DAY),
            X500Name(subject), keys.public)
        names?.let { builder.addExtension(Extension.subjectAlternativeName, false, it) }
        return JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder("SHA256withRSA").build(rootKey)))
    }

    /** The JVM's default trust managers, which the app's TLS context uses, trust the root. */
    private fun trustRoot() {
        val file = File.createTempFile("selrotro-trust", ".jks").apply { deleteOnExit() }
        val trustStore = KeyStore.getInstance("JKS").apply { load(null, null) }
        trustStore.setCertificateEntry("root", rootCertificate)
        file.outputStream().use { trustStore.store(it, PASSWORD) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", String(PASSWORD))
        System.setProperty("javax.net.ssl.trustStoreType", "JKS")
    }

    private companion object {
        val PASSWORD = "stand-in".toCharArray()
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
