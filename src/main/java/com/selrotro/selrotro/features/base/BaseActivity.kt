package com.selrotro.selrotro.features.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.widget.LoadingDialog
import com.selrotro.selrotro.features.App
import dagger.android.support.DaggerAppCompatActivity

/**
 * Base of the app's activities: they are injected by the component, they tell App whether the app
 * is in the foreground, and any of them can cover itself with the loading overlay while a request
 * runs.
 */
abstract class BaseActivity : DaggerAppCompatActivity() {

    private var loadingOverlay: LoadingDialog? = null

    fun showLoadingOverlay(show: Boolean) {
        if (show) {
            val overlay = loadingOverlay ?: LoadingDialog.Builder(this).build().also { loadingOverlay = it }
            if (!overlay.isShowing) overlay.show()
        } else {
            loadingOverlay?.dismiss()
        }
    }

    /**
     * Shows a new instance of the screen, with its arguments if any; with addToBackStack, back
     * returns to the one before.
     */
    fun replaceFragment(screen: Class<out Fragment>, addToBackStack: Boolean = false, arguments: Bundle? = null) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, screen.newInstance().apply { this.arguments = arguments }, screen.simpleName)
        if (addToBackStack) transaction.addToBackStack(screen.simpleName)
        transaction.commit()
    }

    override fun onResume() {
        super.onResume()
        App.markForeground()
    }

    override fun onPause() {
        App.markBackground()
        super.onPause()
    }

    override fun onDestroy() {
        loadingOverlay?.dismiss()
        super.onDestroy()
    }
}
