/*
 * Passes a reset request to whatever service the caller supplies and returns its Observable
 * unchanged. The class holds no state, and the caller chooses the service instance and the
 * schedulers.
 */
package app.forgotpassword

import com.selrotro.selrotro.data.model.request.ForgotPasswordRequest
import com.selrotro.selrotro.data.model.response.ForgotPasswordResponse
import forgotpasswordcontract.ForgotPasswordSource
import app.network.api.SelrotroService
import io.reactivex.Observable
import javax.inject.Inject

class ForgotPasswordRemote @Inject
constructor() : ForgotPasswordSource {

    override fun sendForgotPassword(
        selrotroApi: SelrotroService,
        request: ForgotPasswordRequest
    ): Observable<ForgotPasswordResponse> {
        return selrotroApi.requestPasswordReset(request)
    }
}
