package com.selrotro.selrotro.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.selrotro.selrotro.R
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

/** Shows the fragment in the activity's fragment container in place of the one there. */
fun FragmentActivity.replaceFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
}

/** Shows the fragment in the activity's fragment container on top of the one there. */
fun FragmentActivity.addFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
}
