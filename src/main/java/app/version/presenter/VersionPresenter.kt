/*
 * Supplies appVersion, built from the stored robot config's software release and test index each
 * time it is read. The view reference is held only between attachView and detachView.
 */
package app.version.presenter

import com.selrotro.selrotro.data.model.robotmodel.Product
import app.data.DataManager
import javax.inject.Inject
import updates.UpdatesPresenter
import updates.UpdatesView

class VersionPresenter @Inject constructor(
    private val dataManager: DataManager
) : UpdatesPresenter {
    private var view: UpdatesView? = null

    override fun detachView() {
        view = null
    }

    override fun attachView(v: UpdatesView) {
        view = v
    }

    override val appVersion: String
        get() {
            val product: Product =
                dataManager.localDataManager.getRobot().robotConfig
            // E.g. release 3 and test index 7 give "3.7".
            return "${product.softwareVersionRelease}.${product.softwareTestVersionIndex}"
        }
}
