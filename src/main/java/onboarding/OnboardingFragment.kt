/*
 * Hosts the onboarding screen with a single-label layout. The injected presenter is tied to the
 * view's lifetime: it is attached in onViewCreated and detached in onDestroyView.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SingleLabelBinding
import com.selrotro.selrotro.features.base.BaseFragment
import javax.inject.Inject
import onboardingcontract.OnboardingPresenter
import onboardingcontract.OnboardingView

class OnboardingFragment : BaseFragment(), OnboardingView {

    @Inject
    lateinit var presenter: OnboardingPresenter
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: SingleLabelBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SingleLabelBinding.inflate(inflater)
        return binding.root
    }

    companion object {}

    override fun onDestroyView() {
        // Detaches before super so the presenter stops using this view before the view is torn
        // down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }
}
