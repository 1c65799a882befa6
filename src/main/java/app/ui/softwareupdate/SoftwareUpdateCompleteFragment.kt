/*
 * Shows the software update result with a caption and a subtitle. The presenter fills these in
 * through the view interface. The status argument decides whether OK completes the update before
 * the dashboard opens.
 */
package app.ui.softwareupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.IconLabelBinding
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.sendPageAnalyticsEvent
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.dashboard.AppModule
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import javax.inject.Inject
import softwareupdatecontract.SoftwareUpdatePresenter
import softwareupdatecontract.SoftwareUpdateView

class SoftwareUpdateCompleteFragment : BaseFragment(), SoftwareUpdateView {

    @Inject
    lateinit var mPresenter: SoftwareUpdatePresenter

    lateinit var binding: IconLabelBinding
    /**
     * This stays 0 when no arguments are given. Bundle.getInt also returns 0 when the "status" key
     * is absent.
     */
    private var status: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            status = it.getInt("status")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IconLabelBinding.inflate(inflater)
        return binding.root
    }

    override fun setTitleAndDescription(title: Int, description: Int)
    {
        // The binding must already be inflated by onCreateView before this runs. If no activity is
        // attached, both texts are set to null.
        binding.caption.text = activity?.let { ResourceStrings.instance.getStringOrEmpty(it, title) }
        binding.subtitle.text = activity?.let { ResourceStrings.instance.getStringOrEmpty(it, description) }
    }

    override fun getUpdateStatus(): Int
    {
        return status
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before the click listener is set and before the text is read for
        // accessibility.
        mPresenter.attachView(this)

        binding.title.setOnClickListener(this::onOkClicked)
        // The announcement uses whatever caption and subtitle text the binding holds at this
        // moment.
        view.announceForAccessibility(binding.caption.text.toString() + " " + binding.subtitle.text.toString())
    }

    // Completes the update when required, logs the click and opens the dashboard screen.
    private fun onOkClicked(view: View) {
        // Only status 1 tells the presenter that the update is complete. Every other status just
        // logs the click and goes to the dashboard.
        if (getUpdateStatus() == 1) {
            mPresenter.onUpdateCompleted()
        }

        getAnalytics().sendPageAnalyticsEvent("softwareUpdateCompletion_OkClicked", getPageName(), getString(R.string.software_update_completion_ok))
        (activity as MainActivity).replaceFragment(AppModule::class.java, true)
    }

}
