/*
 * Verifies a membership by passing the verification token straight to the service's
 * verifyConfirmEmail call and returning that Observable unchanged.
 */
package app.membership

import app.network.api.SelrotroService
import io.reactivex.Observable
import javax.inject.Inject

class MembershipInteractorImpl @Inject constructor() : MembershipInteractor {
    override fun verifyMembership(selrotroApi: SelrotroService, membershipVerificationToken: String): Observable<*>
            = selrotroApi.verifyConfirmEmail(membershipVerificationToken)
}
