package app.membership

import app.network.api.SelrotroService
import io.reactivex.Observable

/**
 * The call that confirms an e-mail address, on the client the caller passes in.
 */
interface MembershipInteractor {
    fun verifyMembership(selrotroApi: SelrotroService, membershipVerificationToken: String): Observable<*>
}
