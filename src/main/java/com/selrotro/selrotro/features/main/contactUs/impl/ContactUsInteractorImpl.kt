/*
 * Forwards each contact-us request to the service object the caller passes in, and adds nothing of
 * its own. A ticket is created from a TicketContent alone, while the version lookup and the email
 * upload also take the user token.
 */
package com.selrotro.selrotro.features.main.contactUs.impl

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.SendEmailFileRequest
import com.selrotro.selrotro.data.model.request.TicketContent
import com.selrotro.selrotro.data.model.response.CreatedTicketResponse
import com.selrotro.selrotro.data.model.response.SendEmailResponse
import com.selrotro.selrotro.data.model.response.VersionNumberResponse
import contactus.ContactUsInteractor
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Thin pass-through to SelrotroService. Each call returns the service stream unchanged, so callers
 * choose the schedulers and own the subscription.
 */
class ContactUsInteractorImpl @Inject constructor() : ContactUsInteractor {

    override fun fetchVersionNumber(selrotroApi: SelrotroService, token: String): Observable<VersionNumberResponse> {
        return selrotroApi.getVersionNumber(token)
    }

    override fun createTicket(selrotroApi: SelrotroService, content: TicketContent): Observable<CreatedTicketResponse> {
        return selrotroApi.createSupportTicket(content)
    }

    override fun sendEmailFile(selrotroApi: SelrotroService, token: String, sendEmailRequest: SendEmailFileRequest): Observable<SendEmailResponse> {
        // Unpacks the request into four multipart parts in the order message, subject, email,
        // file. The file part may be null when no attachment is chosen.
        return selrotroApi.sendEmailMultipart(token, sendEmailRequest.message, sendEmailRequest.subject, sendEmailRequest.email, sendEmailRequest.file)
    }
}
