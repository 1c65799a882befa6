package filelink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import filelinkcontract.FileLinkPresenter
import filelinkcontract.FileLinkView

/**
 * The software update check, opened from Lawn & mower settings: while the cloud is asked for the
 * robot's software, it says so; then it gives way to the screen the answer leads to.
 */
class FileLinkFragment : BaseFragment(), FileLinkView {

    lateinit var presenter: FileLinkPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.update_checking) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /** The check is done: back from the next screen returns to the settings. */
    override fun openScreen(screen: Class<out Fragment>) {
        parentFragmentManager.popBackStack()
        (activity as MainActivity).replaceFragment(screen, true)
    }

    override fun showError() {
        (view as? TextView)?.setText(R.string.error)
    }
}
