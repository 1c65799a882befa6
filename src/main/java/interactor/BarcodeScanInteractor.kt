package interactor

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import io.reactivex.Observable

/** The cloud requests of adding a robot: its push token, the link to the account and the product. */
interface BarcodeScanInteractor {
    fun insertNotificationToken(selrotroApi: SelrotroService, serialNumber: String, deviceToken: String,
                                iProductType: Int, status: Int, notificationLevel: Int, modalityId: Int): Observable<*>

    fun removeNotificationToken(selrotroApi: SelrotroService, serialNumber: String, firebaseToken: String): Observable<*>

    fun linkCustomerProduct(awsUserApiClient: AwsUserApiClient, token: String, serial: String): Observable<*>

    fun fetchProduct(awsUserApiClient: AwsUserApiClient, token: String, serial: String): Observable<*>
}
