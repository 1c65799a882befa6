/*
 * Shows a card telling the user there are no updates, with a subtitle made of a label followed by
 * the presenter's current version. Tapping the title logs an analytics event and pops the back
 * stack. The screen is kept awake while the view exists. The presenter is attached after setup in
 * onViewCreated and detached in onDestroyView.
 */
package app.updates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.sendPageAnalyticsEvent
import com.selrotro.selrotro.features.base.BaseFragment
import app.ui.binding.ConstraintCardBinding
import updates.UpdatesPresenter
import updates.UpdatesView
import javax.inject.Inject

class NoUpdatesFragment : BaseFragment(), UpdatesView {

	@Inject
	lateinit var mPresenter: UpdatesPresenter

	lateinit var binding: ConstraintCardBinding

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ConstraintCardBinding.inflate(inflater)

		return binding.root
	}

	override fun onDestroyView() {
		// Undoes both setup steps of onViewCreated, the presenter attachment and the
		// keep-screen-on flag, before the parent tears the view down.
		mPresenter.detachView()
		activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val noUpdateString = activity?.let { ResourceStrings.getStringOrEmpty(it, R.string.update_noUpdatesValue) }
		binding.valueLabel.text = noUpdateString

		val version = activity?.let { ResourceStrings.getStringOrEmpty(it, R.string.update_noUpdateVersion) }
		val subtitleString =  version + mPresenter.currentVersion()
		binding.subtitleLabel.text = subtitleString

		binding.titleLabel.setOnClickListener {
			getFirebaseAnalytics().sendPageAnalyticsEvent("noUpdates_OkClicked",
				screenName = getScreenName(),
				fromScreen = getString(R.string.no_updates_ok_clicked)
			)
			parentFragmentManager.popBackStack()
		}

		// Reads the labels back, so the spoken text matches what was just shown.
		view.announceForAccessibility("${binding.valueLabel.text} ${binding.subtitleLabel.text}")
		activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		// Attached last, once the labels and click listener are in place.
		mPresenter.attachView(this)
	}

}
