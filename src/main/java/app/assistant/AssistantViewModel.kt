package app.assistant

import androidx.lifecycle.ViewModel
import app.data.DataManager
import com.selrotro.selrotro.extensions.countryCodeFromName
import javax.inject.Inject

class AssistantViewModel @Inject constructor(private val dataManager: DataManager) : ViewModel() {

    override fun onCleared() {
        super.onCleared()
    }

    private val queryParams: MavenoidDataParams

    /**
     * Built once per ViewModel, so later changes to user or robot data are not picked up until a
     * new instance is made.
     */
    init {
        queryParams = MavenoidDataParams(
            userEmail = dataManager.localData.user.email ?: "",
            userName = dataManager.localData.user.firstName ?: "",
            country = dataManager.localData.user.country?.countryCodeFromName() ?: "",
            language = dataManager.localData.settings.languageCode,
            // Robot type 5 is the RT family, everything else is reported as RK
            modelFamily = when (dataManager.localData.robot.robotConfig.type.toInt()) {
                4 -> "RK"
                5 -> "RT"
                else -> "RK"
            },
            serialNumber = dataManager.localData.robot.robotConfig.serialNumber ?: "",
            modelNumber = dataManager.localData.robot.robotConfig.rawType.toString(),
        )
    }

    fun getQueryString(): String {
        return queryParams.buildQueryString()
    }

}
