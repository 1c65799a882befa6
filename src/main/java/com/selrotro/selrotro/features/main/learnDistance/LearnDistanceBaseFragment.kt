/*
 * Base for learn-distance fragments: viewModel is scoped to the host activity, so all subclass
 * fragments in one activity share one LearnDistanceViewModel.
 */
package com.selrotro.selrotro.features.main.learnDistance

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.selrotro.selrotro.features.base.BaseFragment2

abstract class LearnDistanceBaseFragment<Binding : ViewBinding> : BaseFragment2<Binding>() {

    protected val viewModel: LearnDistanceViewModel by activityViewModels()
}
