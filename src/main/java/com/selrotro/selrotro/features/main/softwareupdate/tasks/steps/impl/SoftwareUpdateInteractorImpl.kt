/*
 * An injectable pass-through from the software update interactor contract to SelrotroService that
 * returns the service's Observables unchanged.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.impl

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.UpdateRobotSWVersionRequest
import com.selrotro.selrotro.data.model.response.UpdateRobotSwVersionResponse
import com.selrotro.selrotro.extensions.logDebugFor
import v4.SoftwareUpdateInteractor
import javax.inject.Inject
import okhttp3.ResponseBody
import io.reactivex.Observable
import retrofit2.Response

class SoftwareUpdateInteractorImpl @Inject constructor(): SoftwareUpdateInteractor {
    /**
     * Logs the requested URL at debug level and returns the download Observable without choosing a
     * scheduler. The caller decides the threading, as DownloadStep does with Schedulers.io.
     */
    override fun requestFile(selrotroApi: SelrotroService,
                             url: String): Observable<Response<ResponseBody>> {

        logDebugFor(this,"~~~~~~~~~~~~~~~[FILE_REQUEST_URL]~~~~~~~~~~~~~$url")
        return selrotroApi.downloadFile(url)
    }

    override fun requestUpdateRobotVersion(selrotroApi: SelrotroService,
                                           token: String,
                                           updateRequest: UpdateRobotSWVersionRequest): Observable<UpdateRobotSwVersionResponse> {
        // The token and the request are forwarded as given.
        return selrotroApi.updateRobotSoftwareVersion(token, updateRequest)
    }

}
