package com.selrotro.selrotro.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.selrotro.selrotro.features.App

/**
 * Posting defers removal to a later handler message instead of running it inside the current call.
 */
fun Fragment.removeSelf() {
    (App.instance as App).handler.post { removeSelfNow(this) }
}

private fun removeSelfNow(fragment: Fragment) {
    try {
        // Throws IllegalStateException if the fragment is no longer attached; the catch below logs
        // it instead of crashing.
        val fm: FragmentManager = fragment.parentFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.remove(fragment)
        ft.commit()
        logDebugTagged('E'+"xtensionsFragments", "removeSelf: ${fragment.javaClass.simpleName} removed")
    } catch (e: Exception) {
        logError('E'+"xtensionsFragments", "removeSelf", e)
    }
}
