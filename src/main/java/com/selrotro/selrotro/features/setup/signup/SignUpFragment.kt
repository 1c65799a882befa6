package com.selrotro.selrotro.features.setup.signup

import com.selrotro.selrotro.features.base.BaseFragment

/**
 * The sign-up form that the landing screen opens. Its form and presenter (SignUpFormPresenter)
 * are not joined yet (README).
 */
class SignUpFragment : BaseFragment()
