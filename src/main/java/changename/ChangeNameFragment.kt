/*
 * Sends the full name typed into the field to the presenter on each tap of Save, then shows the
 * presenter's answer. An invalid, rejected or failed change sets an error on the name field, and a
 * successful one returns to the previous screen. The presenter is attached once the view exists
 * and detached before it is destroyed.
 */
package changename

import account.contract.ChangeNamePresenter
import account.contract.ChangeNameView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ChangeNameBinding
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment2
import com.selrotro.selrotro.features.main.mainActivity.MainActivity

/** The profile's name screen: the customer's full name, changed at the cloud and in the account. */
class ChangeNameFragment : BaseFragment2<ChangeNameBinding>(), ChangeNameView {

    lateinit var presenter: ChangeNamePresenter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ChangeNameBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // Surrounding spaces are trimmed before sending, e.g. "  Ann Lee " becomes "Ann Lee";
        // inner spaces stay.
        binding.saveButton.setOnClickListener { presenter.changeFullName(binding.fullName.text.toString().trim()) }
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showInvalidFullName() {
        binding.fullName.error = getString(R.string.change_name_invalid)
    }

    override fun showLoadingDialog(show: Boolean) = showLoading(show)

    /**
     * Hides the loading indicator before showing the error on the field.
     */
    override fun showFullNameRejected() {
        showLoading(false)
        binding.fullName.error = getString(R.string.change_name_rejected)
    }

    /**
     * Success leaves the screen through the activity's back navigation.
     */
    override fun onFullNameChanged() = (activity as MainActivity).goBack()

    override fun onFullNameChangeFailed() {
        binding.fullName.error = getString(R.string.change_name_failed)
    }
}
