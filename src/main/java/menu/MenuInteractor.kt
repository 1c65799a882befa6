package menu

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.response.NotificationRemoveTokenResponse
import io.reactivex.Observable

/** The menu's cloud call: on log-out, this phone's push token is taken off a robot. */
interface MenuInteractor {
    fun registerFirebaseToken(selrotroApi: SelrotroService, serialNumber: String, firebaseToken: String): Observable<NotificationRemoveTokenResponse>
}
