/*
 * Each request takes the service from its caller and returns an Observable; the two update calls
 * share one response type, so a caller can handle their answers alike.
 */
package contract

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.UpdatePrivatePolicyAndNewsLetterRequest
import com.selrotro.selrotro.data.model.request.UpdatePrivatePolicyRequest
import com.selrotro.selrotro.data.model.response.GetPrivatePolicyResponse
import com.selrotro.selrotro.data.model.response.UpdatePrivatePolicyResponse
import io.reactivex.Observable

/** The cloud requests of the terms screen. */
interface TermsInteractor {
    fun getPrivatePolicy(selrotroApi: SelrotroService, language: String): Observable<GetPrivatePolicyResponse>

    fun updatePrivacy(selrotroApi: SelrotroService, updatePrivatePolicyRequest: UpdatePrivatePolicyRequest): Observable<UpdatePrivatePolicyResponse>

    /**
     * Sends the privacy answer together with the newsletter choice in one request, where
     * updatePrivacy's request carries the answer alone.
     */
    fun updatePrivacyAndNewsletter(
        selrotroApi: SelrotroService,
        updatePrivatePolicyAndNewsLetterRequest: UpdatePrivatePolicyAndNewsLetterRequest
    ): Observable<UpdatePrivatePolicyResponse>
}
