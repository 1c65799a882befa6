package filelinkcontract

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.LinkToFileRequest
import com.selrotro.selrotro.data.model.response.LinkToFileResponse
import io.reactivex.Observable

/** Asks the cloud for the link to the robot's software file. */
interface FileLinkInteractor {
    fun linkToFile(selrotroApi: SelrotroService, token: String, fileLinkRequest: LinkToFileRequest): Observable<LinkToFileResponse>
}
