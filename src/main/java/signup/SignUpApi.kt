package signup

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.SignUpRequest
import com.selrotro.selrotro.data.model.response.RegistrationResponse
import io.reactivex.Observable

/**
 * The call the sign-up form makes, on the client the caller passes in.
 */
interface SignUpApi {
    fun registerAccount(selrotroApi: SelrotroService, signUpRequest: SignUpRequest): Observable<RegistrationResponse>
}
