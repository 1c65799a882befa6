/*
 * Forwards each terms request straight to the SelrotroService passed in and returns its Observable
 * unchanged. Threading, error handling and token storage are left to the presenter. The service is
 * supplied on every call rather than held in a field.
 */
package com.selrotro.selrotro.features.setup.terms.impl

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.UpdatePrivatePolicyAndNewsLetterRequest
import com.selrotro.selrotro.data.model.request.UpdatePrivatePolicyRequest
import com.selrotro.selrotro.data.model.response.GetPrivatePolicyResponse
import com.selrotro.selrotro.data.model.response.UpdatePrivatePolicyResponse
import contract.TermsInteractor
import io.reactivex.Observable
import javax.inject.Inject

class TermsInteractorImpl @Inject constructor() : TermsInteractor {

    override fun getPrivatePolicy(
        selrotroApi: SelrotroService,
        language: String
    ): Observable<GetPrivatePolicyResponse> {
        return selrotroApi.getPrivatePolicy(language)
    }

    /**
     * This is used when the policy is declined. It returns the same response type as the combined
     * update, so the presenter handles both cases with one subscriber.
     */
    override fun updatePrivacy(
        selrotroApi: SelrotroService,
        updatePrivatePolicyRequest: UpdatePrivatePolicyRequest
    ): Observable<UpdatePrivatePolicyResponse> {
        return selrotroApi.updatePrivatePolicy(updatePrivatePolicyRequest)
    }

    override fun updatePrivacyAndNewsletter(
        selrotroApi: SelrotroService,
        updatePrivatePolicyAndNewsLetterRequest: UpdatePrivatePolicyAndNewsLetterRequest
    ): Observable<UpdatePrivatePolicyResponse> {
        return selrotroApi.updatePrivatePolicyAndNewsletter(
            updatePrivatePolicyAndNewsLetterRequest
        )
    }

}
