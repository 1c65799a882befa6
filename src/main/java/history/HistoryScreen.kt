/*
 * The presenter fills the screen through HistoryView. Each operation becomes one plain TextView
 * row in the list, in the order the list is given. The empty state, the shunt warning and the
 * last-updated line are found by id in the inflated layout each time they are shown.
 */
package history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.response.ProductOperation
import com.selrotro.selrotro.features.base.BaseFragment

/**
 * The mower's history, opened from the dashboard: the operations its presenter hands it, newest
 * first (each its date and working time), when they were last updated, and the shunt warning.
 */
class HistoryScreen : BaseFragment(), HistoryView {

    lateinit var presenter: HistoryPresenterContract

    /**
     * Found in onViewCreated, so showOperations must not be called before the view exists.
     */
    lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = view.findViewById(R.id.history_list)
        // Attach only after the list is found, because the presenter may call showOperations at
        // once.
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showOperations(productOperations: List<ProductOperation>, timezoneFormat: Int, languageId: String?) {
        // Clearing first makes a refresh replace the rows rather than add to them.
        list.removeAllViews()
        productOperations.forEach { operation ->
            list.addView(TextView(requireContext()).apply {
                // Prefers the display date over the raw date, and shows 0 when the working time is
                // null.
                text = getString(R.string.history_operation, operation.ProductOperationDateDisplay ?: operation.ProductOperationDate,
                    operation.WorkingTime ?: 0)
            })
        }
    }

    override fun showEmptyState() = setVisible(R.id.history_empty, true)

    override fun hideEmptyState() = setVisible(R.id.history_empty, false)

    override fun showLoading() = showLoading(true)

    override fun hideLoading() = showLoading(false)

    override fun showLastUpdated(date: String) {
        // requireView throws when there is no view, so calls must come while the screen's view
        // exists.
        requireView().findViewById<TextView>(R.id.history_last_updated).text = getString(R.string.history_last_updated, date)
    }

    override fun showShuntWarning() = setVisible(R.id.history_shunt_warning, true)

    override fun onUnsupportedRobot() {
        Toast.makeText(requireContext(), R.string.history_not_available, Toast.LENGTH_LONG).show()
    }

    // No analytics event of the history screen takes its duration.
    override fun trackSessionSeconds(seconds: String) {}

    private fun setVisible(id: Int, visible: Boolean) {
        // GONE also frees the space the hidden view took.
        requireView().findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
