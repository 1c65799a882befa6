package com.selrotro.selrotro.features.base

import android.app.Dialog
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.DaggerFragment

/**
 * Base of the app's screens: the component injects each one when it is attached, and any of them
 * can cover its activity with the loading overlay while a request runs.
 */
abstract class BaseFragment : DaggerFragment() {

    fun showLoading(show: Boolean) {
        (activity as? BaseActivity)?.showLoadingOverlay(show)
    }

    /** The analytics the screens report their pages to, under the screen's name. */
    val analytics: FirebaseAnalytics
        @JvmName("analyticsValue") get() = FirebaseAnalytics.getInstance(requireContext())

    fun getAnalytics() = analytics

    val screenName: String
        @JvmName("screenNameValue") get() = javaClass.simpleName

    fun getScreenName() = screenName

    fun getPageName() = screenName

    fun getFirebaseAnalytics() = analytics

    /** The dialog the screen shows, which it dismisses before showing another. */
    var alertDialog: Dialog? = null
}
