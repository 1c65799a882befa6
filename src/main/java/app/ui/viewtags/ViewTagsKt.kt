/*
 * Cancels per-view animation state kept as a ViewState tag, which is created on first access, and
 * stores a Boolean flag under a separate tag key.
 */
package app.ui.viewtags

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

private val tagKey = AnimationHandler.animationTagKey
private val flagKey = AnimationHandler.animationFlagKey

/**
 * allViews covers this view and every descendant, while cancelGroupAnimations below reaches only
 * direct children.
 */
fun View.cancelAnimations() {
    this.allViews.forEach {
        it.getViewState().cancel()
    }
}

fun ViewGroup.cancelGroupAnimations() {
    this.children.forEach {
        it.getViewState().cancel()
    }
}

private fun View.getViewState(): ViewState {
    return (getTag(tagKey) as ViewState?) ?: ViewState().also { viewState ->
        setTag(tagKey, viewState)
    }
}

fun View.setFlag(flag: Boolean) {
    setTag(flagKey, flag)
}
