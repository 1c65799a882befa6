package v4

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.UpdateRobotSWVersionRequest
import com.selrotro.selrotro.data.model.response.UpdateRobotSwVersionResponse
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

/** The software update's cloud calls: the image file, and the robot's new version once it is burnt. */
interface SoftwareUpdateInteractor {
    fun requestFile(selrotroApi: SelrotroService, url: String): Observable<Response<ResponseBody>>

    fun requestUpdateRobotVersion(selrotroApi: SelrotroService, token: String, updateRequest: UpdateRobotSWVersionRequest): Observable<UpdateRobotSwVersionResponse>
}
