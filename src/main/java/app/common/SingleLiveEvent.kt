package app.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.selrotro.selrotro.extensions.logVerboseTagged
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to set a value.
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent: MutableLiveData<Any?>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    /**
     * All wrappers share one pending flag, so after a value is set, whichever wrapper runs first
     * takes it and the rest see false.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        if (hasActiveObservers()) {
            logVerboseTagged(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Forward a value only if one was set since the last delivery
        super.observe(owner, Observer {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(value: Any?) {
        // The flag must be set before passing the value on, or a wrapper run from within that call
        // would find it false and drop the value.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Sends a null event.
     */
    fun emitEvent() {
        postValue(null)
    }
}
