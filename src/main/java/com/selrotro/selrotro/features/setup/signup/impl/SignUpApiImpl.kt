package com.selrotro.selrotro.features.setup.signup.impl

import app.network.api.SelrotroService
import signup.SignUpApi
import com.selrotro.selrotro.data.model.request.SignUpRequest
import javax.inject.Inject
import io.reactivex.Observable
import com.selrotro.selrotro.data.model.response.RegistrationResponse

/**
 * Stateless pass-through. The caller supplies the SelrotroService and subscribes to the returned
 * stream.
 */
class SignUpApiImpl @Inject constructor(): SignUpApi {

    override fun registerAccount(
        selrotroApi: SelrotroService,
        signUpRequest: SignUpRequest
    ): Observable<RegistrationResponse> {
        return selrotroApi.registerAccount(signUpRequest)
    }
}
