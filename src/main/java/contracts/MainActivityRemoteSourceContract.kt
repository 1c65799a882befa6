package contracts

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.LinkToFileRequest
import com.selrotro.selrotro.data.model.request.SendEmailRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import io.reactivex.Observable

/**
 * The cloud requests of the main screen: push-token registration, the robot's device data, the
 * error e-mail, device access and the firmware link.
 */
interface MainActivityRemoteSourceContract {
    fun registerFirebaseToken(selrotroApi: SelrotroService, serialNumber: String, firebaseToken: String): Observable<*>

    fun fetchDeviceData(selrotroApi: SelrotroService, serialNumber: String, deviceToken: String, rssi: Int,
                        batteryLevel: Int, cellUptime: Int, internalTemp: Int): Observable<*>

    fun sendEmail(selrotroApi: SelrotroService, token: String, sendEmailRequest: SendEmailRequest): Observable<*>

    fun requestAwsDeviceAccess(awsUserApiClient: AwsUserApiClient, token: String, serialNumber: String): Observable<*>

    fun linkFileToDevice(selrotroApi: SelrotroService, token: String, fileLinkRequest: LinkToFileRequest): Observable<*>
}
