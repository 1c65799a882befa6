/*
 * Fills a card with two localized strings and a red error icon, then waits for a tap on the title
 * label. Taps are throttled on the main thread; each accepted tap sends an analytics event and
 * asks the host activity to swap in the AppModule screen. The presenter is attached at the end of
 * onViewCreated and reports failures through showError. onDestroyView detaches it and disposes the
 * tap subscription.
 */
package app.bricked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import brickedcontract.BrickedPresenter
import brickedcontract.BrickedView
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.extensions.sendPageAnalyticsEvent
import com.selrotro.selrotro.extensions.showAlert
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.dashboard.AppModule
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import app.ui.binding.ConstraintCardBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BrickedFragment : BaseFragment(), BrickedView {


    /**
     * lateinit, so reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: BrickedPresenter
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: ConstraintCardBinding
    /**
     * Holds the tap subscription so that onDestroyView can dispose it; it stays null until
     * onViewCreated runs.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConstraintCardBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching first stops presenter callbacks from reaching a view that is being torn down.
        presenter.detachView()
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()

        binding.valueLabel.text = ResourceStrings.instance.getStringOrEmpty(activity, R.string.are_you_sure)
        binding.subtitleLabel.text = ResourceStrings.instance.getStringOrEmpty(activity, R.string.oops)

        binding.leftImage.setImageDrawable(
            ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_error_red, activity.theme)
        )

        // throttleFirst passes the first tap and drops any further tap within 400 ms; taps at 0,
        // 150 and 500 ms let through only 0 and 500, so a double tap does not replace the screen
        // twice.
        disposable = com.jakewharton.rxbinding2.view.RxView.clicks(binding.titleLabel)
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                sendPageAnalyticsEvent(analytics, "robotBricked_OkClicked", screenName, getString(R.string.robot_bricked_ok))
                (activity as MainActivity).replaceFragment(AppModule::class.java, true)
            }

        // The flag keeps the display awake while this window is showing.
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        presenter.attachView(this)
    }

    override fun showError() {
        // When the fragment is no longer attached, activity is null and no alert is shown.
        activity?.showAlert(R.string.generic_error_message)
    }

}
