/*
 * HistoryScreen implements it and hands itself to the presenter's attach; the show and hide calls
 * come in pairs for the empty state and for loading.
 */
package history

import com.selrotro.selrotro.data.model.response.ProductOperation

/** The history screen, as its presenter drives it. */
interface HistoryView {
    fun showOperations(productOperations: List<ProductOperation>, timezoneFormat: Int, languageId: String?)
    fun showEmptyState()
    fun hideEmptyState()
    fun showLoading()
    fun hideLoading()
    fun showLastUpdated(date: String)
    fun showShuntWarning()
    fun onUnsupportedRobot()
    fun trackSessionSeconds(seconds: String)
}
