package com.selrotro.selrotro.features.setup.login

import com.selrotro.selrotro.features.base.BaseFragment

/**
 * The log-in form that the landing screen opens.
 */
class LoginFragment : BaseFragment()
