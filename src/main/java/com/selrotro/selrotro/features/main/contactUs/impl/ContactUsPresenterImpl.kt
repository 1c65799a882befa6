/*
 * Drives the contact-us screen. Attaching a view starts a version-number request and subscribes to
 * two event-bus streams, and detach cancels all of it and drops the view. A send in Email mode
 * first creates a support ticket from user and device details. When that succeeds, it sends a
 * multipart email that quotes the returned ticket number and may carry a file, and it retries that
 * email step on failure. Network calls run on the io scheduler and report back on the main thread,
 * where network failures switch the stored internet state off.
 */
package com.selrotro.selrotro.features.main.contactUs.impl

import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.local.ConnectionState
import com.selrotro.selrotro.data.local.LocalizedFormatter
import com.selrotro.selrotro.data.model.request.SendEmailFileRequest
import com.selrotro.selrotro.data.model.request.TicketContent
import com.selrotro.selrotro.data.model.request.TicketCustomFields
import com.selrotro.selrotro.data.model.request.TicketDetails
import com.selrotro.selrotro.data.model.request.TicketMessage
import com.selrotro.selrotro.data.model.request.TicketRequester
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.extensions.logError
import com.selrotro.selrotro.extensions.logInfo
import contactus.ContactUsInteractor
import contactus.ContactUsPresenter
import contactus.ContactUsView
import app.data.DataManager
import app.events.DeviceEvent
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.common.DebugLogger
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

/**
 * The interactor only forwards calls, so all threading, retry and error handling for the screen
 * happen in this class.
 */
class ContactUsPresenterImpl @Inject constructor(private val interactor: ContactUsInteractor,
                                                 private val dataManager: DataManager) : ContactUsPresenter {

    /**
     * The cast is unchecked, so any argument that is not a ContactUsView throws ClassCastException
     * before attachView runs.
     */
    override fun attach(view: Any) {
        this.attachView(view as ContactUsView)
    }

    /**
     * Null before attach and after detach. Every callback reaches the view through a safe call, so
     * results that arrive with no view attached are dropped.
     */
    private var view: ContactUsView? = null
    /**
     * Each of these holds only the latest subscription of its kind so that detach can cancel it.
     * Assigning a new request replaces the stored handle.
     */
    private var loadDisposable: Disposable? = null
    private var emailDisposable: Disposable? = null
    private var ticketDisposable: Disposable? = null
    /**
     * setSendMode must be called before sendMessage, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSendMode: SendMode
    private var subject = ""
    private var message = ""
    /**
     * Address put into the email part of the multipart request. Only setEmail writes it, so it
     * stays empty until a non-null value arrives.
     */
    private var email = ""
    /**
     * Attempt number of the current email send, compared against 3 in the failure handler.
     */
    private var retryCount = 1
    private var retryLimit = 1

    /**
     * Event-bus listeners are removed by owner and event type, then any request still in flight is
     * cancelled.
     */
    override fun detach() {
        EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
        EventBus.disposeSubscription(this, DeviceEvent::class.java)
        loadDisposable?.dispose()
        ticketDisposable?.dispose()
        emailDisposable?.dispose()
        this.view = null
    }

    /**
     * Device summary for the email text. Every line ends in a newline, so the caller can append
     * the ticket line directly. The two mower lines appear only when modelName is non-null, yet
     * they print modelDescription and softwareVersionRelease.
     */
    private fun buildDeviceInfo(osVersion: String, deviceModel: String, appVersion: String): String =
            if (dataManager.localDataManager.robot().robotConfig.modelName != null) {
                "Serial Number: " + dataManager.localDataManager.robot().robotConfig.serialNumber +
                        "\nApp version: " + appVersion +
                        "\nMobile OS type: Android" +
                        "\nMobile OS version: " + osVersion +
                        "\nMobile device model: " + deviceModel +
                        "\nMower model: " + dataManager.localDataManager.robot().robotConfig.modelDescription +
                        "\nMower SE version: " + dataManager.localDataManager.robot().robotConfig.softwareVersionRelease +
                        "\nlanguage: " + dataManager.localDataManager.preferences.language +
                        "\n"
            } else {
                "Serial Number: " + dataManager.localDataManager.robot().robotConfig.serialNumber +
                        "\nApp version: " + appVersion +
                        "\nMobile OS type: Android" +
                        "\nMobile OS version: " + osVersion +
                        "\nMobile device model: " + deviceModel +
                        "\nlanguage: " + dataManager.localDataManager.preferences.language +
                        "\n"
            }

    /**
     * Holds the same facts as buildDeviceInfo plus the user's email and full name at the top, and
     * is used as the ticket text. Here the language line comes before the mower lines. A null name
     * part prints as "null" through string concatenation.
     */
    private fun buildEmailBody(osVersion: String, deviceModel: String, appVersion: String): String =
            if (dataManager.localDataManager.robot().robotConfig.modelName != null) {
                "Email: " + dataManager.localDataManager.user().email +
                        "\nFull name: " + dataManager.localDataManager.user().firstName +
                        " " + dataManager.localDataManager.user().lastName +
                        "\nSerial Number: " + dataManager.localDataManager.robot().robotConfig.serialNumber +
                        "\nApp version: " + appVersion +
                        "\nMobile OS type: Android" +
                        "\nMobile OS version: " + osVersion +
                        "\nMobile device model: " + deviceModel +
                        "\nlanguage: " + dataManager.localDataManager.preferences.language +
                        "\nMower model: " + dataManager.localDataManager.robot().robotConfig.modelDescription +
                        "\nMower SE version: " + dataManager.localDataManager.robot().robotConfig.softwareVersionRelease +
                        "\n"
            } else {
                "Email: " + dataManager.localDataManager.user().email +
                        "\nFull name: " + dataManager.localDataManager.user().firstName +
                        " " + dataManager.localDataManager.user().lastName +
                        "\nSerial Number: " + dataManager.localDataManager.robot().robotConfig.serialNumber +
                        "\nApp version: " + appVersion +
                        "\nMobile OS type: Android" +
                        "\nMobile OS version: " + osVersion +
                        "\nMobile device model: " + deviceModel +
                        "\nlanguage: " + dataManager.localDataManager.preferences.language + "\n"
            }

    override fun sendMessage(osVersion: String, deviceModel: String, appVersion: String, subject: String,
                             message: String, brand: String, file: File?) {
        // Resetting here gives each new send its own retry budget, whatever earlier sends used.
        retryCount = 1
        // Writes the fallback back into the stored robot config, so later reads anywhere see
        // "Unknown" instead of null or empty.
        if (dataManager.localDataManager.robot().robotConfig.country.isNullOrEmpty()) {
            dataManager.localDataManager.robot()
                    .robotConfig.country = "Unknown"
        }
        val buildEmailBody = buildEmailBody(osVersion, deviceModel, appVersion)
        // Shadows the email field: this is the ticket text, not an address. With brand "B", no
        // stored country and message "hi", it starts "Brand:B\nEmail: " and ends "\nCountry:
        // Unknown\nMessage:\nhi", because the body already ends with a newline.
        val email = "Brand:$brand\n" +
                buildEmailBody +
                "Country: " + dataManager.localDataManager.robot().robotConfig.country +
                "\nMessage:\n" + message
        // Only the Email branch issues any request.
        when (mSendMode) {
            SendMode.Email -> {
                // When the user's email is null, nothing is sent and the view gets no callback. An
                // empty email is replaced by a placeholder so the requester address is never
                // blank.
                dataManager.localDataManager.user().email?.let { emailFromModel ->
                    val newEmailAddress = if (emailFromModel.isEmpty()) {
                        "EmptyEmailPlaceHolder@placeholder.example"
                    } else {
                        emailFromModel
                    }

                    val newFullName = dataManager.localDataManager.user().firstName + " " +
                            dataManager.localDataManager.user().lastName
                    // The ticket carries the composed text as its message, the user as requester,
                    // and one custom field whose id comes from RobotConstants.
                    val ticketContent = TicketContent(TicketDetails(
                            subject,
                            TicketMessage(email),
                            TicketRequester(newFullName, newEmailAddress),
                            listOf(TicketCustomFields(RobotConstants.instance.ticketCustomFieldId())))
                    )

                    // The ticket must exist before the email goes out, because the email text
                    // quotes the ticket number returned here.
                    ticketDisposable = interactor.createTicket(dataManager.remoteDataManager.selrotroApi(), ticketContent)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    {
                                        val ticketNumber = it.ticket.ticketNumber
                                        sendEmailWithFile(osVersion, deviceModel, appVersion, subject, message, ticketNumber, file)
                                    },
                                    {
                                        // A ticket failure ends the flow with no retry. Only an
                                        // IOException changes connectivity state and shows the
                                        // no-internet message, while other errors just hide
                                        // progress.
                                        view?.hideProgress()
                                        when (it) {
                                            is HttpException -> it.response()?.errorBody()
                                            is IOException -> {
                                                markInternetOff()
                                                view?.showNoInternet()
                                            }
                                        }
                                    }
                            )
                }
            }
            else -> {}
        }
    }

    /**
     * Second step of a send: builds the multipart email that refers to the created ticket, and
     * calls itself again on failure.
     */
    private fun sendEmailWithFile(osVersion: String, deviceModel: String, appVersion: String, subject: String,
                                  message: String, createTicketId: Int, file: File?) {
        val buildDeviceInfo = buildDeviceInfo(osVersion, deviceModel, appVersion)
        // The device info ends with a newline, so for ticket 42 and message "hi" the text ends
        // "...language: X\nTicket id: 42\nMessage:\nhi".
        val fullMessage = "$buildDeviceInfo" +
                "Ticket id: $createTicketId" +
                "\nMessage:\n" + message

        var filePart: MultipartBody.Part? = null
        // With no file, filePart stays null and the request has no attachment. Otherwise the file
        // goes under the form field "text" with its own file name.
        file?.let {
            val zip = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            filePart = MultipartBody.Part.createFormData("text", file.name, zip)

            RequestBody.create(
                    MediaType.parse("multipart/form-data"), file)
            LocalizedFormatter.format2(Locale.US, "file\"; filename=\"%s", file.name)
        }

        // Uses the email field set through setEmail, not the user's stored address.
        val emailBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), email)
        val subjectBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), subject)
        val messageBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), fullMessage)

        val sendEmailRequest = SendEmailFileRequest(messageBody, subjectBody, emailBody, filePart)
        logDebugTagged(
                "ContactUsPresenter",
                "sendEmailRequest: emailAddress = $email, subject = $subject, fullMessage = $fullMessage"
        )
        // With no token the send stops after a log line. Progress is not hidden and the view gets
        // no callback.
        val token = dataManager.localDataManager.user().token
        if (token != null) {
            // Each retry rebuilds every part from the file and strings and replaces
            // emailDisposable with the new subscription.
            emailDisposable = interactor.sendEmailFile(dataManager.remoteDataManager.selrotroApi(), token, sendEmailRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(
                            Schedulers
                                    .io()
                    )
                    .subscribe(
                            {
                                // The screen closes only after a successful email, not after
                                // ticket creation alone.
                                view?.showEmailSent()
                                view?.finishScreen()
                            }, {
                        // Every failure is logged, including those that lead to a retry.
                        logError("ContactUsPresenter", "sendEmail: ", it)
                        // retryCount is reset to 1 at the start of each sendMessage. Each send
                        // therefore gets at most two extra attempts (1→2→3), and after that
                        // every failure goes straight to error handling.
                        if (retryCount < 3) {
                            logInfo("ContactUsPresenter", "Email Retry")
                            retryCount++
                            sendEmailWithFile(osVersion, deviceModel, appVersion, subject, message, createTicketId, file)
                        } else {
                            view?.hideProgress()
                            when (it) {
                                is HttpException -> it.response()?.errorBody()
                                is IOException -> {
                                    markInternetOff()
                                    view?.showNoInternet()
                                }
                            }
                        }
                    }
                    )
        } else {
            logInfo("ContactUsPresenter", "sendEmail: token is null")
        }
    }

    /**
     * Called for every IOException from the three requests, so the rest of the app sees the
     * internet as off.
     */
    fun markInternetOff() {
        dataManager.localDataManager.connectivity().applyTurn(
                ConnectionState.ConnectionTarget.Internet,
                ConnectionState.Turn.Off)
    }

    /**
     * Runs on every attach. The token must be non-null, or the !! throws before any request
     * starts. A successful result is ignored, and only an IOException reaches the view, through
     * onVersionError.
     */
    fun loadVersionNumber() {
        val selrotroApi = dataManager.remoteDataManager.selrotroApi()
        val token = dataManager.localDataManager.user().token!!
        loadDisposable = interactor.fetchVersionNumber(selrotroApi, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(
                        Schedulers
                                .io()
                ).subscribe({
                }) {
                    when (it) {
                        is HttpException -> it.response()?.errorBody()
                        is IOException -> {
                            markInternetOff()
                            view?.onVersionError()
                        }
                    }
                }
    }

    /**
     * A null argument keeps the previous address.
     */
    override fun setEmail(email: String?) {
        email?.let {
            this.email = it
        }
    }

    override fun setSendMode(mode: SendMode) {
        mSendMode = mode
    }

    // Shows the US or the non-US support instructions depending on the user's country
    override fun onCountryChecked() {
        val userCountry = dataManager.localDataManager.user().country
        if (userCountry != null && userCountry.isNotEmpty() && userCountry == "United States") {
            view?.showUsSupport()
        } else {
            view?.showNonUsSupport()
        }
    }

    /**
     * isSuccess is only logged. For group 2030, notifyShuntSuccess runs whether or not the group
     * succeeded.
     */
    fun onEventGroupCompleted(eventResponse: RobotRequestGroupCompletedEvent) {
        DebugLogger.logDebug(
                "Response result",
                "ContactUs Request group completed " + eventResponse.groupId +
                        " and " + eventResponse.isSuccess
        )
        // 2030: group id of the shunt event
        if (eventResponse.groupId == 2030) {
            DebugLogger.logEvent(RobotConstants.LogCategory.EVENT, "ContactUs: RK SPECIFIC: groupId(shuntEvent): isSuccess = " +
                    eventResponse.isSuccess + ": handleShuntResponse")
            notifyShuntSuccess()
        }
    }

    private fun notifyShuntSuccess() {
        // The value is read from the stored robot state, not taken from the event.
        val shuntPercent = dataManager.localDataManager.robot().rkShunt.value()
        // Only a value of zero or more notifies success. A negative value notifies nothing.
        if (shuntPercent >= 0) {
            view?.onShuntSuccess()
        }
    }

    /**
     * The view is stored before the version request starts so that its error handler can reach the
     * view. Both listeners are registered with this presenter as owner, which is how detach finds
     * and removes them.
     */
    fun attachView(v: ContactUsView) {
        this.view = v
        loadVersionNumber()
        EventBus.listen(this, RobotRequestGroupCompletedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { this.onEventGroupCompleted(it) },
                        {
                            // Errors on the event stream are only logged, and under RxJava rules
                            // that stream then delivers no more events.
                            DebugLogger.logDebug("onError", it.toString())
                        }
                )

        // Any DeviceEvent calls onShuntEvent on the view captured here, not on the current view
        // field. The subscription ends when detach removes it.
        EventBus.listen(this, DeviceEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { v.onShuntEvent() },
                        {
                            DebugLogger.logDebug("onError", it.toString())
                        }
                )
    }

    companion object {}

    /**
     * Selects the send path that sendMessage follows. Only Email has a branch that sends anything.
     */
    enum class SendMode {
        Email,
        Jira
    }
}
