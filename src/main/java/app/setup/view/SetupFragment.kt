/*
 * Shows the membership information panel during setup and waits for a membership-updated event
 * before it moves to the confirmation screen. Navigation is disabled while the panel is visible.
 * The texts are filled from resources when the view is created, and the presenter can append the
 * user's email or send the user to sign-in. The event subscription lasts until the fragment is
 * destroyed, while the presenter is attached only while the view exists.
 */
package app.setup.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.BrandResourceIds
import app.common.DebugLogger
import app.events.EventBus
import app.events.MembershipUpdatedEvent
import app.injection.members.SignInFragment
import app.setup.membership.MembershipConfirmedFragment
import app.setup.presenter.SetupPresenter
import app.setup.presenter.SetupView
import app.ui.binding.InfoPanelBinding
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.setup.SetupActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SetupFragment : BaseFragment(), SetupView {

    /**
     * Supplied by injection, which must happen before onViewCreated, where attachView is called.
     */
    @Inject
    lateinit var presenter: SetupPresenter

    /**
     * Kept beyond the view's lifetime and released only in onDestroy.
     */
    private var disposable: Disposable? = null
    lateinit var binding: InfoPanelBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InfoPanelBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Detaches before the view is torn down, so the presenter stops calling into a view whose
     * binding is gone.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Blocks back/forward navigation in the setup flow until the membership step completes.
        if (activity is SetupActivity) {
            (activity as SetupActivity).setNavigationEnabled(false)
        }

        // With no activity attached, the text is set to null, which shows as empty.
        binding.titleText.text = activity?.let {
            ResourceStrings.getStringOrEmpty(
                it, BrandResourceIds.resolveBrandResource(2131953565)
            )
        }
        binding.complimentaryText.text = activity?.let {
            ResourceStrings.getStringOrEmpty(
                it, R.string.two_weeks_of_the_mowing_season_are_now_complimentary
            )
        }
        binding.howItWorksText.text = activity?.let {
            ResourceStrings.getStringOrEmpty(
                it, R.string.here_is_how_it_works
            )
        }
        binding.emailSentText.text = activity?.let {
            ResourceStrings.getStringOrEmpty(
                it, R.string.a_verification_email_has_been_sent
            )
        }

        // Move on to the next step once the membership update event arrives
        disposable?.dispose()
        // Any earlier subscription was disposed above, so a recreated view never leaves two
        // listeners that would navigate twice.
        disposable = EventBus.listen(this, MembershipUpdatedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ navigateToNextStep() },{
                // An error ends the subscription, so later events are ignored until the view is
                // created again.
                DebugLogger.e(SetupFragment::class.java.simpleName, it.toString())
            })

        // Attached last, so the binding and the texts exist before the presenter can call
        // appendEmail.
        presenter.attachView(this)
    }

    /**
     * The safe cast turns the call into a no-op when the host is not a SetupActivity.
     */
    fun navigateToNextStep() {
        (activity as? SetupActivity)?.showFragment(MembershipConfirmedFragment::class.java, true)
    }

    override fun navigateToSignIn() {
        (activity as? SetupActivity)?.showFragment(SignInFragment::class.java, true)
    }

    /**
     * Each call adds a newline and the email to the current text, so the email appears under the
     * sentence about the verification email.
     */
    override fun appendEmail(email: String) {
        binding.emailSentText.text = binding.emailSentText.text.toString() + "\n" + email
    }
}
