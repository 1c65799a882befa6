package com.selrotro.selrotro.features.base

import dagger.android.support.DaggerFragment

/**
 * Base of the app's screens: the component injects each one when it is attached.
 */
abstract class BaseFragment : DaggerFragment()
