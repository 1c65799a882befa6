package filelink

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.LinkToFileRequest
import com.selrotro.selrotro.data.model.response.LinkToFileResponse
import filelinkcontract.FileLinkInteractor
import javax.inject.Inject
import p6.m_2

class LinkToFileInteractor @Inject constructor() : FileLinkInteractor {
    override fun linkToFile(selrotroApi: SelrotroService, token: String, fileLinkRequest: LinkToFileRequest): m_2<LinkToFileResponse> {
        return selrotroApi.getSoftwareLinkToFile(
                token,
                fileLinkRequest
        )
    }
}
