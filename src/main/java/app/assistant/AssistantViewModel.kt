/*
 * Collects the user's email, name, country and language together with the robot's family, serial
 * and type into one parameter set when the view model is created. It then serves that set as a URL
 * query string.
 */
package app.assistant

import androidx.lifecycle.ViewModel
import app.data.DataManager
import com.selrotro.selrotro.extensions.getCountryCodeFromName
import javax.inject.Inject

class AssistantViewModel @Inject constructor(private val dataManager: DataManager) : ViewModel() {

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Built once in init, so any later change to the user or robot data is not reflected.
     */
    private val queryParams: MavenoidDataParams

    init {
        // Missing user or serial values become empty strings, so every key is always present in
        // the query.
        queryParams = MavenoidDataParams(
            userEmail = dataManager.localDataManager.user.email ?: "",
            userName = dataManager.localDataManager.user.firstName ?: "",
            country = dataManager.localDataManager.user.country?.getCountryCodeFromName() ?: "",
            language = dataManager.localDataManager.preferences.getLangId(),
            // Robot type 5 is the RT family, everything else is reported as RK
            modelFamily = when (dataManager.localDataManager.robot.robotConfig.type.toInt()) {
                // For example, type 5 gives "RT", while types 4 or 7 both give "RK".
                4 -> "RK"
                5 -> "RT"
                else -> "RK"
            },
            serialNumber = dataManager.localDataManager.robot.robotConfig.serialNumber ?: "",
            modelNumber = dataManager.localDataManager.robot.robotConfig.rawType.toString(),
        )
    }

    fun getQueryString(): String {
        return queryParams.buildQueryString()
    }

}
