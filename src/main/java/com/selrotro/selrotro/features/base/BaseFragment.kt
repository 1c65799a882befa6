package com.selrotro.selrotro.features.base

import dagger.android.support.DaggerFragment

/**
 * Base of the app's screens: the component injects each one when it is attached, and any of them
 * can cover its activity with the loading overlay while a request runs.
 */
abstract class BaseFragment : DaggerFragment() {

    fun showLoading(show: Boolean) {
        (activity as? BaseActivity)?.showLoadingOverlay(show)
    }
}
