package com.selrotro.selrotro.features.main.contactUs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.analytics4.AnalyticsTracker
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.contactUs.impl.ContactUsPresenterImpl
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import contactus.ContactUsPresenter
import contactus.ContactUsView
import java.io.File

/**
 * Contact us, opened from the menu: the support text for the user's country, and a message (reply
 * address, subject, text) sent by e-mail to support with the app's log file attached.
 */
class ContactUsFragment : BaseFragment(), ContactUsView {

    lateinit var presenter: ContactUsPresenter

    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_contact_us, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        presenter.setSendMode(ContactUsPresenterImpl.SendMode.Email)
        presenter.onCountryChecked()
        view.findViewById<View>(R.id.contact_us_send).setOnClickListener { send() }
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    private fun send() {
        val view = requireView()
        showLoading(true)
        presenter.setEmail(view.findViewById<EditText>(R.id.contact_us_email).text.toString())
        val appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName.orEmpty()
        presenter.sendMessage(Build.VERSION.RELEASE, Build.MODEL, appVersion,
            view.findViewById<EditText>(R.id.contact_us_subject).text.toString(),
            view.findViewById<EditText>(R.id.contact_us_message).text.toString(), getString(R.string.app_name), logFile())
    }

    /**
     * A copy of the log file DebugLogger last wrote (log1.txt or log2.txt in the external cache), if
     * any: the log grows while the message is sent (its requests are logged), so the copy is sent.
     */
    private fun logFile(): File? = listOf("log1.txt", "log2.txt").map { File(requireContext().externalCacheDir, it) }
        .filter { it.exists() }.maxByOrNull { it.lastModified() }
        ?.copyTo(File(requireContext().cacheDir, "log.txt"), overwrite = true)

    override fun showUsSupport() {
        requireView().findViewById<TextView>(R.id.contact_us_support).setText(R.string.contact_us_support_us)
    }

    override fun showNonUsSupport() {
        requireView().findViewById<TextView>(R.id.contact_us_support).setText(R.string.contact_us_support_other)
    }

    override fun hideProgress() = showLoading(false)

    override fun showNoInternet() {
        Toast.makeText(requireContext(), R.string.contact_us_no_internet, Toast.LENGTH_LONG).show()
    }

    override fun showEmailSent() {
        showLoading(false)
        Toast.makeText(requireContext(), R.string.contact_us_sent, Toast.LENGTH_LONG).show()
    }

    override fun finishScreen() = (activity as MainActivity).goBack()

    override fun onVersionError() = showNoInternet()

    // The screen has no shunt banner of its own.
    override fun onShuntSuccess() {}

    override fun onShuntEvent() {}
}
