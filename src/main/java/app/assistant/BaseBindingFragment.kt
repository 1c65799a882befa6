/*
 * Narrows BaseFragment2 into a view-binding base for assistant fragments.
 */
package app.assistant

import androidx.viewbinding.ViewBinding
import com.selrotro.selrotro.features.base.BaseFragment2

abstract class BaseBindingFragment<Binding: ViewBinding> : BaseFragment2<Binding>()
