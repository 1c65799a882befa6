/*
 * Shows the privacy policy in a dialog and sends the user's agree or decline choice, with a
 * newsletter toggle, to the presenter. The presenter loads the policy and calls back into
 * onPrivatePolicyLoaded or showNetworkError. The user's choice goes to presenter.updatePrivacy
 * along with the token from the fragment arguments. The presenter then calls onTermsAccepted,
 * which closes the dialog and asks SetupActivity to move on. While the fragment lives, back-press
 * events from the EventBus are forwarded to SetupActivity.
 */
package com.selrotro.selrotro.features.setup.terms

import analytics.AnalyticsEvent
import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.data.model.response.PrivatePolicy
import com.selrotro.selrotro.extensions.showInfoDialog
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.setup.SetupActivity
import contract.TermsPresenter
import contract.TermsView
import app.ui.binding.PlaceholderBinding
import app.geofence.ui.InfoMessage
import eventbus.BackPressedEvent
import app.events.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import app.common.DebugLogger
import app.analytics4.AnalyticsTracker

class TermsFragment : BaseFragment(), TermsView {

    companion object {
        /**
         * The message is stored under the key "updateToken", and onViewCreated reads it back with
         * the same key, so the two keys must stay equal.
         */
        fun newInstance(message: String): TermsFragment {
            val fragment = TermsFragment()
            val args = Bundle()
            args.putString("updateToken", message)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: TermsPresenter

    lateinit var binding: PlaceholderBinding

    @Inject
    lateinit var analyticsEventLogger: AnalyticsTracker

    /**
     * This stays null when the fragment was created without arguments. It is passed unchanged to
     * every updatePrivacy call.
     */
    var updateToken: String? = null
        private set
    private var dialog: AlertDialog? = null
    /**
     * This starts as true, so agreeing without touching the toggle sends optIn = true.
     * onNewsletterChange keeps it in step with the toggle.
     */
    private var newsletterOptIn = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaceholderBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view must be attached before loadPrivatePolicy, or the presenter's callbacks would
        // find no view and be dropped.
        presenter.attachView(this)

        this.updateToken = arguments?.getString("updateToken")

        // The loading state stays on until onPrivatePolicyLoaded or showNetworkError turns it off.
        showLoading(true)
        presenter.loadPrivatePolicy()

        (activity as? SetupActivity)?.setProgressVisible(true)

        // The listener is registered against this fragment, and onDestroy disposes that same pair.
        // Errors are only logged, and a back press outside SetupActivity does nothing.
        EventBus.listen(this, BackPressedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (activity is SetupActivity)
                    (activity as SetupActivity).onBackPressed()
            }, {
                DebugLogger.error("onError", it.toString())
            })

    }

    /**
     * The presenter calls this after the update request, both on success and on failure. It hides
     * the loading state, closes the stored dialog and hands control back to SetupActivity.
     */
    override fun onTermsAccepted() {
        showLoading(false)
        dialog?.dismiss()
        (activity as? SetupActivity)?.navigateAfterTerms()
    }

    override fun onDestroy() {
        // The listener is disposed before super.onDestroy, so no back-press event reaches a
        // destroyed fragment.
        EventBus.disposeSubscription(this, BackPressedEvent::class.java)
        super.onDestroy()
    }

    /** The policy could not be loaded: the loading ends and the user is told. */
    override fun showNetworkError() {
        showLoading(false)
        Toast.makeText(requireContext(), R.string.contact_us_no_internet, Toast.LENGTH_LONG).show()
    }

    // loaded from backend
    override fun onPrivatePolicyLoaded(privatePolicy: PrivatePolicy) {
        showLoading(false)

        showPrivacyPolicy(privatePolicy)
    }

    fun showPrivacyPolicy(privatePolicy: PrivatePolicy) {

        // Flag 0 is the legacy HTML mode, and the result is a Spanned that is used as the dialog
        // message.
        val message = Html.fromHtml(privatePolicy.privatePolicyHtml, 0)
        val infoMessage = InfoMessage(
                privatePolicy.title,
                message,
                this.activity?.let { ResourceStrings.getStringOrEmpty(it, R.string.params_subscribe_to_newsletter) }
        )

        // The activity is read once into a local value, so the let block works on a single,
        // null-checked reference.
        val activity = activity


        activity?.let {
            // The dialog is kept so onTermsAccepted can dismiss it. Agree sends accepted = true
            // with the newsletter toggle state as optIn; cancel sends false for both.
            dialog = it.showInfoDialog(
                    infoMessage,
                    onAgreed = {
                        showLoading(true)
                        presenter.updatePrivacy( true, newsletterOptIn, updateToken)
                    },
                    onCancel = {
                        showLoading(true)
                        presenter.updatePrivacy( false, false, updateToken)
                    },
                    onOpenPrivatePolicy = {
                        analyticsEventLogger.trackEvent(AnalyticsEvent.Click.PRIVACY_POLICY)
                    },
                    onNewsletterChange = { isChecked ->
                        newsletterOptIn = isChecked
                        analyticsEventLogger.trackEvent(AnalyticsEvent.Toggle(if (isChecked) "On" else "Off"))
                    }
            )
        }
    }


}
