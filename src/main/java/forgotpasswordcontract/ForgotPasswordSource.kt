package forgotpasswordcontract

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.ForgotPasswordRequest
import com.selrotro.selrotro.data.model.response.ForgotPasswordResponse
import io.reactivex.Observable

/**
 * The call the forgot-password screen makes, on the client the caller passes in.
 */
interface ForgotPasswordSource {
    fun sendForgotPassword(selrotroApi: SelrotroService, request: ForgotPasswordRequest): Observable<ForgotPasswordResponse>
}
