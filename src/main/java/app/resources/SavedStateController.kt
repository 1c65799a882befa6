/*
 * Binds a SavedStateRegistry to the owner's lifecycle and forwards restore and save requests to
 * it. Attaching is allowed only while the owner is still INITIALIZED. performRestore attaches
 * first if that has not happened yet, and it must run before the owner reaches STARTED.
 */
package app.resources

import android.os.Bundle
import androidx.lifecycle.Lifecycle

class SavedStateController private constructor(private val owner: ViewModelHost) {
    
    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()

    /**
     * Lets performRestore attach by itself when performAttach was not called first.
     */
    private var attached = false

    companion object {
        @JvmStatic
        fun create(owner: ViewModelHost): SavedStateController {
            return SavedStateController(owner)
        }
    }

    fun performAttach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(StateRestorer(owner))
        savedStateRegistry.attach(lifecycle)
        attached = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!attached) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // Restoring is allowed only in the INITIALIZED or CREATED states.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        savedStateRegistry.restore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        savedStateRegistry.save(outBundle)
    }
}
