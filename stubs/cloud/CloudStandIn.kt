package cloud

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the app's cloud, which a server that commands robots is not rebuilt as: a small
 * HTTP server on a loopback port that answers the calls of the mobile API (v2/mobile/...), the IoT
 * user API (api/V6/{brand}/customer/...), the notification-token server and the help desk's
 * tickets, from the accounts and robots it keeps. It is written from the app's calls and the response models they parse.
 * start() points RobotConstants' base URLs (system properties) at it.
 */
class CloudStandIn {

    /** A robot on an account; the cloud reports its family, unless it has none (null). */
    class Robot(val serialNumber: String, var name: String, val family: Int?) {
        /** The zone the robot mows, or null while it does not. */
        var mowingZone: Int? = null

        /** Whether the robot mows by its weekly schedule. */
        var weeklyEnabled = false

        /** The schedule's days, Monday first (whether the robot mows that day), and its working hours (from, until). */
        var activeDays = RECOMMENDED_DAYS
        var workingHours = RECOMMENDED_HOURS

        /** The subject of the message the robot reports to its user, 0 for none. */
        var userMessage = 0

        /** Whether the robot's first-time set-up is complete. */
        var setupComplete = true

        /** The settings the robot applied, as set-settings names them (childLock, audioOn, edgeMode, ...); its zones to start with. */
        val settings = JsonObject().apply { add("zonesSettings", JsonParser.parseString(ZONES)) }

        /** The robot's Wi-Fi as it reports it (connectionStatus, rssi, networkName, ...). */
        val wifiInfo = JsonObject()

        /** The robot's main controller software version as it reports it, null if unknown. */
        var softwareVersion: Int? = null

        /** The newer software the cloud offers the robot (its version and release notes), null for none. */
        var offeredSoftware: Pair<Int, String>? = null

        /** The image of the software on offer, served at the version path. */
        var softwareImage = ByteArray(0)

        /** Where the robot last reported itself (latitude, longitude) and when (yyyy-MM-ddTHH:mm:ss, UTC), null if never. */
        var location: Triple<Double, Double, String>? = null

        /** The geofence the app saved for the robot (update-geo-fence's fields), and the alerts answered with "I'm on it". */
        var geofence: JsonObject? = null
        var imOnIt = 0

        /** When the cloud last heard from the robot (yyyy-MM-ddTHH:mm:ss, UTC), null if never. */
        var lastSeen: String? = null

        /** The test notifications the app asked the cloud to push for the robot. */
        var testPushes = 0

        /** The operations the robot reported: each its start (yyyy-MM-ddTHH:mm:ss) and minutes. */
        val operations = CopyOnWriteArrayList<Pair<String, Int>>()
    }

    class Account(val email: String, var password: String, var verified: Boolean, val powerUser: Boolean) {
        val robots = CopyOnWriteArrayList<Robot>()
        val notificationTokens = CopyOnWriteArrayList<String>()
        var confirmationMails = 0
        var passwordResetMails = 0

        /** The token of the link in the last confirmation e-mail. */
        var confirmationToken: String? = null

        /** Whether the account has accepted the current privacy policy, and its newsletter choice. */
        var policyAccepted = true
        var newsletter = false

        /** The full name the customer gave, null until given. */
        var fullName: String? = null

        /** The messages sent to support by e-mail: their parts (Message, Subject, Email, the file) by name. */
        val supportMessages = CopyOnWriteArrayList<Map<String, String>>()
    }

    private val gson = Gson()
    private val accounts = ConcurrentHashMap<String, Account>()
    private val sessions = ConcurrentHashMap<String, Account>()
    private val updateTokens = ConcurrentHashMap<String, Account>()
    private var server: HttpServer? = null

    /** The MQTT broker the app connects to for its robots. */
    val broker = MqttBrokerStandIn()

    /** The robots the cloud knows that no account has yet; the first account to link one owns it. */
    val unlinkedRobots = CopyOnWriteArrayList<Robot>()

    /** The help desk's tickets (it shares this server): each request's subject, comment and requester. */
    val tickets = CopyOnWriteArrayList<JsonObject>()

    /** The requests received, as "METHOD path", oldest first. */
    val requests = CopyOnWriteArrayList<String>()

    fun addAccount(email: String, password: String, verified: Boolean = true, powerUser: Boolean = false) =
        Account(email, password, verified, powerUser).also { accounts[email.lowercase()] = it }

    fun account(email: String): Account = accounts.getValue(email.lowercase())

    fun hasAccount(email: String) = accounts.containsKey(email.lowercase())

    /** Signs the account in as authenticate does, for a session the app has saved before. */
    fun openSession(account: Account): String = UUID.randomUUID().toString().also { sessions[it] = account }

    fun isSession(token: String, account: Account) = sessions[token] === account

    fun start(): CloudStandIn {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        http.start()
        server = http
        val base = "http://127.0.0.1:${http.address.port}/"
        System.setProperty("selrotro.mobileApiUrl", base)
        System.setProperty("selrotro.iotApiUrl", base)
        System.setProperty("selrotro.notificationUrl", base)
        System.setProperty("selrotro.helpdeskUrl", base)
        broker.start()
        System.setProperty("selrotro.mqttUrl", broker.url)
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        broker.stop()
        listOf("selrotro.mobileApiUrl", "selrotro.iotApiUrl", "selrotro.notificationUrl", "selrotro.helpdeskUrl", "selrotro.mqttUrl").forEach { System.clearProperty(it) }
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        requests.add("${exchange.requestMethod} $path")
        Regex("files/(.+)\\.bin").matchEntire(path)?.let { file ->
            val image = accounts.values.flatMap { it.robots }.firstOrNull { it.serialNumber == file.groupValues[1] }?.softwareImage
            exchange.responseHeaders.add("Content-Type", "application/octet-stream")
            exchange.sendResponseHeaders(if (image != null) 200 else 404, image?.size?.toLong() ?: -1)
            image?.let { exchange.responseBody.write(it) }
            return
        }
        val account = exchange.requestHeaders.getFirst("Authorization")?.let { sessions[it] }
        val (code, json) = when {
            path == "v2/mobile/get-countries" -> 200 to gson.toJson(COUNTRIES.map { mapOf("code" to it.first, "name" to it.second) })
            path == "v2/mobile/authenticate" -> authenticate(gson.fromJson(body, JsonObject::class.java))
            path == "v2/mobile/registration" -> register(gson.fromJson(body, JsonObject::class.java))
            path == "v2/mobile/verify-confirm-email" -> confirmEmail(form(exchange.requestURI.rawQuery.orEmpty())["model.membershipVerificationToken"])
            path == "v2/mobile/password/forgot" -> forgotPassword(gson.fromJson(body, JsonObject::class.java))
            path == "v2/mobile/resend-confirm-email" -> resendConfirmation(gson.fromJson(body, JsonObject::class.java))
            path == "api/notification/insert-token" -> insertToken(form(body))
            path == "api/notification/remove-token" -> removeToken(form(body))
            path.matches(Regex("api/V6/\\d+/customer/clear-cache")) -> 200 to apiResponse(null)
            path == "v2/mobile/get-private-policy" -> 200 to gson.toJson(mapOf("PrivatePolicy" to PRIVATE_POLICY, "ApiVersionNumber" to API_VERSION))
            path == "v2/mobile/update-private-policy" -> updatePolicy(gson.fromJson(body, JsonObject::class.java), false)
            path == "v2/mobile/update-private-policy-and-newsletter" -> updatePolicy(gson.fromJson(body, JsonObject::class.java), true)
            path == "api/v2/requests.json" -> tickets.add(gson.fromJson(body, JsonObject::class.java).getAsJsonObject("request"))
                .let { 201 to gson.toJson(mapOf("request" to mapOf("id" to tickets.size, "status" to "new"))) }
            account == null -> 401 to gson.toJson(mapOf("ErrorCode" to 17, "Message" to "Unknown token"))
            path == "v2/mobile/approved-privatePolicy" && !account.policyAccepted -> policyRequired(account, 555)
            path == "v2/mobile/approved-privatePolicy" ->
                200 to gson.toJson(mapOf("IsAgreedToPrivatePolicy" to true, "ApiVersionNumber" to API_VERSION))
            path == "v2/mobile/change-customer-password" -> gson.fromJson(body, JsonObject::class.java).let { request ->
                if (request.get("CurrentPassword").asString != account.password) 400 to gson.toJson(mapOf("ErrorCode" to 3, "Message" to "Wrong password"))
                else 200 to gson.toJson(mapOf("ApiVersionNumber" to API_VERSION)).also { account.password = request.get("NewPassword").asString }
            }
            path == "v2/mobile/delete-account" -> {
                accounts.remove(account.email.lowercase())
                sessions.values.removeIf { it === account }
                200 to gson.toJson(mapOf("Success" to true, "ApiVersionNumber" to API_VERSION, "ErrorCode" to 0))
            }
            path == "v2/mobile/product/update-geo-fence" -> gson.fromJson(body, JsonObject::class.java).let { request ->
                account.robots.firstOrNull { it.serialNumber == request.get("SerialNumber")?.asString }
                    ?.let { it.geofence = request; 200 to gson.toJson(mapOf("Success" to true, "ApiVersionNumber" to API_VERSION, "ErrorCode" to 0)) }
                    ?: (403 to apiResponse(403)) }
            path == "v2/mobile/product/update-im-on-it" -> gson.fromJson(body, JsonObject::class.java).let { request ->
                account.robots.firstOrNull { it.serialNumber == request.get("SerialNumber")?.asString }
                    ?.let { it.imOnIt++; 200 to "{}" } ?: (403 to apiResponse(403)) }
            path == "v2/mobile/get-Software-frameware-link-to-file" -> linkToFile(account, gson.fromJson(body, JsonObject::class.java))
            path == "v2/mobile/version-number" -> 200 to gson.toJson(mapOf("ApiVersionNumber" to API_VERSION))
            path == "v2/mobile/send-email" -> account.supportMessages.add(parts(exchange.requestHeaders.getFirst("Content-Type"), body))
                .let { 200 to gson.toJson(mapOf("ApiVersionNumber" to API_VERSION)) }
            path == "v2/mobile/GetMBSN" -> 200 to gson.toJson(account.robots.firstOrNull()?.serialNumber.orEmpty())
            path.matches(Regex("api/V6/\\d+/customer/details")) -> 200 to customer(account)
            path.matches(Regex("api/V6/\\d+/customer/get-devices")) -> 200 to devices(account)
            path.matches(Regex("api/V6/\\d+/customer/update-name")) ->
                200 to apiResponse(null).also { account.fullName = gson.fromJson(body, JsonObject::class.java).get("fullName").asString }
            path.matches(Regex("api/V6/\\d+/device/[^/]+/get-client-certificate-pfx")) -> clientCertificate(account, path.split("/")[4])
            path.matches(Regex("api/V6/\\d+/device/[^/]+/close-session")) ->
                if (account.robots.any { it.serialNumber == path.split("/")[4] }) 200 to apiResponse(null) else 403 to apiResponse(403)
            path.matches(Regex("api/V6/\\d+/device/[^/]+/link-customer")) -> linkCustomer(account, path.split("/")[4])
            path.matches(Regex("api/V6/\\d+/device/[^/]+")) ->
                account.robots.firstOrNull { it.serialNumber == path.split("/")[4] }
                    ?.let { robot -> 200 to gson.toJson(mapOf("product" to mapOf("serialNumber" to robot.serialNumber, "customName" to robot.name,
                        "rawType" to robot.family, "locationHistory" to listOfNotNull(robot.location?.let { (latitude, longitude, time) ->
                            mapOf("latitude" to latitude, "longitude" to longitude, "saveDateTime" to time) })),
                        "requestType" to 0, "requestTypeName" to "GetDevice")) }
                    ?: (403 to apiResponse(403))
            path.matches(Regex("api/V6/\\d+/device/[^/]+/get-dashboard")) -> dashboard(account, path.split("/")[4])
            path.matches(Regex("api/V6/\\d+/device/[^/]+/get-100k-robot-operation-history-raw")) -> history(account, path.split("/")[4])
            path.matches(Regex("api/V6/\\d+/device/[^/]+/update-name")) ->
                account.robots.firstOrNull { it.serialNumber == path.split("/")[4] }
                    ?.let { it.name = gson.fromJson(body, JsonObject::class.java).get("productName").asString; 200 to apiResponse(null) }
                    ?: (403 to apiResponse(403))
            path.matches(Regex("api/V6/\\d+/device/[^/]+/set-scheduler")) ->
                setScheduler(account, path.split("/")[4], gson.fromJson(body, JsonObject::class.java))
            path.matches(Regex("api/V6/\\d+/device/[^/]+/get-scheduler")) ->
                account.robots.firstOrNull { it.serialNumber == path.split("/")[4] }
                    ?.let { 200 to gson.toJson(mapOf("scheduler" to schedule(it), "hasClientChangesWaitingForApproval" to false,
                        "requestType" to 0, "requestTypeName" to "GetScheduler")) }
                    ?: (403 to apiResponse(403))
            path.matches(Regex("api/V6/\\d+/device/[^/]+/reset-scheduler")) ->
                account.robots.firstOrNull { it.serialNumber == path.split("/")[4] }?.let {
                    it.activeDays = RECOMMENDED_DAYS
                    it.workingHours = RECOMMENDED_HOURS
                    reportSchedule(it)
                } ?: (403 to apiResponse(403))
            path.matches(Regex("api/V6/\\d+/device/[^/]+/get-on-connection-data")) ->
                account.robots.firstOrNull { it.serialNumber == path.split("/")[4] }
                    ?.let { 200 to gson.toJson(mapOf("robotSerialNumber" to it.serialNumber, "robotType" to it.family,
                        "deviceConnectedToAws" to true, "deviceLastSeen" to it.lastSeen, "timeZoneId" to "Etc/UTC",
                        "deviceSoftwareVersion" to mapOf("ControllerMain" to it.softwareVersion), "oneTimeSetupComplete" to it.setupComplete)) }
                    ?: (403 to apiResponse(403))
            path.matches(Regex("api/V6/\\d+/device/[^/]+/get-settings")) ->
                account.robots.firstOrNull { it.serialNumber == path.split("/")[4] }
                    ?.let { 200 to gson.toJson(mapOf("settings" to it.settings, "wifiInfo" to it.wifiInfo, "gsmInfo" to emptyMap<String, Any>())) }
                    ?: (403 to apiResponse(403))
            path.matches(Regex("api/V6/\\d+/device/[^/]+/test-push-notification")) ->
                account.robots.firstOrNull { it.serialNumber == path.split("/")[4] }
                    ?.let { it.testPushes++; 200 to apiResponse(null) } ?: (403 to apiResponse(403))
            path.matches(Regex("api/V6/\\d+/device/[^/]+/set-settings")) ->
                setSettings(account, path.split("/")[4], gson.fromJson(body, JsonObject::class.java))
            path.matches(Regex("api/V6/\\d+/device/[^/]+/clear-operation-messages")) ->
                if (account.robots.any { it.serialNumber == path.split("/")[4] }) reportUserMessage(path.split("/")[4], 0) else 403 to apiResponse(403)
            path.matches(Regex("api/V6/\\d+/device/[^/]+/(start|stop)-mowing")) ->
                mowing(account, path.split("/")[4], gson.fromJson(body, JsonObject::class.java))
            else -> 404 to gson.toJson(mapOf("ErrorCode" to 404, "Message" to "Not served: $path"))
        }
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun authenticate(request: JsonObject): Pair<Int, String> {
        val account = accounts[request.get("Email").asString.lowercase()]
        return when {
            account == null || account.password != request.get("Password").asString ->
                401 to gson.toJson(mapOf("Message" to "Wrong e-mail or password", "ErrorCode" to 1))
            !account.verified -> 564 to gson.toJson(mapOf("Message" to "E-mail not verified", "ErrorCode" to 564))
            !account.policyAccepted -> policyRequired(account, 568)
            else -> 200 to gson.toJson(mapOf("AccessToken" to openSession(account), "Message" to "OK", "ErrorCode" to 0))
        }
    }

    /** 555 or 568: the privacy policy is to be accepted first, with the update token of the answer. */
    private fun policyRequired(account: Account, code: Int): Pair<Int, String> {
        val token = UUID.randomUUID().toString().also { updateTokens[it] = account }
        return code to gson.toJson(mapOf("UpdateToken" to token, "Message" to "Privacy policy not accepted", "ErrorCode" to code))
    }

    /** The answer to the policy: accepting it opens a session, declining it opens none. */
    private fun updatePolicy(request: JsonObject, accepted: Boolean): Pair<Int, String> {
        val account = updateTokens.remove(request.get("UpdateToken").asString)
            ?: return 400 to gson.toJson(mapOf("Message" to "Unknown update token", "ErrorCode" to 400))
        account.policyAccepted = accepted
        if (accepted) account.newsletter = request.get("SubscribeToNewsletter").asBoolean
        return 200 to gson.toJson(mapOf("AccessToken" to if (accepted) openSession(account) else null, "ApiVersionNumber" to API_VERSION))
    }

    /** The PKCS12 client certificate of one of the account's robots. */
    private fun clientCertificate(account: Account, serialNumber: String): Pair<Int, String> =
        if (account.robots.none { it.serialNumber == serialNumber }) 403 to gson.toJson(mapOf("errorCode" to 403, "errorMessage" to "Not your robot"))
        else 200 to gson.toJson(mapOf("file" to broker.clientCertificate(serialNumber), "requestType" to 0, "requestTypeName" to "GetClientCertificate"))

    /**
     * Starts (with the request's zone) or stops the robot, and the robot reports it to the app's
     * clients over MQTT: 906 started mowing, 907 stopped mowing.
     */
    private fun mowing(account: Account, serialNumber: String, start: JsonObject?): Pair<Int, String> {
        val robot = account.robots.firstOrNull { it.serialNumber == serialNumber } ?: return 403 to apiResponse(403)
        robot.mowingZone = start?.get("zone")?.asInt
        val now = java.time.Instant.now().toString()
        val data = if (start != null) mapOf("zone" to robot.mowingZone, "start" to now, "startManual" to true, "edge" to start.get("edge").asBoolean)
                   else mapOf("end" to now)
        broker.publish(serialNumber, gson.toJson(mapOf("type" to if (start != null) 906 else 907, "source" to 1,
            "deviceId" to serialNumber, "data" to mapOf("message" to "", "data" to data))))
        return 200 to apiResponse(null)
    }

    /** The robot's state (3 while it mows, 2 while it charges in its base), battery and message. */
    private fun dashboard(account: Account, serialNumber: String): Pair<Int, String> {
        val robot = account.robots.firstOrNull { it.serialNumber == serialNumber } ?: return 403 to apiResponse(403)
        return 200 to gson.toJson(mapOf("operations" to emptyMap<String, Any>(), "robotZones" to emptyMap<String, Any>(),
            "batteryInfo" to mapOf("percent" to 80, "state" to 1), "state" to if (robot.mowingZone != null) 3 else 2,
            "userMessage" to mapOf("id" to robot.userMessage, "subjectId" to robot.userMessage),
            "requestType" to 0, "requestTypeName" to "GetDashboard"))
    }

    /** The robot's operations as it reported them, in that order. */
    private fun history(account: Account, serialNumber: String): Pair<Int, String> {
        val robot = account.robots.firstOrNull { it.serialNumber == serialNumber } ?: return 403 to apiResponse(403)
        return 200 to gson.toJson(mapOf("operationHistory" to robot.operations.mapIndexed { index, (start, minutes) ->
            mapOf("activityId" to index + 1, "isSuccess" to true, "activityDate" to start, "workingTime" to minutes) }))
    }

    /** Turns the weekly schedule on or off; the robot reports its new schedule (909). */
    /** The robot's software on offer: none (code 8), or the newer version's file, version and release notes. */
    private fun linkToFile(account: Account, request: JsonObject): Pair<Int, String> {
        val robot = account.robots.firstOrNull { it.serialNumber == request.get("SerialNumber")?.asString }
            ?: return 403 to apiResponse(403)
        val offered = robot.offeredSoftware
            ?: return 200 to gson.toJson(mapOf("ApiVersionNumber" to API_VERSION, "Code" to "NoUpdate", "CodeId" to 8))
        return 200 to gson.toJson(mapOf("ApiVersionNumber" to API_VERSION, "Code" to "Update", "CodeId" to 0,
            "VersionPath" to "files/${robot.serialNumber}.bin", "SoftwareVersionId" to offered.first,
            "SoftwareTestVersionId" to 0, "ReleaseNotes" to offered.second))
    }

    /** Links a robot no account has to the caller's; an unknown robot (13) and another account's (26) are refused. */
    private fun linkCustomer(account: Account, serialNumber: String): Pair<Int, String> {
        if (account.robots.any { it.serialNumber == serialNumber }) return 200 to apiResponse(null)
        val robot = unlinkedRobots.firstOrNull { it.serialNumber == serialNumber }
            ?: return if (accounts.values.any { other -> other.robots.any { it.serialNumber == serialNumber } })
                403 to linkError(26, "DeviceOwnedByAnotherCustomer", "The robot belongs to another account")
            else 404 to linkError(13, "DeviceNotFound", "No robot has this serial number")
        unlinkedRobots.remove(robot)
        account.robots.add(robot)
        return 200 to apiResponse(null)
    }

    private fun linkError(code: Int, name: String, message: String) = gson.toJson(mapOf("errorCode" to code,
        "errorCodeName" to name, "errorMessage" to message, "requestType" to 0, "requestTypeName" to "LinkCustomer"))

    /** The robot keeps what it is sent (the on/off, and the days and hours when given) and reports its schedule. */
    private fun setScheduler(account: Account, serialNumber: String, request: JsonObject): Pair<Int, String> {
        val robot = account.robots.firstOrNull { it.serialNumber == serialNumber } ?: return 403 to apiResponse(403)
        val scheduler = request.getAsJsonObject("scheduler")
        robot.weeklyEnabled = scheduler.get("onOff").asBoolean
        scheduler.getAsJsonArray("activeDays")?.let { days -> robot.activeDays = days.map { it.asJsonObject.get("enabled").asBoolean } }
        scheduler.getAsJsonArray("workingHours")?.let { hours ->
            robot.workingHours = hours.map { it.asJsonObject.let { hour -> hour.get("from").asString to hour.get("until").asString } }
        }
        return reportSchedule(robot)
    }

    /** The robot's schedule as the cloud reports it: days 0 (Monday) to 6, its working hours. */
    private fun schedule(robot: Robot) = mapOf("onOff" to robot.weeklyEnabled, "validationStatus" to 1,
        "activeDays" to robot.activeDays.mapIndexed { day, enabled -> mapOf("day" to day, "enabled" to enabled) },
        "workingHours" to robot.workingHours.map { (from, until) -> mapOf("from" to from, "until" to until) })

    /** The robot applied a schedule the app sent and reports it (909). */
    private fun reportSchedule(robot: Robot): Pair<Int, String> {
        broker.publish(robot.serialNumber, gson.toJson(mapOf("type" to 909, "source" to 2, "deviceId" to robot.serialNumber,
            "data" to mapOf("message" to "", "shadow" to schedule(robot)))))
        return 200 to apiResponse(null)
    }

    /** The robot applies the settings it is sent and reports them (924, changes accepted). */
    private fun setSettings(account: Account, serialNumber: String, request: JsonObject): Pair<Int, String> {
        val robot = account.robots.firstOrNull { it.serialNumber == serialNumber } ?: return 403 to apiResponse(403)
        // A new anti-theft code must name the robot's code it replaces: missing (34) or not that code (35).
        val antiTheft = request.getAsJsonObject("antiTheft")
        val storedCode = robot.settings.getAsJsonObject("antiTheft")?.get("code")
        if (antiTheft?.get("code") != null && storedCode != null && antiTheft.get("code") != storedCode) {
            val oldCode = antiTheft.remove("oldCode") ?: return 400 to apiResponse(34)
            if (oldCode != storedCode) return 400 to apiResponse(35)
        }
        antiTheft?.remove("oldCode")
        request.entrySet().forEach { (name, value) -> robot.settings.add(name, value) }
        broker.publish(serialNumber, gson.toJson(mapOf("type" to 924, "source" to 2, "deviceId" to serialNumber,
            "data" to mapOf("message" to "", "deviceAcceptedChanges" to true, "shadow" to request))))
        return 200 to apiResponse(null)
    }

    /**
     * The robot reports a message to its user (subject 0: none, as after clear-operation-messages)
     * in its robot info (922).
     */
    fun reportUserMessage(serialNumber: String, subjectId: Int): Pair<Int, String> {
        val robot = accounts.values.flatMap { it.robots }.first { it.serialNumber == serialNumber }
        robot.userMessage = subjectId
        broker.publish(serialNumber, gson.toJson(mapOf("type" to 922, "source" to 1, "deviceId" to serialNumber,
            "data" to mapOf("message" to "", "shadow" to mapOf("userMessage" to mapOf("id" to subjectId, "subjectId" to subjectId))))))
        return 200 to apiResponse(null)
    }

    /** A new account waits for its e-mail address to be confirmed (568, with the token to confirm it). */
    private fun register(request: JsonObject): Pair<Int, String> {
        val email = request.get("Email").asString
        if (accounts.containsKey(email.lowercase())) return 409 to gson.toJson(mapOf("Message" to "User already exists"))
        val account = addAccount(email, request.get("Password").asString, verified = false)
        account.confirmationMails++
        account.confirmationToken = UUID.randomUUID().toString()
        return 568 to gson.toJson(mapOf("Message" to "Confirm your e-mail address", "UpdateToken" to openSession(account)))
    }

    private fun confirmEmail(token: String?): Pair<Int, String> {
        val account = accounts.values.firstOrNull { token != null && it.confirmationToken == token }
            ?: return 400 to gson.toJson(mapOf("Message" to "Unknown confirmation token"))
        account.verified = true
        account.confirmationToken = null
        return 200 to gson.toJson(mapOf("ApiVersionNumber" to API_VERSION))
    }

    private fun forgotPassword(request: JsonObject): Pair<Int, String> {
        val account = accounts[request.get("Email").asString.lowercase()]
            ?: return 400 to gson.toJson(mapOf("Message" to "Unknown e-mail"))
        account.passwordResetMails++
        return 200 to gson.toJson(mapOf("Message" to "Password reset e-mail sent"))
    }

    private fun resendConfirmation(request: JsonObject): Pair<Int, String> {
        val account = accounts[request.get("Email").asString.lowercase()]
            ?: return 200 to gson.toJson(mapOf("Message" to "Unknown e-mail", "ErrorCode" to 1))
        account.confirmationMails++
        return 200 to gson.toJson(mapOf("Message" to "Confirmation e-mail sent", "ErrorCode" to 0))
    }

    private fun insertToken(fields: Map<String, String>): Pair<Int, String> {
        val owner = accounts.values.firstOrNull { a -> a.robots.any { it.serialNumber == fields["serialNumber"] } }
            ?: return 200 to gson.toJson(mapOf("version" to API_VERSION, "resultCode" to "1"))
        owner.notificationTokens.add(fields["deviceToken"].orEmpty())
        return 200 to gson.toJson(mapOf("version" to API_VERSION, "resultCode" to "0"))
    }

    private fun removeToken(fields: Map<String, String>): Pair<Int, String> {
        val owner = accounts.values.firstOrNull { a -> a.robots.any { it.serialNumber == fields["serialNumber"] } }
            ?: return 200 to gson.toJson(mapOf("version" to API_VERSION, "resultCode" to "1"))
        owner.notificationTokens.remove(fields["deviceToken"].orEmpty())
        return 200 to gson.toJson(mapOf("version" to API_VERSION, "resultCode" to "0"))
    }

    private fun customer(account: Account) = gson.toJson(mapOf(
        "customer" to mapOf("email" to account.email, "isPowerUser" to account.powerUser,
            "isMultiRobotUser" to (account.robots.size > 1), "isAgreedToPrivatePolicy" to true),
        "requestType" to 0, "requestTypeName" to "GetCustomerDetails"))

    private fun devices(account: Account) = gson.toJson(mapOf(
        "products" to account.robots.map { mapOf("serialNumber" to it.serialNumber, "customName" to it.name, "rawType" to it.family, "isIotRobot" to true) },
        "requestType" to 0, "requestTypeName" to "GetDevices"))

    private fun apiResponse(errorCode: Int?) =
        gson.toJson(mapOf("errorCode" to errorCode, "requestType" to 0, "requestTypeName" to "Response"))

    /** The parts of a multipart/form-data body, by their names. */
    private fun parts(contentType: String?, body: String): Map<String, String> {
        val boundary = contentType?.substringAfter("boundary=", "").orEmpty()
        if (boundary.isEmpty()) return emptyMap()
        val parts = LinkedHashMap<String, String>()
        // A part's own text may hold parts too (a log of this request): the first of a name counts.
        body.split("--$boundary").forEach { part ->
            Regex("name=\"([^\"]*)\"").find(part)?.groupValues?.get(1)?.let { parts.putIfAbsent(it, part.substringAfter("\r\n\r\n").removeSuffix("\r\n")) }
        }
        return parts
    }

    private fun form(body: String): Map<String, String> = body.split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    companion object {
        private val PRIVATE_POLICY = mapOf("Title" to "Privacy policy", "PrivatePolicyHtml" to "<p>We keep your robot's data to run it.</p>", "Language" to "en")
        private const val API_VERSION = "2"
        private val COUNTRIES = listOf("DE" to "Germany", "GB" to "United Kingdom", "US" to "United States")

        /** A robot's zones: its main zone and one sub-zone, both mowed, no islands, no near-wire following. */
        const val ZONES = """{"mainZoneSettings": {"zone": 0, "areaId": 1, "entryPoint": 0, "islands": false, "skipZone": false,
            "exists": true, "nearWireFollow": {"enable": false, "minTrack": 11, "maxTrack": 2}},
            "subZone1Settings": {"zone": 3, "areaId": 1, "entryPoint": 20, "islands": false, "skipZone": false, "exists": true}}"""

        /** A robot's recommended schedule: every day but Sunday, from nine to five. */
        val RECOMMENDED_DAYS = listOf(true, true, true, true, true, true, false)
        val RECOMMENDED_HOURS = listOf("09:00:00" to "17:00:00")
    }
}
