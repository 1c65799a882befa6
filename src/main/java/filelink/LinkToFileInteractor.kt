/*
 * Passes the request and session token straight to the service's getSoftwareLinkToFile call and
 * returns its Observable unchanged. It applies no threading or mapping, so the caller chooses the
 * schedulers.
 */
package filelink

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.LinkToFileRequest
import com.selrotro.selrotro.data.model.response.LinkToFileResponse
import filelinkcontract.FileLinkInteractor
import javax.inject.Inject
import io.reactivex.Observable

class LinkToFileInteractor @Inject constructor() : FileLinkInteractor {
    override fun linkToFile(selrotroApi: SelrotroService, token: String, fileLinkRequest: LinkToFileRequest): Observable<LinkToFileResponse> {
        return selrotroApi.getSoftwareLinkToFile(
                token,
                fileLinkRequest
        )
    }
}
