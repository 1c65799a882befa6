package app.forgotpassword

import com.selrotro.selrotro.data.model.request.ForgotPasswordRequest
import com.selrotro.selrotro.data.model.response.ForgotPasswordResponse
import forgotpasswordcontract.ForgotPasswordSource
import app.network.api.SelrotroService
import p6.m_2
import javax.inject.Inject

/**
 * Holds no state. The caller passes the service in on each call.
 */
class ForgotPasswordRemote @Inject
constructor() : ForgotPasswordSource {

    override fun sendForgotPassword(
        selrotroApi: SelrotroService,
        request: ForgotPasswordRequest
    ): m_2<ForgotPasswordResponse> {
        // Returns the service result unchanged, with no threading or error mapping here.
        return selrotroApi.requestPasswordReset(request)
    }
}
