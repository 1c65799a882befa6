/*
 * Each call takes the API client from its caller instead of holding one, and returns an Observable
 * of the typed response.
 */
package contactus

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.SendEmailFileRequest
import com.selrotro.selrotro.data.model.request.TicketContent
import com.selrotro.selrotro.data.model.response.CreatedTicketResponse
import com.selrotro.selrotro.data.model.response.SendEmailResponse
import com.selrotro.selrotro.data.model.response.VersionNumberResponse
import io.reactivex.Observable

/** The contact-us screen's cloud calls: the app's version, a support ticket, an e-mail with a file. */
interface ContactUsInteractor {
    fun fetchVersionNumber(selrotroApi: SelrotroService, token: String): Observable<VersionNumberResponse>

    /**
     * Unlike the other two calls, creating a ticket passes no session token, only the ticket's
     * content.
     */
    fun createTicket(selrotroApi: SelrotroService, content: TicketContent): Observable<CreatedTicketResponse>

    fun sendEmailFile(selrotroApi: SelrotroService, token: String, sendEmailRequest: SendEmailFileRequest): Observable<SendEmailResponse>
}
